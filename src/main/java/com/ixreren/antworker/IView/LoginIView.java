/*
 * Has the same two callbacks as LockLoginIView, plus a setSuccess signal that carries no data.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.LoginDataM;

public interface LoginIView extends BaseView {
    void saveLogin(LoginDataM loginDataM);

    void setError(String msg);

    void setSuccess();
}
