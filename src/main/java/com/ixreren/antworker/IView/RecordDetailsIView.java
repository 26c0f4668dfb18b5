/*
 * Does not extend BaseView. On success it pairs a result string with a RecordDetailsM, and errors
 * carry that model too.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.RecordDetailsM;

public interface RecordDetailsIView {
    void saveRecordData(String result, RecordDetailsM bean);

    void setAddPage();

    void setErrorData(RecordDetailsM bean);

    void setFinally();

    void setLoadMore();

}
