/*
 * Receives an AboutUsM through saveData, or an error text through setError.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.AboutUsM;

public interface AboutUsIView extends BaseView{
    public void saveData(AboutUsM aboutUsModel);
    public void setError(String error);

}
