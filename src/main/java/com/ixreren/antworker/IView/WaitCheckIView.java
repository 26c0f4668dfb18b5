/*
 * Paged-list contract with two data callbacks, WaitCheckM and OrderDataM, each carrying its page
 * number, plus paging, load-more, finish and per-page error hooks.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.OrderDataM;
import com.ixreren.antworker.model.WaitCheckM;

/**
 * function :待验收
 *
 */
public interface WaitCheckIView extends BaseView{
    void saveWaitCheckData(int page, WaitCheckM data);

    void saveOrderData(int page, OrderDataM data);

    void setAddPage();
    void setLoadMore();

    void setFinally();


    void setErrorData(int pageNum);
}
