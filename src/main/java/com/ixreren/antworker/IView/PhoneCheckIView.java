/*
 * Receives a ResultM through saveMaData, or an error message string.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.ResultM;

public interface PhoneCheckIView extends BaseView {
    void setError(String msg);

    void saveMaData(ResultM resultM);
}
