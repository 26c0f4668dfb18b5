/*
 * Fetches one help topic from common/help_content.do and shows it. The "id" extra selects the
 * topic and the "name" extra becomes the title. Returned HTML content goes into the WebView. A
 * full-width ImageView is then added for each non-empty image URL, and Glide loads the picture
 * into it. The request is sent once, from onCreate.
 */
package com.ixreren.antworker.activity.orderDeposit;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixreren.antworker.IView.HelpListIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.model.HelpDetailM;
import com.ixreren.antworker.persenter.HelpListPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * One help topic from HelpListActivity: "id" picks the topic, "name" is the title. The content
 * (rich text) is shown with the topic's pictures below it.
 */
public class HelpDetailActivity extends BaseActivity<HelpListIView, HelpListPresenter> implements HelpListIView {

    private WebView wv_help_content;
    private LinearLayout layout_help_images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);
        transparentStatusBar();
        String name = getIntent().getStringExtra("name");
        // A null or empty name falls back to the title "帮助".
        changeTitle(TextUtils.isEmpty(name) ? "帮助" : name);
        wv_help_content = (WebView) findViewById(R.id.wv_help_content);
        layout_help_images = (LinearLayout) findViewById(R.id.layout_help_images);
        getHelpDetail();
    }

    private void getHelpDetail() {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/help_content.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        String id = getIntent().getStringExtra("id");
        // A missing id is sent as an empty string rather than left out of the request.
        prams.put("id", id == null ? "" : id);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<HelpDetailM>(this, true, HelpDetailM.class) {
            @Override
            public void doWork(HelpDetailM data, String code) {
                if (data == null || data.getData() == null) {
                    return;
                }
                // Empty content leaves the WebView as it is, while the pictures can still be
                // shown.
                if (!TextUtils.isEmpty(data.getData().getContent())) {
                    // The content is loaded as a UTF-8 HTML string with no base URL, so nothing is
                    // fetched from a page address.
                    wv_help_content.loadDataWithBaseURL(null, data.getData().getContent(), "text/html", "utf-8", null);
                }
                if (data.getData().getImageList() != null) {
                    showImages(data.getData().getImageList());
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    private void showImages(List<String> images) {
        // Clearing first means a second call replaces the pictures instead of adding more.
        layout_help_images.removeAllViews();
        RequestOptions options = new RequestOptions().fitCenter();
        for (String url : images) {
            // Empty URLs are skipped so no blank image slot is added for them.
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            ImageView imageView = new ImageView(this);
            // Together with match-parent width and wrap-content height, this lets each picture's
            // height follow its aspect ratio across the full width.
            imageView.setAdjustViewBounds(true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 8 is scaled by mDensity and the cast truncates, e.g. 2.75 gives 22.
            params.topMargin = (int) (8 * mDensity);
            layout_help_images.addView(imageView, params);
            // Glide.with(this) ties each load to this activity's lifecycle, so loads still running
            // are cancelled when it is destroyed.
            Glide.with(this).load(url).apply(options).into(imageView);
        }
    }

    @Override
    protected HelpListPresenter initPresenter() {
        return new HelpListPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
