/*
 * Receives a ComMaData, a ResultModelData, a success signal that takes no arguments, or an error
 * message string.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.ComMaData;
import com.ixreren.antworker.model.ResultModelData;

public interface RegistIView extends BaseView {
    void saveMaData(ComMaData mData);

    void setError(String msg);

    void setSuccess();

    void succseDate(ResultModelData data);

}
