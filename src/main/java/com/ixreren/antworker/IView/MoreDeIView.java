/*
 * Delivers OrderListM pages with the page number passed alongside both data and errors, plus three
 * callbacks that take no arguments.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.OrderListM;

public interface MoreDeIView extends BaseView {
    void saveOrderData(int page, OrderListM orderListM);

    void setErrorData(int page);

    void setAddPage();

    void setFinally();

    void setLoadMore();
}
