/*
 * Paged-list contract: data arrives with its page number, alongside separate hooks for paging,
 * load-more, finishing and a failed page.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.UpdateVersionM;

/**
 * function :交易明细View
 *
 */
public interface TradeRecordIView extends BaseView{
    void saveData(int page, UpdateVersionM data);

    void setAddPage();
    void setLoadMore();

    void setFinally();


    void setErrorData(int pageNum);
}
