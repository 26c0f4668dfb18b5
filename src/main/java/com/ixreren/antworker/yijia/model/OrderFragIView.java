/*
 * Callbacks a presenter uses to hand an order view its results: list pages, order details, filter
 * options, share content and failure notices, on top of what BaseView declares. SpecialFragment
 * implements all of them but acts only on saveOrderData, setFinally and showToast.
 */
package com.ixreren.antworker.yijia.model;

import com.ixreren.antworker.IView.BaseView;
import com.ixreren.antworker.model.OrderSearchModel;
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.OrderStateModel;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelObject;
import com.ixreren.antworker.model.ResultOrderTagModel;
import com.ixreren.antworker.model.SelectOrderAreaM;
import com.ixreren.antworker.model.SelectOrderTypeM;

/**
 * Description:订单
 */
public interface OrderFragIView extends BaseView {
    /**
     * 获取列表显示结果
     */
    void saveOrderData(int ye, OrderListYIjiaM data);




    /**
     * SpecialFragment ignores code and str here and only ends the pull-to-refresh state.
     */
    void setFinally(String code, String str);

    /**
     * 获取原因结果
     */
    void reasonSuccse(YijiaOrderZidianM zidianM);

    void setErrorData(int ye);

    void showToast(String s);


    void showMessageInfo(ResultModelObject resultModel);

    void setArea(SelectOrderAreaM data); //设置订单区域数据

    void setOrderType(SelectOrderTypeM data); //设置订单类型数据

    void setOrderState(OrderStateModel data); //设置订单状态数据


    void searchType(OrderSearchModel searchModel);

    void setLoadMore();

    void setAddPage();

    void sharedContent(OrderSharM sharM);

    void saveZiLiaoData(OrderDetailModel data);

    void showMessage(ResultModel resultModel);


    void getOrdertagSuccse(ResultOrderTagModel tagModel);
}
