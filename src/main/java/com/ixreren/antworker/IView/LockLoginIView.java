/*
 * Delivers a LoginDataM on one callback and an error message on another.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.LoginDataM;

public interface LockLoginIView extends BaseView {
    void saveLogin(LoginDataM loginDataM);

    void setError(String msg);
}
