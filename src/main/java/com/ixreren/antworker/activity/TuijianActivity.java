package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixreren.antworker.IView.AccountFragIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.LoginDataM;
import com.ixreren.antworker.model.TuijianM;
import com.ixreren.antworker.persenter.AccountFragPresenter;

/**
 * 推荐有奖. Last step after registration (TishiActivity): shows the referral page for the new
 * number in the "tel" extra. Done or back leads on to the login screen.
 */
public class TuijianActivity extends BaseActivity<AccountFragIView, AccountFragPresenter> implements AccountFragIView {

    private WebView webview;
    private String tel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijian);
        transparentStatusBar();
        changeTitle("推荐有奖");
        showRight("完成");
        tel = getIntent().getStringExtra("tel");
        init();
        presenter.visiting(this, "");
    }

    @Override
    protected AccountFragPresenter initPresenter() {
        return new AccountFragPresenter();
    }

    @Override
    public void init() {
        webview = (WebView) findViewById(R.id.webview);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        // Links stay inside this screen.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        ((TextView) findViewById(R.id.to_title_right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goLogin();
            }
        });
    }

    /**
     * The registration flow behind this screen does not pop itself on back, so leaving goes on to
     * the login screen instead.
     */
    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            goLogin();
        }
    }

    private void goLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void succseTuijian(TuijianM tuijianM) {
        if (tuijianM == null || tuijianM.getData() == null || TextUtils.isEmpty(tuijianM.getData().getJumpUrl())) {
            return;
        }
        // The page is opened for the newly registered number, e.g. ".../invite?tel=13800000000".
        webview.loadUrl(tuijianM.getData().getJumpUrl() + "?tel=" + (tel == null ? "" : tel));
    }

    @Override
    public void saveData(AccountCenterM masterBean) {

    }

    @Override
    public void succseRole(LoginDataM masterBean) {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
