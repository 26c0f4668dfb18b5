/*
 * Extends BaseView with a CommonStringM result callback and an error-text callback.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.CommonStringM;

public interface TiXianAliIView extends BaseView {
    void saveTiXianData(CommonStringM data);
    void setError(String msg);
}
