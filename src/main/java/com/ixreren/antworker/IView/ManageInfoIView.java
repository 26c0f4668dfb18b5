/*
 * Receives a ManaInfoM, an UpdateLogo, and a ResultM paired with a time string, and reports
 * failures as a string.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.ManaInfoM;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.UpdateLogo;

public interface ManageInfoIView extends BaseView {
    void saveData(ManaInfoM manaInfoM);

    void changeData(ResultM resultM, String time);

    void setError(String str);

    void saveLogoData(UpdateLogo updateLogo);
}
