/*
 * Hosts four tab fragments in one container and switches among them through selectTab, which
 * creates a tab on first use, hides the others and restyles the tab labels. Intents, the static
 * IndexTag and toOrderPage all lead into selectTab. A request for a particular order list waits in
 * pendingOrderType and pendingItemCode until the order fragment has a view; showPendingOrderPage
 * then hands it on, and onResume calls it too. At start the presenter checks the app version,
 * fetches the launch ad and, when logged in, the agreement; the MainIView callbacks turn the
 * replies into the update dialog and download, the agreement dialog and the unread badge. Login
 * state here is only a non-empty "tel" preference.
 */
package com.ixreren.antworker;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixreren.antworker.IView.MainIView;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.activity.LoginActivity;
import com.ixreren.antworker.fragment.AccountFragment;
import com.ixreren.antworker.fragment.MsgFragment2;
import com.ixreren.antworker.fragment.NewOrderFragment2;
import com.ixreren.antworker.model.LunchModel;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.NotReadM;
import com.ixreren.antworker.model.RegisterXieyiM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.UpdateVersionM;
import com.ixreren.antworker.persenter.MainPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.ActivityStack;
import com.ixreren.antworker.utils.DialogComentUtil;
import com.ixreren.antworker.utils.GoLoginDialogUtils;
import com.ixreren.antworker.utils.OpenFileUtils;
import com.ixreren.antworker.utils.PopupWindowUpdateUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.utils.Tools;
import com.ixreren.antworker.waitOrder.IndexFragment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The tab host of the company side: home, orders, messages and account. The tab fragments live in
 * one container and are shown and hidden; like pages of a pager, each hears setMenuVisibility, so
 * a tab reloads its data when it is shown again.
 */
public class MainActivity extends BaseActivity<MainIView, MainPresenter> implements MainIView, View.OnClickListener {
    /**
     * Tab to show when this screen next resumes, counted from 1 (1 home, 2 orders, 3 messages,
     * 4 account); 0 keeps the current tab. Other screens set it before they finish.
     */
    public static int IndexTag = 0;

    /**
     * Indexes into fragments and tabViews; IndexTag and the "IndexTagFromOrderList" extra use
     * these values plus 1, so home is 1 there and 0 here.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_ORDER = 1;
    public static final int TAB_MSG = 2;
    public static final int TAB_ACCOUNT = 3;

    /**
     * A tab's tag is this prefix plus its index, e.g. "main_tab_1" for orders; selectTab adds
     * fragments under it and onCreate looks them up with it after a restart, so both must build it
     * the same way.
     */
    private static final String FRAGMENT_TAG = "main_tab_";
    private static final String KEY_CURRENT_TAB = "currentTab";
    /**
     * ARGB colour ints with full alpha for the selected and normal label text and background,
     * applied in selectTab.
     */
    private static final int TAB_SELECTED = 0xFFFF7A00;
    private static final int TAB_NORMAL = 0xFF666666;
    private static final int TAB_SELECTED_BG = 0xFFFFF1E0;
    private static final int TAB_NORMAL_BG = 0xFFFFFFFF;

    /**
     * One slot per tab, null until selectTab creates that tab or onCreate finds it restored by the
     * fragment manager.
     */
    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabViews;
    private TextView tvMsgBadge;
    /**
     * -1 means no tab is shown yet, so the first selectTab never leaves early on its index ==
     * currentTab check.
     */
    private int currentTab = -1;

    private String vipFlag;
    /** Order list mode ("wfdd" published, else received) waiting for the order tab's view. */
    private String pendingOrderType;
    /**
     * Desktop item code that goes with pendingOrderType; showPendingOrderPage clears both
     * together.
     */
    private String pendingItemCode;

    /**
     * Time of the back press that last showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long firstPressedTime;
    /**
     * Set by saveData for the offered update and read when the download dialog closes, to decide
     * whether to check the version again.
     */
    private boolean isForce = false;
    /**
     * Runs the delayed version check after a forced download; onDestroy removes anything still
     * queued on it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabViews = new TextView[]{
                (TextView) findViewById(R.id.tab_home),
                (TextView) findViewById(R.id.tab_order),
                (TextView) findViewById(R.id.tab_msg),
                (TextView) findViewById(R.id.tab_account)};
        for (TextView tab : tabViews) {
            tab.setOnClickListener(this);
        }
        tvMsgBadge = (TextView) findViewById(R.id.tab_msg_badge);

        // After a restart the fragment manager brings the tab fragments back by their tags.
        FragmentManager fm = getSupportFragmentManager();
        // Slots of tabs that were never created stay null, and selectTab creates them when they
        // are first picked.
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = fm.findFragmentByTag(FRAGMENT_TAG + i);
        }
        // Registered here and unregistered in onDestroy; onEventBus acts only on new-message
        // events.
        EventBus.getDefault().register(this);
        // The saved tab comes back after a restart; a fresh start opens home.
        selectTab(savedInstanceState != null ? savedInstanceState.getInt(KEY_CURRENT_TAB, TAB_HOME) : TAB_HOME);
        // Runs after selectTab, so a tab named by the intent replaces the restored one. If the
        // order fragment has no view yet, an order-list request stays pending until onResume.
        handleIntent(getIntent());

        // Sent on every creation; the replies come back through the MainIView callbacks further
        // down.
        presenter.getVerson(this);
        presenter.getGuangGaoData(this);
        if (isLogin()) {
            presenter.protocolInfo(this);
        }
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that started
        // the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * "type" "publish" (an order was just published) opens the published orders, "myOrder" the
     * received ones; an int "IndexTagFromOrderList" above 0 picks a tab as IndexTag does.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String type = intent.getStringExtra("type");
        // Both types go through toOrderPage with empty tag and item codes, which also switches to
        // the order tab.
        if ("publish".equals(type)) {
            toOrderPage("", "", "wfdd");
        } else if ("myOrder".equals(type)) {
            toOrderPage("", "", "wjdd");
        }
        // Callers that pass "" instead of a number read as 0 here.
        int indexTag = intent.getIntExtra("IndexTagFromOrderList", 0);
        // Only 1 to 4 picks a tab (tab index = value - 1); 0 and anything outside that range leave
        // the tab as it is.
        if (indexTag > 0 && indexTag <= fragments.length) {
            selectTab(indexTag - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // IndexTag is read and then reset to 0, so a value set by another screen takes effect
        // once. showPendingOrderPage then passes on an order-list request that was made while the
        // order fragment had no view.
        if (IndexTag > 0 && IndexTag <= fragments.length) {
            selectTab(IndexTag - 1);
        }
        IndexTag = 0;
        showPendingOrderPage();
        if (isLogin()) {
            // The unread count is refreshed on every resume while logged in.
            presenter.getMessageData(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // currentTab is stored under KEY_CURRENT_TAB, which onCreate reads to reselect it.
        outState.putInt(KEY_CURRENT_TAB, currentTab);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops the delayed getVerson call that a forced download posts, so it does not reach the
        // presenter after this screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * A push that arrives while this screen lives refreshes the unread badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.isNewMessage && isLogin()) {
            presenter.getMessageData(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Every tab except home needs login; without it the login dialog appears and the tab stays
        // the same.
        if (v.getId() != R.id.tab_home && !isLogin()) {
            goLogin();
            return;
        }
        switch (v.getId()) {
            case R.id.tab_home:
                selectTab(TAB_HOME);
                break;
            case R.id.tab_order:
                selectTab(TAB_ORDER);
                break;
            case R.id.tab_msg:
                selectTab(TAB_MSG);
                break;
            case R.id.tab_account:
                selectTab(TAB_ACCOUNT);
                break;
        }
    }

    /**
     * Any index outside the three named tabs falls to the home fragment; selectTab only passes 0
     * to 3.
     */
    private Fragment newTabFragment(int index) {
        switch (index) {
            case TAB_ORDER:
                return NewOrderFragment2.instantiation();
            case TAB_MSG:
                return MsgFragment2.instantiation();
            case TAB_ACCOUNT:
                return AccountFragment.instantiation();
            default:
                return IndexFragment.instantiation();
        }
    }

    /**
     * Shows the tab at index (TAB_HOME ... TAB_ACCOUNT). A tab made the first time loads itself
     * when its view is made; one shown again hears setMenuVisibility(true).
     */
    public void selectTab(int index) {
        // Out-of-range indexes and the tab already shown are ignored, so repeated taps neither
        // rebuild the tab nor call setMenuVisibility again.
        if (index < 0 || index >= fragments.length || index == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        boolean created = false;
        // A missing fragment is created and added under its tag in the same transaction that shows
        // it.
        if (fragments[index] == null) {
            fragments[index] = newTabFragment(index);
            ft.add(R.id.main_container, fragments[index], FRAGMENT_TAG + index);
            created = true;
        }
        // Every other existing tab is hidden in the same transaction, so only one is visible at a
        // time.
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                continue;
            }
            if (i == index) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        // commitAllowingStateLoss lets the switch go through even after onSaveInstanceState, where
        // commit would throw.
        ft.commitAllowingStateLoss();
        // Runs the transaction at once, so the show and hide are applied before setMenuVisibility
        // is called and before showPendingOrderPage checks the order fragment's view.
        fm.executePendingTransactions();
        // Each hidden tab is told it is not visible, in the same way a pager tells its off-screen
        // pages.
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null && i != index) {
                fragments[i].setMenuVisibility(false);
            }
        }
        if (!created) {
            fragments[index].setMenuVisibility(true);
        }
        // Updated only after the switch, because the early return compares against it.
        currentTab = index;
        // The selected label gets the selected state, colours and fake bold text, and the others
        // get the normal ones; invalidate redraws the label, because changing its Paint directly
        // does not do that itself.
        for (int i = 0; i < tabViews.length; i++) {
            boolean selected = i == index;
            tabViews[i].setSelected(selected);
            tabViews[i].setTextColor(selected ? TAB_SELECTED : TAB_NORMAL);
            tabViews[i].setBackgroundColor(selected ? TAB_SELECTED_BG : TAB_NORMAL_BG);
            tabViews[i].getPaint().setFakeBoldText(selected);
            tabViews[i].invalidate();
        }
    }

    /**
     * Opens the order tab on the list a home desktop item stands for. switchTabCode picks the
     * order tag (Const.tabCode), dskItemCode goes to that tag's list through the "dskItemCode"
     * preference, and type "wfdd" shows the published orders, anything else the received ones.
     */
    public void toOrderPage(String switchTabCode, String dskItemCode, String type) {
        // Null arguments become "", so the stored values and Const.tabCode are never null. A
        // non-null pendingOrderType is what marks a request as waiting.
        Const.tabCode = switchTabCode == null ? "" : switchTabCode;
        pendingItemCode = dskItemCode == null ? "" : dskItemCode;
        pendingOrderType = type == null ? "" : type;
        // Written before selectTab, so an order fragment created by that call finds the new item
        // code in the preference.
        PreferencesUtils.putString(this, "dskItemCode", pendingItemCode);
        selectTab(TAB_ORDER);
        // Called here as well as in onResume: when the order fragment already has a view, the
        // request is passed on at once, even if the order tab was already current and selectTab
        // returned early.
        showPendingOrderPage();
    }

    /**
     * Hands a waiting toOrderPage on to the order fragment once its view exists. Lists already
     * made for the tag reload through the view-page event; new ones read the preference.
     */
    private void showPendingOrderPage() {
        // Nothing happens when no request is waiting, when the order slot is empty or holds
        // another type, or when its view is not made yet; the request then stays pending.
        if (pendingOrderType == null || !(fragments[TAB_ORDER] instanceof NewOrderFragment2)
                || fragments[TAB_ORDER].getView() == null) {
            return;
        }
        NewOrderFragment2 orderFragment = (NewOrderFragment2) fragments[TAB_ORDER];
        String type = pendingOrderType;
        String itemCode = pendingItemCode;
        // Cleared before the hand-off, so a later onResume does not deliver the same request
        // again.
        pendingOrderType = null;
        pendingItemCode = null;
        // Example: a "publish" intent calls toOrderPage("", "", "wfdd"), which ends in
        // showWfddLayout("", "") plus an isOrderViewPage2 event; "wjdd" or any other type takes
        // the else branch.
        if ("wfdd".equals(type)) {
            orderFragment.showWfddLayout(Const.tabCode, itemCode);
            EventBus.getDefault().post(new MessageEvent(Const.isOrderViewPage2));
        } else {
            orderFragment.showWjddLayout(Const.tabCode, itemCode);
            EventBus.getDefault().post(new MessageEvent(Const.isOrderViewPage));
        }
    }

    public String getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(String vipFlag) {
        this.vipFlag = vipFlag;
    }

    private boolean isLogin() {
        return !TextUtils.isEmpty(PreferencesUtils.getString(this, "tel"));
    }

    private void goLogin() {
        // Only the login choice does anything: it opens LoginActivity and dismisses the shared
        // dialog.
        GoLoginDialogUtils.getInstance().getDialog(this, new GoLoginDialogUtils.ClickListener() {
            @Override
            public void cancle() {

            }

            @Override
            public void goLogin() {
                Intent in = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(in);
                GoLoginDialogUtils.getInstance().dimissDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the toast goes to the home screen and finishes every
        // activity in the stack. For example, a second press 1500 ms later exits, while one 2500
        // ms later shows the toast again and starts a new 2-second window.
        if (System.currentTimeMillis() - firstPressedTime < 2000) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            ActivityStack.getScreenManager().popAllActivitys();
        } else {
            ToastUtil.show(this, "再按一次退出");
            firstPressedTime = System.currentTimeMillis();
        }
    }

    // ---------------------------------------------------------------- MainIView

    /**
     * The launch ad of the next start is fetched into the picture cache now, so the start screen
     * shows it at once.
     */
    @Override
    public void saveGuangGaoData(LunchModel datam) {
        // Skipped when the reply, its data or the picture URL is missing. preload only fills the
        // cache, and DiskCacheStrategy.ALL keeps the picture on disk for the next start.
        if (datam != null && datam.getData() != null && !TextUtils.isEmpty(datam.getData().getAdPicUrl())) {
            Glide.with(this)
                    .load(datam.getData().getAdPicUrl())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .preload();
        }
    }

    @Override
    public void saveData(final UpdateVersionM data) {
        // No dialog appears when the reply or its data is missing or when needUpdate finds no
        // newer version.
        if (data == null || data.getData() == null || !needUpdate(data)) {
            return;
        }
        // updateType "1" is a forced update: the dialog can't be put off.
        if ("1".equals(data.getData().getUpdateType())) {
            isForce = true;
            // Both branches start the download from getUploadUrl on confirm and do nothing on
            // back; they differ in which dialog is shown and in the isForce value they set.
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
            PopupWindowUpdateUtils.getInstance().getUpdateDialog(this, data.getData().getUpdateContent(), 2, new PopupWindowUpdateUtils.PopupYearWindowCallBack() {
                @Override
                public void doWork() {
                    downLoadApk(data.getData().getUploadUrl());
                }

                @Override
                public void doBack() {
                }
            });
        }
    }

    /**
     * Compares the versions part by part as numbers, e.g. "1.10" as newer than "1.9".
     */
    private boolean needUpdate(UpdateVersionM dataM) {
        // An empty remote version, or one that throws NumberFormatException, counts as no update.
        // Example: installed "1.9" against server "1.10" compares below 0, so true.
        if (TextUtils.isEmpty(dataM.getData().getVersionCode())) {
            return false;
        }
        try {
            return Tools.compareVersion(Tools.getVersion(this), dataM.getData().getVersionCode()) < 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Downloads the package with a progress dialog, then hands it to the installer. After a
     * forced update the version is checked again.
     */
    protected void downLoadApk(final String path) {
        // Returning true for the back key consumes it, and outside touches are ignored, so the
        // user cannot close the dialog while the download runs.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCanceledOnTouchOutside(false);
        pd.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {
                return keycode == KeyEvent.KEYCODE_BACK;
            }
        });
        // After a forced update the version is fetched again 2 s after the dialog closes; if the
        // installed app is still older, saveData shows the forced dialog once more.
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (isForce) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.getVerson(MainActivity.this);
                        }
                    }, 2000);
                }
            }
        });
        pd.setMessage("正在下载更新...");
        pd.show();
        // Network and file work run off the main thread. finally closes the dialog whether the
        // install started, the download failed or there was no file.
        new Thread() {
            @Override
            public void run() {
                try {
                    // A null file (external storage not mounted) skips the install; exceptions are
                    // printed and go no further.
                    File file = getFileFromServer(path, pd);
                    if (file != null) {
                        installApk(file);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    pd.dismiss();
                }
            }
        }.start();
    }

    private File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        // Returns null when external storage is not mounted, and downLoadApk then skips the
        // install.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        conn.setConnectTimeout(5000);
        // Every download uses the same file name in the app's external files directory; only a
        // 5000 ms connect timeout is set on the connection.
        File file = new File(getExternalFilesDir(null), "working.apk");
        OpenFileUtils.download(conn, file, pd);
        return file;
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT < 24) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            Uri apkUri = FileProvider.getUriForFile(this, "cn.ixreren.antworker.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * The agreement dialog shows when the server asks for it ("show"). Agreeing records the
     * accepted version; refusing leaves the app.
     */
    @Override
    public void saveXieyi(RegisterXieyiM registerXieyiM) {
        // The dialog opens only when the reply's display value is exactly "show"; a missing reply
        // or data does nothing.
        if (registerXieyiM == null || registerXieyiM.getData() == null
                || !"show".equals(registerXieyiM.getData().getDisplay())) {
            return;
        }
        DialogComentUtil.getInstance(this).showRegisterXieyiDialog("", registerXieyiM, new DialogComentUtil.OnDialogClicklister() {
            @Override
            public void onClickSure(String... parmar) {
                // The first value from the dialog goes to updateProtocolInfo; its reply arrives in
                // succse.
                presenter.updateProtocolInfo(MainActivity.this, parmar[0]);
            }

            @Override
            public void onClickCancle(String... parmar) {
                // Refusing goes to the home screen and finishes every activity, the same way a
                // double back press does.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                ActivityStack.getScreenManager().popAllActivitys();
            }
        });
    }

    /**
     * The accepted agreement version was recorded; nothing to show.
     */
    @Override
    public void succse(ResultModel resultModel) {
    }

    /**
     * Shows the unread count on the messages tab, "99+" above 99; none hides the badge.
     */
    @Override
    public void saveMessageData(NotReadM notReadM) {
        // Examples: "5" shows "5", " 7 " shows "7" after trim, "150" shows "99+", and "0", "",
        // "abc" or a null reply hide the badge.
        int count = 0;
        if (notReadM != null && !TextUtils.isEmpty(notReadM.getData())) {
            try {
                count = Integer.parseInt(notReadM.getData().trim());
            } catch (NumberFormatException e) {
                count = 0;
            }
        }
        if (count > 0) {
            tvMsgBadge.setText(count > 99 ? "99+" : String.valueOf(count));
            tvMsgBadge.setVisibility(View.VISIBLE);
        } else {
            tvMsgBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
