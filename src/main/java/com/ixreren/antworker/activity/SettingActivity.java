/*
 * Runs the settings screen: it shows the cache size and app version, loads contact and account
 * text through the presenter, and routes every tap through one onClick switch. Taps lead to
 * logout, which clears stored session keys and the push alias, or to cache clearing, help and info
 * screens, dialing, or a version check. A version answer in saveData can open an update dialog;
 * confirming it downloads an APK on a worker thread and checks its signature against this app's
 * before installing. Role switching runs one or two server requests and, on success, rewrites the
 * stored session and starts the next home screen. isForce links a forced update to handler_Delay,
 * which repeats the version check after the download dialog closes.
 */
package com.ixreren.antworker.activity;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ixreren.antworker.IView.SettingIView;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.orderDeposit.HelpListActivity;
import com.ixreren.antworker.model.LoginDataM;
import com.ixreren.antworker.model.SettingM;
import com.ixreren.antworker.model.UpdateVersionM;
import com.ixreren.antworker.persenter.SettingPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.ActivityStack;
import com.ixreren.antworker.utils.DataCleanManager;
import com.ixreren.antworker.utils.DialogComentUtil;
import com.ixreren.antworker.utils.DialogPopupUtil;
import com.ixreren.antworker.utils.GetJuLiUtils;
import com.ixreren.antworker.utils.OpenFileUtils;
import com.ixreren.antworker.utils.PopupWindowCommonUtils;
import com.ixreren.antworker.utils.PopupWindowPhoneUtils;
import com.ixreren.antworker.utils.PopupWindowUpdateUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.SharedPrefUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.utils.Tools;
import com.ixreren.antworker.jpush.TagAliasOperatorHelper;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * Implements SettingIView, so saveSetting and saveData are where the presenter's results arrive
 * for this screen.
 */
public class SettingActivity extends BaseActivity<SettingIView, SettingPresenter> implements SettingIView {

    /**
     * Filled by SettingActivity$$ViewBinder when ButterKnife.bind runs in onCreate; every bound
     * field is null before that.
     */
    @Bind(R.id.tv_gongzhonghao)
    TextView tvGongzhonghao;
    @Bind(R.id.lay_renzheng)
    LinearLayout layRenzheng;
    @Bind(R.id.tv_huancun)
    TextView tvHuancun;
    @Bind(R.id.lay_huancun)
    LinearLayout layHuancun;
    @Bind(R.id.lay_about)
    LinearLayout layAbout;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_boda)
    RelativeLayout tvBoda;
    @Bind(R.id.lay_suggest)
    LinearLayout laySuggest;
    @Bind(R.id.tv_banben)
    TextView tvBanben;
    @Bind(R.id.tv_logout)
    TextView tvLogout;
    @Bind(R.id.layout_help)
    LinearLayout layout_help;
    @Bind(R.id.quanxian_yindao)
    LinearLayout quanxian_yindao;
    @Bind(R.id.xieyi_yinsi)
    LinearLayout xieyi_yinsi;
    /**
     * Set in saveData: true only when the offered update has type "1", and false for any other
     * offered update. The download dialog's dismiss listener reads it.
     */
    private boolean isForce = false;
    /**
     * Built with no looper argument, so it handles messages on the thread that constructs the
     * activity. Message 1 repeats the version check. The download dialog posts it with a 2000 ms
     * delay when isForce is set, so a forced update is offered again after the download ends,
     * whether it succeeded or failed.
     */
    Handler handler_Delay = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    presenter.getVerson(SettingActivity.this);
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding has to come before init, which writes tvHuancun and tvBanben; in the other order
        // those fields would still be null.
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("设置");
        init();
        presenter.getSetting(this);
    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void init() {
        // The cache size lookup can throw. On failure the label keeps its layout text and the
        // screen still opens.
        try {
            tvHuancun.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tools.getVersion gives the same local version string that compare later checks against
        // the server's version code.
        tvBanben.setText("版本："+ "V" + Tools.getVersion(this));
    }

    /**
     * Presenter requests on this screen show no loading indicator of their own.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.tv_logout, R.id.role_qiehuan, R.id.tv_gongzhonghao, R.id.lay_huancun, R.id.lay_about, R.id.lay_banben, R.id.layout_help, R.id.tv_boda, R.id.lay_suggest, R.id.quanxian_yindao, R.id.xieyi_yinsi, R.id.lay_renzheng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                // Mode 2 of the common dialog. The logout steps run only in doWork; doBack leaves
                // the stored session as it was.
                PopupWindowCommonUtils.getInstance().getCommonDialog(this, 2, new PopupWindowCommonUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork() {
                        // Session keys are overwritten with empty strings rather than removed.
                        // Later reads that default to "" then see an empty value; for example,
                        // roleType no longer equals "1".
                        PreferencesUtils.putString(SettingActivity.this, "tel", "");
                        PreferencesUtils.putString(SettingActivity.this, "bindFlag", "");
                        PreferencesUtils.putString(SettingActivity.this, "accountTypeName", "");
                        PreferencesUtils.putString(SettingActivity.this, "receiptAccount", "");
                        PreferencesUtils.putString(SettingActivity.this, "companyName", "");
                        PreferencesUtils.putString(SettingActivity.this, "workerId", "");
                        PreferencesUtils.putString(SettingActivity.this, "workerAddrInterval", "");
                        PreferencesUtils.putString(SettingActivity.this, "roleType", "");
                        PreferencesUtils.putString(SettingActivity.this, "alias", "");
                        PreferencesUtils.putString(SettingActivity.this, "showB2f", "");
                        // The stored coordinates under the GetJuLiUtils keys are reset to the text
                        // "0".
                        SharedPrefUtil.saveString(SettingActivity.this, GetJuLiUtils.longitude, "0");
                        SharedPrefUtil.saveString(SettingActivity.this, GetJuLiUtils.latitue, "0");
                        // The push alias is cleared with action 3 and an empty alias. The shared
                        // sequence is incremented first so that this request gets a number of its
                        // own, the same one written to the log line.
                        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                        tagAliasBean.action = 3;
                        ++TagAliasOperatorHelper.sequence;
                        tagAliasBean.alias = "";
                        tagAliasBean.isAliasAction = true;
                        Log.i("obj++++","开始清除别名============   " + TagAliasOperatorHelper.sequence);
                        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(),TagAliasOperatorHelper.sequence,tagAliasBean);
                        // The cache is cleared and the activity stack emptied before MainActivity
                        // is started from this activity.
                        DataCleanManager.clearAllCache(getApplicationContext());
                        ActivityStack.getScreenManager().popAllActivitys();
                        Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                        SettingActivity.this.startActivity(intent);
                    }

                    @Override
                    public void doBack() {

                    }
                });
                break;
            case R.id.role_qiehuan:
                // A missing roleType reads as "" and so takes the else branch. Role "1" first asks
                // the server through beforerRoleSwitch. Any other role confirms in a dialog and
                // then calls roleSwitch with the stored workerId as the organName value.
                if (PreferencesUtils.getString(this,"roleType","").equals("1")) {
                    beforerRoleSwitch(PreferencesUtils.getString(this, "workerId"));
                } else {
                    DialogPopupUtil.getInstance(this).showRoleDialog("切换到师傅角色", new DialogPopupUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            roleSwitch(SettingActivity.this, PreferencesUtils.getString(SettingActivity.this, ("workerId")));
                        }
                    });
                }
                break;
            case R.id.tv_gongzhonghao:
                // Copies whatever tvGongzhonghao currently shows, which saveSetting fills from the
                // server.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvGongzhonghao.getText().toString());
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.lay_huancun:
                // Mode 1 of the common dialog. On confirm, the cache is cleared on a
                // ThreadController thread and again here on the main thread. The size label is
                // read again right after the main-thread clear.
                PopupWindowCommonUtils.getInstance().getCommonDialog(this, 1, new PopupWindowCommonUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork() {
                        new ThreadController().start();
                        DataCleanManager.clearAllCache(getApplicationContext());
                        try {
                            tvHuancun.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void doBack() {

                    }
                });
                break;
            case R.id.lay_banben:
                // The same version request that handler_Delay repeats for forced updates.
                presenter.getVerson(this);
                break;
            case R.id.layout_help:
                Intent help_intent=new Intent(this, HelpListActivity.class);
                startActivity(help_intent);
                break;
            case R.id.tv_boda:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. The number is read from tvPhone when doWork runs, not when
                // the dialog opens.
                PopupWindowPhoneUtils.getInstance().getCommonDialog(this, 1
                        , tvPhone.getText().toString(), new PopupWindowPhoneUtils.PopupYearWindowCallBack() {
                            @Override
                            public void doWork() {
                                SettingActivity.this.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tvPhone.getText().toString()
                        )));
                            }

                            @Override
                            public void doBack() {

                            }
                        });
                break;
            case R.id.lay_suggest:
                Intent intent_suggest = new Intent(SettingActivity.this, SuggestActivity.class);
                startActivity(intent_suggest);
                break;
            case R.id.lay_about:
                Intent intent_about = new Intent(SettingActivity.this, AboutUsActivity.class);
                startActivity(intent_about);
                break;
            case R.id.quanxian_yindao:
                Intent intent3 = new Intent(SettingActivity.this, DituYinDaoActivity.class);
                startActivity(intent3);
                break;
            case R.id.xieyi_yinsi:
                // The title and document address go to PdfWebViewActivity as the pdfTitle and
                // pdfUrl extras.
                Intent intent = new Intent(SettingActivity.this, PdfWebViewActivity.class);
                intent.putExtra("pdfTitle", "用户协议及隐私政策");
                intent.putExtra("pdfUrl", "http://files.example/common/ant_workers_registration_agreement_0810.pdf");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void saveSetting(SettingM data) {
        // Fills the number that the tv_boda dial uses and the text that the tv_gongzhonghao tap
        // copies.
        tvPhone.setText(data.getData().getCall_us());
        tvGongzhonghao.setText(data.getData().getOfficial_accounts());
    }

    @Override
    public void saveData(final UpdateVersionM data) {

        // Update type "1" is forced: isForce is set and the smart dialog opens in mode 1. An empty
        // or any other type is optional and goes to showData. When compare finds no newer version,
        // only the toast is shown and isForce keeps its previous value.
        if (compare(data)) {//比较新版本的信息
            if (!TextUtils.isEmpty(data.getData().getUpdateType())) {
                if (data.getData().getUpdateType().equals("1")) {
                    isForce = true;
                    // uploadUrl is read from data only when doWork runs. doBack does nothing, and
                    // isForce stays true.
                    PopupWindowUpdateUtils.getInstance().getSmartUpdateDialog(this, 1, data.getData().getUpdateContent(), new PopupWindowUpdateUtils.PopupYearWindowCallBack() {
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
        } else {
            showToast("已经是最新版本了");
        }
    }


    /**
     * Opens the plain update dialog in mode 2 for an optional update, and confirming downloads
     * from uploadUrl. An exception while building the dialog is printed and no dialog appears.
     */
    private void showData(final UpdateVersionM dataM, boolean isUp) {
        try {
            PopupWindowUpdateUtils.getInstance().getUpdateDialog(this, dataM.getData().getUpdateContent(), 2, new PopupWindowUpdateUtils.PopupYearWindowCallBack() {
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


    /**
     * Compares the versions part by part as numbers. For example, "1.9" against "1.10" reports an
     * update. A version holding any character other than digits and dots throws
     * NumberFormatException.
     */
    private boolean compare(UpdateVersionM dataM) {//比较新版本的信息
        // An empty server version code leaves b false, so no update is offered whatever the local
        // version is.
        boolean b = false;
        if (!TextUtils.isEmpty(dataM.getData().getVersionCode())) {
            String name = Tools.getVersion(this);
            String newName = dataM.getData().getVersionCode();
            if (Tools.compareVersion(name, newName) < 0) {
                b = true;
            }
        }
        return b;
    }

    private boolean isLoad = false;
    // 下载apk

    protected void downLoadApk(final String path) {
        // The back key is consumed and outside touches do not cancel. In this code the dialog
        // therefore closes only through the dismiss calls in the download thread.
        final ProgressDialog pd;    //进度条对话框
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCanceledOnTouchOutside(false);
        pd.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Runs on every dismissal, after success and after failure. With a forced update pending,
        // it posts message 1 for 2000 ms later so that the version check repeats.
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isForce) {
                    handler_Delay.sendEmptyMessageDelayed(1, 2000);
                }
            }
        });

        pd.setMessage("正在下载更新...");
        pd.show();
        // The network and file work run off the main thread. A 3000 ms pause separates download
        // and install. Any exception skips the rest and still dismisses the dialog.
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = getFileFromServer(path, pd);
                    sleep(3000);
                    installApk(file);
                    pd.dismiss(); //结束掉进度条对话框
                    isLoad = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    pd.dismiss();
                }
            }
        }.start();
    }

    private boolean isExistSd() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Returns null without connecting when external storage is not mounted. The connect timeout is
     * 5000 ms. The file goes under the app's own external files directory with a fixed name, and
     * pd is handed to OpenFileUtils.download together with the connection.
     */
    public File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (isExistSd()) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            File file = new File(getExternalFilesDir(null), "DaddyWashing_Delivery.apk");
            OpenFileUtils.download(conn, file, pd);
            return file;
        }
        return null;
    }

    /**
     * A downloaded archive that fails the signature check is dropped without starting an
     * installer.
     */
    protected void installApk(File file) {
        if (file != null && !isSignedAsThisApp(file)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            Uri apkUri = FileProvider.getUriForFile(this, "cn.mayigt.manager.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * Accepts the archive only if it parses, carries at least one signature and declares this
     * app's package name. Its signature array must also equal the installed app's, element by
     * element and in order. An APK with the same signatures but another package name is still
     * rejected, and a failed lookup of the installed package returns false.
     */
    private boolean isSignedAsThisApp(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Asks the server about this worker before switching from role "1". The body holds workerId,
     * is encoded with the stored tel, and the answer is mapped to UpdateVersionM. When
     * hasOrganName is "1", a confirm dialog leads to roleSwitch. Otherwise the user types into an
     * edit dialog, and its first value becomes organName.
     */
    private void beforerRoleSwitch(String workerId) {
        Request<String> mRequest = NoHttp.createStringRequest(
                RequesterUtil.httpUrl + "login/beforerRoleSwitch.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("workerId", workerId);

        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) prams,
                        PreferencesUtils.getString(this, "tel")));

        CallServer.getRequestInstance()
                .add(this, 0, mRequest, new CustomHttpListener<UpdateVersionM>(this, true, UpdateVersionM.class) {
                    @Override
                    public void doWork(UpdateVersionM info, String result) {//info 是json对象的映射类
                        if (info.getData().getHasOrganName().equals("1")) {
                            DialogPopupUtil.getInstance(SettingActivity.this).showRoleDialog("切换到管理角色", new DialogPopupUtil.OnDialogSureListener() {
                                @Override
                                public void onSureButton(String... parmar) {
                                    roleSwitch(SettingActivity.this,PreferencesUtils.getString(SettingActivity.this, ""));
                                }
                            });
                        } else {
                            DialogComentUtil.getInstance(SettingActivity.this).showEditeDialog("", new DialogComentUtil.OnDialogClicklister() {
                                @Override
                                public void onClickSure(String... parmar) {
                                    roleSwitch(SettingActivity.this, parmar[0]);
                                }

                                @Override
                                public void onClickCancle(String... parmar) {

                                }
                            });
                        }
                    }

                    public void onFinally(JSONObject jsonObject, boolean isSuccess) {//最终处理工作，两种结果均会调用
                        super.onFinally(jsonObject, isSuccess);

                    }
                }, true, false);
    }

    /**
     * Sends organName together with the stored workerId. The reply is mapped to LoginDataM and
     * handed to qieHuanRole, which decides what is stored and which screen opens.
     */
    public void roleSwitch(final Context context, String organName) {
        mRequest = NoHttp.createStringRequest(
                RequesterUtil.httpUrl + "login/roleSwitch.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("organName", organName);
        prams.put("workerId", PreferencesUtils.getString(this, "workerId"));
        InterfaceHead head = new InterfaceHead();
        // Logs the map of parameters before they are encoded into the request body.
        Log.i("obj++++",prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) prams,""));
        CallServer.getRequestInstance()
                .add(context, 0, mRequest, new CustomHttpListener<LoginDataM>(context, true, LoginDataM.class) {
                    @Override
                    public void doWork(LoginDataM info, String result) {//info 是json对象的映射类
                        qieHuanRole(info);
                    }

                    public void onFinally(JSONObject jsonObject, boolean isSuccess) {//最终处理工作，两种结果均会调用
                        super.onFinally(jsonObject, isSuccess);

                    }
                }, true, false);
    }

    /**
     * The returned fields are stored only when the answer names a role; without one the switch
     * is reported as failed and the session stays as it was.
     */
    private void qieHuanRole(LoginDataM data) {
        if (data.getData().getRoleType() == null) {
            ToastUtil.show(this, "角色切换失败");
        } else {
            PreferencesUtils.putString(this, "workerId", data.getData().getWorkerId());
            PreferencesUtils.putString(this, "tel", data.getData().getTel());
            PreferencesUtils.putString(this, "workerAddrInterval", data.getData().getWorkerAddrInterval());
            PreferencesUtils.putString(this, "roleType", data.getData().getRoleType());
            PreferencesUtils.putString(this, "invoiceRate", data.getData().getInvoiceRate());
            PreferencesUtils.putString(this, "organCode", data.getData().getOrganCode());
            // Role "9" opens RoleChoiceActivity without finishing this screen and without changing
            // push alias or tags.
            if (data.getData().getRoleType().equals("9")) {
                Intent intent4 = new Intent(this, RoleChoiceActivity.class);
                startActivity(intent4);
            } else {
                // For every role except "9", max_withdraw_amount is stored as well.
                PreferencesUtils.putString(this, "max_withdraw_amount", data.getData().getMax_withdraw_amount());
                //设置新的别名
                if (!TextUtils.isEmpty(data.getData().getPush_alias())){
                    // The alias result arrives in mAliasCallback. Tags are passed as null in this
                    // call and set separately below.
                    JPushInterface.setAliasAndTags(this, data.getData().getPush_alias(), null, mAliasCallback);//调用这个方法之后mAliasCallback才会回调
                }
                if (data.getData().getPush_tags() != null) {
                    // The tag list is copied into a HashSet, and its result callback does nothing.
                    JPushInterface.setTags(this, new HashSet(data.getData().getPush_tags()), new TagAliasCallback() {
                        @Override
                        public void gotResult(int code, String s, Set<String> set) {
                        }
                    });
                }
                // Role "1" goes to MasterIndexActivity and any other role to MainActivity; both
                // branches finish this activity.
                if (data.getData().getRoleType().equals("1")) {
                    Intent intent3 = new Intent(this, MasterIndexActivity.class);
                    startActivity(intent3);
                    finish();
                } else {
                    Intent intent2 = new Intent(this, MainActivity.class);
                    startActivity(intent2);
                    finish();
                }
            }
        }
    }

    /**
     * Clears the cache off the main thread and then sleeps 5000 ms. The sleep does not hold up the
     * main-thread clear in lay_huancun's doWork.
     */
    class ThreadController extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                // Uses the application context, so the thread does not depend on this activity
                // staying alive.
                DataCleanManager.clearAllCache(getApplicationContext());
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Codes 0 and 6002 share the empty branch. Any other code builds the failure text in logs.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                case 6002:
                    break;

                default:
                    logs = "极光推送设置失败，" + "Failed with errorCode = " + code;
                    break;
            }
        }
    };
}
