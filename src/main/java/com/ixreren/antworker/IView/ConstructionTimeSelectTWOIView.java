/*
 * Declares the same single AllowTimeInfoM callback as ConstructionTimeSelectIView, but separately.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.AllowTimeInfoM;

public interface ConstructionTimeSelectTWOIView extends BaseView{
    public void saveData(AllowTimeInfoM masterBeans);
}
