/*
 * Shows the invoice pages in a single WebView whose page URL comes from the server. onCreate binds
 * the view, sets up the WebView, sets the title and a "更多" button, then requests the
 * invoice-manage page. The "更多" button opens a popup whose three callbacks request the info,
 * mail-info and record pages. Each of the four request methods posts an empty parameter map to its
 * own customerInvoice endpoint, reusing the inherited mRequest field. On success each one loads
 * the returned jump URL with the stored "tel" preference appended. Back presses walk the WebView
 * history before leaving the activity.
 */
package com.ixreren.antworker.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.AccountFragIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.LoginDataM;
import com.ixreren.antworker.model.TuijianM;
import com.ixreren.antworker.persenter.AccountFragPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.DialogPopwindUtil;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * Declares View.OnTouchListener, but its onTouch never consumes an event; the AccountFragIView
 * callbacks are all left empty.
 */
public class WebViewActivity3 extends BaseActivity<AccountFragIView, AccountFragPresenter> implements AccountFragIView, View.OnTouchListener {

    /**
     * Filled in by the generated binder and null until ButterKnife.bind runs, so init() must not
     * run before binding.
     */
    @Bind(R.id.webview)
    WebView webview;
    /**
     * Not covered by the binder; onCreate looks it up by hand after the layout is set.
     */
    TextView tv_common_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must come before init(), which dereferences webview straight away.
        ButterKnife.bind(this);
        transparentStatusBar();
        init();
        tv_common_title = (TextView) findViewById(R.id.tv_common_title);
        tv_common_title.setText("发票管理");
        showRight("更多");
        // Each callback ignores its arguments and starts one request; the page loads only when
        // that request reaches doWork.
        findViewById(R.id.to_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPopwindUtil.getInstance(WebViewActivity3.this).showContentDialog(findViewById(R.id.to_title_right), new DialogPopwindUtil.OnDialogClicklister2() {
                    @Override
                    public void onClick(String... parmar) {
                        invoiceInfomation(WebViewActivity3.this, "");
                    }

                    @Override
                    public void onClick1(String... parmar) {
                        invoiceMailInfo(WebViewActivity3.this, "");
                    }

                    @Override
                    public void onClick2(String... parmar) {
                        invoiceRecord(WebViewActivity3.this, "");
                    }
                });
            }
        });
        // Initial load; until this request succeeds, the WebView shows nothing.
        invoiceManage(WebViewActivity3.this, "");
    }

    @Override
    protected AccountFragPresenter initPresenter() {
        return new AccountFragPresenter();
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public void init() {

        // Turns on JavaScript and DOM storage for the server-supplied pages and keeps network
        // images loading.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBlockNetworkImage(false);
        // The mixed-content setting exists only from Lollipop, so older devices skip it; on newer
        // ones, HTTP content inside an HTTPS page is blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webview.getSettings().setDomStorageEnabled(true);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean ret = false;
                if (url.toString().contains("sina.cn")) {
                    view.loadUrl("http://ask.csdn.net/questions/178242");
                    ret = true;
                }
                return ret;
            }

            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                boolean ret = false;
                if ((android.os.Build.VERSION.SDK_INT >= 21)) {
                    String url = request.getUrl().toString();
                    if (url.toString().contains("sina.cn")) {
                        view.loadUrl("http://ask.csdn.net/questions/178242");
                        ret = true;
                    }
                }
                return ret;
            }
        });
    }

    /**
     * 发票管理页面
     */
    public void invoiceManage(Context context, String workerId) {
        // Posts to the invoice-manage endpoint under the shared base URL; the result replaces
        // whatever page the WebView shows.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "customerInvoice/invoiceManage.do", Const.POST);

        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();

        // The map is never filled, so the JSON body is built from an empty map each time.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, ""));
        // The reply is parsed into TuijianM. With jump URL P and a stored tel of 123, doWork loads
        // "P?tel=123"; with no stored tel it loads "P?tel=".
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<TuijianM>(context, true, TuijianM.class) {
            @Override
            public void doWork(TuijianM data, String code) {
                webview.loadUrl(data.getData().getJumpUrl() + "?tel=" + PreferencesUtils.getString(WebViewActivity3.this, "tel", ""));
                // Logs the same URL that was just loaded.
                Log.i("obj++++", data.getData().getJumpUrl() + "?tel=" + PreferencesUtils.getString(WebViewActivity3.this, "tel", ""));
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                // Adds nothing beyond the base listener's own completion handling.
                super.onFinally(obj, isSuccess);
            }


        }, true, false);
    }

    /**
     * 开票资料页面
     */
    public void invoiceInfomation(Context context, String workerId) {
        // Same request-and-load pattern as invoiceManage, against the invoice-information
        // endpoint.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "customerInvoice/invoiceInfomation.do", Const.POST);

        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<TuijianM>(context, true, TuijianM.class) {
            @Override
            public void doWork(TuijianM data, String code) {
                webview.loadUrl(data.getData().getJumpUrl() + "?tel=" + PreferencesUtils.getString(WebViewActivity3.this, "tel", ""));
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

        }, true, false);
    }

    /**
     * 邮寄信息页面
     */
    public void invoiceMailInfo(Context context, String workerId) {
        // Same pattern, against the mail-info endpoint; started by the popup's second callback.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "customerInvoice/invoiceMailInfo.do", Const.POST);

        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<TuijianM>(context, true, TuijianM.class) {
            @Override
            public void doWork(TuijianM data, String code) {
                webview.loadUrl(data.getData().getJumpUrl() + "?tel=" + PreferencesUtils.getString(WebViewActivity3.this, "tel", ""));
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }


        }, true, false);
    }

    /**
     * 开票记录页面
     */
    public void invoiceRecord(Context context, String workerId) {
        // Same pattern, against the invoice-record endpoint; started by the popup's third
        // callback.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "customerInvoice/invoiceRecord.do", Const.POST);

        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<TuijianM>(context, true, TuijianM.class) {
            @Override
            public void doWork(TuijianM data, String code) {
                webview.loadUrl(data.getData().getJumpUrl() + "?tel=" + PreferencesUtils.getString(WebViewActivity3.this, "tel", ""));
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }


        }, true, false);
    }

    @Override
    public void onBackPressed() {

        // Pages reached through links or redirects are popped first; only at the first page does
        // the activity itself close.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch event unconsumed, so normal handling continues.
        return false;
    }

    @Override
    public void succseRole(LoginDataM dataM) {


    }

    @Override
    public void succseTuijian(TuijianM tuijianM) {


    }

    @Override
    public void saveData(AccountCenterM centerM) {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
