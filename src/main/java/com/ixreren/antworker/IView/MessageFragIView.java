/*
 * Delivers MyMessListM pages by number and per-page errors, with three callbacks that take no
 * arguments and a toast message string.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.MyMessListM;

public interface MessageFragIView extends BaseView {

    void saveOrderData(int page, MyMessListM listM);

    void setErrorData(int page);

    void setAddPage();

    void setFinally();

    void setLoadMore();

    void showToast(String msg);

}
