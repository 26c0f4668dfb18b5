/*
 * Declares 15 callbacks beyond BaseView's. Five of them (setFail, setManaError, setSalaryError,
 * setFinally and setRefrushFinish) carry no data, setError carries text, and the rest each deliver
 * one parsed model.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.MobileCallM;
import com.ixreren.antworker.model.OrderDetailZiLiaoM;
import com.ixreren.antworker.model.OrderMasterManaM;
import com.ixreren.antworker.model.OrderMasterSalaryM;
import com.ixreren.antworker.model.PersonLocationM;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelData;

public interface DeFragmentMarstIView extends BaseView{
    public void setError(String fail);
    public void setFail();
    public void setManaError();
    public void setSalaryError();
    public void saveMasterData(OrderMasterManaM masterBean) ;
    public void saveMasterSalaryData(OrderMasterSalaryM masterBean);
    /**
     * A String named inFrag is passed along with the MobileCallM.
     */
    public void saveMobileData(MobileCallM skillBean, String inFrag);
    /**
     * The CommonStringM comes paired with both an int id and an order id string.
     */
    public void saveJiZhangData(CommonStringM modelData, int id, String orderId);
    /**
     * Here the extra value named inFrag is an int, unlike the String in saveMobileData.
     */
    public void saveDeleteData(ResultM modelData, int inFrag);
    public void saveLocationData(PersonLocationM skillBean);
    public void setFinally();
    public void succseResult(ResultModel masterBean);
    public void showMessage(ResultModelData masterBean);
    public void setRefrushFinish();
    public void saveZiLiaoData(OrderDetailZiLiaoM masterBean);
}
