package com.ixreren.antworker.yijia.presenter;

import com.ixreren.antworker.IView.BaseView;
import com.ixreren.antworker.model.UpdateVersionM;

/**
 * The callbacks the view side must implement for ImagePresenter.
 */
public interface ImageIView extends BaseView {
    void saveData(UpdateVersionM model);
    void showToast(String msg);
}
