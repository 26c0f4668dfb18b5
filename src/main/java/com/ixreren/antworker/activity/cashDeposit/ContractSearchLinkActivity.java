/*
 * Shows a contract's detail page in a WebView for the apply_no passed in the intent. onCreate sets
 * up the WebView before getData. getData posts apply_no to the server and loads the returned
 * string as a URL. Links inside the page open in the same WebView. The back key steps back through
 * the page history before it closes the screen.
 */
package com.ixreren.antworker.activity.cashDeposit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixreren.antworker.IView.ContractSearchLinkIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.model.SingleStringM;
import com.ixreren.antworker.persenter.ContractSearchLinkPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * 合同申请查询相关
 */
public class ContractSearchLinkActivity extends BaseActivity<ContractSearchLinkIView, ContractSearchLinkPresenter>
        implements ContractSearchLinkIView {

    private WebView webView;
    /**
     * Read from the intent. When it is empty, getData returns early and the WebView stays blank.
     */
    private String apply_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_search_link);
        changeTitle("合同详情");
        apply_no = getIntent().getStringExtra("apply_no");
        transparentStatusBar();

        // initView must run first, because the request callback calls setView, which uses webView.
        initView();
        getData();
    }

    @Override
    protected ContractSearchLinkPresenter initPresenter() {
        return new ContractSearchLinkPresenter();
    }

    private void getData() {
        String url = RequesterUtil.httpUrl + "cashDeposit/getContractSearchLink.do";
        final Request<String> mRequest = NoHttp.createStringRequest(url, Const.POST);
        Map<String, String> prams = new HashMap<>();
        // A missing or empty apply_no stops here, before any request is built or sent.
        if (TextUtils.isEmpty(apply_no)) {
            return;
        } else {
            prams.put("apply_no", apply_no);
        }
        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams,
                PreferencesUtils.getString(ContractSearchLinkActivity.this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<SingleStringM>(this, true, SingleStringM.class) {
            @Override
            public void doWork(SingleStringM jsonBean, String isOne) {
                SingleStringM model = jsonBean;
                // An empty data string leaves the page unchanged instead of loading an empty URL.
                if (TextUtils.isEmpty(model.getData())) {
                    return;
                }
                setView(model.getData());
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isCache) {
                super.onFinally(jsonObject, isCache);
            }
        }, true, true);

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    private void setView(String url) {
        webView.loadUrl(url);
    }

    private void initView() {
        webView = (WebView) findViewById(R.id.contract_search_webView);
        WebSettings webSettings = webView.getSettings();

        // Scripts, file access and zoom are turned on. A wide viewport with overview mode opens
        // the page zoomed out to fit the screen width, and the zoom controls let the user enlarge
        // it.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new webViewClient());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this returns true, marking the key as handled. For any other key it
        // returns false, reporting the key as not handled.
        boolean isFlag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Steps back through the WebView history until none is left, then closes the activity.
            if (webView.canGoBack()) {
                Logger.i("canGoBack------------true", keyCode + "");

                webView.goBack();//返回上个页面
            } else {
                Logger.i("canGoBack------------flase", keyCode + "");
                finish();//退出H5界面
            }
        } else {
            isFlag = false;
            Logger.i("canGoBack------------null", keyCode + "");
        }
        return isFlag;
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.i("Url=======", url);
            // Loading the URL here and returning true keeps each clicked link inside this WebView,
            // so it is not handed to another app.
            view.loadUrl(url);
            return true;
        }
    }
}
