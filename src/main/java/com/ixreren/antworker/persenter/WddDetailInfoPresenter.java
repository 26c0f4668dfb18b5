package com.ixreren.antworker.persenter;

import com.ixreren.antworker.IView.WddDetailInfoIView;

/**
 * Binds WddDetailInfoIView for the withdrawal detail screen, which loads its data itself. It adds
 * no requests of its own.
 */
public class WddDetailInfoPresenter extends BasePresenter<WddDetailInfoIView> {
}
