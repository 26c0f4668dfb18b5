/*
 * Extends BaseView with a ResultM data callback and an error-text callback.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.ResultM;

public interface SetPayIView extends BaseView {
    void savePayData(ResultM data);
    void setError(String msg);
}
