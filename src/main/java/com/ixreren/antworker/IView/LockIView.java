/*
 * Passes a CommonStringM together with a key string, or else an error message.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CommonStringM;

public interface LockIView extends BaseView {
    void saveData(CommonStringM stringM, String key);

    void setError(String msg);
}
