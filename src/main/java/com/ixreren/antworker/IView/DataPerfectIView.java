/*
 * Receives a ResultM through saveData, or an error text.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.ResultM;

public interface DataPerfectIView extends BaseView{
    public void saveData(ResultM str);
    public void setError(String tips);
}
