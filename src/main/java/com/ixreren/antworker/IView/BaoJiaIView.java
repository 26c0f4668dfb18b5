/*
 * Receives an OrderQuoteM, a ResultModelData, a raw org.json JSONObject through onfinally, and the
 * no-argument commitPriceSuccese signal.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.OrderQuoteM;
import com.ixreren.antworker.model.ResultModelData;

import org.json.JSONObject;

public interface BaoJiaIView extends BaseView{
    public void getQuoteInfoSuccese(OrderQuoteM masterBean);
    public void onfinally(JSONObject jsonObject);
    public void commitPriceSuccese();
    public void showBaojia(ResultModelData data);
}
