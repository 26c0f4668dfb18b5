/*
 * Edits a saved insured person. The name, phone and ID number arrive as intent extras and fill
 * three inputs, and the date and content sections of the layout are hidden. Tapping add_baoxian
 * sends the edited values with the worker id to the presenter's UpdateHistoryBaoxian. When the
 * presenter calls saveBaoxian, the activity returns the same values to its caller with result code
 * 100 and closes. Of the view callbacks it implements, only saveBaoxian does any work.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.OrderBaoxianView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.CityWeatherM;
import com.ixreren.antworker.model.ConstructionHeightM;
import com.ixreren.antworker.model.HistorybaoxianM;
import com.ixreren.antworker.model.OrderCreateM;
import com.ixreren.antworker.model.OrderImageM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.OrderTagM;
import com.ixreren.antworker.model.OrderTypeM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.OrderBaoxianPresenter;

public class HistoryBaoEditActivity extends BaseActivity<OrderBaoxianView, OrderBaoxianPresenter> implements OrderBaoxianView {

    @Bind(R.id.baozhang_name)
    EditText baozhang_name;
    @Bind(R.id.baozhang_tel)
    EditText baozhang_tel;
    @Bind(R.id.baozhang_shenNumber)
    EditText baozhang_shenNumber;
    @Bind(R.id.baoxian_data_layout)
    RelativeLayout baoxian_data_layout;
    @Bind(R.id.baoxian_content_layout)
    LinearLayout baoxian_content_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_baozhang);
        ButterKnife.bind(this);
        transparentStatusBar();
        init();
    }

    @Override
    protected OrderBaoxianPresenter initPresenter() {
        return new OrderBaoxianPresenter();
    }

    @Override
    public void init() {
        getIntent().getExtras().getString("address_title", "");
        changeTitle("编辑保障人");
        // Each extra falls back to an empty string, but getExtras() returns null when the intent
        // carries no extras, so this screen needs a launching bundle.
        String name = getIntent().getExtras().getString("name", "");
        String telphone = getIntent().getExtras().getString("telphone", "");
        String idcard = getIntent().getExtras().getString("idcard", "");
        baozhang_name.setText(name);
        baozhang_shenNumber.setText(idcard);
        baozhang_tel.setText(telphone);
        // Hiding both sections leaves the name, ID number and phone inputs as the part of the form
        // this screen edits.
        baoxian_data_layout.setVisibility(View.GONE);
        baoxian_content_layout.setVisibility(View.GONE);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.add_baoxian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_baoxian:
                // Arguments go as worker id, name, ID number, phone, which is not the name, phone
                // order of the inputs; the worker id comes from the launching intent and is empty
                // if absent.
                presenter.UpdateHistoryBaoxian(HistoryBaoEditActivity.this, getIntent().getExtras().getString("workerId", ""),
                        baozhang_name.getText().toString(), baozhang_shenNumber.getText().toString(), baozhang_tel.getText().toString());
                break;
        }
    }

    @Override
    public void historySuccese(HistorybaoxianM data) {

    }

    @Override
    public void saveBaoxian(ResultModel resultModel) {
        // setResult passes this intent to the caller as result data, and the caller reads name,
        // telphone and idcard from it under code 100. The values are read again from the inputs
        // when this callback runs.
        Intent intent = new Intent(HistoryBaoEditActivity.this, HistoryBaoActivity.class);
        intent.putExtra("address_title", "编辑地址");
        intent.putExtra("name", baozhang_name.getText().toString());
        intent.putExtra("telphone", baozhang_tel.getText().toString());
        intent.putExtra("idcard", baozhang_shenNumber.getText().toString());
        setResult(100, intent);
        finish();
    }

    @Override
    public void saveOrderType(OrderTypeM data) {

    }

    @Override
    public void saveConstructionHeight(ConstructionHeightM data) {

    }

    @Override
    public void saveOrderCreate(OrderCreateM data) {

    }

    @Override
    public void saveOrderWeather(CityWeatherM data) {

    }

    @Override
    public void saveOrdertag(OrderTagM orderTagM) {

    }

    @Override
    public void setError(String error) {

    }

    @Override
    public void publishSuccese(OrderPublishM publishM) {

    }

    @Override
    public void imageSuccse(OrderImageM imageM) {

    }

}
