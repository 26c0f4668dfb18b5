package com.ixreren.antworker.persenter;

import com.ixreren.antworker.IView.WddDetailListIView;

/**
 * Binds WddDetailListIView for the withdrawal detail list screens, which load their data
 * themselves. It adds no requests of its own.
 */
public class WddDetailListPresenter extends BasePresenter<WddDetailListIView> {
}
