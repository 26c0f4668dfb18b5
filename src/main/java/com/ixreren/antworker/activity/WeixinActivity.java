/*
 * Screen for one work order's WeChat outsourcing post: set a price, publish, share to WeChat, view
 * applicants, or end the post. onCreate reads orderId from the intent and asks the presenter for
 * the current state; every later presenter call uses the same orderId. Results come back through
 * the view callbacks. SuccseSearch switches the UI between an unpublished state (editable price,
 * green publish button) and a published state (fixed price, counts, red end button, share button).
 * SuccseFavoriteWorks shares a mini-program card, while SuccseResult, error and a successful share
 * each re-query the state to refresh the screen.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.WeixinWaipianView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.CompanyDetailM;
import com.ixreren.antworker.model.MasterDetailM;
import com.ixreren.antworker.model.OpenWechatM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.WeixinModel;
import com.ixreren.antworker.model.WeixinWpListM;
import com.ixreren.antworker.persenter.WeixinPresenter;
import com.ixreren.antworker.utils.Defaultcontent;
import com.ixreren.antworker.utils.PopupWindowCommonUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.ByteArrayOutputStream;

/**
 * 微信外聘页面
 */
public class WeixinActivity extends BaseActivity<WeixinWaipianView, WeixinPresenter> implements WeixinWaipianView {
    /**
     * Price entry; it is locked once the post is published and filled from the server's price.
     */
    @Bind(R.id.price_noney)
    EditText price_noney;
    @Bind(R.id.select_number)
    TextView select_number;

    @Bind(R.id.applyTotal)
    TextView applyTotal;
    @Bind(R.id.release_wp)
    TextView release_wp;
    @Bind(R.id.layout_number)
    RelativeLayout layout_number;
    @Bind(R.id.close_wp_descriter)
    TextView close_wp_descriter;

    /**
     * Read from the intent extra and null if the extra is missing. It is passed to every presenter
     * call and to the applicant-selection screen.
     */
    private String orderId;//工单编号
    @Bind(R.id.weixin_share_wp)
    TextView weixin_share_wp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weixin);
        ButterKnife.bind(this);
        transparentStatusBar();
        init();
        // Read after init(), before the first query, which needs it.
        orderId = getIntent().getStringExtra("orderId");
        presenter.openWeChatOutsourcing(this, orderId);
    }

    @Override
    protected WeixinPresenter initPresenter() {
        return new WeixinPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void init() {

        changeTitle("微信外聘");
    }

    @OnClick({R.id.layout_number, R.id.release_wp, R.id.weixin_share_wp})
    public void onClick(View view) {
        switch (view.getId()) {
//            已选报名人数
            case R.id.layout_number:
                Intent intent = new Intent(this, SelectWaipianMasterActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("type", "wx");
                startActivity(intent);
                break;
//            发布微信外聘
            case R.id.release_wp:
                // The button's own text, set by SuccseSearch, encodes the state: "结束外聘" means
                // published, so a click asks for confirmation and then cancels the post. Any other
                // text publishes using the current price text, which may be empty.
                if (release_wp.getText().toString().equals("结束外聘")) {
                    PopupWindowCommonUtils.getInstance().getCommonDialog(WeixinActivity.this, 9, new PopupWindowCommonUtils.PopupYearWindowCallBack() {
                        @Override
                        public void doWork() {
                            // Runs only on confirmation; doBack does nothing, so dismissing the
                            // dialog leaves the post unchanged.
                            presenter.cancleWaipian(WeixinActivity.this, orderId);
                        }

                        @Override
                        public void doBack() {

                        }
                    });
                } else {
                    presenter.releaseWeChatOutsourcing(this, orderId, price_noney.getText().toString());
                }
                break;
//            分享微信外聘
            case R.id.weixin_share_wp:
                // Issues the same release call as publishing, with the current price text.
                presenter.releaseWeChatOutsourcing(this, orderId, price_noney.getText().toString());
                break;
        }
    }


    @Override
    public void SuccseInfo(WeixinWpListM listM) {


    }

    @Override
    public void SuccseFavoriteWorks(OpenWechatM favoriteM) {

        // Builds the mini-program card from a fixed URL, the app icon, and the title and page path
        // from the response. The result goes to shareListener.
        UMMin umMin = new UMMin(Defaultcontent.url);
        umMin.setThumb(new UMImage(WeixinActivity.this, R.drawable.app_icon));
        umMin.setTitle(favoriteM.getData().getTitle());
        umMin.setDescription("");
        //小程序页面路径
        umMin.setPath(favoriteM.getData().getUrl());
        //小程序原始id,在微信平台查询
        umMin.setUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
        new ShareAction(this)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                .setCallback(shareListener)//回调监听器
                .share();

    }

    /**
     * bitmap转byte数组
     */
    public byte[] bmpToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    @Override
    public void SuccseSearch(WeixinModel data) {
        // A missing data object or a missing applyTotal counts as "not published": the price
        // becomes editable again and is cleared, the counts are hidden and sharing is removed.
        if (data.getData() == null || data.getData().getApplyTotal() == null) {
            layout_number.setVisibility(View.INVISIBLE);
            close_wp_descriter.setVisibility(View.INVISIBLE);
            price_noney.setEnabled(true);
            release_wp.setText("立即发布微信外聘");
            release_wp.setBackgroundResource(R.drawable.button_backgroud_green);
            price_noney.setText("");
            weixin_share_wp.setVisibility(View.GONE);
        } else {
            // Published state. For example, a selectedTotal of 3 shows "已选3人", the price field
            // shows the stored price and is locked, and the button switches to the red end action.
            release_wp.setText("结束外聘");
            release_wp.setBackgroundResource(R.drawable.button_backgroud_red);
            layout_number.setVisibility(View.VISIBLE);
            close_wp_descriter.setVisibility(View.VISIBLE);
            price_noney.setText(data.getData().getPrice());
            select_number.setText("已选" + data.getData().getSelectedTotal() + "人");
            applyTotal.setText(data.getData().getApplyTotal());
            weixin_share_wp.setVisibility(View.VISIBLE);
            price_noney.setEnabled(false);
        }
    }

    @Override
    public void SuccseDetailInfo(MasterDetailM detailM) {

    }

    @Override
    public void SuccseCompanyDetailInfo(CompanyDetailM detailM) {

    }

    /**
     * A successful share re-queries the state; an error shows its message and a cancel shows a
     * notice, and neither refreshes.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            presenter.openWeChatOutsourcing(WeixinActivity.this, orderId);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WeixinActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WeixinActivity.this, "取消分享了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void SuccseResult(ResultModel resultModel) {
        // After any publish or cancel result, the state is re-queried so the button and fields
        // match the server.
        presenter.openWeChatOutsourcing(WeixinActivity.this, orderId);
    }

    @Override
    public void error() {
        // Failures also trigger a re-query, so the screen falls back to whatever the server
        // currently reports.
        presenter.openWeChatOutsourcing(WeixinActivity.this, orderId);
    }
}
