/*
 * Startup splash screen: it first fetches a public key through AESkeyUtils, then requests a
 * startup ad, shows its picture over the default launch image, and only after the ad request's
 * onFinally runs does it decide where to go. That routing in login() does one of two things. On a
 * first launch it shows an agreement dialog. For a returning user it renews the push alias and
 * then chains password-free login, company info validation and, for roleType "9", a role lookup.
 * Each branch ends either in nextCreate, which runs the countdown ring before opening the chosen
 * screen, or in a direct startActivity plus finish. The ad response is kept in model, which the
 * image tap, the countdown length and the skip report all read.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ixreren.antworker.IView.CommonIView;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.LoginDataM;
import com.ixreren.antworker.model.LunchModel;
import com.ixreren.antworker.model.PersonInfoM;
import com.ixreren.antworker.model.ValidateBasicInfo;
import com.ixreren.antworker.persenter.CommonPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.AESkeyUtils;
import com.ixreren.antworker.utils.ActivityStack;
import com.ixreren.antworker.utils.DialogOrderUtil;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.SendVisitStatusUtils;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.view.CostomCircleCountDown;
import com.ixreren.antworker.jpush.TagAliasOperatorHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.Thing;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class QingDongActivity extends BaseActivity<CommonIView, CommonPresenter> implements CommonIView, View.OnClickListener {
    /**
     * Countdown ring armed by nextCreate; both its finish listener and its click listener open the
     * next screen.
     */
    private CostomCircleCountDown costomCircleCountDown;
    /**
     * Ad response from getStartingUpAd.do; null until the ad request's doWork assigns it, so
     * nextCreate checks it for null while onClick relies on its catch block.
     */
    private LunchModel model;
    /**
     * Shows the ad picture; it starts with the layout's own image and is the tap target handled in
     * onClick.
     */
    private ImageView lucherImage;
    private final long DISPLAY_DURATION = 2000;
    /**
     * Ad id used for the click-rate report in onClick; null when the ad response has no data.
     */
    private String adId;
    private boolean isForce = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qing_dong);
        transparentStatusBar();
        ActivityStack.getScreenManager().isContainsActivity(MainActivity.class);
        initView();
        // The ad request is started only from onSuccess; onError only shows the message and starts
        // no further request.
        new AESkeyUtils(this, new AESkeyUtils.GetKeyListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                getGuangGaoData();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(QingDongActivity.this, msg);
            }
        }).getPublicKey(false);


    }

    /**
     * Looks up the platform dimension resource named status_bar_height; getIdentifier returns 0
     * when no such resource exists, and then 0 is returned instead of a pixel size.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Only the image gets a click listener here; the countdown ring gets its listener later in
     * nextCreate.
     */
    private void initView() {

        lucherImage = (ImageView) findViewById(R.id.iv_welcome);
        costomCircleCountDown = (CostomCircleCountDown) findViewById(R.id.costomCirc);
        lucherImage.setOnClickListener(this);

    }

    /**
     * Handles a tap on the ad image. With a jump URL it reports the click and opens
     * WebViewVodieActivity with that url; without one it opens MainActivity, not the role-based
     * screen login() would pick.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_welcome:
                try {
                    Intent in = null;
                    // model is read here without a null check; if the ad response has not arrived
                    // yet, the exception reaches the outer catch, which only logs, so the tap
                    // leaves the screen as it is.
                    if (model.getData().getAdJumpUrl() != null && !model.getData().getAdJumpUrl().equals("")) {//判断是否有跳转地址  如果有就跳转 没有就不跳转
                        Log.i("obj+++++login   ", "登陆   " + model.getData().getAdJumpUrl());
                        //上报
                        presenter.addClickRate(this, adId);
                        in = new Intent(QingDongActivity.this, WebViewVodieActivity.class);
                        in.putExtra("url", model.getData().getAdJumpUrl());
                    } else {
                        in = new Intent(QingDongActivity.this, MainActivity.class);
                    }
                    // The ring is stopped before this screen starts the next one; any exception
                    // from stopAnim is ignored so navigation still goes ahead.
                    try {
                        costomCircleCountDown.stopAnim();
                    } catch (Exception e) {

                    }
                    //上报
                    SendVisitStatusUtils sendVisitStatusUtils = new SendVisitStatusUtils();
                    // A visit report of type "12" with the picture url is sent only when an ad
                    // picture exists; an empty ad id is sent as "" rather than null.
                    if (model.getData().getAdPicUrl() != null && !model.getData().getAdPicUrl().equals("")) {
                        if (!TextUtils.isEmpty(model.getData().getAdId())) {
                            sendVisitStatusUtils.sendVisitStatus(QingDongActivity.this, model.getData().getAdId(), "12", model.getData().getAdPicUrl());
                        } else {
                            sendVisitStatusUtils.sendVisitStatus(QingDongActivity.this, "", "12", model.getData().getAdPicUrl());
                        }
                    }
                    startActivity(in);
                    finish();
                } catch (Exception e) {
                    Log.i("obj+++++login   ", "登陆1   " + model);
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * 获取广告
     */
    private void getGuangGaoData() {
        // Requests the startup ad with an empty parameter map; the stored tel is handed to the
        // encoder when one is saved.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/getStartingUpAd.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tel"))) {
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        } else {
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(this, "")));

        }
        Logger.i("obj+++++++", "开始获取广告-->");
        // doWork stores the response and loads the picture; onFinally then starts routing through
        // login().
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<LunchModel>(this, true, LunchModel.class) {
            @Override
            public void doWork(LunchModel data, String isOne) {
                model = data;
                //有数据的时候启动广告页
                if (model.getData() != null && !TextUtils.isEmpty(model.getData().getAdPicUrl())) {
                    Log.i("data++++++++++22", model.getData().getAdPicUrl());
                    RequestOptions mRequestOptions = new RequestOptions()
                            .placeholder(R.mipmap.pic_qidong)
                            .error(R.mipmap.pic_qidong)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(QingDongActivity.this)
                            .load(model.getData().getAdPicUrl())
                            .apply(mRequestOptions)
                            .into(lucherImage);
                }
                // adId is taken whenever data exists, whether or not a picture was shown.
                adId = model.getData() != null ? model.getData().getAdId() : null;
            }

            // login() is called from onFinally rather than doWork, so nextCreate later reads
            // whatever model holds at that point, possibly null.
            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                //广告接口请求后调取极光以及登陆和角色
                login();
            }
        }, true, false);

    }



    /**
     * 设置以及补发极光别名
     */
    private void initJpush() {
        // Re-sends the alias stored under "alias" to the push helper, and only when that value is
        // non-empty. The static TagAliasOperatorHelper.sequence is set to 2 and passed along with
        // the bean, so it is state shared with every other user of that helper.
        if (PreferencesUtils.getString(this, "alias") != null && !PreferencesUtils.getString(this, "alias").equals("")) {
            String alias = PreferencesUtils.getString(this, "alias");
            if (!TextUtils.isEmpty(alias)) {
                TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                tagAliasBean.action = 2;
                TagAliasOperatorHelper.sequence = 2;
                tagAliasBean.alias = alias;
                tagAliasBean.isAliasAction = true;
                Log.i("obj+++ 开始设置别名", alias + "      " + TagAliasOperatorHelper.sequence);
                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
            }
        }
    }


    /**
     * 登陆
     */
    private void login() {
        // A firstLoad value of "1" marks a returning user; any other value, including none, shows
        // the agreement dialog instead.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "firstLoad")) && PreferencesUtils.getString(this, "firstLoad").equals("1")) {//判断是否是第一次
            //登陆补发别名
            initJpush();
            //免密登陆
            if (!TextUtils.isEmpty(PreferencesUtils.getString(this, "tel"))) {
                getLoginData(PreferencesUtils.getString(this, "tel"));
            } else {
                String roleType = PreferencesUtils.getString(this, "roleType");
                Intent in = null;
                if (roleType != null) {
                    if (roleType.equals("1")) {
                        in = new Intent(this, MasterIndexActivity.class);
                    } else if (roleType.equals("9")) {//公司主页进入时判断是否有角色
                        // getBasicInfo gets an empty tel here, and the return skips nextCreate
                        // because that request's callback calls nextCreate or opens role choice
                        // itself.
                        getBasicInfo("");
                        return;
                    }  else {
                        in = new Intent(this, MainActivity.class);
                    }
                }  else {
                    in = new Intent(this, MainActivity.class);
                }
                nextCreate(in);
            }
        } else {
            // Accepting the dialog opens YinDaoActivity through the countdown; cancelling closes
            // this screen without opening another.
            DialogOrderUtil.getInstance(QingDongActivity.this).showXieyiDialog(new DialogOrderUtil.OnDialogClicklister() {
                @Override
                public void onClickSure(String... age) {
                    DialogOrderUtil.getInstance(QingDongActivity.this).dialogDimiss();
                    Intent in = new Intent(QingDongActivity.this, YinDaoActivity.class);
                    nextCreate(in);
                }

                @Override
                public void onClickCancle(String... age) {
                    //取消
                    finish();
                }
            });
        }
    }

    /**
     * Shows the ring and arms both exits with the given intent: the animation finishing, or a tap
     * on the ring. The max time comes from the ad's seconds, e.g. "5" gives setmMaxTime(5); with
     * no model, no data or empty seconds it is 3.
     */
    private void nextCreate(final Intent in) {
        try {
            costomCircleCountDown.setVisibility(View.VISIBLE);
            if (model != null && model.getData() != null && !TextUtils.isEmpty(model.getData().getSeconds())) {
                costomCircleCountDown.setmMaxTime(Integer.parseInt(model.getData().getSeconds()));
            } else {
                costomCircleCountDown.setmMaxTime(3);
            }
            costomCircleCountDown.startAnim();
            costomCircleCountDown.setOnFinishAnimListener(new CostomCircleCountDown.OnFinishAnimListener() {
                @Override
                public void onFinish() {
                    startActivity(in);
                    finish();
                }
            });
            // A tap skips the rest of the countdown but keeps the routed intent, unlike the image
            // tap in onClick.
            costomCircleCountDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        costomCircleCountDown.stopAnim();
                    } catch (Exception e) {

                    }
                    //上报
                    SendVisitStatusUtils sendVisitStatusUtils = new SendVisitStatusUtils();
                    // Same type "12" visit report as in onClick, but with full null checks on
                    // model, since this can run when no ad response was stored.
                    if (model != null && model.getData() != null && model.getData().getAdPicUrl() != null && !model.getData().getAdPicUrl().equals("")) {
                        if (!TextUtils.isEmpty(model.getData().getAdId())) {
                            sendVisitStatusUtils.sendVisitStatus(QingDongActivity.this, model.getData().getAdId(), "12", model.getData().getAdPicUrl());
                        } else {
                            sendVisitStatusUtils.sendVisitStatus(QingDongActivity.this, "", "12", model.getData().getAdPicUrl());
                        }
                    }
                    startActivity(in);
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplies the CommonPresenter that onClick uses for addClickRate.
     */
    @Override
    protected CommonPresenter initPresenter() {
        return new CommonPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Auto-generated to implement the App Indexing API.
     */
    public Action getIndexApiAction() {
        // Builds an App Indexing view action for this page with a fixed name and url, marked as
        // completed.
        Thing object = new Thing.Builder()
                .setName("QingDong Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder("http://schema.org/ViewAction")
                .setObject(object)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }


    /**
     * 登陆
     */
    public void getLoginData(final String tel) {
        // Password-free login for the stored mobile number; tel is both the "mobile" parameter and
        // the value passed to the encoder. doWork continues the chain with validateBasicsInfo,
        // while onFinally routes directly whenever the result code is not "0".
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "login/worker_loginNoPwd.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("mobile", tel);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, tel));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<LoginDataM>(this, true, LoginDataM.class) {
            @Override
            public void doWork(LoginDataM data, String code) {
                Log.i("obj+++++++1", data.toString());
                try {
                    //验证企业基本信息
                    validateBasicsInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
                try {
                    Log.i("obj+++++++免密登陆 1", obj.toString());
                    JSONObject resultobj = obj.getJSONObject("result");
                    // On code "0" nothing is done here; the next step comes from doWork.
                    if (resultobj.getString("code").equals("0")) {
                        //登陆成功
                    } else {
                        // For any other code, roleType "1" opens MasterIndexActivity and any other
                        // value, "9" included, or none opens MainActivity, each at once without
                        // the countdown. A missing "result" or "code" throws JSONException, which
                        // is only logged.
                        String roleType = PreferencesUtils.getString(QingDongActivity.this, "roleType");
                        Intent in = null;
                        if (roleType != null) {
                            if (roleType.equals("1")) {
                                in = new Intent(QingDongActivity.this, MasterIndexActivity.class);
                                startActivity(in);
                                finish();
                            } else {
                                in = new Intent(QingDongActivity.this, MainActivity.class);
                                startActivity(in);
                                finish();
                            }
                        } else {
                            in = new Intent(QingDongActivity.this, MainActivity.class);
                            startActivity(in);
                            finish();
                        }
                        //登陆失败
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }


    /**
     * 验证企业基本信息
     */
    private void validateBasicsInfo() {
        // Fetches the company's basic info using the stored tel, saves its flags, then routes.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/validateBasicsInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ValidateBasicInfo>(this, true, ValidateBasicInfo.class) {
            @Override
            public void doWork(ValidateBasicInfo data, String msg) {
                Log.i("obj+++++++33", data.toString());
                //保存数据
                if (!TextUtils.isEmpty(data.getData().getIdentityStatus())) {
                    PreferencesUtils.putString(QingDongActivity.this, "identityStatus", data.getData().getIdentityStatus());
                } else {
                    PreferencesUtils.putString(QingDongActivity.this, "identityStatus", "0");
                }
                if (!TextUtils.isEmpty(data.getData().getBusinessTypeMark())) {
                    PreferencesUtils.putString(QingDongActivity.this, "businessTypeMark", data.getData().getBusinessTypeMark());
                } else {
                    PreferencesUtils.putString(QingDongActivity.this, "businessTypeMark", "0");
                }
                if (!TextUtils.isEmpty(data.getData().getServiceAreaMark())) {
                    PreferencesUtils.putString(QingDongActivity.this, "serviceAreaMark", data.getData().getServiceAreaMark());
                } else {
                    PreferencesUtils.putString(QingDongActivity.this, "serviceAreaMark", "0");
                }
                if (!TextUtils.isEmpty(data.getData().getCompanyName())) {
                    PreferencesUtils.putString(QingDongActivity.this, "companyName", data.getData().getCompanyName());
                }
                // Same roleType routing as login(): "1" goes to MasterIndexActivity through the
                // countdown, "9" to getBasicInfo with an empty tel, anything else or none to
                // MainActivity.
                Intent in = null;
                String roleType = PreferencesUtils.getString(QingDongActivity.this, "roleType");
                if (roleType != null) {
                    if (roleType.equals("1")) {
                        in = new Intent(QingDongActivity.this, MasterIndexActivity.class);
                    } else if (roleType.equals("9")) {//公司主页进入时判断是否有角色
                        getBasicInfo("");
                        return;
                    } else {
                        in = new Intent(QingDongActivity.this, MainActivity.class);
                    }
                }  else {
                    in = new Intent(QingDongActivity.this, MainActivity.class);
                }
                nextCreate(in);
            }
        }, true, true);

    }



    /**
     * 获取角色信息
     */
    public void getBasicInfo(final String tel) {
        // Asks for the user's role with an empty parameter map; tel is passed only to the encoder.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/getBasicInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, tel));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<PersonInfoM>(this, true, PersonInfoM.class) {
            @Override
            public void doWork(PersonInfoM data, String code) {
                Log.i("obj+++++++1", data.toString());
                try {
                    Intent in = null;
                    // The returned type picks the screen: "1" opens MasterIndexActivity through
                    // the countdown, "9" opens RoleChoiceActivity at once without it, and any
                    // other or null type opens MainActivity through the countdown. Any exception
                    // here, e.g. from null data, is only logged.
                    if (data.getData().getType() != null) {
                        if (data.getData().getType().equals("1")) {
                            in = new Intent(QingDongActivity.this, MasterIndexActivity.class);
                        } else if (data.getData().getType().equals("9")) {//还没有角色时进入角色选择
                            Intent intent = new Intent(QingDongActivity.this, RoleChoiceActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        } else {
                            in = new Intent(QingDongActivity.this, MainActivity.class);
                        }
                    } else {
                        in = new Intent(QingDongActivity.this, MainActivity.class);
                    }
                    nextCreate(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
                // Only logs the raw response; reading "result" throws JSONException when it is
                // missing, which is caught and logged.
                try {
                    Log.i("obj+++++++获取角色 1", obj.toString());
                    obj.getJSONObject("result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }


}
