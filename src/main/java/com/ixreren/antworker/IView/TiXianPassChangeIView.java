/*
 * Extends BaseView with two distinct ResultM callbacks and one for error text.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.ResultM;

public interface TiXianPassChangeIView extends BaseView {
    void saveMaData(ResultM data);
    void saveMaData1(ResultM data);
    void setError(String msg);
}
