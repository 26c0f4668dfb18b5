/*
 * Login screen that checks the phone number and password locally and hands valid input to
 * LoginPresenter. Through the LoginIView callbacks it stores the returned account data in
 * preferences, registers a push alias and tags, and opens a screen chosen by role. On creation it
 * also sends a version request; aveData chooses between a forced and an optional update dialog,
 * and downLoadApk fetches the package on a background thread and launches the installer. The
 * isForce flag links these steps: after a forced download's dialog closes, handler_Delay re-runs
 * the version request two seconds later. EventBus registration in onCreate and unregistration in
 * onDestroy let a RegistOk event fill in the phone field.
 */
package com.ixreren.antworker.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.LoginIView;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.HelpDetailM;
import com.ixreren.antworker.model.LoginDataM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.UpdateVersionM;
import com.ixreren.antworker.model.ValidateBasicInfo;
import com.ixreren.antworker.persenter.LoginPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.OpenFileUtils;
import com.ixreren.antworker.utils.PopupWindowUpdateUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.Tools;
import com.ixreren.antworker.view.CustomProgress;
import com.ixreren.antworker.jpush.TagAliasOperatorHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity<LoginIView, LoginPresenter> implements LoginIView {
    @Bind(R.id.denglu_et_phone)
    EditText dengluEtPhone;
    @Bind(R.id.et_pass)
    EditText etPass;
    @Bind(R.id.iv_scan)
    ImageView ivScan;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_zhece)
    TextView tvZhece;
    @Bind(R.id.tv_forget)
    TextView tvForget;
    @Bind(R.id.to_title_right)
    TextView to_title_right;

    @Bind(R.id.login_icon_view)
    ImageView login_icon_view;

    /**
     * Set by aveData when the server marks an update as forced, and read when the download dialog
     * closes to decide whether to schedule another version request.
     */
    private boolean isForce = false;
    /**
     * True while the password is shown as plain text; each tap on ivScan flips it.
     */
    private boolean isScan = false;
    /**
     * On message 1 it closes the loading dialog and continues as after a successful login; any
     * exception is printed and swallowed.
     */
    private Handler handler_SCroller = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        hideLoadding();
                        setSuccess();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Message 1 re-runs the version request; downLoadApk posts it with a 2000 ms delay when a
     * forced update's progress dialog closes.
     */
    Handler handler_Delay = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getVerson();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView because it looks views up in the inflated
        // layout. Registering with EventBus after that means a delivered event finds dengluEtPhone
        // already bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        transparentStatusBar();
        // The version request starts on every creation of this screen.
        getVerson();

        ((ImageView) findViewById(R.id.btn_back)).setBackgroundResource(R.mipmap.icon_close);
        ((RelativeLayout) findViewById(R.id.rel_title)).setBackgroundResource(R.color.App_Bg);
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        // Delivered on the main thread, so the EditText can be set directly; any other event type
        // is ignored.
        if (message.type == Const.RegistOk) {
            dengluEtPhone.setText(message.jsonContect);
        }
    }

    @Override
    public void showLoadding() {
        // The dialog is built once and kept in dialog_Loading, and later calls only show it again.
        // Its key listener consumes BACK, so the back key cannot close it.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(LoginActivity.this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {
                    if (keycode == KeyEvent.KEYCODE_BACK) {//监听按键
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        // Does nothing when the dialog was never built or is already hidden.
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity receives a new intent, the phone field is refilled from the "tel"
        // preference that saveLogin writes. A null or empty value leaves the field as it is.
        String tel = PreferencesUtils.getString(this, "tel");
        Log.i("obj++++", tel);
        if (tel != null && !tel.equals("")) {
            dengluEtPhone.setText(tel);
        }
    }

    @OnClick({R.id.tv_login, R.id.tv_zhece, R.id.tv_forget, R.id.iv_scan, R.id.to_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // Bypasses login: opens MainActivity and finishes this screen.
            case R.id.to_title_right:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_scan:
                // Toggles password visibility and swaps the icon to match; the hidden state
                // restores the TEXT class with the PASSWORD variation.
                if (!isScan) {
                    isScan = true;
                    etPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivScan.setImageResource(R.mipmap.pass_show);
                } else {
                    isScan = false;
                    etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivScan.setImageResource(R.mipmap.pass_no);
                }
                break;
            case R.id.tv_login:

                // Checks run in this order and stop at the first failure with a toast: phone not
                // empty; phone exactly 11 characters starting with 1; password not blank after
                // trimming; trimmed password at least 6 characters. For example, "12345678901"
                // with password "  abc12 " fails only the last check, because "abc12" has 5
                // characters.
                if (TextUtils.isEmpty(dengluEtPhone.getText().toString())) {
                    showToast("手机号不能为空");
                } else {
                    if (dengluEtPhone.getText().length() == 11 && dengluEtPhone.getText().toString().startsWith("1")) {
                        if (TextUtils.isEmpty(etPass.getText().toString().trim())) {
                            showToast("密码不能为空");
                        } else {
                            if (etPass.getText().toString().trim().length() < 6) {
                                showToast("登录密码不能小于6位");
                            } else {
                                // The untrimmed password is saved under "pwd" and sent to the
                                // presenter, so surrounding spaces that passed the trimmed checks
                                // are kept.
                                PreferencesUtils.putString(this, "pwd", etPass.getText().toString());
                                presenter.login(this, dengluEtPhone.getText().toString(), etPass.getText().toString());
                            }
                        }
                    } else {
                        showToast("请输入正确的手机号码！");
                    }
                }

                break;
            case R.id.tv_zhece:
                startActivity(new Intent(this, RegistActivity.class));
                break;
            case R.id.tv_forget:
                Intent intentFro = new Intent(this, PhoneCheckActivity.class);
                // PhoneCheckActivity receives isForger = 1 in its extras.
                intentFro.putExtra("isForger", 1);
                startActivity(intentFro);
                break;
        }
    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void setSuccess() {

        // Opens MainActivity and finishes the login screen, so BACK does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it, EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void saveLogin(LoginDataM data) {
        // The response fields are copied into preferences before any routing, so onNewIntent and
        // later screens can read them.
        PreferencesUtils.putString(this, "workerId", data.getData().getWorkerId());
        PreferencesUtils.putString(this, "tel", data.getData().getTel());
        PreferencesUtils.putString(this, "workerAddrInterval", data.getData().getWorkerAddrInterval());
        PreferencesUtils.putString(this, "roleType", data.getData().getRoleType());
        PreferencesUtils.putString(this, "invoiceRate", data.getData().getInvoiceRate());
        PreferencesUtils.putString(this, "organCode", data.getData().getOrganCode());
        PreferencesUtils.putString(this, "alias", data.getData().getPush_alias());
        PreferencesUtils.putString(this, "showB2f", data.getData().getShowB2FBtn());
        // For roleType "9" only RoleChoiceActivity is opened. This activity is not finished, and
        // the withdraw limit and push setup below are skipped.
        if (data.getData().getRoleType().equals("9")) {
            Intent intent = new Intent(this, RoleChoiceActivity.class);
            startActivity(intent);
        } else {
            PreferencesUtils.putString(this, "max_withdraw_amount", data.getData().getMax_withdraw_amount());
            if (!TextUtils.isEmpty(data.getData().getPush_alias())) {
                String alias = data.getData().getPush_alias();
                if (TextUtils.isEmpty(alias)) {
                    return;
                }
                TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                tagAliasBean.action = 2;
                // The alias request always uses sequence 2. The tag request below increments the
                // shared counter, so the two requests carry different numbers (2 and 3 when both
                // run).
                TagAliasOperatorHelper.sequence = 0x02;
                tagAliasBean.alias = alias;
                tagAliasBean.isAliasAction = true;
                Log.i("obj++++", "开始设置别名  " + TagAliasOperatorHelper.sequence);
                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
            }
            if (data.getData().getPush_tags() != null) {
                // LinkedHashSet keeps the server's tag order and drops duplicates; for example,
                // ["a","b","a"] becomes ["a","b"].
                Set<String> tags = new LinkedHashSet<String>();
                for (int j = 0; j < data.getData().getPush_tags().size(); j++) {
                    tags.add(data.getData().getPush_tags().get(j));
                }

                // A non-null but empty tag list returns here, before the navigation at the end of
                // the method.
                if (tags.isEmpty()) {
                    Log.e("obj+++++++=", "tags为空了");
                    return;
                }
                TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                tagAliasBean.action = 2;
                TagAliasOperatorHelper.sequence++;
                tagAliasBean.tags = tags;
                tagAliasBean.isAliasAction = false;
                Log.i("obj++++", "开始设置tags  " + TagAliasOperatorHelper.sequence);
                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
            }

            // roleType "1" opens MasterIndexActivity with CLEAR_TOP, which removes activities
            // above an existing instance of it in the task. Any other role opens MainActivity.
            if (data.getData().getRoleType().equals("1")) {
                Intent intent = new Intent(this, MasterIndexActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * 验证用户是否完善基本信息
     */
    private void validateBasicsInfo() {
        Request<String> mRequest;
        // Posts an empty parameter map; the encoder receives only the stored tel, so this request
        // relies on "tel" having been saved first.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/validateBasicsInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        String params = RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(this, "tel"));

        mRequest.setDefineRequestBodyForJson(params);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ValidateBasicInfo>(this, true, ValidateBasicInfo.class) {
            @Override
            public void doWork(ValidateBasicInfo data, String code) {
                // identityStatus, businessTypeMark and serviceAreaMark fall back to "0" when the
                // response field is empty, so readers of these keys find a value. companyName is
                // written only when present; otherwise any earlier stored name is left in place.
                if (!TextUtils.isEmpty(data.getData().getIdentityStatus())) {
                    PreferencesUtils.putString(LoginActivity.this, "identityStatus", data.getData().getIdentityStatus());
                } else {
                    PreferencesUtils.putString(LoginActivity.this, "identityStatus", "0");
                }
                if (!TextUtils.isEmpty(data.getData().getBusinessTypeMark())) {
                    PreferencesUtils.putString(LoginActivity.this, "businessTypeMark", data.getData().getBusinessTypeMark());
                } else {
                    PreferencesUtils.putString(LoginActivity.this, "businessTypeMark", "0");
                }
                if (!TextUtils.isEmpty(data.getData().getServiceAreaMark())) {
                    PreferencesUtils.putString(LoginActivity.this, "serviceAreaMark", data.getData().getServiceAreaMark());
                } else {
                    PreferencesUtils.putString(LoginActivity.this, "serviceAreaMark", "0");
                }
                if (!TextUtils.isEmpty(data.getData().getCompanyName())) {
                    PreferencesUtils.putString(LoginActivity.this, "companyName", data.getData().getCompanyName());
                }

                if (!TextUtils.isEmpty(data.getData().getIdentityStatus())) {
                    PreferencesUtils.putString(LoginActivity.this, "identityStatus", data.getData().getIdentityStatus());
                } else {
                    PreferencesUtils.putString(LoginActivity.this, "identityStatus", "0");
                }
                if (!TextUtils.isEmpty(data.getData().getBusinessTypeMark())) {
                    PreferencesUtils.putString(LoginActivity.this, "businessTypeMark", data.getData().getBusinessTypeMark());
                } else {
                    PreferencesUtils.putString(LoginActivity.this, "businessTypeMark", "0");
                }
                if (!TextUtils.isEmpty(data.getData().getServiceAreaMark())) {
                    PreferencesUtils.putString(LoginActivity.this, "serviceAreaMark", data.getData().getServiceAreaMark());
                } else {
                    PreferencesUtils.putString(LoginActivity.this, "serviceAreaMark", "0");
                }
                if (!TextUtils.isEmpty(data.getData().getCompanyName())) {
                    PreferencesUtils.putString(LoginActivity.this, "companyName", data.getData().getCompanyName());
                }

                Intent intent;
                // Only a validateResult of exactly "1" leads to MainActivity; null or any other
                // value opens DataPerfectActivity. This screen closes in either case.
                if (data.getData().getValidateResult() != null && data.getData().getValidateResult().equals("1")) {
                    intent = new Intent(LoginActivity.this, MainActivity.class);
                } else {
                    intent = new Intent(LoginActivity.this, DataPerfectActivity.class);
                }
                startActivity(intent);
                finish();

            }
        }, true, true);
    }

    private void getHelpDetail() {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/help_content.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        // Asks for help entry id 309; the first image in the response, if any, replaces the login
        // icon.
        prams.put("id", "309");
        InterfaceHead head = new InterfaceHead();
        String params = RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel"));
        mRequest.setDefineRequestBodyForJson(params);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<HelpDetailM>(this, true, HelpDetailM.class) {
            @Override
            public void doWork(HelpDetailM data, String code) {

                if (!TextUtils.isEmpty(data.getData().getContent())) {

                }
                if (data.getData().getImageList() != null && data.getData().getImageList().size() > 0) {
                    // Center-cropped, with the login title icon as both placeholder and error
                    // image, and cached on disk as both source data and transformed result.
                    RequestOptions requestOptions = new RequestOptions().centerCrop()
                            .placeholder(R.mipmap.login_title_icon).error(R.mipmap.login_title_icon).diskCacheStrategy(DiskCacheStrategy.ALL);

                    Glide.with(LoginActivity.this)
                            .load(data.getData().getImageList().get(0)).apply(requestOptions).into(login_icon_view);

                }


            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);

            }
        }, true, true);
    }


    private void getVerson() {
        Request<String> mRequest;
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/checkVersion.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        // The installed version string from Tools.getVersion is sent as clientVersion.
        prams.put("clientVersion", Tools.getVersion(this));

        InterfaceHead head = new InterfaceHead();
        String params = RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel"));
        mRequest.setDefineRequestBodyForJson(params);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<UpdateVersionM>(this, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String code) {
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }


    public void aveData(final UpdateVersionM data) {
        // Nothing happens unless compare finds a newer server version. updateType "1" marks a
        // forced update and uses the smart dialog in mode 1; an empty or any other updateType gets
        // the optional dialog through showData. Confirming either dialog starts downLoadApk with
        // uploadUrl.
        if (compare(data)) {
            if (!TextUtils.isEmpty(data.getData().getUpdateType())) {
                if (data.getData().getUpdateType().equals("1")) {
                    isForce = true;
                    PopupWindowUpdateUtils.getInstance().getSmartUpdateDialog(LoginActivity.this, 1, data.getData().getUpdateContent(), new PopupWindowUpdateUtils.PopupYearWindowCallBack() {
                        @Override
                        public void doWork() {
                            downLoadApk(data.getData().getUploadUrl());
                        }

                        @Override
                        public void doBack() {

                        }
                    });
                } else {
                    isForce = false;
                    showData(data, true);
                }
            } else {
                isForce = false;
                showData(data, true);
            }

        }
    }

    private void showData(final UpdateVersionM dataM, final boolean isUp) {
        try {
            // Shows the update dialog in mode 2; any exception while building it is printed
            // instead of propagating.
            PopupWindowUpdateUtils.getInstance().getUpdateDialog(LoginActivity.this, dataM.getData().getUpdateContent(), 2, new PopupWindowUpdateUtils.PopupYearWindowCallBack() {
                @Override
                public void doWork() {
                    downLoadApk(dataM.getData().getUploadUrl());
                }

                @Override
                public void doBack() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean compare(UpdateVersionM dataM) {
        // Returns true only when the server sent a non-empty versionCode and
        // Tools.compareVersion(local, server) is negative. An empty versionCode always means no
        // update.
        boolean isTrue = false;
        if (!TextUtils.isEmpty(dataM.getData().getVersionCode())) {
            String localVersion = Tools.getVersion(LoginActivity.this);
            String serverVersion = dataM.getData().getVersionCode();
            if (Tools.compareVersion(localVersion, serverVersion) < 0) {
                isTrue = true;
            }
        }
        return isTrue;
    }

    protected void downLoadApk(final String path) {
        final ProgressDialog pd; // 进度条对话框
        // Horizontal progress dialog that neither BACK nor an outside touch can close, so it stays
        // open until the download thread dismisses it.
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCanceledOnTouchOutside(false);
        pd.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {
                if (keycode == KeyEvent.KEYCODE_BACK) {//监听按键
                    return true;
                } else {
                    return false;
                }
            }
        });
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // During a forced update, any dismissal, after success or after failure, schedules
                // a new version request 2000 ms later through handler_Delay.
                if (isForce) {
                    handler_Delay.sendEmptyMessageDelayed(1, 2000);
                }
            }
        });
        pd.setMessage("正在下载更新...");
        pd.show();
        // Network and file work run off the main thread, and the installer is started from this
        // thread once the file is returned.
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = getFileFromServer(path, pd);

                    installApk(file);
                    pd.dismiss(); // 结束掉进度条对话框
                    isLoad = false;

                } catch (Exception e) {
                    // Any failure in the download or the install is printed and the dialog is
                    // still dismissed, which also fires the forced-update retry.
                    e.printStackTrace();
                    pd.dismiss();
                }
            }
        }.start();

    }

    private boolean isLoad = false;

    // 安装apk
    protected void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT < 24) {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        } else {
            Uri apkUri =
                    FileProvider.getUriForFile(this, "cn.mayigt.manager.provider", file);
            //Granting Temporary Permissions to a URI
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * 判断sdcard是否可用
     */
    private boolean isExistSd() {
        // 判断sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // True only for MEDIA_MOUNTED; read-only or removed storage counts as unavailable.
        if (sdCardExist) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 传递URL路径，显示进度条
     */
    // 从服务器获取最新apk
    public File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        // 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (isExistSd()) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            // A connection attempt gives up after 5000 ms, and the timeout reaches downLoadApk's
            // catch as an exception.
            conn.setConnectTimeout(5000);
            // The package is written as working.apk in the app's own external files directory, and
            // that file is what installApk hands to the installer.
            File file = new File(getExternalFilesDir(null), "working.apk");
            OpenFileUtils.download(conn, file, pd);
            return file;
        } else {
            // Returned when external storage is not mounted; downLoadApk passes the result
            // straight to installApk.
            return null;
        }
    }


}
