/*
 * Shows the app version and a block of text content. onCreate inflates the layout, binds the
 * views, sets the version label from Tools.getVersion, and then asks the presenter to load the
 * content. saveData fills the content text from the result, and setError shows the message as a
 * toast.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.AboutUsIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AboutUsM;
import com.ixreren.antworker.persenter.AboutUsPresenter;
import com.ixreren.antworker.utils.Tools;

/**
 * function :关于我们
 *
 */
public class AboutUsActivity extends BaseActivity<AboutUsIView,AboutUsPresenter> implements AboutUsIView {


    @Bind(R.id.tv_banben)
    TextView tvBanben;
    @Bind(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must follow setContentView so the views exist, and must come before the setText
        // calls below that use them.
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("关于我们");
        tvBanben.setText("版本："+"V"+Tools.getVersion(this));
        presenter.getUs(this);
    }

    @Override
    protected AboutUsPresenter initPresenter() {
        return new AboutUsPresenter();
    }

    /**
     * Both loading callbacks are empty, so no progress indicator appears while the content loads.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void saveData(AboutUsM data) {
        tvContent.setText(data.getData());
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }
}
