/*
 * Combines OrderListM pages, each passed with its page number, with area, order type, order state
 * and search models, a tag result and shared content. Messages come either as a toast string or as
 * a ResultModel.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.OrderListM;
import com.ixreren.antworker.model.OrderSearchModel;
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.OrderStateModel;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultOrderTagModel;
import com.ixreren.antworker.model.SelectOrderAreaM;
import com.ixreren.antworker.model.SelectOrderTypeM;

public interface OrderFragIView extends BaseView {

    void saveOrderData(int page, OrderListM orderDataM);

    void setErrorData(int page);

    void setAddPage();

    void setFinally();

    void setLoadMore();

    void showToast(String s);

    void setArea(SelectOrderAreaM selectOrderAreaM);

    void setOrderType(SelectOrderTypeM selectOrderTypeM);

    void setOrderState(OrderStateModel orderStateModel);

    void searchType(OrderSearchModel orderSearchModel);

    void showMessage(ResultModel resultModel);

    void getOrdertagSuccse(ResultOrderTagModel resultOrderTagModel);
    void sharedContent(OrderSharM resultModel);
}
