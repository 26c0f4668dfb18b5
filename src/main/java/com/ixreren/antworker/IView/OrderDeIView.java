/*
 * Receives cancel, share and cancel-message models, a cancel signal that takes no arguments, and a
 * result message in two model forms.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CancleOrderModel;
import com.ixreren.antworker.model.OrderCancleM;
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelData;

public interface OrderDeIView extends BaseView {
    void orderCancleSuccse(OrderCancleM orderCancleM);

    void sharedContent(OrderSharM orderSharM);

    void cancleSuccse();

    void cancelMessage(CancleOrderModel cancleOrderModel);

    /**
     * This is overloaded, and Java picks this version or the ResultModelData one by the static
     * type of the argument.
     */
    void showMessage(ResultModel resultModel);
    void showMessage(ResultModelData resultModel);
}
