/*
 * Lets the user choose between a team or company role and an individual master role, then sends
 * the choice to SetRoleTypePresenter. Tapping either option layout sets type3 and swaps alpha,
 * check images and section visibility. The zhaomaster checkbox also overwrites type3, so whichever
 * of these actions comes last decides the value sent. On save, type3 and both text fields go to
 * presenter.setRoleType, and responeCallback stores the returned role under "roleType" and opens
 * the matching screen. EventBus registration lasts from onCreate to onDestroy.
 */
package com.ixreren.antworker.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.SetRoleTypeIView;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.persenter.SetRoleTypePresenter;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.view.CustomProgress;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RoleChoiceActivity extends BaseActivity<SetRoleTypeIView, SetRoleTypePresenter> implements SetRoleTypeIView {


    @Bind(R.id.company_and_team)
    TextView company_and_team;
    @Bind(R.id.person_master)
    TextView person_master;
    @Bind(R.id.company_and_team_check)
    ImageView company_and_team_check;
    @Bind(R.id.master_check)
    ImageView master_check;
    @Bind(R.id.xiadan_check)
    CheckBox xiadan_check;
    @Bind(R.id.jiedan_check)
    CheckBox jiedan_check;
    @Bind(R.id.zhaomaster_check)
    CheckBox zhaomaster_check;
    @Bind(R.id.customer_requirment)
    LinearLayout customer_requirment;
    @Bind(R.id.master_layout)
    LinearLayout master_layout;
    @Bind(R.id.team_code)
    EditText team_code;
    @Bind(R.id.master_layout1)
    LinearLayout master_layout1;
    @Bind(R.id.team_code2)
    EditText team_code2;

    /**
     * type3 starts as "bgt", the value the team option sets, which matches init showing the team
     * option as selected.
     */
    private String type1 = "", type2 = "",type3="bgt";

    private StringBuilder roleTypeDesc = new StringBuilder("");

    /**
     * Message code 1 dismisses the loading dialog and finishes through setSuccess. Other codes are
     * ignored, and exceptions are only printed.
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
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rolechoice);
        ButterKnife.bind(this);
        // Unregistered in onDestroy. The empty onEventBus method gives EventBus the subscriber
        // method it requires at registration, so removing it makes register throw.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        changeTitle("用途选择");

        init();
    }


    /**
     * True while the team option is chosen; false after the master option is tapped.
     */
    boolean isTeamOrMaster = true;

    @Override
    public void init() {
        // Alpha runs from 0 to 255. 80 dims the master option at start, and onClick sets 250 on
        // whichever option becomes selected.
        person_master.getBackground().setAlpha(80);

        xiadan_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    type1 = "xd";
                } else {
                    type1="";
                }
            }
        });

        jiedan_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    type2 = "jd";
                } else {
                    type2="";
                }
            }
        });
        // Unlike the other two checkboxes, this one writes type3. Checking sets "zsf" and
        // unchecking sets "", replacing the "bgt" or "sf" set by an option tap until an option is
        // tapped again.
        zhaomaster_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    type3 = "zsf";
                } else {
                    type3="";
                }
            }
        });


    }

    @Override
    protected SetRoleTypePresenter initPresenter() {
        return new SetRoleTypePresenter();
    }

    /**
     * Receives events on the main thread; the body does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {

    }


    /**
     * These ids must match the listeners attached in RoleChoiceActivity$$ViewBinder.
     */
    @OnClick({R.id.team_layout, R.id.master_layout2, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.team_layout:
                type3 = "bgt";
                isTeamOrMaster = true;
                company_and_team.getBackground().setAlpha(250);
                person_master.getBackground().setAlpha(80);
                company_and_team_check.setBackgroundResource(R.mipmap.role_choice_select_pre);
                master_check.setBackgroundResource(R.mipmap.role_choice_select);
                customer_requirment.setVisibility(View.GONE);
                master_layout.setVisibility(View.GONE);
                master_layout1.setVisibility(View.VISIBLE);
                // Each switch empties one text field: the team branch empties team_code and the
                // master branch empties team_code2.
                team_code.setText("");
                break;
            case R.id.master_layout2:

                isTeamOrMaster = false;

                type3 = "sf";

                person_master.getBackground().setAlpha(250);
                company_and_team.getBackground().setAlpha(80);
                company_and_team_check.setBackgroundResource(R.mipmap.role_choice_select);
                master_check.setBackgroundResource(R.mipmap.role_choice_select_pre);

                master_layout.setVisibility(View.VISIBLE);
                customer_requirment.setVisibility(View.GONE);
                master_layout1.setVisibility(View.GONE);
                team_code2.setText("");

                break;
            case R.id.btn_save:

                // Only the "bgt" choice is validated: an empty or blank team_code2 shows a toast
                // and stops the save. Example: "  " trims to length 0 and is refused, while type3
                // values "sf", "zsf" or "" go straight to the presenter.
                if (type3.equals("bgt")){
                    if (team_code2.getText().toString().trim().length() <= 0) {
                        ToastUtil.show(this, "请填写团队或企业名称");
                        break;
                    }
                }

                // Both text fields are sent whatever the choice, untrimmed.
                presenter.setRoleType(this, type3,team_code.getText().toString(),team_code2.getText().toString());

                break;
        }
    }

    @Override
    public void showLoadding() {
        // The dialog is built once and reused, and only later calls reach show() on it.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(RoleChoiceActivity.this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialogInterface, int keycode,
                                     KeyEvent keyEvent) {
                    // Returning true consumes the back key, so back cannot dismiss the dialog
                    // while it is up.
                    if (keycode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false; // 默认返回 false
                    }
                }
            });
        } else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        if (dialog_Loading != null) {
            if (dialog_Loading.isShowing()) {
                dialog_Loading.dismiss();
            }
        }
    }

    /**
     * Closing this screen is the whole success response; handler code 1 also ends here.
     */
    @Override
    public void setSuccess() {
        finish();
    }

    @Override
    public void responeCallback(ResultModelData data) {
        // Only a result code of "0" is acted on. The role is saved under "roleType" first; then
        // "2" opens MainActivity and "1" opens MasterIndexActivity, each finishing this screen.
        // Any other value is saved, and the screen stays open.
        if (data.getResult().getCode().equals("0")) {
            PreferencesUtils.putString(RoleChoiceActivity.this, "roleType", data.getData());
            if (data.getData().equals("2")) {
                Intent intent = new Intent(RoleChoiceActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else if (data.getData().equals("1")) {
                Intent intent = new Intent(RoleChoiceActivity.this, MasterIndexActivity.class);
                startActivity(intent);
                finish();

            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setMessage(JSONObject obj) {
        JSONObject re;
        try {
            re = obj.getJSONObject("result");
            // The server message is shown only when result.code is "0". A missing key or wrong
            // type throws JSONException, which is swallowed without feedback.
            if (re.getString("code").equals("0")) {
                showToast(re.getString("message"));
            }
        } catch (JSONException e) {
        }

    }

}
