package com.ixreren.antworker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView of the in-app browser: keeps the page address, reports start, progress and errors to a
 * WebViewCallback and keeps links inside the view.
 */
public class CommWebView extends WebView {

    private String mCurWebUrl;
    private WebViewCallback mCallback;

    public CommWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mCallback != null) {
                    mCallback.onStart();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (mCallback != null) {
                    mCallback.onError(errorCode, description, failingUrl);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mCallback != null) {
                    mCallback.onProgress(newProgress);
                }
            }
        });
    }

    /** Sets the page to show; startCallback or refresh loads it. */
    public CommWebView setCurWebUrl(String url) {
        mCurWebUrl = url;
        return this;
    }

    /** Loads the page set by setCurWebUrl, reporting to callback. */
    public CommWebView startCallback(WebViewCallback callback) {
        mCallback = callback;
        refresh();
        return this;
    }

    /** Loads the current page again. */
    public void refresh() {
        if (mCurWebUrl != null) {
            loadUrl(mCurWebUrl);
        }
    }

    /** Title of the loaded page, or "" before it has one. */
    public String getWebTitle() {
        String title = getTitle();
        return title == null ? "" : title;
    }

    /** Stops and frees the view; call from the screen's onDestroy. */
    public void onDestroy() {
        mCallback = null;
        stopLoading();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }
}
