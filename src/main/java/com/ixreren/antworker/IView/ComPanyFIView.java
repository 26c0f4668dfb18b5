/*
 * Receives a BusinessCardDeM, AccountCenterM or OrganizationM, each through its own save method,
 * and reports text through both setError and showToast.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.BusinessCardDeM;
import com.ixreren.antworker.model.OrganizationM;

public interface ComPanyFIView extends BaseView{
    public void saveData(BusinessCardDeM masterBean);
    public void saveAccountData(AccountCenterM masterBean);
    public void saveOrganizationData(OrganizationM masterBean);
    public void setError(String str);
    public void showToast(String tips);
}
