/*
 * Lets a logged-in user finish the account profile before entering the app. onCreate inflates the
 * layout and wires four tap targets once. onResume runs after onCreate and again each time the
 * user comes back from a sub-screen, and it redraws the three status labels from shared
 * preferences. The submit tap hands the trimmed company name to DataPerfectPresenter, and its
 * answers arrive through saveData or setError. The only preference this screen writes is
 * companyName, after a successful submit.
 */
package com.ixreren.antworker.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixreren.antworker.IView.DataPerfectIView;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.persenter.DataPerfectPresenter;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.view.CustomProgress;

/**
 * Opened after log-in while the account's information isn't complete. It shows the state of the
 * identity check, business types and service area (the preferences log-in stored, which their own
 * screens update), opens those screens, and submits the company name with them. Success opens
 * MainActivity.
 */
public class DataPerfectActivity extends BaseActivity<DataPerfectIView, DataPerfectPresenter> implements DataPerfectIView {

    /**
     * Prefilled from the companyName preference; its trimmed text is what gets submitted and,
     * after success, stored back.
     */
    private EditText etCompanyName;
    private TextView tvIdentity;
    private TextView tvBusiness;
    private TextView tvArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_perfect);
        transparentStatusBar();
        changeTitle("完善资料");
        // init runs after setContentView because every findViewById in it needs the inflated
        // layout; the status labels are filled later, in onResume.
        init();
    }

    @Override
    protected DataPerfectPresenter initPresenter() {
        return new DataPerfectPresenter();
    }

    @Override
    public void init() {
        etCompanyName = (EditText) findViewById(R.id.et_company_name);
        tvIdentity = (TextView) findViewById(R.id.tv_identity_status);
        tvBusiness = (TextView) findViewById(R.id.tv_business_status);
        tvArea = (TextView) findViewById(R.id.tv_area_status);
        etCompanyName.setText(PreferencesUtils.getString(this, "companyName", ""));
        findViewById(R.id.lay_identity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DataPerfectActivity.this, ManaAuthenticationActivity.class);
                intent.putExtra("isFormMana", 1);
                startActivity(intent);
            }
        });
        findViewById(R.id.lay_business).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DataPerfectActivity.this, ConnectedServiceActivity.class));
            }
        });
        findViewById(R.id.lay_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DataPerfectActivity.this, ServiceRangeActivity.class));
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty: "   " becomes "" and shows
                // the prompt toast instead of sending a request.
                String name = etCompanyName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入公司名称");
                } else {
                    presenter.sendCompanyData(DataPerfectActivity.this, name);
                }
            }
        });
    }

    /**
     * The other screens store their marks when they finish, so the states are read again here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String identity = PreferencesUtils.getString(this, "identityStatus", "");
        // Codes "0", "1" and "2" map to under review, verified and failed; any other value,
        // including the empty default when nothing was stored, shows the prompt to start
        // verification.
        if ("0".equals(identity)) {
            tvIdentity.setText("审核中");
        } else if ("1".equals(identity)) {
            tvIdentity.setText("已认证");
        } else if ("2".equals(identity)) {
            tvIdentity.setText("认证失败");
        } else {
            tvIdentity.setText("去认证");
        }
        // Only the exact string "1" counts as set; anything else, a missing value included, shows
        // the prompt to set it up.
        tvBusiness.setText("1".equals(PreferencesUtils.getString(this, "businessTypeMark", "")) ? "已设置" : "去设置");
        tvArea.setText("1".equals(PreferencesUtils.getString(this, "serviceAreaMark", "")) ? "已设置" : "去设置");
    }

    @Override
    public void saveData(ResultM str) {
        // The field is read again here rather than reusing the submitted value, so text edited
        // while the request ran is what gets stored.
        PreferencesUtils.putString(this, "companyName", etCompanyName.getText().toString().trim());
        startActivity(new Intent(this, MainActivity.class));
        // finish removes this screen from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }

    @Override
    public void setError(String tips) {
        showToast(tips);
    }

    @Override
    public void showLoadding() {
        // The dialog is built on the first call and kept in dialog_Loading; later calls reuse it
        // and only show it again.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Returning true consumes the back key, so the user cannot dismiss the dialog
                    // while a request runs; other keys pass through.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        } else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        // Dismissed rather than cleared, so the next showLoadding reuses the same dialog; the
        // isShowing check makes a second hide harmless.
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }
}
