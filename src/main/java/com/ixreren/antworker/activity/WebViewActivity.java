/*
 * Shows a single web page whose address arrives as "url" inside the intent's "bundle" extra, and
 * finishes at once if either is missing or the address is empty. A WebViewCallback shows the
 * progress bar when loading starts; once progress passes 80 it hides the bar and copies the page
 * title into the screen title. Back presses and the back key step through web history before
 * closing, and onDestroy releases the CommWebView before the activity.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.ixreren.antworker.IView.CommonIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.persenter.CommonPresenter;
import com.ixreren.antworker.view.CommWebView;
import com.ixreren.antworker.view.WebViewCallback;

public class WebViewActivity extends BaseActivity<CommonIView,CommonPresenter> implements CommonIView {
    private CommWebView wv_main;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        transparentStatusBar();
        // Views are looked up before the intent is checked, so wv_main is set even when the
        // activity finishes early and onDestroy then calls wv_main.onDestroy.
        initView();

        Bundle bundle = getIntent().getBundleExtra("bundle");

        if (null == bundle) {
            this.finish();
            return;
        }

        String url = bundle.getString("url");
        if (TextUtils.isEmpty(url)) {
            this.finish();
            return;
        }

        wv_main.setCurWebUrl(url)
                .startCallback(new WebViewCallback() {
                    @Override
                    public void onStart() {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onProgress(int curProgress) {
                        // The threshold is strict: a report of 81 hides the bar and sets the
                        // title, 80 does not, and every later report above 80 sets the title
                        // again.
                        if (curProgress > 80) {
                            progressBar.setVisibility(View.INVISIBLE);
                            changeTitle(wv_main.getWebTitle());
                        }
                    }

                    @Override
                    public void onError(int errorCode, String description, String failingUrl) {
                        super.onError(errorCode, description, failingUrl);
                    }
                });

    }

    private void initView() {
        wv_main = (CommWebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progress);
    }

    @Override
    public void onBackPressed() {
        if (wv_main.canGoBack()) {
            wv_main.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when there is web history to return to; otherwise it falls
        // through to the superclass handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && wv_main.canGoBack()) {
            wv_main.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        wv_main.onDestroy();
        super.onDestroy();
    }
    @Override
    protected CommonPresenter initPresenter() {
        return new CommonPresenter();
    }

    public void onGoUrl(String url) {
        wv_main.setCurWebUrl(url);
        wv_main.refresh();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
