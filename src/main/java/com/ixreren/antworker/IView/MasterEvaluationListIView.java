/*
 * Pairs each MasterEvaluationListM with its page number and exposes callbacks for a page change, a
 * loading-more flag and finishing.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.MasterEvaluationListM;

public interface MasterEvaluationListIView extends BaseView {
    void saveData(MasterEvaluationListM stringM, int page);

    void setDataChange(int page);

    void setIsLoadingMore(boolean b);

    void setFinally();
}
