/*
 * Extends BaseView with callbacks for a ResultM result, error text and success.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.ResultM;

public interface SetPassIView extends BaseView {

    void regist(ResultM data);
    void setError(String msg);
    void setSuccess();

}
