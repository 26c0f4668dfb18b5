/*
 * Hosts a JavaScript-enabled WebView that loads the "url" string extra or, when that is null or
 * empty, asks AccountFragPresenter.visiting for a page and loads the jump URL it returns through
 * succseTuijian. Page titles from the WebChromeClient are written into the common title view, and
 * MyWebViewClient opens links inside the same WebView. Pages can call shareWith on the object
 * registered as "jsobj", which opens a share dialog and posts title, text, icon and link through
 * the Umeng ShareAction to the chosen platform. Back navigation walks the web history, reading
 * from cache when possible, before closing.
 */
package com.ixreren.antworker.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.AccountFragIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.LoginDataM;
import com.ixreren.antworker.model.TuijianM;
import com.ixreren.antworker.persenter.AccountFragPresenter;
import com.ixreren.antworker.utils.PopupWindowShareUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class WebViewActivity2 extends BaseActivity<AccountFragIView,AccountFragPresenter> implements AccountFragIView {

    @Bind(R.id.webview)
    WebView webview;
    private MyWebViewClient webViewClient;
    private int androidVersion;

    private int historyPosition;

    private int listSize;
    private TextView tv_common_title;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        transparentStatusBar();
        // The title view is fetched after init; onReceivedTitle writes each page title into it.
        init();
        tv_common_title= (TextView) findViewById(R.id.tv_common_title);
    }

    @Override
    protected AccountFragPresenter initPresenter() {
        return new AccountFragPresenter();
    }

    @Override
    public void init() {
        String url = getIntent().getStringExtra("url");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setAllowFileAccess(false);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webview.getSettings().setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets secure pages load some insecure content.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webViewClient = new MyWebViewClient();
        webview.setWebViewClient(webViewClient);
        // Pages reach AndroidTojs as window.jsobj, and only its @JavascriptInterface method
        // shareWith is callable from script.
        webview.addJavascriptInterface(new AndroidTojs(), "jsobj");
        if (url!=null&&!url.equals("")){
            Log.i("obj++++++url  ====  ",url);
            webview.loadUrl(url);
        }else {
            presenter.visiting(WebViewActivity2.this,"");
        }
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                return null;
            }
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {

            }

            @Override
            public void onHideCustomView() {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tv_common_title.setText(title);
            }


        });
    }
    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()){
                // Going back prefers cached copies; shouldOverrideUrlLoading switches to
                // LOAD_DEFAULT on the next followed link, so the cache preference lasts until
                // then.
                webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webview.goBack();
            }else {
                finish();
            }
            // Every back key press is consumed here; any other key returns false without reaching
            // the superclass handler.
            return true;
        }
        return false;
    }

    /**
     * Start and result are ignored; errors and cancellations are reported to the user with a short
     * toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WebViewActivity2.this, "分享失败了", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WebViewActivity2.this, "分享取消了", Toast.LENGTH_SHORT).show();

        }
    };
    class MyWebViewClient extends WebViewClient {

        /**
         * Loads each requested link in this same WebView and returns true so the system does not
         * open it elsewhere, first resetting the cache mode that a back press may have switched to
         * cache-first.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // When androidVersion is 22, copies the back/forward list and records its size into
            // listSize and historyPosition before the new URL is loaded.
            if (androidVersion == 22) {
                WebBackForwardList mWebBackForwardList = webview.copyBackForwardList();
                listSize = mWebBackForwardList.getSize();
                historyPosition = listSize;
            }


            view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            view.loadUrl(url);
            return true;
        }
    }

    //js通信
    public class AndroidTojs {


        //js调用此方法
        @JavascriptInterface
        public void shareWith(final String title, final String content, final String strIcon, final String url) {

            // The captured title, content, icon and URL are reused for whichever target the user
            // picks in the dialog; doBack does nothing.
            PopupWindowShareUtils.getInstance().getShareDialog(WebViewActivity2.this, new PopupWindowShareUtils.PopupYearWindowCallBack() {
                @Override
                public void doBack() {


                }

                @Override
                public void doWork(int flag) {
                    // The dialog reports the tapped target as a flag: 1 QQ, 2 QZONE, 3 SMS, 4
                    // WEIXIN, 5 WEIXIN_CIRCLE; any other value shares nothing.
                    switch (flag) {
                        case 1:
                            share(SHARE_MEDIA.QQ, title, content, strIcon, url);
                            break;
                        case 2:
                            share(SHARE_MEDIA.QZONE, title, content, strIcon, url);
                            break;
                        case 3:
                            share(SHARE_MEDIA.SMS, title, content, strIcon, url);
                            break;
                        case 4:
                            share(SHARE_MEDIA.WEIXIN, title, content, strIcon, url);
                            break;
                        case 5:
                            share(SHARE_MEDIA.WEIXIN_CIRCLE, title, content, strIcon, url);
                            break;
                    }
                }
            });
        }


    }

    private void share(SHARE_MEDIA type, String title, String content, String strIcon, String url) {
        // Builds a web-link share in which url is the link, strIcon becomes the thumbnail image
        // and content the description; shareListener receives the outcome.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(new UMImage(this, strIcon));
        web.setDescription(content);
        new ShareAction(this).setPlatform(type).withMedia(web).setCallback(shareListener).share();
    }
    @Override
    public void saveData(AccountCenterM data) {

    }

    @Override
    public void succseRole(LoginDataM dataM) {

    }

    @Override
    public void succseTuijian(TuijianM tuijianM) {
        // Second step of the no-URL path in init: loads the jump URL from the presenter's response
        // into the same WebView.
        webview.loadUrl(tuijianM.getData().getJumpUrl());
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
