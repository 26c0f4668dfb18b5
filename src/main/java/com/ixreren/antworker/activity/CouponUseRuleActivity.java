/*
 * Shows coupon usage rules fetched through CouponPresenter. onCreate chooses a help-content id
 * from the stored role type and requests it. saveRuleData then puts the returned name in the title
 * and the content in the text view. The list-related CouponIView callbacks have empty bodies here.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.CouponIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.CouponInvoiceModel;
import com.ixreren.antworker.model.CouponRuleInfo;
import com.ixreren.antworker.persenter.CouponPresenter;
import com.ixreren.antworker.utils.PreferencesUtils;

public class CouponUseRuleActivity extends BaseActivity<CouponIView, CouponPresenter> implements CouponIView {
    @Bind(R.id.tv_use_rule_coupon)
    TextView tv_use_rule_coupon;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_use_rule);
        ButterKnife.bind(this);
        transparentStatusBar();
        // roleType defaults to "0" when it is not stored, so only a stored "1" requests "255", and
        // every other value, including absence, requests "250".
        if(PreferencesUtils.getString(this,"roleType","0").equals("1")){
            presenter.getHelpContent(this,"255");
        }else {
            presenter.getHelpContent(this,"250");
        }
    }


    @Override
    public void saveRuleData(CouponRuleInfo data) {
        // data.getData() is read twice, so the response must carry a non-null data object or this
        // throws.
        changeTitle(data.getData().getName());
        tv_use_rule_coupon.setText(data.getData().getContent());

    }

    @Override
    public void savePData(CouponInvoiceModel data) {

    }

    @Override
    public void finalData() {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    protected CouponPresenter initPresenter() {
        return new CouponPresenter();
    }
}
