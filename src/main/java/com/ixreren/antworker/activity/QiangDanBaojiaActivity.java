/*
 * Lets a worker enter a price quote for an order in six cost fields, shows their running total,
 * and submits it through the presenter. onCreate reads the order id from the launching intent,
 * then asks the presenter for any existing quote and for the system quote text. The presenter
 * answers through the view callbacks, which fill the fields and the bottom status line. A shared
 * text watcher recomputes the total whenever any field changes, including when a loaded quote is
 * written into the fields. Submitting checks the labour fee, then location service, then location
 * permission, and only then sends all six values with the stored coordinates.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.BaoJiaIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.OrderQuoteM;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.persenter.BaojiaPresenter;
import com.ixreren.antworker.utils.DialogComentUtil;
import com.ixreren.antworker.utils.GetJuLiUtils;
import com.ixreren.antworker.utils.Params;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.ToastUtil;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class QiangDanBaojiaActivity extends BaseActivity<BaoJiaIView, BaojiaPresenter> implements BaoJiaIView {

    @Bind(R.id.person_price)
    EditText person_price;
    @Bind(R.id.cailiao_price)
    EditText cailiao_price;
    @Bind(R.id.jixie_price)
    EditText jixie_price;
    @Bind(R.id.translation_price)
    EditText translation_price;
    @Bind(R.id.other_price)
    EditText other_price;
    @Bind(R.id.yewan_price)
    EditText yewan_price;
    @Bind(R.id.commit_price)
    TextView commit_price;
    @Bind(R.id.totlal_money)
    TextView totlal_money;
    @Bind(R.id.tv_bottom_statue)
    TextView tv_bottom_statue;

    /**
     * Set in init from the intent extra "orderId" and passed to each of the three presenter calls
     * in this screen; it is null if the extra is missing.
     */
    private String orderId;
    /**
     * Holds the last total formatted by the watcher, with two decimals; it starts empty until the
     * first edit.
     */
    String totalStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiangdan_baojia);
        // Binding must come before init, which attaches watchers to the bound fields. init must
        // come before the presenter calls because it sets orderId.
        ButterKnife.bind(this);
        transparentStatusBar();
        init();
        presenter.getBaoJiaInfo(this, orderId);
        presenter.showOrderSysQuote(this, orderId, "worker");
    }

    @Override
    protected BaojiaPresenter initPresenter() {
        return new BaojiaPresenter();
    }

    @Override
    public void init() {
        changeTitle("抢单报价");
        orderId = getIntent().getStringExtra("orderId");
        String title = getIntent().getStringExtra("title");
        // A non-empty "title" extra replaces the default title set just above.
        if (title != null && !title.equals("")) {
            changeTitle(title);
        }
        //监听输入框的金额内容
        person_price.addTextChangedListener(new MyTextchanged());
        cailiao_price.addTextChangedListener(new MyTextchanged());
        jixie_price.addTextChangedListener(new MyTextchanged());
        translation_price.addTextChangedListener(new MyTextchanged());
        yewan_price.addTextChangedListener(new MyTextchanged());
        other_price.addTextChangedListener(new MyTextchanged());
    }


    /**
     * One instance is attached to each of the six fields. Whichever field changes, it rereads all
     * six, so the total covers every field, not only the edited one.
     */
    private class MyTextchanged implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                DecimalFormat df = new DecimalFormat("0.00");
                String person_string = person_price.getText().toString();
                String cailiao_string = cailiao_price.getText().toString();
                String tran_string = translation_price.getText().toString();
                String yewan_string = yewan_price.getText().toString();
                String jixie_string = jixie_price.getText().toString();
                String other_string = other_price.getText().toString();
                // Empty fields count as zero. For example, person_price "100", cailiao_price empty
                // and translation_price "20.5" give 120.5, which the 0.00 pattern shows as 120.50.
                Double person_double = 0.00, cailiao_double = 0.00, tran_double = 0.00;
                Double yewan_double = 0.00, jixie_double = 0.00, other_double = 0.00;
                if (!person_string.equals(""))
                    person_double = Double.parseDouble(person_string);

                if (!cailiao_string.equals(""))
                    cailiao_double = Double.parseDouble(cailiao_string);

                if (!tran_string.equals(""))
                    tran_double = Double.parseDouble(tran_string);

                if (!yewan_string.equals(""))
                    yewan_double = Double.parseDouble(yewan_string);

                if (!jixie_string.equals(""))
                    jixie_double = Double.parseDouble(jixie_string);
                if (!other_string.equals(""))
                    other_double = Double.parseDouble(other_string);
                double totalDouble = person_double + cailiao_double + tran_double + yewan_double + jixie_double + other_double;
                totalStr = df.format(totalDouble);
                totlal_money.setText("总价：￥" + totalStr);
            } catch (NumberFormatException numberFormatException) {
                numberFormatException.printStackTrace();
            }
        }
    }

    @OnClick({ R.id.commit_price })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_price:
                // Only the labour fee in person_price is required; the other five fields may be
                // empty and are sent as their raw text.
                if (person_price.getText().toString().trim().length() > 0) {
                    // The text test only catches a literal "0" or "0.00". Inputs like "0.0" or
                    // "-5" reach the parse and fail the <= 0 check, while unparsable text lands in
                    // the catch and asks for the fee again.
                    if (!person_price.getText().toString().equals("0") && !person_price.getText().toString().equals("0.00")) {
                        try {
                            if (Double.parseDouble(person_price.getText().toString()) <= 0) {
                                ToastUtil.show(this, "人工费要大于0");
                                return;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            ToastUtil.show(this, "请填写人工费");
                            return;
                        }
                        // With location service off, the dialog's confirm button opens the system
                        // location settings and nothing is submitted, so the user must tap submit
                        // again afterwards.
                        if (!GetJuLiUtils.isGPSOpen(this)) {
                            DialogComentUtil.getInstance(this).showContentDialog("温馨提示",
                                    "定位服务没有打开，是否立即打开", "", "去打开", new DialogComentUtil.OnDialogSureListener() {
                                        @Override
                                        public void onSureButton(String... parmar) {

                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivityForResult(intent, 0);
                                            DialogComentUtil.getInstance(QiangDanBaojiaActivity.this);
                                            DialogComentUtil.dismissDialog();
                                        }
                                    });
                        } else {
                            // The coordinates come from the static Params.lng and Params.lag and
                            // are turned into strings by concatenation; this screen does not
                            // refresh them itself.
                            if (checkLocationPermission())
                                presenter.commitPrice(this, orderId, person_price.getText().toString(), cailiao_price.getText().toString(),
                                        yewan_price.getText().toString(),
                                        jixie_price.getText().toString(),
                                        translation_price.getText().toString(),
                                        other_price.getText().toString(), Params.lng + "", Params.lag + "");
                            else
                                showDialogMapPremisson();
                        }


                    } else {
                        ToastUtil.show(this, "人工费要大于0");
                    }
                } else {
                    ToastUtil.show(this, "请填写人工费");
                }
                break;
        }
    }

    /**
     * The confirm button starts the intent built by getAppDetailSettingIntent and closes the
     * dialog. Nothing is submitted from here, so the user must submit again after granting
     * permission.
     */
    private void showDialogMapPremisson() {
        DialogComentUtil.getInstance(QiangDanBaojiaActivity.this);
        DialogComentUtil.isShowDialogDismiss();
        DialogComentUtil.getInstance(QiangDanBaojiaActivity.this).showContentLeftDialog("温馨提示",
                "当前应用缺少定位权限。请点击设置-应用权限-打开所需权限", "取消", "去设置", new DialogComentUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        startActivity(getAppDetailSettingIntent(QiangDanBaojiaActivity.this));
                        DialogComentUtil.getInstance(QiangDanBaojiaActivity.this);
                        DialogComentUtil.dismissDialog();
                    }
                });
    }


    /**
     * Both loading callbacks are empty, so no progress indicator is shown while presenter requests
     * run.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Only the two listed result codes are handled. Both show a VIP dialog carrying the server's
     * message, and its confirm button opens VipActivity2 whatever roleType holds. Any other code
     * is ignored here, and a missing "result" or "code" key is caught and only logged.
     */
    @Override
    public void onfinally(JSONObject jsonObject) {
        try {
            if (jsonObject.getJSONObject("result").getString("code").equals("22306109")||jsonObject.getJSONObject("result").getString("code").equals("22306117")) {
                final String roleType = PreferencesUtils.getString(this,"roleType");
                DialogComentUtil.getInstance(this).showVipDialog("开通VIP会员", jsonObject.getJSONObject("result").getString("message"),
                        new DialogComentUtil.OnDialogSureListener() {
                            @Override
                            public void onSureButton(String... parmar) {
                                if (roleType.equals("1")) {
                                    Intent intent = new Intent(QiangDanBaojiaActivity.this, VipActivity2.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(QiangDanBaojiaActivity.this, VipActivity2.class);
                                    startActivity(intent);
                                }
                                DialogComentUtil.getInstance(QiangDanBaojiaActivity.this);
                                DialogComentUtil.dismissDialog();
                            }
                        });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each entry's typeCode picks the field: "10" person_price, "11" cailiao_price, "12"
     * yewan_price, "13" jixie_price, "14" translation_price, "99" other_price. Other codes are
     * skipped. Each setText fires that field's watcher, so the total updates as the fields fill
     * in.
     */
    @Override
    public void getQuoteInfoSuccese(OrderQuoteM orderQuoteM) {
        for (int i = 0; i < orderQuoteM.getData().size(); i++) {
            if (orderQuoteM.getData().get(i).getTypeCode().equals("10")) {
                person_price.setText(orderQuoteM.getData().get(i).getPrice());
            }
            if (orderQuoteM.getData().get(i).getTypeCode().equals("11")) {
                cailiao_price.setText(orderQuoteM.getData().get(i).getPrice());
            }
            if (orderQuoteM.getData().get(i).getTypeCode().equals("12")) {
                yewan_price.setText(orderQuoteM.getData().get(i).getPrice());
            }
            if (orderQuoteM.getData().get(i).getTypeCode().equals("13")) {
                jixie_price.setText(orderQuoteM.getData().get(i).getPrice());
            }
            if (orderQuoteM.getData().get(i).getTypeCode().equals("14")) {
                translation_price.setText(orderQuoteM.getData().get(i).getPrice());
            }
            if (orderQuoteM.getData().get(i).getTypeCode().equals("99")) {
                other_price.setText(orderQuoteM.getData().get(i).getPrice());
            }
            // This is set inside the loop, so the button text changes only when the quote has at
            // least one entry.
            commit_price.setText("保存修改");


        }
    }

    /**
     * Called after a successful submit; finishing the activity closes the screen and returns to
     * whatever screen launched it.
     */
    @Override
    public void commitPriceSuccese() {
        ToastUtil.show(this, "操作成功");
        finish();
    }

    @Override
    public void showBaojia(ResultModelData resultModelData) {
        tv_bottom_statue.setText(resultModelData.getData());
    }

}
