/*
 * Receives a CommonDataM, a success signal that takes no arguments, or an error string.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CommonDataM;

public interface PermissionMobileCheckIView extends BaseView {
    void setSuccess();

    void saveMaData(CommonDataM commonDataM);

    void setError(String msg);
}
