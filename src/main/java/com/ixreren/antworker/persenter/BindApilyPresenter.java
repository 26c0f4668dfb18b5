/*
 * Presenter bound to BindApilyIView that adds nothing beyond attach and distach.
 */
package com.ixreren.antworker.persenter;

import com.ixreren.antworker.IView.BindApilyIView;

public class BindApilyPresenter extends BasePresenter<BindApilyIView> {
}
