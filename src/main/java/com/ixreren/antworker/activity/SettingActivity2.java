/*
 * Settings screen that binds its views through ButterKnife and handles clicks by view id in a
 * single method. Logout asks for confirmation through a common dialog. On confirm it blanks the
 * stored account preferences, asks the push helper to clear the alias and clears cached data. It
 * then empties the activity stack and reopens MainActivity. Two entries open the push-settings and
 * help screens, and two others drive the push alias directly. Every alias request shares the
 * static TagAliasOperatorHelper.sequence counter.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.InstrumentedActivity;

import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.orderDeposit.HelpListActivity;
import com.ixreren.antworker.jpush.PushSetActivity;
import com.ixreren.antworker.jpush.TagAliasOperatorHelper;
import com.ixreren.antworker.utils.ActivityStack;
import com.ixreren.antworker.utils.DataCleanManager;
import com.ixreren.antworker.utils.PopupWindowCommonUtils;
import com.ixreren.antworker.utils.PreferencesUtils;

public class SettingActivity2 extends InstrumentedActivity implements View.OnClickListener {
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
    TextView tvBoda;
    @Bind(R.id.lay_suggest)
    LinearLayout laySuggest;
    @Bind(R.id.tv_banben)
    TextView tvBanben;
    @Bind(R.id.tv_logout)
    TextView tvLogout;

    @Bind(R.id.layout_help)
    LinearLayout layout_help;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because the generated binder looks up
        // each view by id in the inflated layout.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    /**
     * All eight ids are bound to this method, but only tv_logout, lay_about, layout_help,
     * lay_suggest and lay_renzheng have cases. Clicks on the others fall to default and do
     * nothing.
     */
    @Override
    @OnClick({R.id.tv_logout, R.id.lay_renzheng,R.id.lay_about, R.id.layout_help,
            R.id.lay_suggest, R.id.lay_huancun, R.id.lay_banben, R.id.tv_boda})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_logout://退出登录
                // The callback's doWork performs the logout. doBack is empty, so the dialog's
                // other outcome changes nothing.
                PopupWindowCommonUtils.getInstance().getCommonDialog(SettingActivity2.this, 2, new PopupWindowCommonUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork() {
                        // The keys are overwritten with empty strings rather than removed. After
                        // logout, the alias check under lay_suggest therefore sees an empty alias
                        // and skips re-registration.
                        PreferencesUtils.putString(SettingActivity2.this, "tel", "");
                        PreferencesUtils.putString(SettingActivity2.this, "bindFlag", "");
                        PreferencesUtils.putString(SettingActivity2.this, "accountTypeName", "");
                        PreferencesUtils.putString(SettingActivity2.this, "receiptAccount", "");
                        PreferencesUtils.putString(SettingActivity2.this, "companyName", "");
                        PreferencesUtils.putString(SettingActivity2.this, "workerId", "");
                        PreferencesUtils.putString(SettingActivity2.this, "workerAddrInterval", "");
                        PreferencesUtils.putString(SettingActivity2.this, "roleType", "");
                        PreferencesUtils.putString(SettingActivity2.this, "alias", "");
                        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                        tagAliasBean.action = 3;
                        // The shared sequence is incremented before handleAction, so this request
                        // carries a number different from the earlier ones. The same value is
                        // logged and passed.
                        TagAliasOperatorHelper.sequence++;
                        tagAliasBean.alias = "";
                        tagAliasBean.isAliasAction = true;
                        Log.i("obj++++", "开始清除别名============   " + TagAliasOperatorHelper.sequence);
                        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
                        DataCleanManager.clearAllCache(getApplicationContext());
                        // The stack is emptied before MainActivity is started, so the new screen
                        // is not among the activities popped.
                        ActivityStack.getScreenManager().popAllActivitys();
                        startActivity(new Intent(SettingActivity2.this, MainActivity.class));
                    }

                    @Override
                    public void doBack() {

                    }
                });
                break;
            case R.id.lay_about://消息推送设置
                Intent intent1 = new Intent(SettingActivity2.this, PushSetActivity.class);
                startActivity(intent1);
                break;
            case R.id.layout_help://帮助中心
                Intent intent2 = new Intent(SettingActivity2.this, HelpListActivity.class);
                startActivity(intent2);
                break;
            case R.id.lay_suggest: // re-registers the stored push alias
                // Nothing happens when no alias is stored, for example right after logout has
                // blanked it.
                String alias1 = PreferencesUtils.getString(SettingActivity2.this, "alias");
                if (!TextUtils.isEmpty(alias1)) {
                    TagAliasOperatorHelper.TagAliasBean tagAliasBean1 = new TagAliasOperatorHelper.TagAliasBean();
                    tagAliasBean1.action = 2;
                    // Unlike the other two alias requests, the shared sequence is set to a fixed 2
                    // here instead of incremented, so repeated taps all send sequence 2.
                    TagAliasOperatorHelper.sequence = 2;
                    tagAliasBean1.alias = alias1;
                    tagAliasBean1.isAliasAction = true;
                    Log.i("obj+++ 开始设置别名", alias1 + "      " + TagAliasOperatorHelper.sequence);
                    TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean1);
                }
                break;
            // Sends the same empty-alias request as logout does, without touching preferences, the
            // cache or the activity stack.
            case R.id.lay_renzheng:
                TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                tagAliasBean.action = 3;
                TagAliasOperatorHelper.sequence++;
                tagAliasBean.alias = "";
                tagAliasBean.isAliasAction = true;
                Log.i("obj++++", "开始清除别名============   " + TagAliasOperatorHelper.sequence);
                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
                break;
            default:
                break;
        }
    }
}
