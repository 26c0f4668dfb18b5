/*
 * Declares 25 callbacks beyond BaseView's two. Most pass one parsed model, and several model types
 * are shared by more than one callback, so an implementer tells results apart by which method is
 * called, not by the argument type.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CityWeatherM;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.ConstructionHeightM;
import com.ixreren.antworker.model.EditRemarksM;
import com.ixreren.antworker.model.OrderCancleM;
import com.ixreren.antworker.model.OrderCreateM;
import com.ixreren.antworker.model.OrderDetailZiLiaoM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.OrderTelxBean;
import com.ixreren.antworker.model.OrderTypeM;
import com.ixreren.antworker.model.ResultCommentModel;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.waitOrder.PayInfo;
import com.ixreren.antworker.waitOrder.PaymentDialogM;

import org.json.JSONObject;

public interface DeFrag1IView extends BaseView{
    public void setRefrushfinish();
    public void weixinSuccse(OrderPublishM modelData);
    public void aliPaySuccse(PayInfo payInfo);
    public void setError(String tips);
    public void onSuccseResult(ResultModel modelData);
    public void showPayYajin(PaymentDialogM masterBean);
    public void saveTelxCall(OrderTelxBean masterBean);
    /**
     * OrderCreateM is also the argument of saveeditOrderWorkStarTim and savedoEditPrincipal.
     */
    public void saveOrderCreate(OrderCreateM masterBean);
    /**
     * This is the only callback here with an int id beside its CommonStringM; saveConnectData,
     * saveChengGong and saveBoHui take the same model alone.
     */
    public void saveOrderChangeData(CommonStringM masterBean, int id);
    public void saveZiLiaoData(OrderDetailZiLiaoM masterBean);
    public void saveConnectData(CommonStringM masterBean);
    /**
     * EditRemarksM is also taken by savedoEditOrderQuotede and savedoEditWorkHeight.
     */
    public void savedoEditRemarks(EditRemarksM masterBean);
    public void saveCityWeather(CityWeatherM masterBean);
    public void saveEditOrderType(OrderTypeM masterBean);
    public void saveChengGong(CommonStringM masterBean);
    public void saveBoHui(CommonStringM masterBean);
    public void saveeditOrderWorkStarTim(OrderCreateM modelData);
    public void savedoEditOrderQuotede(EditRemarksM modelData);
    /**
     * Receives a raw org.json JSONObject rather than a parsed model.
     */
    public void onFinalyObject(JSONObject jsonObject);
    public void savedoEditWorkHeight(EditRemarksM masterBean);
    /**
     * saveGongHeight and saveConstructionHeight both take a ConstructionHeightM.
     */
    public void saveGongHeight(ConstructionHeightM masterBean);
    public void saveConstructionHeight(ConstructionHeightM masterBean);
    public void savedoEditPrincipal(OrderCreateM modelData);
    public void commentSuccse(ResultCommentModel modelData);
    public void reasonSuccse(OrderCancleM modelData);
}
