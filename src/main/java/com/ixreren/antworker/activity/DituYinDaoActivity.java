/*
 * Shows a guide screen for setting up map permissions; it sets its layout and title and tints the
 * status bar, and makes no requests of its own.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;

import com.ixreren.antworker.IView.CommonIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.persenter.CommonPresenter;

/**
 *
 * 地图授权指引页
 */
public class DituYinDaoActivity extends BaseActivity<CommonIView, CommonPresenter> implements CommonIView{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dituyin_dao);
        changeTitle("\u5730\u56fe\u6743\u9650\u8bbe\u7f6e\u6307\u5f15");
        transparentStatusBar();
    }

    @Override
    protected CommonPresenter initPresenter() {
        // The screen makes no calls on this presenter.
        return new CommonPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

}
