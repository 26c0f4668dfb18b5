/*
 * Receives an EvaluationM with its int page, a page through setDataChange, a boolean through
 * setIsLoadingMore, and setFinally.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.EvaluationM;

public interface EvaluationListIView extends BaseView{
    public void setFinally();
    public void saveData(EvaluationM evaluation, int page);
    public void setDataChange(int page);
    public void setIsLoadingMore(boolean isLoadingMore);
}
