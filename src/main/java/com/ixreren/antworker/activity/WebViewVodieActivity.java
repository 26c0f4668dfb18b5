/*
 * Shows a web page from the "url" extra in a WebView with JavaScript, DOM storage and zoom turned
 * on. The chrome client copies each page title into the header. It also moves HTML5 full-screen
 * video into fl_video_full and switches to landscape. customView and customViewCallback hold the
 * one full-screen view allowed at a time, and hideCustomView undoes that state. Back leaves full
 * screen first, then steps back through page history, and only then closes the screen. The
 * WebView's pause, resume and destroy calls follow the activity's own lifecycle.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;

/**
 * Shows the page of the "url" extra (launch ad, banner, receiving report, supported banks). Videos
 * in the page may go full screen. When nothing of the app lies below this screen (the launch ad,
 * whose splash screen has finished), leaving it opens MainActivity.
 */
public class WebViewVodieActivity extends FragmentActivity {

    private WebView webview;
    private TextView tv_common_title;
    private FrameLayout fl_video_full;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_webview_vodie);
        tv_common_title = (TextView) findViewById(R.id.tv_common_title);
        fl_video_full = (FrameLayout) findViewById(R.id.fl_video_full);
        webview = (WebView) findViewById(R.id.webview);
        initWebView();
        String url = getIntent().getStringExtra("url");
        // A missing or empty extra leaves the WebView blank, because nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    private void initWebView() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom works through the built-in controls, while their on-screen buttons stay
        // hidden.
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        // Lets page videos begin playing without a tap from the user.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // setMixedContentMode exists only from API 21; compatibility mode lets an https page load
        // some http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only web pages load here; other schemes (tel:, app links) are left alone.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                }
                // Returning true for every address means the WebView never navigates by itself.
                // Non-web schemes are simply dropped with nothing happening.
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tv_common_title.setText(title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Only one full-screen view is kept. A second request is declined at once through
                // its own callback, so the WebView does not stay waiting.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                customView = view;
                customViewCallback = callback;
                fl_video_full.addView(view);
                fl_video_full.setVisibility(View.VISIBLE);
                // The page is hidden while the video frame fills the screen, so only the video is
                // visible and receives touches.
                webview.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }

    private void hideCustomView() {
        // The guard makes this a no-op outside full screen, so both onHideCustomView and the back
        // key can call it safely.
        if (customView == null) {
            return;
        }
        fl_video_full.removeView(customView);
        fl_video_full.setVisibility(View.GONE);
        webview.setVisibility(View.VISIBLE);
        customView = null;
        // Telling the WebView that the view is gone lets the page leave its full-screen state. The
        // callback is then cleared so it can fire only once.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        // Portrait is forced on exit, not the orientation the screen had before entering full
        // screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Takes a View so it can act as a click handler, and behaves exactly like the back key.
     */
    public void On_Back(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (customView != null) {
            hideCustomView();
        } else if (webview.canGoBack()) {
            webview.goBack();
        } else {
            // isTaskRoot is true when no other activity of the task lies below this one.
            // MainActivity is opened first in that case, so finishing does not leave the app
            // empty.
            if (isTaskRoot()) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the page's scripts and media while the screen is not in front.
        webview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webview.onResume();
    }

    @Override
    protected void onDestroy() {
        webview.destroy();
        super.onDestroy();
    }
}
