/*
 * Receives a DutyListM, a ContectModelM via succseHistory, a ContectDefaultModelM via succseLink,
 * a ResultModel via succseResult, or an error text; each result has its own method.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.ContectDefaultModelM;
import com.ixreren.antworker.model.ContectModelM;
import com.ixreren.antworker.model.DutyListM;
import com.ixreren.antworker.model.ResultModel;

public interface ContectMobileIView extends BaseView{
    public void saveDutyData(DutyListM modelData);
    public void succseHistory(ContectModelM modelData);
    public void succseLink(ContectDefaultModelM modelData);
    public void succseResult(ResultModel modelData);
    public void setError(String tips);
}
