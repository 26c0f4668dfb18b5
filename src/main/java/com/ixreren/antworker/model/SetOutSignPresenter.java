/*
 * Presenter type tied to SetOutSignIView that adds nothing of its own, so all of its behaviour
 * comes from BasePresenter.
 */
package com.ixreren.antworker.model;

import com.ixreren.antworker.IView.SetOutSignIView;
import com.ixreren.antworker.persenter.BasePresenter;

public class SetOutSignPresenter extends BasePresenter<SetOutSignIView> {
}
