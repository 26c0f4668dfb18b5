/*
 * Receives a list of AliYunResultModel together with an isAdd flag, or an error text.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.AliYunResultModel;

import java.util.List;

public interface ConstructionBeforePictureIView extends BaseView{
    public void saveHttpData(List<AliYunResultModel> cResult, boolean isAdd);
    public void setError(String strin);
}
