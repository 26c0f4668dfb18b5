/*
 * Binds the navigation view to BasePresenter without adding behaviour.
 */
package com.ixreren.antworker.persenter;

import com.ixreren.antworker.IView.DaoHangIView;

public class DaoHangPresenter extends BasePresenter<DaoHangIView> {
}
