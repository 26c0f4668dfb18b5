/*
 * Has the same paged callbacks as MobileRecordIView, but each page carries a MoneyRecordM.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.MoneyRecordM;

public interface MoneyRecordIView extends BaseView {
    void saveRecordData(int page, MoneyRecordM dataList);

    void setErrorData(int page);

    void setAddPage();

    void setFinally();

    void setLoadMore();
}
