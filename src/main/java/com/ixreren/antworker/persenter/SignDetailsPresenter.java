package com.ixreren.antworker.persenter;

import com.ixreren.antworker.IView.SignDetailsIView;

/**
 * Binds SignDetailsIView for the 签约详情 (签约中 / 签约失败) screen, which sends no requests of its own.
 */
public class SignDetailsPresenter extends BasePresenter<SignDetailsIView> {
}
