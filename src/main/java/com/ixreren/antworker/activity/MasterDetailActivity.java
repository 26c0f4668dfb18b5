/*
 * Shows the profile of one worker or one team and lets the viewer collect it, phone it, assign it
 * to an order or invite it, while the owner (role "my") can edit sections and replace the avatar.
 * onCreate reads the intent extras into fields. onResume uses the "type" extra to pick the team or
 * the worker request, and the presenter's results land in SuccseCompanyDetailInfo or
 * SuccseDetailInfo. Those two methods fill every section, store vipFlag, contactTel and picsBeans,
 * and then call showButtonStatus, which chooses the bottom buttons. Avatar changes go through a
 * picker or the camera, then sendFile, then handler, then presenter.updateHeadImg. The Alipay and
 * WeChat pay results are handled on mHandler.
 */
package com.ixreren.antworker.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixreren.antworker.IView.MasterView;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.PicAdapter;
import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.AliYunResultModel;
import com.ixreren.antworker.model.CompanyDetailM;
import com.ixreren.antworker.model.InviteMasterM;
import com.ixreren.antworker.model.MasterDetailM;
import com.ixreren.antworker.model.MasterFavoriteM;
import com.ixreren.antworker.model.MasterListM;
import com.ixreren.antworker.model.MasterSearchM;
import com.ixreren.antworker.model.OrderDetailZiLiaoM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.MasterPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.DialogComentUtil;
import com.ixreren.antworker.utils.DialogPayBaseUtil;
import com.ixreren.antworker.utils.DialogPopupUtil;
import com.ixreren.antworker.utils.GoLoginDialogUtils;
import com.ixreren.antworker.utils.HexagonImageView;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.PopupWindowCongYeUtils;
import com.ixreren.antworker.utils.PopupWindowShareUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.utils.UploadPicUtils;
import com.ixreren.antworker.utils.Utils;
import com.ixreren.antworker.view.MyLinearLayout;
import com.ixreren.antworker.waitOrder.PayInfo;
import com.ixreren.antworker.waitOrder.PayResult;
import com.ixreren.antworker.yijia.model.ResultModelObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DebugUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import photoview.ImagePagerActivity;

/**
 * Acts as the MasterView for a MasterPresenter. presenter, mRequest, changeTitle, showRight and
 * transparentStatusBar are not declared here, so they come from BaseActivity. The activity is also
 * registered as a plain click listener for the title's right-hand button.
 */
public class MasterDetailActivity extends BaseActivity<MasterView, MasterPresenter> implements MasterView, View.OnClickListener {
    /**
     * The profile avatar, loaded by Glide in both detail callbacks. Tapping it opens the photo
     * action sheet, but only when role is "my".
     */
    @Bind(R.id.ploygonImage)      HexagonImageView imageView;
    @Bind(R.id.detail_time)   TextView detail_time;
    /**
     * vipflagePj and vipflage are the membership badges of the latest evaluator. vipflageCp and
     * vipflage2 are the badges of the profiled worker or team. Each pair is chosen from a
     * comma-wrapped memberType string such as ",1," or ",1,2,".
     */
    @Bind(R.id.vipflagePj)    ImageView vipflagePj;
    @Bind(R.id.positiveRating2) TextView positiveRating2;
    @Bind(R.id.ploygonImage2) HexagonImageView ploygonImage2;
    @Bind(R.id.vipflage2)             ImageView vipflage2;
    @Bind(R.id.vipflage)             ImageView vipflage;
    @Bind(R.id.vipflageCp) ImageView vipflageCp;
    @Bind(R.id.positiveRating)      TextView positiveRating;
    @Bind(R.id.master_detail_name) TextView master_detail_name;
    /**
     * Receives one chip per gyTags entry and is emptied before each fill.
     */
    @Bind(R.id.baozhang_layout)    MyLinearLayout baozhang_layout;
    /**
     * The label of this button is the state that onClick branches on: "立即收藏", "取消收藏", "指派" or any
     * other text. Changing a label here or in orderWorkerAssignInfo changes what a tap does.
     */
    @Bind(R.id.yaoqing_master)             TextView yaoqing_master;
    @Bind(R.id.tuandui_number) TextView tuandui_number;
    @Bind(R.id.caseIntro)      TextView caseIntro;
    @Bind(R.id.order_number)     TextView order_number;
    /**
     * Opens the dialer with contactTel, after the login check and the VIP gate.
     */
    @Bind(R.id.tv_bottom_tel)    TextView tv_bottom_tel;
    @Bind(R.id.skill_tv) TextView skill_tv;
    /**
     * Holds one inflated row per service city, each with its own chips for districts.
     */
    @Bind(R.id.serivice_distance)   LinearLayout serivice_distance;
    @Bind(R.id.business_layout) LinearLayout business_layout;
    @Bind(R.id.person_jineng_layout) LinearLayout person_jineng_layout;
    @Bind(R.id.jineng_layout) LinearLayout jineng_layout;
    /**
     * jiedan_type_layout and service_layout list "name(value)" chips for order types and brands.
     */
    @Bind(R.id.jiedan_type_layout)    MyLinearLayout jiedan_type_layout;
    @Bind(R.id.service_layout)    MyLinearLayout service_layout;
    @Bind(R.id.lay_bottom1) LinearLayout lay_bottom1;
    @Bind(R.id.scroll_layout)      LinearLayout scroll_layout;
    @Bind(R.id.skill_layout)
    MyLinearLayout skill_layout;
    @Bind(R.id.pj_layout) LinearLayout pj_layout;
    /**
     * iv_1 to iv_5 show the profile's star rating, and iv_11 to iv_55 show the latest evaluation's
     * stars. Code here only ever switches them to star_hong.
     */
    @Bind(R.id.iv_1)
            ImageView iv_1;
    @Bind(R.id.iv_11)
    ImageView iv_11;
    @Bind(R.id.iv_2)
            ImageView iv_2;
    @Bind(R.id.iv_22)
    ImageView iv_22;
    @Bind(R.id.iv_3)
            ImageView iv_3;
    @Bind(R.id.iv_33)
    ImageView iv_33;
    @Bind(R.id.iv_4)
            ImageView iv_4;
    @Bind(R.id.iv_44)
    ImageView iv_44;
    @Bind(R.id.iv_5)
            ImageView iv_5;
    @Bind(R.id.iv_55)
    ImageView iv_55;
    /**
     * Holds the tag chips of the latest evaluation.
     */
    @Bind(R.id.biaoqian_layout)  MyLinearLayout biaoqian_layout;
    @Bind(R.id.comment_tv) TextView comment_tv;
    @Bind(R.id.congye_layout) RelativeLayout congye_layout;
    @Bind(R.id.master_info_layout) RelativeLayout master_info_layout;
    @Bind(R.id.identity_layout) RelativeLayout identity_layout;
    @Bind(R.id.tuandui_layout) RelativeLayout tuandui_layout;
    @Bind(R.id.master_name) TextView master_name;
    @Bind(R.id.identityStatus) TextView identityStatus;
    @Bind(R.id.identityStatus2) TextView identityStatus2;
    @Bind(R.id.jiedan_layout) LinearLayout jiedan_layout;
    @Bind(R.id.tuandui_guimo_layout) RelativeLayout tuandui_guimo_layout;
    @Bind(R.id.yaoqing_layout) LinearLayout yaoqing_layout;
    @Bind(R.id.jobAge) TextView jobAge;
    /**
     * Made visible only for the owner or for a viewer whose vipFlag is "1". Otherwise it is set to
     * GONE.
     */
    @Bind(R.id.contactTel)
    TextView contactTel_tv;//联系电话
    @Bind(R.id.tuandui_code) TextView tuandui_code;
    @Bind(R.id.identity_renzhen) TextView identity_renzhen;
    @Bind(R.id.jineng_document) TextView jineng_document;
    @Bind(R.id.update_kejie_yewu) TextView update_kejie_yewu;
    @Bind(R.id.update_nianxian) TextView update_nianxian;
    @Bind(R.id.update_anli) TextView update_anli;
    @Bind(R.id.person_jineng_update) TextView person_jineng_update;
    @Bind(R.id.update_fuwu_distance) TextView update_fuwu_distance;
    @Bind(R.id.tuandui_fuzeren) TextView tuandui_fuzeren;
    @Bind(R.id.contact_title) TextView contact_title;
    @Bind(R.id.scroll_skill_layout) LinearLayout scroll_skill_layout;

    /**
     * The right-hand button of the title bar, found in init. Owner mode labels it "分享" through
     * showRight, and tapping it opens the share sheet.
     */
    TextView  rightTitle;
    /**
     * Uses MainActivity's simple name rather than this class's name, so the DebugUtil line in
     * onActivityResult is tagged with that name.
     */
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * These are request codes matched in onActivityResult: CHOOSE_PICTURE (0) and TAKE_PICTURE (1)
     * send the image to the system crop, and CROP_SMALL_PICTURE (2) receives the crop result.
     */
    protected static final int TAKE_PICTURE = 1;
    protected static final int CHOOSE_PICTURE = 0;
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Set to picture_default_style just before the avatar sheet opens, and passed to
     * PictureSelector.theme.
     */
    private int themeId;
    int Take_photo;
    /**
     * Set to PictureMimeType.ofImage() in the album branch before the gallery opens, so only
     * images are offered.
     */
    int chooseMode;
    private String content;
    private String price;
    private PicAdapter picAdapter;
    private Uri tempUri;
    /**
     * Filled by saveInviteData. share() does nothing while this is still null.
     */
    private InviteMasterM inviteData;//分享信息
    /**
     * Starts as "" and is replaced only by a non-empty "workid" extra, so it is never null. It is
     * the worker id sent with detail, collect, invite, assign and upload calls.
     */
    private String workid="";
    /**
     * In team mode this is first read from the intent and then replaced by the organCode in the
     * response. Any non-empty value makes pj_layout open the list by companyId instead of
     * compUserId.
     */
    private String organCode="";
    private List<OrderDetailZiLiaoM.DataBean.PicListBean> pic_list = new ArrayList<>();
    private List<OrderDetailZiLiaoM.DataBean.FileListBean> file_list=new ArrayList<>();
    /**
     * Taken straight from the intent, so it may be null. showButtonStatus asks for assignment info
     * only when it is non-empty and "type" is "b2f".
     */
    String orderId= "";
    /**
     * Written by getAccount's success callback from the account's usable_amount.
     */
    private String userbleAmount="";
    /**
     * The intent's "type2". In showButtonStatus, any value other than "invite" gets the collect
     * buttons, while "join" and "tel" turn the phone button green and hide the invite area.
     */
    String type2="";
    /**
     * The intent's "quoteType". The value "3" selects the offline-payment wording of the invite
     * dialog, and every other value gets the escrow wording. The value itself is also passed to
     * showPayDialog.
     */
    private String quoteType="";
    /**
     * The viewer's VIP flag, taken from currentVipFlag in either detail response. It starts as "",
     * so showVipDialog blocks until a response sets it to "1". A null from the server makes the
     * gate pass.
     */
    private String vipFlag="";
    /**
     * The value "my" turns on owner mode: edit links, the share button, the contact phone and the
     * team row, with the bottom bar hidden. The value "myNoedite" only hides the bottom bar.
     */
    String role="";
    /**
     * Filled only when role is "my" or vipFlag is "1". Otherwise it stays "" and the dial intent
     * gets "tel:".
     */
    String contactTel="";//联系电话
    /**
     * Creates the presenter that BaseActivity attaches to this view. All detail, collect and edit
     * requests go through it.
     */
    @Override
    protected MasterPresenter initPresenter() {
        return new MasterPresenter();
    }
    @Override
    public void showLoadding() {
    }

    @Override
    public void hideLoadding() {
    }

    /**
     * Needs the content view to exist, which is why onCreate calls it after setContentView and
     * ButterKnife.bind.
     */
    @Override
    public void init() {
        rightTitle = (TextView) findViewById(R.id.to_title_right);
        rightTitle.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set and bound before init() looks up the title button
        // and before the owner branch changes the visibility of bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_detail);
        ButterKnife.bind(this);
        transparentStatusBar();
         init();
         if(!TextUtils.isEmpty(getIntent().getStringExtra("workid"))){
             workid=getIntent().getStringExtra("workid");
         }
        orderId=getIntent().getStringExtra("orderId");
        Log.i("obj+++",workid);
        role=getIntent().getStringExtra("role");
        // Owner mode: the edit links appear, the bottom action bar and the order-statistics block
        // are hidden, and the employment-years and identity rows are shown.
        if(role!=null&&role.equals("my")){
            update_nianxian.setVisibility(View.VISIBLE);
            update_fuwu_distance.setVisibility(View.VISIBLE);
            person_jineng_update.setVisibility(View.VISIBLE);
            jineng_document.setVisibility(View.VISIBLE);
            update_kejie_yewu.setVisibility(View.VISIBLE);
            update_anli.setVisibility(View.VISIBLE);
            lay_bottom1.setVisibility(View.GONE);
            congye_layout.setVisibility(View.VISIBLE);
            identity_layout.setVisibility(View.VISIBLE);
            jiedan_layout.setVisibility(View.GONE);
            showRight("分享");


        }
        // Read-only self view: the bottom bar is hidden, but no edit links are turned on.
        if(role!=null&&role.equals("myNoedite")){
            lay_bottom1.setVisibility(View.GONE);

        }

        type2=getIntent().getStringExtra("type2");
        // Starts the account request as the screen is created. Its result only sets userbleAmount.
        getAccount(this);
        quoteType=getIntent().getStringExtra("quoteType");
    }



    @Override
    protected void onResume() {
        // Runs on every resume, not only the first, so edits made in the screens opened from
        // onClick appear when the user comes back.
        super.onResume();
        // A "type" of "td" means team mode. Team mode hides the personal skill, employment-years,
        // identity and certificate sections, shows the team code and size, and requests the
        // company detail by organCode and workid.
        if (getIntent().getStringExtra("type").equals("td")) {
            changeTitle("团队详情");
            organCode=getIntent().getStringExtra("organCode");
            tuandui_guimo_layout.setVisibility(View.VISIBLE);
            tuandui_layout.setVisibility(View.VISIBLE);
            person_jineng_layout.setVisibility(View.GONE);
            tuandui_code.setVisibility(View.VISIBLE);
            congye_layout.setVisibility(View.GONE);
            identity_layout.setVisibility(View.GONE);
            jineng_layout.setVisibility(View.GONE);
           // The response is rendered by SuccseCompanyDetailInfo, which also stores the response's
           // organCode and records the visit.
           presenter.companyDetailInfo(this,organCode,workid);

        }else {
            // Worker mode: only the owner sees the team row. The contact row is titled "联系电话", and
            // the detail and a visit record are both requested for workid.
            changeTitle("师傅详情");
            tuandui_guimo_layout.setVisibility(View.GONE);
            person_jineng_layout.setVisibility(View.VISIBLE);
            tuandui_code.setVisibility(View.GONE);
            if(role!=null&&role.equals("my")){
                tuandui_layout.setVisibility(View.VISIBLE);

            }else {
                tuandui_layout.setVisibility(View.GONE);
            }
            contact_title.setText("联系电话");

            tuandui_fuzeren.setVisibility(View.GONE);
            presenter.workerDetailInfo(this,workid);
            presenter.visiting_gr(this,workid);

        }

    }



    /**
     * These are message codes for mHandler: 1 carries the Alipay result map, and 2 asks it to
     * start pay(zhifubaoStr). They are separate from the activity request codes above, even where
     * the numbers match.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_PAY_FLAG2 = 2;
    @OnClick({R.id.to_title_right,R.id.tv_bottom_tel,R.id.yaoqing_master,R.id.identity_renzhen,R.id.ploygonImage,R.id.person_jineng_update,R.id.update_fuwu_distance,R.id.update_anli,R.id.pj_layout,R.id.update_kejie_yewu,R.id.jineng_document,R.id.update_nianxian,R.id.tuandui_fuzeren})
    public void onClick(View view){
        String  role=getIntent().getStringExtra("role");

        switch (view.getId()){
            case R.id.update_nianxian:
                // Opens the employment-years picker. Only the one-argument doWork acts: it sends
                // the chosen value with workid to editCyYear.
                PopupWindowCongYeUtils.getInstance().getCommonDialog(this, 1, new PopupWindowCongYeUtils.PopupYearWindowCallBack() {

                    @Override
                    public void doWork() {

                    }

                    @Override
                    public void doBack() {

                    }

                    @Override
                    public void doWork(String string) {
                        presenter.editCyYear(MasterDetailActivity.this,string,workid);
                    }
                });
                break;
            case R.id.tuandui_fuzeren:
                // Owners get no action. Anyone else sees the VIP prompt when they are not a VIP,
                // and the gate's result is ignored.
                if(role!=null&&role.equals("my")) {

                }else {
                    showVipDialog();
                }


                break;
            case R.id.ploygonImage:
                if(role!=null&&role.equals("my")) {
                    themeId = R.style.picture_default_style;
                    ActionSheetDialog();
                }
                break;
            case R.id.to_title_right:
                // Maps the share sheet's type codes to platforms: 1 QQ, 2 Qzone, 3 SMS, 4 WeChat
                // friend and 5 WeChat moments. Any other code shares nothing.
                PopupWindowShareUtils.getInstance().getShareDialog(this, new PopupWindowShareUtils.PopupYearWindowCallBack() {

                    @Override
                    public void doWork(int shareType) {

                        switch (shareType) {
                            case 1://QQ好友

                                share(SHARE_MEDIA.QQ);
                                break;
                            case 2://Qzone
                                share(SHARE_MEDIA.QZONE);
                                break;
                            case 3://短信

                                share(SHARE_MEDIA.SMS);
                                break;
                            case 4://微信好友
                                share(SHARE_MEDIA.WEIXIN);
                                break;
                            case 5://朋友圈
                                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                                break;

                        }


                    }

                    @Override
                    public void doBack() {

                    }
                });
                break;
            case R.id.identity_renzhen:
                // The identity, skill and document editors all get isFormMana=1. The service range
                // and business editors are opened without extras.
                Intent intent2 = new Intent(this, ManaAuthenticationActivity.class);
                intent2.putExtra("isFormMana",1);
                startActivity(intent2);
                break;
            case R.id.person_jineng_update:
                Intent intent5 = new Intent(this, CanDoActivity.class);
                intent5.putExtra("isFormMana",1);
                startActivity(intent5);
                break;
            case R.id.jineng_document:
                Intent intent6 = new Intent(this, DocumentsActivity.class);
                intent6.putExtra("isFormMana",1);
                startActivity(intent6);
                break;

            case R.id.update_fuwu_distance:
                Intent intent1 = new Intent(this, ServiceRangeActivity.class);
                startActivity(intent1);
                break;
            case R.id.update_kejie_yewu:
                Intent intent8 = new Intent(this, ConnectedServiceActivity.class);
                startActivity(intent8);
                break;
            case R.id.update_anli:
                // Passes the displayed case text, workid and picsBeans. picsBeans may be null in
                // worker mode before a response arrives, or when the response has no case
                // pictures.
                Intent intent11 = new Intent(this, AnliZhanshiActivity.class);
                intent11.putExtra("content",caseIntro.getText().toString());
                intent11.putExtra("workId",workid);
                intent11.putExtra("pics",(Serializable) picsBeans);
                startActivity(intent11);
                break;
            case R.id.pj_layout:
                Intent intent7 = new Intent(this, PingJiaListActivity.class);
                // A non-empty organCode means the profile is a team, so evaluations are listed by
                // companyId. Otherwise they are listed by the worker's id.
                if(organCode!=null&&!organCode.equals("")) {
                    intent7.putExtra("companyId",organCode);
                }else {
                    intent7.putExtra("compUserId",workid);
                }

                startActivity(intent7);
                break;
            case R.id.tv_bottom_tel:
                 // The login check comes before the VIP gate, so a logged-out user is only asked
                 // to log in. ACTION_DIAL opens the dialer with the number filled in and does not
                 // place the call itself.
                 if(!checkLogin()){
                 goLogin();
                 return;
                 }

                if(showVipDialog()){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + contactTel));
                    startActivity(intent);
                }

                break;
            case R.id.yaoqing_master:
                if(!checkLogin()){
                    goLogin();
                    return;
                }
                // The branch is chosen by the visible label. For example, with "立即收藏" and vipFlag
                // "0" the VIP dialog appears and nothing is collected, while "取消收藏" uncollects
                // with no VIP check.
                if (yaoqing_master.getText().toString().equals("立即收藏")) {
                    if(showVipDialog()){
                        presenter.collectWorker(this, workid);
                    }


                } else if (yaoqing_master.getText().toString().equals("取消收藏")) {
                    presenter.unCollectWorker(this, workid);

                }else if (yaoqing_master.getText().toString().equals("指派")) {
                    // The assign flow asks for a price and sends the first dialog value to
                    // addMyWorker, which reloads the worker detail when it succeeds.
                    DialogComentUtil.getInstance(this).showSetMasterPriceDialog("设定接单价格", "输入师傅接单价格", new DialogComentUtil.OnDialogClicklister() {
                        @Override
                        public void onClickSure(String... parmar) {
                            addMyWorker(MasterDetailActivity.this,orderId,workid,parmar[0]);

                        }

                        @Override
                        public void onClickCancle(String... parmar) {

                        }
                    });


                } else {

                    // Any other label is the invite flow. After the VIP gate, the pay dialog's
                    // second value (parmar[1]) is sent as the price to inviteOutsideWorker with
                    // two empty trailing arguments.
                    if(showVipDialog()){


                        if (quoteType != null && quoteType.equals("3")) {

                            DialogPayBaseUtil.getInstance(this).showPayDialog(quoteType, "设定工资报酬为邀请师傅价格，待订单验收后，请线下支付劳动报酬", new DialogPayBaseUtil.OnDialogSureListener() {
                                @Override
                                public void onSureButton(String... parmar) {
                                    presenter.inviteOutsideWorker(MasterDetailActivity.this, orderId, workid, parmar[1], "", "");

                                }
                            });
                        } else {
                            DialogPayBaseUtil.getInstance(this).showPayDialog(quoteType, "请设定外聘师傅劳动报酬,并托管资金到平台,待订单验收后,系统自动打款到外聘师傅账户.", new DialogPayBaseUtil.OnDialogSureListener() {
                                @Override
                                public void onSureButton(String... parmar) {
                                    presenter.inviteOutsideWorker(MasterDetailActivity.this, orderId, workid, parmar[1], "", "");
                                }
                            });
                        }
                    }
                }
                break;





        }
    }

    /**
     * Keeps the share payload so that a later tap on the share button has a URL, title, icon and
     * text to use.
     */
    @Override
    public void saveInviteData(InviteMasterM masterM) {
        inviteData=masterM;
    }

    /**
     * Builds a web share from inviteData's jump URL, title, icon and content. Results are reported
     * to shareListener, which only speaks on error or cancel.
     */
    private void share(SHARE_MEDIA type){
        if (inviteData!=null){
            UMWeb web = new UMWeb(inviteData.getData().getJumpUrl());
            web.setTitle(inviteData.getData().getTitle());
            web.setThumb(new UMImage(this, inviteData.getData().getShareIcon()));
            web.setDescription(inviteData.getData().getContent());
            new ShareAction(this).setPlatform(type).withMedia(web).setCallback(shareListener).share();
        }
    }
    /**
     * Treats the user as logged in exactly when a non-empty "tel" is stored in preferences. The
     * same value is sent with the b2f requests below.
     */
    private boolean checkLogin() {

        return !TextUtils.isEmpty(PreferencesUtils.getString(this,"tel"));
    }
    /**
     * Shows the login prompt. Confirming opens LoginActivity and closes the dialog, and cancelling
     * does nothing.
     */
    private void goLogin() {


        GoLoginDialogUtils.getInstance().getDialog(this, new GoLoginDialogUtils.ClickListener() {
            @Override
            public void cancle() {

            }

            @Override
            public void goLogin() {
                Intent in =new Intent(MasterDetailActivity.this, LoginActivity.class);
                startActivity(in);
                GoLoginDialogUtils.getInstance().dimissDialog();
            }
        });

    }


    /**
     * Called from both detail callbacks with the collect status. Later steps override earlier
     * ones: the collect labels first, then the "join" and "tel" phone-only styles, then an async
     * assignment check that can turn the right-hand button into "指派". The first-use guide shows on
     * every load until the "firstZhiyinMaster" preference holds "1".
     */
    private void showButtonStatus(boolean bool) {

        Log.i("obj+++++type         ",type2);
        tv_bottom_tel.setVisibility(View.VISIBLE);
        yaoqing_master.setVisibility(View.VISIBLE);
        if(!type2.equals("invite")){
            if (bool) {
                tv_bottom_tel.setText("电话咨询");

                yaoqing_master.setText("取消收藏");
                yaoqing_master.setTextColor(getResources().getColor(R.color.white));
                yaoqing_master.setBackgroundResource(R.drawable.button_backgroud_red);
                tv_bottom_tel.setBackgroundResource(R.drawable.button_backgroud_black);
            } else {

                yaoqing_master.setText("立即收藏");

                tv_bottom_tel.setText("电话咨询");
                yaoqing_master.setTextColor(getResources().getColor(R.color.white));
                yaoqing_master.setBackgroundResource(R.drawable.button_backgroud_green);
                tv_bottom_tel.setBackgroundResource(R.drawable.button_backgroud_black);
            }
            String  role=getIntent().getStringExtra("role");
            if(role!=null&&role.equals("my")){

            }else {
                if(TextUtils.isEmpty(PreferencesUtils.getString(this,"firstZhiyinMaster"))||!PreferencesUtils.getString(this,"firstZhiyinMaster").equals("1")) {
                    DialogPopupUtil.getInstance(this).showGuide("master", new DialogPopupUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {

                        }
                    });
                }
            }
        }
        if(type2.equals("join")){
            tv_bottom_tel.setText("电话沟通");
            tv_bottom_tel.setTextColor(getResources().getColor(R.color.white));
            yaoqing_layout.setVisibility(View.GONE);
            tv_bottom_tel.setBackgroundResource(R.drawable.button_backgroud_green);
        }
        if(type2.equals("tel")){
            tv_bottom_tel.setText("电话沟通");
            tv_bottom_tel.setTextColor(getResources().getColor(R.color.white));
            yaoqing_layout.setVisibility(View.GONE);
            tv_bottom_tel.setBackgroundResource(R.drawable.button_backgroud_green);
        }
        String masterType=getIntent().getStringExtra("type");
        if(orderId!=null&&!orderId.equals("")&&masterType!=null&&masterType.equals("b2f")){//指派判断
            orderWorkerAssignInfo(this,orderId,workid);
        }



    }

    /**
     * Returns true only when vipFlag is "1" or null. Otherwise it shows the upgrade dialog and
     * returns false, so callers run their action only on true. Both roleType branches open
     * VipActivity2, and the dialog is dismissed after starting it.
     */
    private boolean showVipDialog(){
     if ( vipFlag!=null &&!vipFlag.equals("1")){
          String roleType=PreferencesUtils.getString(this,"roleType");
         DialogComentUtil.getInstance(this).showVipDialog("开通VIP会员", "此功能限VIP会员使用", new DialogComentUtil.OnDialogSureListener() {
             @Override
             public void onSureButton(String... parmar) {
                 if (roleType.equals("1")) {
                     Intent intent = new Intent(MasterDetailActivity.this, VipActivity2.class);
                     startActivity(intent);
                 }else {
                     Intent intent = new Intent(MasterDetailActivity.this, VipActivity2.class);
                     startActivity(intent);

                 }
                 DialogComentUtil.getInstance(MasterDetailActivity.this).dismissDialog();

             }

         });
         return false;

     }else{
         return true;
     }
    }
    /**
     * The case pictures handed to AnliZhanshiActivity. The worker callback assigns the response
     * list itself, while the team callback builds a new list.
     */
    List<MasterDetailM.CasePicsBean> picsBeans;
    /**
     * The whole body sits in one try, so an exception stops the sections after it while the
     * sections already drawn stay on screen. Each list section removes its old views first, so a
     * reload from onResume or SuccseResult does not duplicate chips.
     */
    @Override
    public void SuccseDetailInfo(MasterDetailM detailM) {

            try {
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.defualt_head).error(R.mipmap.defualt_head).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(detailM.getData().getWorkerHeadImg()).apply(options).into(imageView);

                // After the avatar request, the same options object gets default_image as its
                // placeholder and error image for the certificate, case and evaluator images
                // below, relying on RequestOptions being changed in place.
                options.placeholder(R.mipmap.default_image);
                options.error(R.mipmap.default_image);

                master_detail_name.setText(detailM.getData().getWorkerName());


                try {
                    // Stars are matched as exact strings "N" or "N.0", so "3" and "3.0" both light
                    // three stars, while a value such as "3.5" or "0.0" lights none.
                    if (detailM.getData().getStarNum().equals("0.0")) {
                    }
                    if (detailM.getData().getStarNum().equals("1.0") || detailM.getData().getStarNum().equals("1")) {
                        iv_1.setImageResource(R.mipmap.star_hong);
                    }
                    if (detailM.getData().getStarNum().equals("2.0") || detailM.getData().getStarNum().equals("2")) {
                        iv_1.setImageResource(R.mipmap.star_hong);
                        iv_2.setImageResource(R.mipmap.star_hong);
                    }
                    if (detailM.getData().getStarNum().equals("3.0") || detailM.getData().getStarNum().equals("3")) {
                        iv_1.setImageResource(R.mipmap.star_hong);
                        iv_2.setImageResource(R.mipmap.star_hong);
                        iv_3.setImageResource(R.mipmap.star_hong);
                    }
                    if (detailM.getData().getStarNum().equals("4.0") || detailM.getData().getStarNum().equals("4")) {
                        iv_1.setImageResource(R.mipmap.star_hong);
                        iv_2.setImageResource(R.mipmap.star_hong);
                        iv_3.setImageResource(R.mipmap.star_hong);
                        iv_4.setImageResource(R.mipmap.star_hong);
                    }
                    if (detailM.getData().getStarNum().equals("5.0") || detailM.getData().getStarNum().equals("5")) {
                        iv_1.setImageResource(R.mipmap.star_hong);
                        iv_2.setImageResource(R.mipmap.star_hong);
                        iv_3.setImageResource(R.mipmap.star_hong);
                        iv_4.setImageResource(R.mipmap.star_hong);
                        iv_5.setImageResource(R.mipmap.star_hong);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                positiveRating.setText(detailM.getData().getStarAvgGrade() + "分");
                tuandui_number.setText(detailM.getData().getCompanyNum() + "人");
                order_number.setText(detailM.getData().getOrderNum() + "单");
                // Two different flags are read here. currentVipFlag becomes vipFlag and gates this
                // screen's VIP features, while getVipFlag and memberType only choose the profile's
                // own badges: ",1," shows vipflageCp, ",2," shows vipflage2, and ",1,2," shows
                // both.
                vipFlag = detailM.getData().getCurrentVipFlag();
                if(detailM.getData().getVipFlag()!=null&&detailM.getData().getVipFlag().equals("1")) {
                    if (detailM.getData().getMemberType()!=null&&detailM.getData().getMemberType().equals(",1,")){
                        vipflageCp.setVisibility(View.VISIBLE);
                        vipflage2.setVisibility(View.GONE);

                    }else if (detailM.getData().getMemberType()!=null&&detailM.getData().getMemberType().equals(",2,")){
                        vipflage2.setVisibility(View.VISIBLE);
                        vipflageCp.setVisibility(View.GONE);

                    }else if (detailM.getData().getMemberType()!=null&&detailM.getData().getMemberType().equals(",1,2,")){
                        vipflageCp.setVisibility(View.VISIBLE);
                        vipflage2.setVisibility(View.VISIBLE);
                    }

                }else {
                    vipflage2.setVisibility(View.GONE);
                    vipflageCp.setVisibility(View.GONE);
                }
                // The owner always sees the name and phone. Other viewers see them only with
                // vipFlag "1", and otherwise the team-leader text asks them to join VIP and the
                // phone is hidden.
                if(role!=null&&role.equals("my")){
                    contactTel_tv.setVisibility(View.VISIBLE);
                    tuandui_fuzeren.setText(detailM.getData().getWorkerName());
                    contactTel=detailM.getData().getContactTel();
                    contactTel_tv.setText(contactTel);

                }else {
                    if (vipFlag!=null&&vipFlag.equals("1")) {
                        contactTel_tv.setVisibility(View.VISIBLE);
                        tuandui_fuzeren.setText(detailM.getData().getWorkerName());
                        contactTel=detailM.getData().getContactTel();
                        contactTel_tv.setText(contactTel);
                    } else {
                        tuandui_fuzeren.setText("开通VIP会员后可见");
                        contactTel_tv.setVisibility(View.GONE);
                    }
                }
                jobAge.setText(detailM.getData().getJobAge() + "年");
                // Placed after vipFlag is stored, so the buttons and the guide are set up with the
                // viewer's current VIP state.
                showButtonStatus(detailM.getData().isCollectStatus());
                // Identity status: "0" shows "审核中", "1" shows identityStatus2 with its own text,
                // "2" shows "认证失败" with the verify link, and any other value shows identityStatus
                // and the link.
                if (detailM.getData().getIdentityStatus().equals("0")) {
                    identityStatus.setVisibility(View.GONE);
                    identity_renzhen.setVisibility(View.GONE);
                    identityStatus2.setVisibility(View.VISIBLE);
                    identityStatus2.setText("审核中");
                } else if(detailM.getData().getIdentityStatus().equals("1")){
                    identityStatus.setVisibility(View.GONE);
                    identity_renzhen.setVisibility(View.GONE);
                    identityStatus2.setVisibility(View.VISIBLE);
                }else if(detailM.getData().getIdentityStatus().equals("2")){
                    identityStatus.setVisibility(View.VISIBLE);
                    identityStatus.setText("认证失败");
                    identity_renzhen.setVisibility(View.VISIBLE);
                    identityStatus2.setVisibility(View.GONE);
                }else {
                    identityStatus.setVisibility(View.VISIBLE);
                    identityStatus2.setVisibility(View.GONE);
                    identity_renzhen.setVisibility(View.VISIBLE);


                }
                baozhang_layout.removeAllViews();

                if (detailM.getData().getGyTags() != null) {
                    for (int i = 0; i < detailM.getData().getGyTags().size(); i++) {
                        View view = LayoutInflater.from(this).inflate(R.layout.layout_textview2, null);
                        TextView textView = (TextView) view.findViewById(R.id.tag_textview);
                        textView.setText(detailM.getData().getGyTags().get(i));
                        textView.setBackgroundResource(R.drawable.button_white_bg);
                        textView.setTextColor(getResources().getColor(R.color.black));
                        baozhang_layout.addView(view);
                    }

                }
                serivice_distance.removeAllViews();
                // One row per city, each holding district chips. Districts with an empty name are
                // skipped, so a city whose districts are all empty appears with its name only.
                List<MasterDetailM.AreaInfoBean> infos = detailM.getData().getAreaInfo();
                if (infos != null) {
                    for (int i = 0; i < infos.size(); i++) {

                        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_linearlayut, null);
                        TextView textview = (TextView) contentView.findViewById(R.id.textview);
                        textview.setText(infos.get(i).getCityName());
                        textview.setPadding(10, 10, 10, 0);
                        MyLinearLayout linearLayout = (MyLinearLayout) contentView.findViewById(R.id.linear_layout);
                        linearLayout.removeAllViews();
                        List<MasterDetailM.AreaInfoBean.AreaList> arelist = infos.get(i).getAreaList();

                        for (int j = 0; j < arelist.size(); j++) {
                            if (!arelist.get(j).getAreaName().equals("")) {
                                View view = LayoutInflater.from(this).inflate(R.layout.layout_textview2, null);
                                TextView textView = (TextView) view.findViewById(R.id.tag_textview);
                                textView.setText(arelist.get(j).getAreaName());
                                textView.setBackgroundResource(R.drawable.button_white_bg);
                                textView.setTextColor(getResources().getColor(R.color.black));
                                linearLayout.addView(view);
                            }

                        }
                        serivice_distance.addView(contentView);


                    }
                }



                // Empty skill names are skipped. A null list leaves the section empty.
                skill_layout.removeAllViews();
                if (detailM.getData().getSkillList() != null) {

                    for (int i = 0; i < detailM.getData().getSkillList().size(); i++) {
                        {

                            if (!detailM.getData().getSkillList().get(i).equals("")) {
                                View view = LayoutInflater.from(this).inflate(R.layout.layout_textview2, null);
                                TextView textView = (TextView) view.findViewById(R.id.tag_textview);
                                textView.setText(detailM.getData().getSkillList().get(i));
                                textView.setBackgroundResource(R.drawable.button_white_bg);
                                textView.setTextColor(getResources().getColor(R.color.black));
                                skill_layout.addView(view);
                            }

                        }
                    }
                }
                // Certificate status "0" gives an orange "证件审核中", "1" gives a green "已认证", and "2"
                // gives an orange "证件未通过". Any other value keeps the layout's default label.
                scroll_skill_layout.removeAllViews();

                if (detailM.getData().getSkillCertList() != null) {

                    for (int i = 0; i < detailM.getData().getSkillCertList().size(); i++) {
                        {


                            View contentView = LayoutInflater.from(this).inflate(R.layout.activity_skill_item, null);
                            TextView textView = (TextView) contentView.findViewById(R.id.textview);
                            TextView zhenjian_status=(TextView)contentView.findViewById(R.id.zhenjian_status);
                            if( detailM.getData().getSkillCertList().get(i).getCertificateStatus().equals("0")){
                                zhenjian_status.setText("证件审核中");
                                zhenjian_status.setBackgroundColor(Color.parseColor("#FF8752"));
                            }
                            if( detailM.getData().getSkillCertList().get(i).getCertificateStatus().equals("1")){
                                zhenjian_status.setText("已认证");
                                zhenjian_status.setBackgroundColor(Color.parseColor("#87DBBD"));
                            }
                            if( detailM.getData().getSkillCertList().get(i).getCertificateStatus().equals("2")){
                                zhenjian_status.setText("证件未通过");
                                zhenjian_status.setBackgroundColor(Color.parseColor("#FF8752"));
                            }

                            ImageView imageview = (ImageView) contentView.findViewById(R.id.skill_image);
                            textView.setText(detailM.getData().getSkillCertList().get(i).getCertificateName());
                            Glide.with(this).load(detailM.getData().getSkillCertList().get(i).getCertificateUrl()).apply(options).into(imageview);
                            // The view id stores the index. For the third certificate the id is 2,
                            // and the click rebuilds every certificate URL and calls
                            // LookImage(list, 2), behind the VIP gate.
                            imageview.setId(i);
                            imageview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    if(showVipDialog()) {
                                        List<String> listImage = new ArrayList<String>();
                                        for (int j = 0; j < detailM.getData().getSkillCertList().size(); j++) {
                                            listImage.add(detailM.getData().getSkillCertList().get(j).getCertificateUrl());

                                        }
                                        LookImage(listImage, view.getId());
                                    }
                                }
                            });
                            scroll_skill_layout.addView(contentView);
                        }


                    }
                }


                business_layout.removeAllViews();

                // One row per business with a single chip. An empty list gets one "暂无" chip
                // instead, and a null list leaves the section blank.
                if (detailM.getData().getBusiness()!=null) {

                    for (int i = 0; i < detailM.getData().getBusiness().size(); i ++) {
                        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_linearlayut, null);
                        MyLinearLayout linearLayout=(MyLinearLayout)contentView.findViewById(R.id.linear_layout);
                        linearLayout.removeAllViews();
                        View view = LayoutInflater.from(this).inflate(R.layout.layout_textview2, null);
                        TextView textView=(TextView)view.findViewById(R.id.tag_textview);
                        textView.setText(detailM.getData().getBusiness().get(i).getBusName());
                        textView.setBackgroundResource(R.drawable.button_white_bg);
                        textView.setTextColor(getResources().getColor(R.color.black));
                        linearLayout.addView(view);
                        business_layout.addView(contentView);

                    }

                    if(detailM.getData().getBusiness().size()==0){//没有业务范围时显示暂无
                        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_linearlayut, null);
                        MyLinearLayout linearLayout=(MyLinearLayout)contentView.findViewById(R.id.linear_layout);
                        linearLayout.removeAllViews();
                        View view = LayoutInflater.from(this).inflate(R.layout.layout_textview2, null);
                        TextView textView=(TextView)view.findViewById(R.id.tag_textview);
                        textView.setText("暂无");
                        textView.setBackgroundResource(R.drawable.button_white_bg);
                        textView.setTextColor(getResources().getColor(R.color.black));
                        linearLayout.addView(view);

                        business_layout.addView(contentView);
                    }
                }


                jiedan_type_layout.removeAllViews();
                if(detailM.getData().getRecOrderTypeNums()!=null) {
                    for (int i = 0; i < detailM.getData().getRecOrderTypeNums().size(); i++) {
                        View view = LayoutInflater.from(this).inflate(R.layout.layout_textview2, null);
                        TextView textView = (TextView) view.findViewById(R.id.tag_textview);
                        // Chips read "name(value)". For example, a name of "A" with a value of 3
                        // shows "A(3)". The service brands below use the same format.
                        textView.setText(detailM.getData().getRecOrderTypeNums().get(i).getName() + "(" + detailM.getData().getRecOrderTypeNums().get(i).getValue()+")");
                        textView.setBackgroundResource(R.drawable.button_white_bg);
                        textView.setTextColor(getResources().getColor(R.color.black));
                        jiedan_type_layout.addView(view);
                    }
                }
                service_layout.removeAllViews();
                if(detailM.getData().getRecOrderBrandNums()!=null) {
                    for (int i = 0; i < detailM.getData().getRecOrderBrandNums().size(); i++) {
                        View view = LayoutInflater.from(this).inflate(R.layout.layout_textview2, null);
                        TextView textView = (TextView) view.findViewById(R.id.tag_textview);
                        textView.setText(detailM.getData().getRecOrderBrandNums().get(i).getName() + "(" + detailM.getData().getRecOrderBrandNums().get(i).getValue() +")");
                        textView.setBackgroundResource(R.drawable.button_white_bg);
                        textView.setTextColor(getResources().getColor(R.color.black));
                        service_layout.addView(view);
                    }
                }

                caseIntro.setText(detailM.getData().getCaseIntro());
                // picsBeans is handed to AnliZhanshiActivity when the case section is edited. It
                // is the response list itself and may be null.
                picsBeans= detailM.getData().getCasePics();
                scroll_layout.removeAllViews();
                // Each case picture is a 320 by 220 pixel thumbnail whose id is its index, and a
                // tap opens the pager at that picture without a VIP check.
                if(detailM.getData().getCasePics()!=null) {
                    for (int i = 0; i < detailM.getData().getCasePics().size(); i++){
                        ImageView imageview = new ImageView(this);
                        imageview.setPadding(10, 0, 10, 10);
                        Glide.with(this).load(detailM.getData().getCasePics().get(i).getOriginFileUrl()).apply(options).into(imageview);
                        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(320,220);
                        layout.setMargins( 10, 0, 10, 0);
                        imageview.setLayoutParams(layout);
                        imageview.setId( i);
                        imageview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                List<String> listImage = new ArrayList<String>();
                                for (int j = 0; j < detailM.getData().getCasePics().size(); j++) {
                                    listImage.add(detailM.getData().getCasePics().get(j).getOriginFileUrl());

                                }
                                LookImage(listImage, view.getId());
                            }
                        });
                        scroll_layout.addView(imageview);
                    }
                }
                // pj_layout is only ever made visible here: evaluateInfo must be non-null and
                // evaluateNum must be non-null and not "0".
                if (detailM.getData().getEvaluateInfo() != null) {
                    if (detailM.getData().getEvaluateNum() != null) {
                        if (!detailM.getData().getEvaluateNum().equals("0")) {
                            pj_layout.setVisibility(View.VISIBLE);

                        }
                    }

                }
                // From here evaluateInfo is read without a check. When it is null the outer catch
                // ends rendering at this point, and the sections below, including the evaluation
                // tags, are not filled.
                Glide.with(this).load(detailM.getData().getEvaluateInfo().getIcon()).apply(options).into(ploygonImage2);
                if(detailM.getData().getEvaluateInfo().getVipFlag()!=null&&detailM.getData().getEvaluateInfo().getVipFlag().equals("1")) {
                    if (detailM.getData().getEvaluateInfo().getMemberType()!=null&&detailM.getData().getEvaluateInfo().getMemberType().equals(",1,")) {
                        vipflagePj.setVisibility(View.VISIBLE);
                        vipflage.setVisibility(View.GONE);

                    } else if (detailM.getData().getEvaluateInfo().getMemberType()!=null&&detailM.getData().getEvaluateInfo().getMemberType().equals(",2,")) {
                        vipflage.setVisibility(View.VISIBLE);
                        vipflagePj.setVisibility(View.GONE);

                    } else if (detailM.getData().getEvaluateInfo().getMemberType()!=null&&detailM.getData().getEvaluateInfo().getMemberType().equals(",1,2,")) {
                        vipflagePj.setVisibility(View.VISIBLE);
                        vipflage.setVisibility(View.VISIBLE);

                    }else if (detailM.getData().getEvaluateInfo().getMemberType()!=null&&detailM.getData().getEvaluateInfo().getMemberType().equals(",2,1,")) {
                        vipflagePj.setVisibility(View.VISIBLE);
                        vipflage.setVisibility(View.VISIBLE);

                    }
                }else {
                    vipflage.setVisibility(View.GONE);
                    vipflagePj.setVisibility(View.GONE);
                }


                comment_tv.setText("评价"+detailM.getData().getEvaluateNum()+"条");
                master_name.setText(detailM.getData().getEvaluateInfo().getAppraiserName());
                skill_tv.setText(  detailM.getData().getEvaluateInfo().getOrderTypeName());

                detail_time.setText(detailM.getData().getEvaluateInfo().getEvaluateTime());
                positiveRating2.setText(detailM.getData().getEvaluateInfo().getStarAvgGrade()+"分");
                // Evaluator stars use the same exact-string matching as the profile stars, with
                // null checks for evaluateInfo and its starNum.
                if (detailM.getData().getEvaluateInfo()!=null) {
                    if (detailM.getData().getEvaluateInfo().getStarNum()!=null) {
                        if (detailM.getData().getEvaluateInfo().getStarNum().equals("0.0")) {

                        }
                        if (detailM.getData().getEvaluateInfo().getStarNum().equals("1.0")||detailM.getData().getEvaluateInfo().getStarNum().equals("1")) {
                            iv_11.setImageResource(R.mipmap.star_hong);
                        }
                        if (detailM.getData().getEvaluateInfo().getStarNum().equals("2.0")||detailM.getData().getEvaluateInfo().getStarNum().equals("2")) {
                            iv_11.setImageResource(R.mipmap.star_hong);
                            iv_22.setImageResource(R.mipmap.star_hong);
                        }
                        if (detailM.getData().getEvaluateInfo().getStarNum().equals("3.0")||detailM.getData().getEvaluateInfo().getStarNum().equals("3")) {
                            iv_11.setImageResource(R.mipmap.star_hong);
                            iv_22.setImageResource(R.mipmap.star_hong);
                            iv_33.setImageResource(R.mipmap.star_hong);
                        }
                        if (detailM.getData().getEvaluateInfo().getStarNum().equals("4.0")||detailM.getData().getEvaluateInfo().getStarNum().equals("4")) {
                            iv_11.setImageResource(R.mipmap.star_hong);
                            iv_22.setImageResource(R.mipmap.star_hong);
                            iv_33.setImageResource(R.mipmap.star_hong);
                            iv_44.setImageResource(R.mipmap.star_hong);
                        }
                        if (detailM.getData().getEvaluateInfo().getStarNum().equals("5.0")||detailM.getData().getEvaluateInfo().getStarNum().equals("5")) {
                            iv_11.setImageResource(R.mipmap.star_hong);
                            iv_22.setImageResource(R.mipmap.star_hong);
                            iv_33.setImageResource(R.mipmap.star_hong);
                            iv_44.setImageResource(R.mipmap.star_hong);
                            iv_55.setImageResource(R.mipmap.star_hong);
                        }

                    }

                }
                // Tag chips sit in their own try, so a bad tag list does not stop the outer flow.
                biaoqian_layout.removeAllViews();
                try {
                    if(detailM.getData().getEvaluateInfo()!=null) {
                        if (detailM.getData().getEvaluateInfo().getEvalutagList()!=null){
                            for (int i =0; i < detailM.getData().getEvaluateInfo().getEvalutagList().size(); i++) {
                                View view = LayoutInflater.from(this).inflate(R.layout.layout_textview2, null);
                                TextView textView = (TextView) view.findViewById(R.id.tag_textview);
                                textView.setText(detailM.getData().getEvaluateInfo().getEvalutagList().get(i));
                                textView.setBackgroundResource(R.drawable.button_white_bg);
                                textView.setTextColor(getResources().getColor(R.color.black));
                                biaoqian_layout.addView(view);
                            }

                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }



            } catch (Exception e) {
                e.printStackTrace();
            }

    }
    /**
     * Copies the URLs into a String array because ImagePagerActivity reads "image_urls" as an
     * array. "image_index" is the position to open first.
     */
    private void LookImage(List<String> images, int position){

        String string[] = new String[images.size()];
        for (int i=0; i < images.size(); i++) {
            string[i] = images.get(i);
        }


        Intent intent1 = new Intent(this, ImagePagerActivity.class);
        intent1.putExtra("image_urls", string);
        // 图片下标，即第几张图片
        intent1.putExtra("image_index", position);

        startActivity(intent1);

    }
    /**
     * Team counterpart of SuccseDetailInfo. It takes organCode from the response, records the
     * visit with it, and accepts ",2,1," as well as ",1,2," for both badges. It draws business
     * rows as plain row titles and copies the case pictures into MasterDetailM beans. It has no
     * skill or certificate sections.
     */
    @Override
    public void SuccseCompanyDetailInfo(CompanyDetailM detailM) {

            try {
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.defualt_head).error(R.mipmap.defualt_head).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(detailM.getData().getWorkerHeadImg()).apply(options).into(imageView);
                master_detail_name.setText(detailM.getData().getCompanyName());
                tuandui_code.setText("团队代码:"+detailM.getData().getOrganCode());
                organCode=detailM.getData().getOrganCode();
                // Runs after organCode is replaced, so the visit is recorded against the code
                // returned by the server.
                presenter.visiting_qy(this,organCode);
                try {


                    if (!detailM.getData().getStarNum().equals("0.0")) {
                        if (detailM.getData().getStarNum().equals("0")) {
                        }
                    }
                    if (detailM.getData().getStarNum().equals("1.0")||detailM.getData().getStarNum().equals("1")) {
                        iv_1.setImageResource(R.mipmap.star_hong);
                    }
                    if (detailM.getData().getStarNum().equals("2.0")||detailM.getData().getStarNum().equals("2")) {
                        iv_1.setImageResource(R.mipmap.star_hong);
                        iv_2.setImageResource(R.mipmap.star_hong);
                    }
                    if (detailM.getData().getStarNum().equals("3.0")||detailM.getData().getStarNum().equals("3")) {
                        iv_1.setImageResource(R.mipmap.star_hong);
                        iv_2.setImageResource(R.mipmap.star_hong);
                        iv_3.setImageResource(R.mipmap.star_hong);
                    }
                    if (detailM.getData().getStarNum().equals("4.0")||detailM.getData().getStarNum().equals("4")) {
                        iv_1.setImageResource(R.mipmap.star_hong);
                        iv_2.setImageResource(R.mipmap.star_hong);
                        iv_3.setImageResource(R.mipmap.star_hong);
                        iv_4.setImageResource(R.mipmap.star_hong);
                    }
                    if (detailM.getData().getStarNum().equals("5.0")||detailM.getData().getStarNum().equals("5")) {
                        iv_1.setImageResource(R.mipmap.star_hong);
                        iv_2.setImageResource(R.mipmap.star_hong);
                        iv_3.setImageResource(R.mipmap.star_hong);
                        iv_4.setImageResource(R.mipmap.star_hong);
                        iv_5.setImageResource(R.mipmap.star_hong);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                positiveRating.setText(detailM.getData().getStarAvgGrade()+"分");
                tuandui_number.setText(detailM.getData().getCompanyNum()+"人");
                order_number.setText(detailM.getData().getOrderNum()+"单");
                vipFlag=detailM.getData().getCurrentVipFlag();
                if(detailM.getData().getVipFlag()!=null&&detailM.getData().getVipFlag().equals("1")) {
                    if (detailM.getData().getMemberType()!=null&&detailM.getData().getMemberType().equals(",1,")){
                        vipflageCp.setVisibility(View.VISIBLE);
                        vipflage2.setVisibility(View.GONE);

                    }else if (detailM.getData().getMemberType()!=null&&detailM.getData().getMemberType().equals(",2,")){
                        vipflage2.setVisibility(View.VISIBLE);
                        vipflageCp.setVisibility(View.GONE);

                    }else if (detailM.getData().getMemberType()!=null&&detailM.getData().getMemberType().equals(",1,2,")){
                        vipflageCp.setVisibility(View.VISIBLE);
                        vipflage2.setVisibility(View.VISIBLE);

                    }else if (detailM.getData().getMemberType()!=null&&detailM.getData().getMemberType().equals(",2,1,")){
                        vipflageCp.setVisibility(View.VISIBLE);
                        vipflage2.setVisibility(View.VISIBLE);

                    }

                }else {
                    vipflage2.setVisibility(View.GONE);
                    vipflageCp.setVisibility(View.GONE);
                }
                if(role!=null&&role.equals("my")){
                    contactTel_tv.setVisibility(View.VISIBLE);
                    tuandui_fuzeren.setText(detailM.getData().getWorkerName());
                    contactTel=detailM.getData().getContactTel();
                    contactTel_tv.setText(contactTel);
                }else {
                    if (vipFlag!=null&&vipFlag.equals("1")) {
                        contactTel_tv.setVisibility(View.VISIBLE);
                        tuandui_fuzeren.setText(detailM.getData().getWorkerName());
                        contactTel=detailM.getData().getContactTel();
                        contactTel_tv.setText(contactTel);
                    } else {
                        tuandui_fuzeren.setText("开通VIP会员后可见");
                        contactTel_tv.setVisibility(View.GONE);
                    }
                }
                showButtonStatus(detailM.getData().isCollectStatus());
                baozhang_layout.removeAllViews();
                if (detailM.getData().getGyTags() != null) {
                    for (int i = 0; i < detailM.getData().getGyTags().size(); i++) {
                        View view = LayoutInflater.from(this).inflate(R.layout.layout_textview2, null);
                        TextView textView = (TextView) view.findViewById(R.id.tag_textview);
                        textView.setText(detailM.getData().getGyTags().get(i));
                        textView.setBackgroundResource(R.drawable.button_white_bg);
                        textView.setTextColor(getResources().getColor(R.color.black));
                        baozhang_layout.addView(view);
                    }

                }
                serivice_distance.removeAllViews();
                List<CompanyDetailM.AreaInfoBean> infos = detailM.getData().getAreaInfo();
                if (infos != null) {
                    for (int i = 0; i < infos.size(); i++) {

                        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_linearlayut, null);
                        TextView textview = (TextView) contentView.findViewById(R.id.textview);
                        textview.setText(infos.get(i).getCityName());
                        MyLinearLayout linearLayout = (MyLinearLayout) contentView.findViewById(R.id.linear_layout);
                        linearLayout.removeAllViews();
                        List<CompanyDetailM.AreaInfoBean.AreaList> arelist = infos.get(i).getAreaList();

                        for (int j = 0; j < arelist.size(); j++) {
                            if (!arelist.get(j).getAreaName().equals("")) {
                                View view = LayoutInflater.from(this).inflate(R.layout.layout_textview2, null);
                                TextView textView = (TextView) view.findViewById(R.id.tag_textview);
                                textView.setText(arelist.get(j).getAreaName());
                                textView.setBackgroundResource(R.drawable.button_white_bg);
                                textView.setTextColor(getResources().getColor(R.color.black));
                                linearLayout.addView(view);
                            }

                        }
                        serivice_distance.addView(contentView);


                    }
                }
                business_layout.removeAllViews();
                // Each business becomes a row whose title is the business name, with no chips.
                // Null or empty names are skipped, and there is no "暂无" fallback.
                if (detailM.getData().getBusinessTypeInfo()!=null) {

                    for (int i = 0; i < detailM.getData().getBusinessTypeInfo().size(); i ++) {
                        if (detailM.getData().getBusinessTypeInfo().get(i).getBusName()!=null&& !detailM.getData().getBusinessTypeInfo().get(i).getBusName().equals("")) {
                            View contentView = LayoutInflater.from(this).inflate(R.layout.activity_linearlayut, null);
                            TextView textView = (TextView) contentView.findViewById(R.id.textview);
                            textView.setText(detailM.getData().getBusinessTypeInfo().get(i).getBusName());
                            business_layout.addView(contentView);
                        }

                    }

                }
                caseIntro.setText(detailM.getData().getCaseIntro());
                // Team case pictures are copied into MasterDetailM.CasePicsBean so that
                // update_anli passes the same type for teams and workers. picsBeans is never null
                // after this line.
                picsBeans=new ArrayList<>();
                if(detailM.getData().getCasePics()!=null) {
                for (int i = 0; i < detailM.getData().getCasePics().size(); i++){
                    MasterDetailM.CasePicsBean casePicsBean=new MasterDetailM.CasePicsBean();
                    casePicsBean.setId(detailM.getData().getCasePics().get(i).getId());
                    casePicsBean.setOriginFileUrl(detailM.getData().getCasePics().get(i).getOriginFileUrl());
                    picsBeans.add(casePicsBean);
                }}

                scroll_layout.removeAllViews();
                if(detailM.getData().getCasePics()!=null) {
                for (int i = 0; i < detailM.getData().getCasePics().size(); i++) {
                    ImageView imageview = new ImageView(this);
                    imageview.setPadding(10, 0, 10, 10);
                    Glide.with(this).load(detailM.getData().getCasePics().get(i).getOriginFileUrl()).apply(options).into(imageview);
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(320, 220);
                    layout.setMargins(10, 0, 10, 0);
                    imageview.setLayoutParams(layout);
                    imageview.setId(i);
                    imageview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<String> listImage = new ArrayList<String>();
                            for (int j = 0; j < detailM.getData().getCasePics().size(); j++) {
                                listImage.add(detailM.getData().getCasePics().get(j).getOriginFileUrl());

                            }
                            LookImage(listImage, view.getId());
                        }
                    });
                    scroll_layout.addView(imageview);
                }}

                jiedan_type_layout.removeAllViews();
                if(detailM.getData().getRecOrderTypeNums()!=null) {
                    for (int i = 0; i < detailM.getData().getRecOrderTypeNums().size(); i++) {
                        View view = LayoutInflater.from(this).inflate(R.layout.layout_textview2, null);
                        TextView textView = (TextView) view.findViewById(R.id.tag_textview);
                        textView.setText(detailM.getData().getRecOrderTypeNums().get(i).getName() + "(" + detailM.getData().getRecOrderTypeNums().get(i).getValue()+")");
                        textView.setBackgroundResource(R.drawable.button_white_bg);
                        textView.setTextColor(getResources().getColor(R.color.black));
                        jiedan_type_layout.addView(view);
                    }
                }
                service_layout.removeAllViews();
                if(detailM.getData().getRecOrderBrandNums()!=null) {
                    for (int i = 0; i < detailM.getData().getRecOrderBrandNums().size(); i++) {
                        View view = LayoutInflater.from(this).inflate(R.layout.layout_textview2, null);
                        TextView textView = (TextView) view.findViewById(R.id.tag_textview);
                        textView.setText(detailM.getData().getRecOrderBrandNums().get(i).getName() + "(" + detailM.getData().getRecOrderBrandNums().get(i).getValue()+")");
                        textView.setBackgroundResource(R.drawable.button_white_bg);
                        textView.setTextColor(getResources().getColor(R.color.black));
                        service_layout.addView(view);
                    }
                }
                // Evaluator stars get their own try, so a null evaluateInfo here is caught and
                // rendering continues to the check below.
                try {

                    if (detailM.getData().getEvaluateInfo().getStarNum().equals("0.0")) {
                    }
                    if (detailM.getData().getEvaluateInfo().getStarNum().equals("1.0")||detailM.getData().getEvaluateInfo().getStarNum().equals("1")) {
                        iv_11.setImageResource(R.mipmap.star_hong);
                    }
                    if (detailM.getData().getEvaluateInfo().getStarNum().equals("2.0")||detailM.getData().getEvaluateInfo().getStarNum().equals("2")) {
                        iv_11.setImageResource(R.mipmap.star_hong);
                        iv_22.setImageResource(R.mipmap.star_hong);
                    }
                    if (detailM.getData().getEvaluateInfo().getStarNum().equals("3.0")||detailM.getData().getEvaluateInfo().getStarNum().equals("3")) {
                        iv_11.setImageResource(R.mipmap.star_hong);
                        iv_22.setImageResource(R.mipmap.star_hong);
                        iv_33.setImageResource(R.mipmap.star_hong);
                    }
                    if (detailM.getData().getEvaluateInfo().getStarNum().equals("4.0")||detailM.getData().getEvaluateInfo().getStarNum().equals("4")) {
                        iv_11.setImageResource(R.mipmap.star_hong);
                        iv_22.setImageResource(R.mipmap.star_hong);
                        iv_33.setImageResource(R.mipmap.star_hong);
                        iv_44.setImageResource(R.mipmap.star_hong);
                    }
                    if (detailM.getData().getEvaluateInfo().getStarNum().equals("5.0")||detailM.getData().getEvaluateInfo().getStarNum().equals("5")) {
                        iv_11.setImageResource(R.mipmap.star_hong);
                        iv_22.setImageResource(R.mipmap.star_hong);
                        iv_33.setImageResource(R.mipmap.star_hong);
                        iv_44.setImageResource(R.mipmap.star_hong);
                        iv_55.setImageResource(R.mipmap.star_hong);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


                if (detailM.getData().getEvaluateInfo() != null) {
                    if (detailM.getData().getEvaluateNum() != null) {
                        if (!detailM.getData().getEvaluateNum().equals("0")) {
                            pj_layout.setVisibility(View.VISIBLE);

                        }
                    }

                }
                // The icon load and the badge checks dereference evaluateInfo directly, so a null
                // value makes the outer catch end rendering here.
                Glide.with(this).load(detailM.getData().getEvaluateInfo().getIcon()).apply(options).into(ploygonImage2);
                if(detailM.getData().getEvaluateInfo().getVipFlag()!=null&&detailM.getData().getEvaluateInfo().getVipFlag().equals("1")) {
                    if (detailM.getData().getEvaluateInfo().getMemberType()!=null&&detailM.getData().getEvaluateInfo().getMemberType().equals(",1,")) {
                        vipflagePj.setVisibility(View.VISIBLE);
                        vipflage.setVisibility(View.GONE);

                    } else if (detailM.getData().getEvaluateInfo().getMemberType()!=null&&detailM.getData().getEvaluateInfo().getMemberType().equals(",2,")) {
                        vipflage.setVisibility(View.VISIBLE);
                        vipflagePj.setVisibility(View.GONE);

                    } else if (detailM.getData().getEvaluateInfo().getMemberType()!=null&&detailM.getData().getEvaluateInfo().getMemberType().equals(",1,2,")) {
                        vipflagePj.setVisibility(View.VISIBLE);
                        vipflage.setVisibility(View.VISIBLE);

                    }else if (detailM.getData().getEvaluateInfo().getMemberType()!=null&&detailM.getData().getEvaluateInfo().getMemberType().equals(",2,1,")) {
                        vipflagePj.setVisibility(View.VISIBLE);
                        vipflage.setVisibility(View.VISIBLE);

                    }
                }else {
                    vipflage.setVisibility(View.GONE);
                    vipflagePj.setVisibility(View.GONE);
                }


                comment_tv.setText("评价"+detailM.getData().getEvaluateNum()+"条");
                master_name.setText(detailM.getData().getEvaluateInfo().getAppraiserName());
                skill_tv.setText(  detailM.getData().getEvaluateInfo().getOrderTypeName());

                detail_time.setText(detailM.getData().getEvaluateInfo().getEvaluateTime());
                positiveRating2.setText(detailM.getData().getEvaluateInfo().getStarAvgGrade()+"分");
                biaoqian_layout.removeAllViews();
                try {
                    if(detailM.getData().getEvaluateInfo()!=null){
                        // evalutagList has no null check, and the surrounding try catches a null
                        // list.
                        for (int i = 0; i < detailM.getData().getEvaluateInfo().getEvalutagList().size(); i++) {
                            View view = LayoutInflater.from(this).inflate(R.layout.layout_textview2, null);
                            TextView textView = (TextView) view.findViewById(R.id.tag_textview);
                            textView.setText(detailM.getData().getEvaluateInfo().getEvalutagList().get(i));
                            textView.setBackgroundResource(R.drawable.button_white_bg);
                            textView.setTextColor(getResources().getColor(R.color.black));
                            biaoqian_layout.addView(view);
                        }

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

    }



    @Override
    public void SuccseInfo(MasterListM listM) {
    }

    @Override
    public void SuccseFavoriteWorks(MasterFavoriteM favoriteM) {
    }

    @Override
    public void SuccseSearch(MasterSearchM searchM) {
    }

    /**
     * Shows the server message, closes any pay dialog, and reloads the same detail as onResume.
     * Unlike onResume, the team branch leaves the employment, identity and certificate sections as
     * they are, and the worker branch records no visit.
     */
    @Override
    public void SuccseResult(ResultModel resultModel) {
        ToastUtil.show(this,resultModel.getResult().getMessage());
        DialogPayBaseUtil.getInstance(this).dialogDimiss();
        if (getIntent().getStringExtra("type").equals("td")) {
            changeTitle("团队详情");
            organCode=getIntent().getStringExtra("organCode");
            tuandui_guimo_layout.setVisibility(View.VISIBLE);
            tuandui_layout.setVisibility(View.VISIBLE);
            person_jineng_layout.setVisibility(View.GONE);
            tuandui_code.setVisibility(View.VISIBLE);
            presenter.companyDetailInfo(this,organCode,workid);

        }else {
            changeTitle("师傅详情");
            tuandui_guimo_layout.setVisibility(View.GONE);
            tuandui_layout.setVisibility(role!=null&&role.equals("my")?View.VISIBLE:View.GONE);
            person_jineng_layout.setVisibility(View.VISIBLE);
            tuandui_code.setVisibility(View.GONE);
            presenter.workerDetailInfo(this,workid);

        }

    }



    /**
     * Receives messages on the main thread. The Alipay result arrives here from the pay thread so
     * that the toasts and the EventBus post run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        EventBus.getDefault().post(PAY_SUCESESS);
                        Toast.makeText(MasterDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(MasterDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Starts an Alipay payment with whatever zhifubaoStr holds when the message
                // arrives.
                case SDK_PAY_FLAG2: {
                    Log.e("caryaaaaa","开始调用支付了");
                    pay(zhifubaoStr);

                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Order string read by the SDK_PAY_FLAG2 branch of mHandler. It starts as "".
     */
    String zhifubaoStr="";
    /**
     * info.data is the Alipay order string. A null info or a null data means no payment is
     * started.
     */
    @Override
    public void SuccsePayInfo(PayInfo info) {
        if (info != null) {
            if (info.data != null) {

                pay(info.data);

            }
        }
    }
    /**
     * Hands the WeChat prepay fields from the response to payWeChat.
     */
    @Override
    public void SuccsePayWx(OrderPublishM info) {

        payWeChat(info.getData());
    }
    /**
     * payV2 blocks until the user finishes in Alipay, so it runs on a new thread. Its second
     * argument asks the SDK to show its loading view. The result map goes to mHandler as
     * SDK_PAY_FLAG, and an exception is only printed, so no message and no toast follow.
     */
    private void pay(String info) {
        final String orderInfo = info; // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    PayTask alipay = new PayTask(MasterDetailActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Logger.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Copies the server-signed fields into a PayReq. packageValue is the fixed "Sign=WXPay" value
     * that the WeChat pay request expects. The checkArgs result is only logged, and the request is
     * sent either way.
     */
    private void payWeChat(OrderPublishM.DataBean model) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = model.getAppid();
        request.partnerId = model.getPartnerid();
        request.prepayId = model.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = model.getNoncestr();
        request.timeStamp = model.getTimestamp();
        request.sign = model.getSign();

        try {
            Log.i("CheckArgs", "Check=" + request.checkArgs());
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
    /**
     * Event posted on EventBus after an Alipay result with status "9000".
     */
    public static final String PAY_SUCESESS = "action_pay_sucess";
    /**
     * Posts an empty parameter map with an empty phone argument to the account endpoint. On
     * success it keeps usable_amount in userbleAmount.
     */
    public void getAccount(Context context) {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/accountInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead entityVo = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AccountCenterM>(context, true, AccountCenterM.class) {
            @Override
            public void doWork(AccountCenterM data, String code) {
                userbleAmount = data.getData().getUsable_amount();

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);

    }
    /**
     * Picker settings read by onAddPicClick: camera-button visibility, the aspect ratio (0 and 0
     * are passed as they are) and the compress mode.
     */
    int MaxNum=4;//默认图片，或者选择图片最大的数量，默认4
    boolean IsShowCamera = true;//是否显示拍照按钮
    int aspect_ratio_x = 0;
    int aspect_ratio_y = 0;
    int compressMode = 1;

    /**
     * The selection shown as preselected in the picker. onActivityResult replaces it with the
     * returned list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    ArrayList<LocalMedia> Temp_beforework_t = new ArrayList<>();

    /**
     * Copy of the latest picker result, from which the compressed paths to upload are read.
     */
    ArrayList<LocalMedia> Temp_Pic = new ArrayList<>();

    // 打开相册选择单张图片
    private onAddPicClickListener onAddPicClickListener = new onAddPicClickListener() {
        // Opens the gallery for exactly one image, with cropping off and compression on, so
        // onActivityResult uploads the compressed path.
        @Override
        public void onAddPicClick() {
            boolean mode = true;
            if (mode) {
                PictureSelector.create(MasterDetailActivity.this)
                        .openGallery(chooseMode)
                        .theme(themeId)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(false)
                        .compressGrade(3)
                        .isCamera(IsShowCamera)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .compressMode(compressMode)
                        .glideOverride(160, 160)
                        .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                        .hideBottomControls(true)
                        .isGif(false)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .openClickSound(false)
                        .selectionMedia(selectList)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        }
    };



    @Override
    public void error() {

    }

    /**
     * Avatar sheet: "拍照" goes through getPermissions to CameraActivity, and "相册上传" hides the
     * camera tile, resets the preselection from Temp_beforework_t and opens the image-only
     * gallery. The sheet closes after either choice.
     */
    private void ActionSheetDialog() {
        final String[] stringItems = {"拍照", "相册上传"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.title("头像图像编辑").titleTextSize_SP(14f).titleTextColor(getResources().getColor(R.color.SeconedGray)).itemTextColor(getResources().getColor(R.color.FirstGray)).cancelText(getResources().getColor(R.color.FirstGray)).show();
        dialog.setOnOperItemClickL((OnOperItemClickL) (parent, view, position, id) -> {
            switch (position) {
                case 0:
                    getPermissions();
                    break;
                case 1:
                    IsShowCamera=false;
                    selectList.clear();
                    selectList.addAll(Temp_beforework_t);
                    Take_photo=8;
                    MaxNum=4;
                    chooseMode= PictureMimeType.ofImage();
                    onAddPicClickListener.onAddPicClick();
                    break;
            }
            dialog.dismiss();
        });

    }
    /**
     * api23 以加 权限动态申请
     */
    private final int GET_PERMISSION_REQUEST = 100;
    /**
     * On API 23 and later, CameraActivity opens only if storage, audio and camera are all granted.
     * Otherwise this tap only requests them, and the camera opens on a later tap. Below API 23,
     * permissions are granted at install time, so the camera opens directly.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            int permission_write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permission_record = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            int permission_camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

            if (permission_write == PackageManager.PERMISSION_GRANTED &&
                    permission_record == PackageManager.PERMISSION_GRANTED &&
                    permission_camera == PackageManager.PERMISSION_GRANTED) {
                Intent intent
                        = new Intent(this, CameraActivity.class);
                startActivityForResult(intent, GET_PERMISSION_REQUEST);
            } else {
                //这个是权限集合，可以全部添加到这里，然后一起请求，也可以分开请求
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
                }, GET_PERMISSION_REQUEST);
            }
        } else {
            Intent intent
                    = new Intent(this, CameraActivity.class);
            startActivityForResult(intent, GET_PERMISSION_REQUEST);

        }
    }

    /**
     * Results are routed by resultCode as well as requestCode. RESULT_OK results are routed by
     * request code, and CameraActivity's own result codes are checked afterwards no matter which
     * request started it.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case CHOOSE_PICTURE:
                    // A gallery or camera image is sent to the system crop. The camera case uses
                    // tempUri, because that branch reads no Uri from the intent.
                    startPhotoZoom(data.getData());
                    break;
                case TAKE_PICTURE:
                    startPhotoZoom(tempUri);
                    break;
                case CROP_SMALL_PICTURE:
                    if (data != null) {
                        setImageToView(data);
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    DebugUtil.i(TAG, "onActivityResult:" + selectList.size());
                    Log.i("String",selectList.toString());
                    Temp_Pic.clear();
                    Temp_Pic.addAll(selectList);
                    List<String> list = new ArrayList<>();
                    if (Temp_Pic!=null&&Temp_Pic.size()>0){
                        for (int i1 = 0; i1 <Temp_Pic.size(); i1++) {
                            list.add(Temp_Pic.get(i1).getCompressPath());
                            Log.i("objimage",Temp_Pic.get(i1).getCompressPath());
                        }
                        sendFile(list, workid, true);
                    }

                    break;

            }
        }
        // CameraActivity returns a file path in "path". A non-empty path is uploaded the same way
        // as a picker result.
        if (resultCode == CameraActivity.RESULT_PICTURE) {
            Log.i("CJT", "picture");
            String path = data.getStringExtra("path");
            List<String> list=new ArrayList<>();
            if (!TextUtils.isEmpty(path)){
                list.add(0, path);
                sendFile(list, workid, true);
            }

        }
        if (resultCode == CameraActivity.RESULT_NO_CAMERA) {
            Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Callback type for the gallery launcher defined above, which implements it as an anonymous
     * instance.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
    /**
     * Stores the source Uri in tempUri for setImageToView and asks the system crop for a 4:3 frame
     * with a 150 by 150 output. The bitmap is returned in the intent because "return-data" is
     * true, and EXTRA_OUTPUT also names crop.png on external storage.
     */
    protected void startPhotoZoom(Uri uri) {
        tempUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        Uri cropUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath()
                + "/crop.png"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param picdata
     */
    protected void setImageToView(Intent picdata) {
        // Reads the cropped bitmap from the "data" extra and passes it with tempUri to
        // Utils.toRoundBitmap. When there are no extras, nothing happens.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            Utils.toRoundBitmap(photo, tempUri); // 这个时候的图片已经被处理成圆形的了

        }
    }
    /**
     * 上传文件
     */
    String imageHead="";
    /**
     * imageHead and imageId hold the URL and file id of the first uploaded image. Only imageId is
     * sent on.
     */
    String imageId="";
    /**
     * Uploads the listed paths with the given id, and the first argument of upLoadPicToAliYun is
     * always 1. On success it keeps the first result's path and id and sends an empty message to
     * handler. A failure is only logged.
     */
    public void sendFile(List<String> Pic, String str, boolean isBig) {
        UploadPicUtils.getInstance(new UploadPicUtils.UpLoadListener() {
            @Override
            public void upSuccess(List<AliYunResultModel> aliYunResultModels) {
                Log.i("obj+++++","成功"+aliYunResultModels.size()+aliYunResultModels.get(0).getData().getReal_path());
                imageHead=aliYunResultModels.get(0).getData().getReal_path();
                imageId=aliYunResultModels.get(0).getData().getFileId();
                handler.sendMessage(new Message());
            }

            @Override
            public void upFailure() {
                Log.i("obj+++++","上传失败");
            }
        }, isBig).upLoadPicToAliYun(1, str, Pic);

    }

    /**
     * Any message, whatever its content, sends the stored imageId to updateHeadImg. The message
     * route moves that call from the upload callback onto this handler's thread.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            presenter.updateHeadImg(MasterDetailActivity.this,imageId);
        }
    };
    /**
     * POSTs orderId, workerId and price, with the stored "tel" as the second encoding argument. On
     * success it closes the price dialog and reloads the worker detail, which runs
     * showButtonStatus again and re-checks assignment.
     */
    public void addMyWorker(Context context, String orderId,String workerId,String price) {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/addMyWorker.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead entityVo = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        prams.put("price", price);

        Log.i("obj++ td", prams.toString());

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                DialogComentUtil.getInstance(MasterDetailActivity.this).dismissDialog();
                presenter.workerDetailInfo(MasterDetailActivity.this,workid);

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);


    }
 // 设置接单价格
    public void inviteWorker(Context context, String orderId,String workerId,String price) {

        // Same body and success handling as addMyWorker, sent to the inviteWorker endpoint
        // instead.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/inviteWorker.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead entityVo = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        prams.put("price", price);

        Log.i("obj++ td", prams.toString());

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                DialogComentUtil.getInstance(MasterDetailActivity.this).dismissDialog();
                presenter.workerDetailInfo(MasterDetailActivity.this,workid);

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);


    }

 // 判断是否显示邀请按钮
    public void orderWorkerAssignInfo(Context context, String orderId,String workerId) {

        // The server's showInviteBtn decides the bottom bar. "show" makes the right-hand button
        // "指派", which onClick maps to the price dialog. Any other value, or null, hides the invite
        // area. In every case the phone button becomes a green "电话沟通".
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FWorker/orderWorkerAssignInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead entityVo = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);

        Log.i("obj++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelObj>(context, true, ResultModelObj.class) {
            @Override
            public void doWork(ResultModelObj data, String code) {
                if (data.getData().getShowInviteBtn()!=null){
                    if (data.getData().getShowInviteBtn().equals("show")){
                        tv_bottom_tel.setText("电话沟通");
                        tv_bottom_tel.setTextColor(getResources().getColor(R.color.white));
                        tv_bottom_tel.setBackgroundResource(R.drawable.button_backgroud_green);
                        yaoqing_layout.setVisibility(View.VISIBLE);
                        yaoqing_master.setText("指派");
                        yaoqing_master.setTextColor(getResources().getColor(R.color.white));
                        yaoqing_master.setBackgroundResource(R.drawable.button_backgroud_green2);
                    }else {
                        tv_bottom_tel.setText("电话沟通");
                        tv_bottom_tel.setTextColor(getResources().getColor(R.color.white));
                        tv_bottom_tel.setBackgroundResource(R.drawable.button_backgroud_green);
                        yaoqing_layout.setVisibility(View.GONE);
                    }
                }else {
                    tv_bottom_tel.setText("电话沟通");
                    tv_bottom_tel.setTextColor(getResources().getColor(R.color.white));
                    tv_bottom_tel.setBackgroundResource(R.drawable.button_backgroud_green);
                    yaoqing_layout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);


    }
    /**
     * Reports only errors and cancellations with a toast. Start and a successful share are silent.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Toast.makeText(MasterDetailActivity.this, "分享失败了", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            Toast.makeText(MasterDetailActivity.this, "分享取消了", Toast.LENGTH_SHORT).show();

        }
    };
}
