/*
 * Base class for presenters: it holds the view interface set by attach and cleared by distach,
 * plus the request a subclass built most recently.
 */
package com.ixreren.antworker.persenter;

import com.yolanda.nohttp.rest.Request;

/**
 * Presenter层的顶层
 */
public abstract class  BasePresenter<T> {
	public Request<String> mRequest;
    public T	mView;

	/**
	 * 建立Presenter与View的链接
	 * @param view 视图层的接口
	 */
    public void attach(T view) {
        mView = view;
    }
    /**
     * 断开Presenter与View的链接
     */
    public void distach() {
        mView = null;
    }
}
