/*
 * Receives AccountSafeM data or an error text; saveData also gets an int position alongside its
 * CommonStringM.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.AccountSafeM;
import com.ixreren.antworker.model.CommonStringM;

public interface AccountSafeIView extends BaseView{
    public void saveSafeData(AccountSafeM accountSafe);
    public void setError(String error);
    public void saveData(CommonStringM modelData, int position);

}
