/*
 * Shows the logged-in manager's team page and the tools to change it. onCreate settles workid and
 * organCode from the extras or preferences, then init sets up the layout and showTab picks the
 * starting tab. Every onResume starts three loads: presenter.companyDetailInfo answers in
 * SuccseCompanyDetailInfo, which fills the profile and asks visiting_qy for share content that
 * saveInviteData keeps; getMembers and getApplies call the server directly and fill the 管理 tab. A
 * new head image goes through the picker, onActivityResult, uploadHead and
 * presenter.updateHeadImg, and SuccseResult then reloads the profile. organCode, contactTel,
 * inviteData, picsBeans and members are shared between the load callbacks and the click handlers.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixreren.antworker.IView.MasterView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AliYunResultModel;
import com.ixreren.antworker.model.ApplyDataM;
import com.ixreren.antworker.model.CompanyDetailM;
import com.ixreren.antworker.model.CompanyPersonM;
import com.ixreren.antworker.model.InviteMasterM;
import com.ixreren.antworker.model.MasterDetailM;
import com.ixreren.antworker.model.MasterFavoriteM;
import com.ixreren.antworker.model.MasterListM;
import com.ixreren.antworker.model.MasterSearchM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.MasterPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.HexagonImageView;
import com.ixreren.antworker.utils.PopupWindowCongYeUtils;
import com.ixreren.antworker.utils.PopupWindowShareUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.utils.UploadPicUtils;
import com.ixreren.antworker.view.MyLinearLayout;
import com.ixreren.antworker.waitOrder.PayInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

import photoview.ImagePagerActivity;

/**
 * 团队管理: the logged-in manager's own team. The 资料 tab is the team's public profile as
 * MasterDetailActivity shows a team (company/detailInfo.do), with the owner's edit links; the
 * 管理 tab lists the members (company/getAllEmployee.do), the join applications waiting for
 * approval (company/joinWaitRatifyList.do, opened on PersonPiZhunActivity) and removes members on
 * DeleteManageActivity. Callers pass "workid" (the manager), "organCode" and the detail extras of
 * MasterDetailActivity; a business message opens it with only "isFromDetail" 1, which starts on the
 * 管理 tab.
 */
public class PersonManaActivity extends BaseActivity<MasterView, MasterPresenter> implements MasterView {

    @Bind(R.id.listview_person)
    ListView listview_person;
    /**
     * Despite its id, this shows the member count ("已有N人") set after getMembers.
     */
    @Bind(R.id.waitRatifyTotal)
    TextView yiyouRenshu;
    @Bind(R.id.shenqingren)
    TextView shenqingren;
    /**
     * A red mark holding the number of waiting applications, hidden when there are none.
     */
    @Bind(R.id.shenqingren_hongdian)
    TextView shenqingren_hongdian;
    @Bind(R.id.tx_ziliao)
    TextView tx_ziliao;
    @Bind(R.id.tx_manage)
    TextView tx_manage;
    @Bind(R.id.line_ziliao)
    View line_ziliao;
    @Bind(R.id.line_manage)
    View line_manage;
    @Bind(R.id.ziliao_layout)
    LinearLayout ziliao_layout;
    @Bind(R.id.manage_layout)
    LinearLayout manage_layout;
    @Bind(R.id.to_title_right)
    TextView to_title_right;
    /**
     * The team head image. Tapping it opens the picker to replace it.
     */
    @Bind(R.id.ploygonImage)
    HexagonImageView imageView;
    @Bind(R.id.master_detail_name)
    TextView master_detail_name;
    @Bind(R.id.positiveRating)
    TextView positiveRating;
    @Bind(R.id.tuandui_number)
    TextView tuandui_number;
    @Bind(R.id.tuandui_fuzeren)
    TextView tuandui_fuzeren;
    @Bind(R.id.order_number)
    TextView order_number;
    @Bind(R.id.contactTel)
    TextView contactTel_tv;
    @Bind(R.id.jobAge)
    TextView jobAge;
    @Bind(R.id.identityStatus)
    TextView identityStatus;
    @Bind(R.id.identityStatus2)
    TextView identityStatus2;
    @Bind(R.id.baozhang_layout)
    MyLinearLayout baozhang_layout;
    @Bind(R.id.skill_layout)
    MyLinearLayout skill_layout;
    @Bind(R.id.scroll_skill_layout)
    LinearLayout scroll_skill_layout;
    @Bind(R.id.serivice_distance)
    LinearLayout serivice_distance;
    @Bind(R.id.business_layout)
    LinearLayout business_layout;
    @Bind(R.id.caseIntro)
    TextView caseIntro;
    @Bind(R.id.scroll_layout)
    LinearLayout scroll_layout;
    @Bind(R.id.comment_tv)
    TextView comment_tv;
    @Bind(R.id.master_name)
    TextView master_name;
    @Bind(R.id.skill_tv)
    TextView skill_tv;
    @Bind(R.id.detail_time)
    TextView detail_time;
    @Bind(R.id.positiveRating2)
    TextView positiveRating2;
    @Bind(R.id.biaoqian_layout)
    MyLinearLayout biaoqian_layout;
    @Bind(R.id.tv_bottom_tel)
    TextView tv_bottom_tel;
    @Bind(R.id.master_info_layout)
    RelativeLayout master_info_layout;
    @Bind(R.id.pj_layout)
    LinearLayout pj_layout;
    @Bind(R.id.vipflage)
    ImageView vipflage;
    @Bind(R.id.iv_1)
    ImageView iv_1;
    @Bind(R.id.iv_2)
    ImageView iv_2;
    @Bind(R.id.iv_3)
    ImageView iv_3;
    @Bind(R.id.iv_4)
    ImageView iv_4;
    @Bind(R.id.iv_5)
    ImageView iv_5;
    @Bind(R.id.iv_11)
    ImageView iv_11;
    @Bind(R.id.iv_22)
    ImageView iv_22;
    @Bind(R.id.iv_33)
    ImageView iv_33;
    @Bind(R.id.iv_44)
    ImageView iv_44;
    @Bind(R.id.iv_55)
    ImageView iv_55;
    @Bind(R.id.tuandui_layout)
    RelativeLayout tuandui_layout;
    @Bind(R.id.tuandui_guimo_layout)
    RelativeLayout tuandui_guimo_layout;
    @Bind(R.id.person_jineng_layout)
    LinearLayout person_jineng_layout;
    @Bind(R.id.tuandui_code)
    TextView tuandui_code;
    @Bind(R.id.yaoqing_master)
    TextView yaoqing_master;
    @Bind(R.id.ploygonImage2)
    HexagonImageView ploygonImage2;
    @Bind(R.id.congye_layout)
    RelativeLayout congye_layout;
    @Bind(R.id.identity_layout)
    RelativeLayout identity_layout;
    @Bind(R.id.jineng_layout)
    LinearLayout jineng_layout;
    @Bind(R.id.update_fuwu_distance)
    TextView update_fuwu_distance;
    @Bind(R.id.identity_renzhen)
    TextView identity_renzhen;
    @Bind(R.id.update_nianxian)
    TextView update_nianxian;
    @Bind(R.id.person_jineng_update)
    TextView person_jineng_update;
    @Bind(R.id.jineng_document)
    TextView jineng_document;
    @Bind(R.id.update_kejie_yewu)
    TextView update_kejie_yewu;
    @Bind(R.id.update_anli)
    TextView update_anli;
    /**
     * Always hidden by init.
     */
    @Bind(R.id.lay_bottom1)
    LinearLayout lay_bottom1;
    /**
     * Visible only on the 管理 tab.
     */
    @Bind(R.id.yaoqing_layout)
    LinearLayout yaoqing_layout;
    @Bind(R.id.vipflage2)
    ImageView vipflage2;
    @Bind(R.id.vipflageCp)
    ImageView vipflageCp;
    @Bind(R.id.vipflagePj)
    ImageView vipflagePj;
    @Bind(R.id.service_layout)
    MyLinearLayout service_layout;
    @Bind(R.id.jiedan_type_layout)
    MyLinearLayout jiedan_type_layout;

    /**
     * Both workid and organCode are non-null once onCreate has run. organCode may later be
     * replaced by the server's value.
     */
    private String workid = "";
    private String organCode = "";
    /**
     * Empty until the detail answer arrives; dialing does nothing while it is empty.
     */
    private String contactTel = "";
    /**
     * True while the 管理 tab is shown.
     */
    private boolean isManage = false;
    /**
     * Share content for the team card, from visiting_qy; sharing waits for it.
     */
    private InviteMasterM inviteData;
    /**
     * Rebuilt on each detail load and handed to the case editor.
     */
    private List<MasterDetailM.CasePicsBean> picsBeans = new ArrayList<>();
    /**
     * A final list that the adapter holds directly. It is cleared and refilled in place, so
     * notifyDataSetChanged shows the new rows.
     */
    private final List<CompanyPersonM.DataBean> members = new ArrayList<>();
    private MemberAdapter memberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_mana);
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("团队管理");
        // The team is always the logged-in manager's own; a caller without ids means that one.
        workid = getIntent().getStringExtra("workid");
        if (TextUtils.isEmpty(workid)) {
            workid = PreferencesUtils.getString(this, "workerId");
        }
        organCode = getIntent().getStringExtra("organCode");
        if (TextUtils.isEmpty(organCode)) {
            organCode = PreferencesUtils.getString(this, "organCode");
        }
        // getStringExtra gives null for an absent extra, and the preference lookup may also give
        // null. Both ids become empty strings before any request uses them.
        if (workid == null) {
            workid = "";
        }
        if (organCode == null) {
            organCode = "";
        }
        init();
        // An isFromDetail of 1 starts on the 管理 tab. Any other value, including the default 0 when
        // the extra is absent, starts on 资料.
        showTab(getIntent().getIntExtra("isFromDetail", 0) == 1);
    }

    @Override
    protected MasterPresenter initPresenter() {
        return new MasterPresenter();
    }

    @Override
    public void init() {
        // The owner's edit links; a team page shows no personal skills, identity or years.
        update_nianxian.setVisibility(View.VISIBLE);
        update_fuwu_distance.setVisibility(View.VISIBLE);
        person_jineng_update.setVisibility(View.VISIBLE);
        jineng_document.setVisibility(View.VISIBLE);
        update_kejie_yewu.setVisibility(View.VISIBLE);
        update_anli.setVisibility(View.VISIBLE);
        tuandui_guimo_layout.setVisibility(View.VISIBLE);
        tuandui_layout.setVisibility(View.VISIBLE);
        tuandui_code.setVisibility(View.VISIBLE);
        person_jineng_layout.setVisibility(View.GONE);
        congye_layout.setVisibility(View.GONE);
        identity_layout.setVisibility(View.GONE);
        jineng_layout.setVisibility(View.GONE);
        contactTel_tv.setVisibility(View.VISIBLE);
        // Nobody to phone on one's own page; the bottom bar only invites masters to the team.
        lay_bottom1.setVisibility(View.GONE);
        yaoqing_master.setText("邀请师傅加入");

        // Bound once here. Later loads only change the shared members list.
        memberAdapter = new MemberAdapter(this, members);
        listview_person.setAdapter(memberAdapter);
        listview_person.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A member's own page, read only.
                Intent intent = new Intent(PersonManaActivity.this, MasterDetailActivity.class);
                intent.putExtra("role", "myNoedite");
                // The tapped row's workerId opens that member's page with empty order, type and
                // company extras.
                intent.putExtra("workid", members.get(position).getWorkerId());
                intent.putExtra("orderId", "");
                intent.putExtra("type", "");
                intent.putExtra("type2", "");
                intent.putExtra("organCode", "");
                intent.putExtra("quoteType", "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so edits and approvals made on the screens opened here show.
        presenter.companyDetailInfo(this, organCode, workid);
        getMembers();
        getApplies();
    }

    private void showTab(boolean manage) {
        // isManage decides what the title's right button does in onClick.
        isManage = manage;
        ziliao_layout.setVisibility(manage ? View.GONE : View.VISIBLE);
        manage_layout.setVisibility(manage ? View.VISIBLE : View.GONE);
        line_ziliao.setVisibility(manage ? View.INVISIBLE : View.VISIBLE);
        line_manage.setVisibility(manage ? View.VISIBLE : View.INVISIBLE);
        // The selected tab's label is drawn in Cheng and the other in black.
        tx_ziliao.setTextColor(getResources().getColor(manage ? R.color.black : R.color.Cheng));
        tx_manage.setTextColor(getResources().getColor(manage ? R.color.Cheng : R.color.black));
        yaoqing_layout.setVisibility(manage ? View.VISIBLE : View.GONE);
        // The right button reads 移除师傅 and opens the remove screen on 管理, and reads 分享 and opens
        // the share dialog on 资料.
        showRight(manage ? "移除师傅" : "分享");
    }

    @OnClick({R.id.tx_ziliao, R.id.tx_manage, R.id.to_title_right, R.id.ploygonImage, R.id.tuandui_fuzeren,
            R.id.tv_bottom_tel, R.id.pj_layout, R.id.yaoqing_master, R.id.update_fuwu_distance, R.id.identity_renzhen,
            R.id.update_nianxian, R.id.person_jineng_update, R.id.jineng_document, R.id.update_kejie_yewu,
            R.id.update_anli, R.id.daipizhun_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_ziliao:
                showTab(false);
                break;
            case R.id.tx_manage:
                showTab(true);
                break;
            case R.id.to_title_right:
                // The same title button leads to removal or sharing depending on the tab currently
                // shown.
                if (isManage) {
                    Intent intent = new Intent(this, DeleteManageActivity.class);
                    intent.putExtra("orderId", "");
                    startActivity(intent);
                } else {
                    showShareDialog();
                }
                break;
            case R.id.yaoqing_master:
                showShareDialog();
                break;
            case R.id.daipizhun_layout:
                startActivity(new Intent(this, PersonPiZhunActivity.class));
                break;
            case R.id.ploygonImage:
                // One image from the gallery (the picker offers the camera too).
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isCamera(true)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tuandui_fuzeren:
            case R.id.tv_bottom_tel:
                // Both the owner's name and the bottom phone button dial the team contact, and
                // they do nothing before the detail arrives or when it has no number.
                if (!TextUtils.isEmpty(contactTel)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + contactTel));
                    startActivity(intent);
                }
                break;
            case R.id.pj_layout:
                Intent intent7 = new Intent(this, PingJiaListActivity.class);
                // Reviews are looked up by team id when organCode is known, and by the manager's
                // id otherwise.
                if (!TextUtils.isEmpty(organCode)) {
                    intent7.putExtra("companyId", organCode);
                } else {
                    intent7.putExtra("compUserId", workid);
                }
                startActivity(intent7);
                break;
            case R.id.update_nianxian:
                // Dialog type 1. Only doWork(String) acts, sending the chosen years to the server
                // for this workid.
                PopupWindowCongYeUtils.getInstance().getCommonDialog(this, 1, new PopupWindowCongYeUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork() {

                    }

                    @Override
                    public void doBack() {

                    }

                    @Override
                    public void doWork(String string) {
                        presenter.editCyYear(PersonManaActivity.this, string, workid);
                    }
                });
                break;
            case R.id.identity_renzhen:
                Intent intent2 = new Intent(this, ManaAuthenticationActivity.class);
                // The identity, skill and document editors are each opened with isFormMana 1.
                intent2.putExtra("isFormMana", 1);
                startActivity(intent2);
                break;
            case R.id.person_jineng_update:
                Intent intent5 = new Intent(this, CanDoActivity.class);
                intent5.putExtra("isFormMana", 1);
                startActivity(intent5);
                break;
            case R.id.jineng_document:
                Intent intent6 = new Intent(this, DocumentsActivity.class);
                intent6.putExtra("isFormMana", 1);
                startActivity(intent6);
                break;
            case R.id.update_fuwu_distance:
                startActivity(new Intent(this, ServiceRangeActivity.class));
                break;
            case R.id.update_kejie_yewu:
                startActivity(new Intent(this, ConnectedServiceActivity.class));
                break;
            case R.id.update_anli:
                Intent intent11 = new Intent(this, AnliZhanshiActivity.class);
                // The editor starts from the intro text and pictures that the last detail load put
                // on screen.
                intent11.putExtra("content", caseIntro.getText().toString());
                intent11.putExtra("workId", workid);
                intent11.putExtra("pics", (Serializable) picsBeans);
                startActivity(intent11);
                break;
        }
    }

    private void showShareDialog() {
        PopupWindowShareUtils.getInstance().getShareDialog(this, new PopupWindowShareUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork(int shareType) {
                // Dialog numbers map to platforms: 1 QQ, 2 QZone, 3 SMS, 4 WeChat, 5 WeChat
                // Moments. Any other number does nothing.
                switch (shareType) {
                    case 1:
                        share(SHARE_MEDIA.QQ);
                        break;
                    case 2:
                        share(SHARE_MEDIA.QZONE);
                        break;
                    case 3:
                        share(SHARE_MEDIA.SMS);
                        break;
                    case 4:
                        share(SHARE_MEDIA.WEIXIN);
                        break;
                    case 5:
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                }
            }

            @Override
            public void doBack() {

            }
        });
    }

    /**
     * Does nothing until the share content has arrived.
     */
    private void share(SHARE_MEDIA type) {
        // Until visiting_qy has answered, a tap on a platform silently shares nothing.
        if (inviteData != null && inviteData.getData() != null) {
            UMWeb web = new UMWeb(inviteData.getData().getJumpUrl());
            web.setTitle(inviteData.getData().getTitle());
            web.setThumb(new UMImage(this, inviteData.getData().getShareIcon()));
            web.setDescription(inviteData.getData().getContent());
            new ShareAction(this).setPlatform(type).withMedia(web).setCallback(shareListener).share();
        }
    }

    /**
     * Only failure and cancellation give the user a toast. Start and success are silent.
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
            Toast.makeText(PersonManaActivity.this, "分享失败了", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(PersonManaActivity.this, "分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the picker's request code is handled. A cancelled pick changes
        // nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                // The compressed file is preferred. When compression left no path, the original
                // file is used.
                String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                if (!TextUtils.isEmpty(path)) {
                    uploadHead(path);
                }
            }
        }
    }

    /**
     * Uploads the picked image, then makes the stored file the head image; SuccseResult reloads
     * the page.
     */
    private void uploadHead(String path) {
        List<String> paths = new ArrayList<>();
        paths.add(path);
        // Both callbacks hand their work to the UI thread with runOnUiThread before calling the
        // presenter or showing a toast.
        UploadPicUtils.getInstance(new UploadPicUtils.UpLoadListener() {
            @Override
            public void upSuccess(List<AliYunResultModel> aliYunResultModels) {
                // An empty answer or one without data is dropped with no toast, and the head image
                // stays as it was.
                if (aliYunResultModels == null || aliYunResultModels.size() == 0 || aliYunResultModels.get(0).getData() == null) {
                    return;
                }
                final String fileId = aliYunResultModels.get(0).getData().getFileId();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        presenter.updateHeadImg(PersonManaActivity.this, fileId);
                    }
                });
            }

            @Override
            public void upFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(PersonManaActivity.this, "头像上传失败");
                    }
                });
            }
        }, true).upLoadPicToAliYun(1, workid, paths);
    }

    /**
     * The members of the team; the manager ("isContractor" "1") is listed too, marked 负责人.
     */
    private void getMembers() {
        // The member list is requested with an empty orderId.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.AllEmployee, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", "");
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CompanyPersonM>(this, true, CompanyPersonM.class) {
            @Override
            public void doWork(CompanyPersonM data, String code) {
                // Clearing first stops the reload on every resume from duplicating rows. A null
                // data list leaves the list empty.
                members.clear();
                if (data.getData() != null) {
                    members.addAll(data.getData());
                }
                memberAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // The count is written in onFinally from whatever the list holds at that moment,
                // not only inside doWork.
                yiyouRenshu.setText("已有" + members.size() + "人");
            }
        }, true, true);
    }

    /**
     * Join applications still waiting for the manager; the red mark counts them.
     */
    private void getApplies() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/joinWaitRatifyList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ApplyDataM>(this, true, ApplyDataM.class) {
            @Override
            public void doWork(ApplyDataM data, String code) {
                // A null list counts as zero, which shows 暂无新的申请 and hides the mark.
                int count = data.getData() == null ? 0 : data.getData().size();
                if (count > 0) {
                    shenqingren.setText(count + "位师傅申请加入团队");
                    shenqingren_hongdian.setVisibility(View.VISIBLE);
                    shenqingren_hongdian.setText(String.valueOf(count));
                } else {
                    shenqingren.setText("暂无新的申请");
                    shenqingren_hongdian.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }

    @Override
    public void SuccseCompanyDetailInfo(CompanyDetailM detailM) {
        CompanyDetailM.DataBean data = detailM.getData();
        // An answer without data leaves the page as it was.
        if (data == null) {
            return;
        }
        RequestOptions headOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.defualt_head).error(R.mipmap.defualt_head).diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.default_image).error(R.mipmap.default_image).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(data.getWorkerHeadImg()).apply(headOptions).into(imageView);
        master_detail_name.setText(textOf(data.getCompanyName()));
        // The server's team code replaces the one from the extras or preferences, and later
        // reloads, the review list and sharing use it.
        if (!TextUtils.isEmpty(data.getOrganCode())) {
            organCode = data.getOrganCode();
        }
        tuandui_code.setText("团队代码:" + organCode);
        // Fetches the share content of the team card.
        presenter.visiting_qy(this, organCode);
        showStars(data.getStarNum(), iv_1, iv_2, iv_3, iv_4, iv_5);
        positiveRating.setText(textOf(data.getStarAvgGrade()) + "分");
        tuandui_number.setText(textOf(data.getCompanyNum()) + "人");
        order_number.setText(textOf(data.getOrderNum()) + "单");
        // vipflageCp is the first badge and vipflage2 the second.
        showBadges(data.getVipFlag(), data.getMemberType(), vipflageCp, vipflage2);
        tuandui_fuzeren.setText(textOf(data.getWorkerName()));
        // A missing number is stored as empty, so the dial buttons stay inert.
        contactTel = textOf(data.getContactTel());
        contactTel_tv.setText(contactTel);

        // This method runs on every resume and after each SuccseResult, so each container is
        // emptied before it is filled or its tags would pile up.
        baozhang_layout.removeAllViews();
        if (data.getGyTags() != null) {
            for (int i = 0; i < data.getGyTags().size(); i++) {
                baozhang_layout.addView(tag(data.getGyTags().get(i)));
            }
        }
        serivice_distance.removeAllViews();
        if (data.getAreaInfo() != null) {
            for (int i = 0; i < data.getAreaInfo().size(); i++) {
                CompanyDetailM.AreaInfoBean info = data.getAreaInfo().get(i);
                // Each city becomes a row holding its name and its area tags. Areas with blank
                // names are skipped.
                View contentView = LayoutInflater.from(this).inflate(R.layout.activity_linearlayut, null);
                TextView textview = (TextView) contentView.findViewById(R.id.textview);
                textview.setText(textOf(info.getCityName()));
                MyLinearLayout linearLayout = (MyLinearLayout) contentView.findViewById(R.id.linear_layout);
                linearLayout.removeAllViews();
                if (info.getAreaList() != null) {
                    for (int j = 0; j < info.getAreaList().size(); j++) {
                        if (!TextUtils.isEmpty(info.getAreaList().get(j).getAreaName())) {
                            linearLayout.addView(tag(info.getAreaList().get(j).getAreaName()));
                        }
                    }
                }
                serivice_distance.addView(contentView);
            }
        }
        business_layout.removeAllViews();
        if (data.getBusinessTypeInfo() != null) {
            for (int i = 0; i < data.getBusinessTypeInfo().size(); i++) {
                String busName = data.getBusinessTypeInfo().get(i).getBusName();
                // Business types with blank names are skipped rather than shown as empty rows.
                if (!TextUtils.isEmpty(busName)) {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.activity_linearlayut, null);
                    TextView textView = (TextView) contentView.findViewById(R.id.textview);
                    textView.setText(busName);
                    business_layout.addView(contentView);
                }
            }
        }
        jiedan_type_layout.removeAllViews();
        if (data.getRecOrderTypeNums() != null) {
            for (int i = 0; i < data.getRecOrderTypeNums().size(); i++) {
                CompanyDetailM.DataBean.NameValueBean bean = data.getRecOrderTypeNums().get(i);
                // Each tag is the name with its count in brackets, e.g. name "Install" and value
                // "12" give "Install(12)".
                jiedan_type_layout.addView(tag(bean.getName() + "(" + bean.getValue() + ")"));
            }
        }
        service_layout.removeAllViews();
        if (data.getRecOrderBrandNums() != null) {
            for (int i = 0; i < data.getRecOrderBrandNums().size(); i++) {
                CompanyDetailM.DataBean.NameValueBean bean = data.getRecOrderBrandNums().get(i);
                service_layout.addView(tag(bean.getName() + "(" + bean.getValue() + ")"));
            }
        }

        caseIntro.setText(textOf(data.getCaseIntro()));
        // Team case pictures go to the case editor in the worker's picture type, as on
        // MasterDetailActivity.
        picsBeans = new ArrayList<>();
        scroll_layout.removeAllViews();
        if (data.getCasePics() != null) {
            final List<String> urls = new ArrayList<>();
            for (int i = 0; i < data.getCasePics().size(); i++) {
                MasterDetailM.CasePicsBean casePicsBean = new MasterDetailM.CasePicsBean();
                casePicsBean.setId(data.getCasePics().get(i).getId());
                casePicsBean.setOriginFileUrl(data.getCasePics().get(i).getOriginFileUrl());
                picsBeans.add(casePicsBean);
                urls.add(data.getCasePics().get(i).getOriginFileUrl());
            }
            for (int i = 0; i < urls.size(); i++) {
                // The index is copied into a final so each picture opens the pager at its own
                // position.
                final int index = i;
                ImageView picture = new ImageView(this);
                picture.setPadding(10, 0, 10, 10);
                Glide.with(this).load(urls.get(i)).apply(options).into(picture);
                // Thumbnails have a fixed size of 320×220 pixels in the scrolling row.
                LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(320, 220);
                layout.setMargins(10, 0, 10, 0);
                picture.setLayoutParams(layout);
                picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lookImage(urls, index);
                    }
                });
                scroll_layout.addView(picture);
            }
        }

        CompanyDetailM.DataBean.EvaluateInfoBean evaluate = data.getEvaluateInfo();
        // The review block shows only with review info present and a count that is neither empty
        // nor "0"; e.g. "5" shows 评价5条.
        boolean hasEvaluate = evaluate != null && !TextUtils.isEmpty(data.getEvaluateNum()) && !"0".equals(data.getEvaluateNum());
        pj_layout.setVisibility(hasEvaluate ? View.VISIBLE : View.GONE);
        // The tags are cleared even when the block is hidden, so no stale tags remain from an
        // earlier load.
        biaoqian_layout.removeAllViews();
        if (hasEvaluate) {
            comment_tv.setText("评价" + data.getEvaluateNum() + "条");
            Glide.with(this).load(evaluate.getIcon()).apply(headOptions).into(ploygonImage2);
            // vipflagePj is the first badge of the reviewer and vipflage the second.
            showBadges(evaluate.getVipFlag(), evaluate.getMemberType(), vipflagePj, vipflage);
            master_name.setText(textOf(evaluate.getAppraiserName()));
            skill_tv.setText(textOf(evaluate.getOrderTypeName()));
            detail_time.setText(textOf(evaluate.getEvaluateTime()));
            positiveRating2.setText(textOf(evaluate.getStarAvgGrade()) + "分");
            showStars(evaluate.getStarNum(), iv_11, iv_22, iv_33, iv_44, iv_55);
            if (evaluate.getEvalutagList() != null) {
                for (int i = 0; i < evaluate.getEvalutagList().size(); i++) {
                    biaoqian_layout.addView(tag(evaluate.getEvalutagList().get(i)));
                }
            }
        }
    }

    private static String textOf(String value) {
        return value == null ? "" : value;
    }

    /**
     * Fills the first stars by the whole part of starNum, e.g. "3.0" or "3.5" fills three; an
     * unreadable value fills none.
     */
    private void showStars(String starNum, ImageView... stars) {
        int filled = 0;
        if (!TextUtils.isEmpty(starNum)) {
            try {
                // The cast truncates toward zero: "4.9" fills four, "7" fills all five stars, and
                // "-1" fills none.
                filled = (int) Double.parseDouble(starNum);
            } catch (NumberFormatException e) {
                filled = 0;
            }
        }
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < filled ? R.mipmap.star_hong : R.mipmap.star_hui);
        }
    }

    /**
     * Member badges when vipFlag is "1": memberType ",1," shows the first badge, ",2," the second,
     * ",1,2," or ",2,1," both.
     */
    private void showBadges(String vipFlag, String memberType, ImageView first, ImageView second) {
        boolean showFirst = false;
        boolean showSecond = false;
        if ("1".equals(vipFlag) && memberType != null) {
            // The match is on the exact string, so "1,2" without the outer commas shows neither
            // badge. Any vipFlag other than "1" hides both.
            showFirst = memberType.equals(",1,") || memberType.equals(",1,2,") || memberType.equals(",2,1,");
            showSecond = memberType.equals(",2,") || memberType.equals(",1,2,") || memberType.equals(",2,1,");
        }
        first.setVisibility(showFirst ? View.VISIBLE : View.GONE);
        second.setVisibility(showSecond ? View.VISIBLE : View.GONE);
    }

    private View tag(String text) {
        // Each call inflates a fresh tag with a white background and black text, so one view is
        // never added twice.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_textview2, null);
        TextView textView = (TextView) view.findViewById(R.id.tag_textview);
        textView.setText(textOf(text));
        textView.setBackgroundResource(R.drawable.button_white_bg);
        textView.setTextColor(getResources().getColor(R.color.black));
        return view;
    }

    private void lookImage(List<String> images, int position) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        // The pager receives all URLs as an array and the index to open first.
        intent.putExtra("image_urls", images.toArray(new String[images.size()]));
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    @Override
    public void saveInviteData(InviteMasterM masterM) {
        // Replaced on every detail load, since each one calls visiting_qy again.
        inviteData = masterM;
    }

    /**
     * The result of a head image or years change: the server's word, then the page again.
     */
    @Override
    public void SuccseResult(ResultModel resultModel) {
        if (resultModel != null && resultModel.getResult() != null) {
            ToastUtil.show(this, resultModel.getResult().getMessage());
        }
        // The profile is reloaded even when the result or its message is null, so the page follows
        // the server's state.
        presenter.companyDetailInfo(this, organCode, workid);
    }

    @Override
    public void SuccseDetailInfo(MasterDetailM masterDetailM) {
    }

    @Override
    public void SuccseInfo(MasterListM viewInfoM) {
    }

    @Override
    public void SuccseFavoriteWorks(MasterFavoriteM data) {
    }

    @Override
    public void SuccseSearch(MasterSearchM masterSearchM) {
    }

    @Override
    public void error() {
    }

    @Override
    public void SuccsePayInfo(PayInfo payInfo) {
    }

    @Override
    public void SuccsePayWx(OrderPublishM orderPublishM) {
    }

    @Override
    public void showLoadding() {
    }

    @Override
    public void hideLoadding() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ButterKnife views are released after the base class has finished its own teardown.
        ButterKnife.unbind(this);
    }

    /**
     * One row per member: head image, name and, for the manager, a 负责人 mark.
     */
    private static class MemberAdapter extends CommonAdapter<CompanyPersonM.DataBean> {

        MemberAdapter(Context context, List<CompanyPersonM.DataBean> datas) {
            super(context, R.layout.item_person_mana, datas);
        }

        @Override
        public void convert(ViewHolder holder, CompanyPersonM.DataBean item) {
            HexagonImageView head = holder.getView(R.id.ploygonImage);
            // The default head image shows while loading and when the URL is missing or fails.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.defualt_head).error(R.mipmap.defualt_head).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(item.getWorkerHeadImg()).apply(options).into(head);
            holder.setText(R.id.tv_name, item.getWorkerName() == null ? "" : item.getWorkerName());
            TextView status = holder.getView(R.id.tv_status);
            // Only an isContractor of exactly "1" shows the mark. Any other value hides it on a
            // recycled row.
            status.setVisibility("1".equals(item.getIsContractor()) ? View.VISIBLE : View.GONE);
            status.setTextColor(Color.parseColor("#FF8752"));
        }
    }
}
