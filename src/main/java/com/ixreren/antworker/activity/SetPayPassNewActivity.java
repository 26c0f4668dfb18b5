/*
 * Collects a payment password through one input field whose length is mirrored by six boxes: the
 * first N boxes show an input icon once N characters are typed. The phone, yan and id intent
 * extras are read in init and sent with the password to SetPayPassPresenter when the confirm view
 * is tapped with a non-empty entry. On success, savePayData opens TishiActivity for a result
 * instead of closing. When that screen returns result code 101, this activity reports 102 to its
 * own caller and finishes.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.SetPayPassIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.persenter.SetPayPassPresenter;
import com.ixreren.antworker.share.Const;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类说明：设置交易密码
 */
public class SetPayPassNewActivity extends BaseActivity<SetPayPassIView, SetPayPassPresenter> implements SetPayPassIView {

    @Bind(R.id.et_pay_password)
    EditText pay_word;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.tv_3)
    TextView tv3;
    @Bind(R.id.tv_4)
    TextView tv4;
    @Bind(R.id.tv_5)
    TextView tv5;
    @Bind(R.id.tv_6)
    TextView tv6;

    /**
     * These start empty, but init overwrites phone and yanCode with the intent extras, which are
     * null when absent. idCode is replaced only by a non-empty id extra.
     */
    String phone = "";
    String yanCode = "";
    String idCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pass_new);
        ButterKnife.bind(this);
        // onEventBus gives this class a subscriber method, which EventBus requires for register to
        // succeed; onDestroy undoes the registration.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        // init runs after binding, because the text watcher it installs uses pay_word and the six
        // boxes.
        init();
    }

    @Override
    protected SetPayPassPresenter initPresenter() {
        return new SetPayPassPresenter();
    }

    @Override
    public void init() {
        phone = getIntent().getStringExtra("phone");
        yanCode = getIntent().getStringExtra("yan");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            idCode = getIntent().getStringExtra("id");
        }
        pay_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each branch sets the first N boxes to password_input_icon and the rest to
                // bg_grayg_jiao, where N is the current length. For example, typing a third
                // character gives length 3, so tv1 to tv3 show the icon and tv4 to tv6 stay plain;
                // deleting one character falls back to the length-2 branch. A length above 6
                // matches no branch, so the boxes keep what the last matching branch set.
                if(pay_word.getText().toString().length()==0){
                    tv1.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv2.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv3.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv4.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                }else if(pay_word.getText().toString().length()==1){
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv3.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv4.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                }else if(pay_word.getText().toString().length()==2){
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv4.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                }else if(pay_word.getText().toString().length()==3){
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.mipmap.password_input_icon);
                    tv4.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                }else if(pay_word.getText().toString().length()==4){
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.mipmap.password_input_icon);
                    tv4.setBackgroundResource(R.mipmap.password_input_icon);
                    tv5.setBackgroundResource(R.drawable.bg_grayg_jiao);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                }else if(pay_word.getText().toString().length()==5){
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.mipmap.password_input_icon);
                    tv4.setBackgroundResource(R.mipmap.password_input_icon);
                    tv5.setBackgroundResource(R.mipmap.password_input_icon);
                    tv6.setBackgroundResource(R.drawable.bg_grayg_jiao);
                }else if(pay_word.getText().toString().length()==6){
                    tv1.setBackgroundResource(R.mipmap.password_input_icon);
                    tv2.setBackgroundResource(R.mipmap.password_input_icon);
                    tv3.setBackgroundResource(R.mipmap.password_input_icon);
                    tv4.setBackgroundResource(R.mipmap.password_input_icon);
                    tv5.setBackgroundResource(R.mipmap.password_input_icon);
                    tv6.setBackgroundResource(R.mipmap.password_input_icon);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.OrderContent) {

        }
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
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.tv_cer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cer:
                // Any non-empty entry is accepted, whatever its length, so a three-character entry
                // with only tv1 to tv3 filled is still sent.
                if (TextUtils.isEmpty(pay_word.getText().toString())) {
                    showToast("请设置您的支付密码");
                } else {
                    //向服务器请求支付密码设置
                    presenter.setPayPass(this, phone, yanCode, idCode, pay_word.getText().toString());
                }
                break;

        }
    }

    @Override
    public void savePayData(ResultM data) {
        // Unlike SetPayPassActivity, success does not finish this screen; it stays open until
        // TishiActivity, started with type "updatePayPass" and request code 100, returns.
        Intent i=new Intent(this,TishiActivity.class);
        i.putExtra("type","updatePayPass");
        startActivityForResult(i,100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch tests only resultCode, not request code 100, so any started activity that
        // returns 101 ends this one with 102. Other codes, such as RESULT_CANCELED (0) from a back
        // press, leave the screen open.
        switch (resultCode){
            case 101:
                setResult(102);
                finish();
                break;
        }
    }

    @Override
    public void setError(String msg) {
        // setError only shows the message and leaves the entry and the boxes as they were, so the
        // user can correct the entry and confirm again.
        showToast(msg);
    }
}
