/*
 * Receives a page of OrderDataM results with its page number, an error for a given page, and three
 * callbacks that take no arguments.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.OrderDataM;

public interface FreezingAmountIView extends BaseView {
    void saveOrderData(int page, OrderDataM orderDataM);

    void setErrorData(int page);

    void setAddPage();

    void setFinally();

    void setLoadMore();
}
