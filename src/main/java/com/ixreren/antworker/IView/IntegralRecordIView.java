/*
 * Has the same paged shape as FreezingAmountIView: OrderDataM arrives with its page number, and an
 * error carries only the page number.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.OrderDataM;

public interface IntegralRecordIView extends BaseView {

    void saveOrderData(int page, OrderDataM orderDataM);

    void setErrorData(int page);

    void setAddPage();

    void setFinally();

    void setLoadMore();

}
