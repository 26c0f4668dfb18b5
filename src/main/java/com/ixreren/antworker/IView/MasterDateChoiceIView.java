/*
 * Delivers a CompanyPersonM, a CompanyUserDateM, and a MasterDateDetailM paired with a date
 * string. Failure comes either through setFail, which takes no arguments, or through setError with
 * a message.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CompanyUserDateM;
import com.ixreren.antworker.model.CompanyPersonM;
import com.ixreren.antworker.model.MasterDateDetailM;

public interface MasterDateChoiceIView extends BaseView {
    void savePersonData(CompanyPersonM masterDateM);

    void setFail();

    void saveDateData(CompanyUserDateM personDateM);

    void setError(String msg);

    void saveMasterDetail(MasterDateDetailM masterDateDetailM, String simpleDate);
}
