/*
 * Extends BaseView with a CommonStringM result callback and an error-text callback.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CommonStringM;

/**
 * 用户意见反馈
 *
 */
public interface SuggestIView extends BaseView {
    void saveData(CommonStringM data);
    void setError(String msg);
}
