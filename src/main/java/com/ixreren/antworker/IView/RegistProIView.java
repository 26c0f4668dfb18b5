/*
 * Receives a RegistProM through saveProData, or an error message string.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.RegistProM;

public interface RegistProIView extends BaseView {
    void saveProData(RegistProM regisiterM);

    void setError(String msg);
}
