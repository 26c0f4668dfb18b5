package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.DutyListM;
import com.ixreren.antworker.model.WorkAddressModelM;

/**
 * 工地列表
 *
 */
public interface WorkaddressIView extends BaseView {
    /**
     * The history and the duty list arrive through separate callbacks, and both use setError for
     * failures.
     */
    void succseHistory(WorkAddressModelM data);
    void setError(String msg);
    void saveDutyData(DutyListM data);
}
