/*
 * Result screen shown as a dialog after a registration or account change. The "type" extra picks
 * the title, content and button text. It also picks where the confirm button and the back key
 * lead: the login screen for updateTel and updateLoginPass, a 101 result for updatePayPass, and
 * TuijianActivity with the passed "tel" otherwise. The screen reuses the registration presenter
 * and calls registerPage on it at startup.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.RegistIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ComMaData;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.persenter.RegistPresenter;

/**
 * 注册提示
 */
public class TishiActivity extends BaseActivity<RegistIView, RegistPresenter> implements RegistIView {

    @Bind(R.id.dialog_title)
    TextView dialog_title;
    @Bind(R.id.dialog_content)
    TextView dialog_content;
    @Bind(R.id.dialog_sure)
    TextView dialog_sure;
    /**
     * Set from the intent extra in onCreate. It stays null if the extra is missing, and every
     * later check treats null as the default registration case.
     */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popu_register_dialog);
        ButterKnife.bind(this);
        changeTitle("提示");
        transparentStatusBar();
        init();
        ((ImageView) (findViewById(R.id.btn_back))).setBackgroundResource(R.mipmap.icon_close);
        ((RelativeLayout) (findViewById(R.id.rel_title))).setBackgroundResource(R.color.App_Bg);
        presenter.registerPage(this);
        type = getIntent().getStringExtra("type");
        String tel = getIntent().getStringExtra("tel");
        if (type != null && type.equals("updateTel")) {
            dialog_title.setText("设置成功");
            // A null "tel" extra would show here as the text "null".
            dialog_content.setText("新绑定手机号" + tel);
            dialog_sure.setText("完成");
        }
        if (type != null && type.equals("updatePayPass")) {
            dialog_title.setText("设置成功");
            dialog_content.setText("请记住您的新密码");
            dialog_sure.setText("完成");
        }
        if (type != null && type.equals("updateLoginPass")) {
            dialog_title.setText("修改成功");
            dialog_content.setText("请记住您的新密码");
            dialog_sure.setText("完成");
        }
    }

    @Override
    protected RegistPresenter initPresenter() {
        return new RegistPresenter();
    }

    @Override
    public void succseDate(ResultModelData resultModelData) {

    }

    @Override
    public void init() {
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {
        // Only dismisses the base class dialog when it exists and is showing.
        if (dialog_Loading != null && dialog_Loading.isShowing())
            dialog_Loading.dismiss();
    }


    @OnClick(R.id.dialog_sure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_sure:
                if (type != null && type.equals("updateTel")) {
                    Intent intent = new Intent(TishiActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else if (type != null && type.equals("updatePayPass")) {
                    // Result code 101 lets the activity that started this one tell that the
                    // payment password was set. It then returns there.
                    setResult(101);
                    finish();
                } else if (type != null && type.equals("updateLoginPass")) {
                    Intent intent = new Intent(TishiActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(TishiActivity.this, TuijianActivity.class);
                    intent.putExtra("tel", getIntent().getStringExtra("tel"));
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    /**
     * super.onBackPressed is never called. Back therefore follows the same branches as the confirm
     * button, and only updatePayPass closes this screen itself.
     */
    @Override
    public void onBackPressed() {
        if (type != null && type.equals("updateTel")) {
            Intent intent = new Intent(TishiActivity.this, LoginActivity.class);
            startActivity(intent);
        } else if (type != null && type.equals("updatePayPass")) {
            setResult(101);
            finish();
        } else if (type != null && type.equals("updateLoginPass")) {
            Intent intent = new Intent(TishiActivity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(TishiActivity.this, TuijianActivity.class);
            intent.putExtra("tel", getIntent().getStringExtra("tel"));
            startActivity(intent);
        }
    }

    @Override
    public void saveMaData(ComMaData data) {
        showToast("验证码已发送到您的手机，请注意查收");
        // Stores the presenter's returned object as text; a null object becomes "null".
        yanCode = data.getObject() + "";
    }

    String yanCode = "";

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void setSuccess() {
    }

}
