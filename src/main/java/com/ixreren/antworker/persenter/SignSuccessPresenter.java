package com.ixreren.antworker.persenter;

import com.ixreren.antworker.IView.SignSuccessIView;

/**
 * Binds SignSuccessIView for the 签约成功 screen, which sends no requests of its own.
 */
public class SignSuccessPresenter extends BasePresenter<SignSuccessIView> {
}
