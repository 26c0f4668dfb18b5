/*
 * Base screen that every activity here extends. onCreate registers the activity on the shared
 * ActivityStack, builds its presenter through the subclass's initPresenter, starts push and
 * records screen metrics. onResume attaches the presenter and asks for install, overlay and
 * storage permissions, and onDestroy detaches it, so a subclass's presenter is bound to the view
 * only between those calls. It also holds shared helpers: title-bar toggles that assume the layout
 * contains the common title views, touch handling that hides the keyboard when the user taps
 * outside a focused EditText, format checks for phones, plates and numbers, and location-error
 * dialogs.
 */
package com.ixreren.antworker.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.ixreren.antworker.R;
import com.ixreren.antworker.persenter.BasePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.ActivityStack;
import com.ixreren.antworker.utils.DialogComentUtil;
import com.ixreren.antworker.view.CustomProgress;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * V is the view interface. onResume passes this to attach as a V, so a subclass is expected to
 * implement V, as BindApilyActivity does.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends FragmentActivity {
    /**
     * Set once in onCreate from initPresenter. onResume and onDestroy both call it without a null
     * check, so it must be non-null.
     */
    public T presenter;
    public CustomProgress dialog_Loading;//加载框
    protected float mDensity;
    protected int mDensityDpi;

    protected int mWidth;
    protected int mHeight;
    /**
     * Smaller of the width and height scale factors against a 720x1280 design. For example,
     * 1080x1920 gives 1.5 and 1.5, so 1.5, and 720x1440 gives 1.0 and 1.125, so 1.0.
     */
    protected float mRatio;
    /**
     * 50 dp in pixels. At density 3.0 this is 150.
     */
    protected int mAvatarSize;
    public  Request<String> mRequest;
    /**
     * One Toast is reused, so calling showToast again replaces the text on screen instead of
     * queueing another toast.
     */
    private Toast toast = null;
    /**
     * Kept per instance, so each newly created screen asks for the permissions again.
     */
    private boolean permissionRequested = false;
    /**
     * setFlags replaces every paint flag, so anti-aliasing is switched back on afterwards, and any
     * other flag set earlier, such as underline, is lost.
     */
    public void setTextFont(TextView txt) {
        txt.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        txt.getPaint().setAntiAlias(true);
    }

    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Page counter for paged lists, starting at 1. Nothing in this class changes it or
     * isLoadingMore.
     */
    public int pageNum=1;
    public boolean isLoadingMore;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The activity is popped again in both onBackPressed and onDestroy.
        ActivityStack.getScreenManager().pushActivity(this);
        // 初始化presenter
        presenter = initPresenter();
        JPushInterface.setDebugMode(false);  //关闭调试日志
        JPushInterface.init(this);           // 初始化 JPush
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        mDensity = dm.density; // 屏幕密度（0.75 / 1.0 / 1.5）
        mDensityDpi = dm.densityDpi; // 屏幕密度dpi（120 / 160 / 240）

        mWidth = dm.widthPixels; // 屏幕宽（像素，如：480px）
        mHeight = dm.heightPixels; // 屏幕高（像素，如：800px）

        // Ratios are computed in float so that, for example, a 480 px width gives about 0.667
        // instead of 0.
        float mWidthRatio = mWidth / 720.0f;//这里是适配屏幕
        float mHeightRatio = mHeight / 1280.0f;
        mRatio = Math.min(mWidthRatio, mHeightRatio);//取最小值
        mAvatarSize = (int) (50 * mDensity);
    }
    /**
     * Called exactly once, from onCreate, before onResume needs the presenter.
     */
    protected abstract T initPresenter();//初始化presenter

    /**
     * Toast
     * @param time
     */
    public void showToast(String time) {
        // The toast is created lazily on the first call and updated in place afterwards.
        if (toast == null) {
            toast = Toast.makeText(this, time, Toast.LENGTH_SHORT);
        } else {
            toast.setText(time);
        }
        toast.show();
    }

    /**
     * 初始化ui和事件
     */
    public void init() {

    }

    /**
     * 设置沉浸式
     */
    public void transparentStatusBar() {
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat on. OR-ing keeps the window flags that
        // are already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow()
                    .getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    /**
     * 设置标题
     * @param title
     */
    public void changeTitle(String title) {
        ((TextView) findViewById(R.id.tv_common_title)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_common_title)).setText(title);
    }
    /**
     * The title-bar helpers here call findViewById on ids from the common title layout. If the
     * current layout lacks the id, the lookup returns null and the call throws a
     * NullPointerException.
     */
    public void ShowInsuranceDate() {
        ((TextView) findViewById(R.id.tv_lay_insurance_date)).setVisibility(View.VISIBLE);
    }
    public void HiddenTitle() {
        ((RelativeLayout) findViewById(R.id.rel_title)).setVisibility(View.GONE);
    }
    public void showTitle() {
        ((RelativeLayout) findViewById(R.id.rel_title)).setVisibility(View.VISIBLE);
    }
    /**
     * Its public void (View) signature is the one an android:onClick layout attribute needs.
     */
    public void On_Back(View v) {
        onBackPressed();
    }



    public void ShowAfterPay() {
        ((LinearLayout) findViewById(R.id.tv_lay_set2)).setVisibility(View.VISIBLE);
    }
    public void HiddenBtnBack() {
        ((ImageView) findViewById(R.id.btn_back)).setVisibility(View.GONE);
    }
    public void showRighttupian() {
        ((ImageView) findViewById(R.id.btn_fenxian)).setVisibility(View.VISIBLE);
    }
    public void showRightDel() {
        ((ImageView) findViewById(R.id.btn_delete)).setVisibility(View.VISIBLE);
    }
    public void showRight(String str) {
        ((TextView) findViewById(R.id.to_title_right)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.to_title_right)).setText(str);
    }

    /**
     * Color.parseColor accepts strings such as "#3F88FF" and throws IllegalArgumentException on
     * one it cannot parse.
     */
    public void showRightBlue(String str, String color) {
        ((TextView) findViewById(R.id.to_title_right)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.to_title_right)).setText(str);
        ((TextView) findViewById(R.id.to_title_right)).setTextColor(Color.parseColor(color));
    }

    /**
     * 点击空白隐藏键盘
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so each new touch is tested once. The event is always
        // passed on to super, so views still receive the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // getCurrentFocus can be null. isShouldHideInput returns false in that case, so
            // getWindowToken is never called on null.
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText counts. Its window position plus its size gives the box, and the
        // edges are exclusive. Example: left 100, top 200, width 300, height 50 means inside is
        // 100<x<400 and 200<y<250, so a tap at (150, 300) is outside and the keyboard is hidden.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     * @param token
     */
    private void hideSoftInput(IBinder token) {
        // HIDE_NOT_ALWAYS leaves a keyboard open that was shown with SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 验证手机格式：11位且以1开头
     */
    public boolean isMobileNo(String mobiles) {
        // Only the length and the first character are checked, so any 11-character string starting
        // with '1' passes. A null argument throws.
        if (mobiles.length() == 11 && mobiles.startsWith("1")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 验证固话格式
     */
    public static boolean isFixedPhone(String fixedPhone) {
        // Either 7 digits with an optional 4-digit area code such as "0571-1234567", or 8 digits
        // with an optional 3-digit area code such as "010-12345678" or plain "12345678". Either
        // form may end with an extension of 2–4 digits such as "-123".
        String reg = "^(((0\\d{3}[\\-])?\\d{7}|(0\\d{2}[\\-])?\\d{8}))([\\-]\\d{2,4})?$";
        return Pattern.matches(reg, fixedPhone);

    }

    /**
     * 验证固定电话
     * @param str
     * @return
     */

    public static boolean isGuPhone(String str) {
        // Both patterns are compiled on every call. Strings longer than 9 characters must use '*'
        // as the separator, for example "0571*1234567". Shorter ones must be 7 or 8 bare digits,
        // so a 9-character string never matches.
        Pattern p1 = Pattern.compile("^[0](\\d{2,3})[*]\\d{7,8}$");
        Pattern p2 = Pattern.compile("^\\d{7,8}$");

        if (str.length() > 9) {
            Matcher m = p1.matcher(str);
            return m.matches();
        } else {
            Matcher m = p2.matcher(str);
            return m.matches();
        }
    }

    /**
     * 验证车牌号
     * @param string
     * @return
     */
    public boolean isCarPat(String string) {
        // Exactly seven characters: one from the listed set, an uppercase letter, four uppercase
        // letters or digits, then an uppercase letter, a digit or one of the listed suffix
        // characters. For example, "京A12345" matches, and lowercase letters never match.
        Pattern p = Pattern
                .compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$");
        Matcher m = p.matcher(string);
        return m.matches();
    }

    /**
     * 判断正整数
     * @param str
     * @return
     */
    public boolean isShu(String str) {
        // A positive integer with no leading zero: "120" passes, while "0" and "012" fail. There
        // is no length limit, so the value may not fit in an int.
        Pattern p = Pattern.compile("^[1-9]\\d*$");
        Matcher m = p.matcher(str);
        return m.matches();
    }


    @Override
    public void onBackPressed() {
        // The activity is removed from the stack after super runs. onDestroy calls popActivity as
        // well.
        super.onBackPressed();
        ActivityStack.getScreenManager().popActivity(this);
    }

    /**
     * 判断包名是否存在
     * @param context
     * @param pkgName
     * @return
     */
    public boolean isAvilible(Context context, String pkgName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // Every installed package name is collected, then tested with an exact, case-sensitive
        // contains. A null list from getInstalledPackages yields false.
        List<String> packageNames = new ArrayList<String>();

        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(pkgName);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is re-attached on every resume, including the first one after onCreate.
        presenter.attach((V) this);
        // Paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
        // Runs on each onResume until this screen's request has been answered. Returning from a
        // permission dialog or the settings page does not ask again.
        if (!permissionRequested) {
        // constantRequest keeps asking after a denial until the permissions are granted or denied
        // permanently.
        XXPermissions.with(this)
                .constantRequest()  //可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES,Manifest.permission.SYSTEM_ALERT_WINDOW) //悬浮窗权限和安装权限
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // Both callbacks set the flag, so any answer stops later resumes from
                        // requesting again.
                        permissionRequested = true;
                        // isAll is false when only part of the requested permissions were granted.
                        if (!isAll) {
                            Toast.makeText(BaseActivity.this, "获取权限成功，部分权限未正常授予", Toast.LENGTH_SHORT).show();
                        }


                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        permissionRequested = true;
                        // quick means permanently denied. The user can then grant the permissions
                        // only from the app's settings page.
                        if(quick) {
                            Toast.makeText(BaseActivity.this, "被永久拒绝授权，请手动授予权限", Toast.LENGTH_SHORT).show();
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(BaseActivity.this);
                        }else {
                            Toast.makeText(BaseActivity.this, "获取权限失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view so the presenter no longer holds this destroyed activity.
        presenter.distach();
        ActivityStack.getScreenManager().popActivity(this);
    }

    //定位授权
    /**
     * 检测是否已开启定位权限
     *
     * @return
     */
    public boolean checkLocationPermission() {
        Log.e("obj++++","检测是否开启定位权限了");
        boolean canLocation;
        // Only ACCESS_FINE_LOCATION is checked. Coarse location alone yields false.
        int isLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (isLocationPermission != PackageManager.PERMISSION_GRANTED) {
            Log.e("obj++++","未开启定位权限");
            canLocation = false;
        } else {
            Log.e("obj++++","已经开启定位权限了");
            canLocation = true;
        }
        return canLocation;
    }

    /**
     * The message is chosen from Const.GPSERROR_CODE. 0 shows nothing. 12 and 13 get a dialog with
     * a button to the settings page. The other listed codes, and any unlisted code, get a dialog
     * that only offers to close it.
     */
    protected void showGPSDialog(final int gpserror_code) {

        DialogComentUtil.getInstance(this).isShowDialogDismiss();
        switch (Const.GPSERROR_CODE) {
            case 0:
                break;
            case 11:
                showContentDialog("定位时的基站信息错误,请检查是否安装SIM卡");
                break;
            case 12:
                showDialog("当前应用缺少定位权限。请点击设置-应用权限-打开所需权限");

                break;
            case 13:
                showDialog("定位失败,建议开启设备的WIFI模块，或者检查GPS是否开启，请您检查App是否被授予定位权限。请点击设置-应用权限-打开所需权限");
                break;
            case 14:
                showContentDialog("GPS 定位失败，由于设备当前 GPS 状态差");
                break;
            case 16:
                showContentDialog("当前POI检索条件、行政区划检索条件下，无可用地理围栏");
                break;
            case 18:
                showContentDialog("定位失败，由于手机WIFI功能被关闭同时设置为飞行模式");
                break;
            case 19:
                showContentDialog("定位失败，由于手机没插sim卡且WIFI功能被关闭");
                break;
            // An unlisted code is shown in the text. For example, 15 ends the message with
            // "错误码为：15".
            default:
                showContentDialog("定位失败，错误码为：" + Const.GPSERROR_CODE);
                break;
        }
    }
    /**
     * The confirm button opens this app's system details page and then dismisses the dialog.
     */
    private void showDialog(String content){
        DialogComentUtil.getInstance(this).showContentLeftDialog("温馨提示", content, "取消", "去设置",

                new DialogComentUtil.OnDialogSureListener(){

                    @Override
                    public void onSureButton(String... words) {
                        startActivity(getAppDetailSettingIntent(BaseActivity.this));
                        DialogComentUtil.getInstance(BaseActivity.this).dismissDialog();

                    }
                });
    }
    /**
     * Both buttons only close the dialog; the confirm listener simply dismisses it.
     */
    private void showContentDialog(String content){
        DialogComentUtil.getInstance(this).showContentLeftDialog("温馨提示", content, "取消", "确定",new DialogComentUtil.OnDialogSureListener(){

            @Override
            public void onSureButton(String... words) {
                DialogComentUtil.getInstance(BaseActivity.this).dismissDialog();

            }


        });

    }

    /**
     * Any value other than PERMISSION_GRANTED fails. An empty array counts as all granted.
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    /**
     * 开启应用详情界面
     */
    protected Intent getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        // NEW_TASK lets the intent start even from a context that is not an activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two branches cover every SDK level. The package name always comes from this
        // activity, not from the context argument.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }
}
