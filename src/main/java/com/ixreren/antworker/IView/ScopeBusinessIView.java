/*
 * Delivers a ScopeBusinessM, a CommonStringM paired with a content string, the position passed to
 * deleteFinish, and messages when a delete fails.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.ScopeBusinessM;

public interface ScopeBusinessIView extends BaseView {
    void saveData(ScopeBusinessM scopeBusinessM);

    void saveDataFinish(CommonStringM stringM, String content);

    void deleteFinish(int mPosition);

    void setDeleteError(String msg);
}
