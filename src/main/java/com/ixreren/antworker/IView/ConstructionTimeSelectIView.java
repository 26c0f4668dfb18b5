/*
 * Declares one result callback, saveData, which takes an AllowTimeInfoM.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.AllowTimeInfoM;

public interface ConstructionTimeSelectIView extends BaseView{
    public void saveData(AllowTimeInfoM masterBeans);
}
