/*
 * Same paged-list callbacks as TradeRecordIView, but for UseRecordsM; unlike it, this interface
 * does not extend BaseView.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.UseRecordsM;

public interface UseRecordsIView{
    void saveRecordData(int page, UseRecordsM data);

    void setAddPage();
    void setLoadMore();

    void setFinally();


    void setErrorData(int pageNum);
}
