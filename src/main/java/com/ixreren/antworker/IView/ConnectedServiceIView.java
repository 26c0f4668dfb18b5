/*
 * Receives a ConnectedServiceData, a ResultM paired with an id string, or an error text.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.ConnectedServiceData;
import com.ixreren.antworker.model.ResultM;

public interface ConnectedServiceIView extends BaseView{
    public void saveService(ConnectedServiceData data);
    public void saveSendService(ResultM data, String id);
    public void setError(String tips);
}
