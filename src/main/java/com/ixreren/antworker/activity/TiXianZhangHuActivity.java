/*
 * Screen for binding a payout account, which is kept in preferences under "alipay". init shows
 * either the entry layout (nothing stored) or the bound layout with a masked number. The confirm
 * handler rejects empty or Chinese-containing input and hands it to the presenter. saveData stores
 * the new value and closes the screen, while setError only shows a toast. The change button
 * switches back to the entry layout.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.TiXianZhangHuIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.persenter.TiXianZhangHuPresenter;
import com.ixreren.antworker.utils.PreferencesUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 绑定提现账户
 */
public class TiXianZhangHuActivity extends BaseActivity<TiXianZhangHuIView, TiXianZhangHuPresenter> implements TiXianZhangHuIView {


    @Bind(R.id.et_zhanghao)
    EditText etZhanghao;
    @Bind(R.id.tv_cer)
    TextView tvCer;
    @Bind(R.id.lay_weiwan)
    LinearLayout layWeiwan;
    @Bind(R.id.tv_yihao)
    TextView tvYihao;
    @Bind(R.id.tv_gai)
    TextView tvGai;
    @Bind(R.id.lay_yiwan)
    LinearLayout layYiwan;
    /**
     * The stored account, filled only when one exists. It is used for the masked display.
     */
    String zhangHao="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_zhang_hu);
        ButterKnife.bind(this);
        changeTitle("绑定收款账户");
        transparentStatusBar();
        init();
    }

    @Override
    protected TiXianZhangHuPresenter initPresenter() {
        return new TiXianZhangHuPresenter();
    }

    @Override
    public void init() {
        // The two layouts are always shown as a pair, one visible and the other gone.
        if (TextUtils.isEmpty(PreferencesUtils.getString(this,"alipay"))){
            layWeiwan.setVisibility(View.VISIBLE);
            layYiwan.setVisibility(View.GONE);
        }else {
            zhangHao=PreferencesUtils.getString(this,"alipay");
            layWeiwan.setVisibility(View.GONE);
            layYiwan.setVisibility(View.VISIBLE);
            // Shows the first four characters and a fixed five asterisks. For example,
            // "abcdef1234" is shown as "abcd*****". Four characters or fewer are shown in full.
            if (zhangHao.length()>4){

                tvYihao.setText(zhangHao.substring(0,4)+"*****");
            }else {
                tvYihao.setText(zhangHao);
            }
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }


    /**
     * Saves the account the presenter passes back under the same key that init reads. The next
     * time this screen opens, it shows the bound layout.
     */
    @Override
    public void saveData(CommonStringM data, String zhanghu) {
        PreferencesUtils.putString(this,"alipay",zhanghu);
        showToast(data.getResult().getMessage());
        finish();
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }
    @OnClick({R.id.tv_cer, R.id.tv_gai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cer:
                if (TextUtils.isEmpty(etZhanghao.getText().toString())){

                    showToast("收款账户不能为空");
                }else if (isHaveHanZi()){
                    showToast("不能包含中文");

                }else {
                    presenter.setZhangHu(this,etZhanghao.getText().toString());

                }

                break;
            case R.id.tv_gai:
                // Only changes the layouts and clears the input. The stored account stays until a
                // new one is saved.
                layYiwan.setVisibility(View.GONE);
                layWeiwan.setVisibility(View.VISIBLE);
                etZhanghao.setText("");
                break;
            default:
        }
    }
    /**
     * Scans the input for characters from U+4E00 to U+9FA5. The pattern has no groups, so
     * groupCount is 0 and each match adds exactly one to count. It returns true if at least one
     * such character is found.
     */
    private boolean isHaveHanZi() {
        String regEx = "[\\u4e00-\\u9fa5]"; // 中文
        int count = 0;
        String str=etZhanghao.getText().toString();
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        while (m.find()) {
            for (int i = 0; i <= m.groupCount(); i++) {
                count = count + 1;
            }
        }
        return count > 0;
    }
}
