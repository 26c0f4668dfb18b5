/*
 * Receives a DeFragGenZhongM or an OrderTelxBean, plus the no-argument setRefrushFinish and
 * setFail signals.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.DeFragGenZhongM;
import com.ixreren.antworker.model.OrderTelxBean;

public interface DeFragGenZhongIView extends BaseView{
    public void setRefrushFinish();
    public void saveGenZhongData(DeFragGenZhongM genZhongModelData);
    public void saveTelxCall(OrderTelxBean masterBean);
    public void setFail();
}
