/*
 * Delivers HistoryDataM with its page number, reports an error for a given page, and adds three
 * callbacks that take no arguments.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.HistoryDataM;

public interface HistoryConnectedIView extends BaseView {
    void saveHistoryData(int page, HistoryDataM historyDataM);

    void setErrorData(int page);

    void setAddPage();

    void setFinally();

    void setLoadMore();
}
