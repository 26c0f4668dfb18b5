/*
 * Delivers a CompanyPersonM, a CommonStringM and a ResultModel, and passes error and toast
 * messages as plain strings. Two callbacks, saveApplyData and saveHongDianData, share the
 * ApplyDataM type.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.ApplyDataM;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.CompanyPersonM;
import com.ixreren.antworker.model.ResultModel;

public interface PersonIView extends BaseView {
    void savePersonData(CompanyPersonM companyPersonM);

    void saveApplyData(ApplyDataM applyDataM);

    void saveHongDianData(ApplyDataM applyDataM);

    void setApplyChange(CommonStringM homeM);

    void setError(String msg);

    void showToast(String msg);

    void succseDate(ResultModel resultModel);
}
