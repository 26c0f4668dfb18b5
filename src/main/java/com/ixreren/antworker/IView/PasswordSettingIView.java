/*
 * Receives a ResultM on success or a message string on error.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.ResultM;

public interface PasswordSettingIView extends BaseView {
    void setError(String msg);

    void saveData(ResultM resultM);
}
