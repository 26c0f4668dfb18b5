/*
 * Lets a worker bind a bank card. The card number is typed into a dialog and looked up on the
 * server to fill in the bank name and cardholder, then posted together with the branch name the
 * user enters. onCreate opens the dialog at once and, separately, fetches the link to the
 * supported-bank page opened by the title's right button. Confirming the dialog calls getBankInfo,
 * whose success handler is the only place that sets bankNo, bankId and the visible card number;
 * bindBank sends those values, so it relies on an earlier successful lookup. A successful bind
 * saves the account in preferences and finishes with result code 101.
 */
package com.ixreren.antworker.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.BindApilyIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.BankNumInfo;
import com.ixreren.antworker.model.BindApilyM;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.persenter.BindApilyPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.utils.ToastUtils;
import com.flyco.dialog.utils.CornerUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class BindBankCarActivity extends BaseActivity<BindApilyIView, BindApilyPresenter> implements BindApilyIView,View.OnClickListener {
    @Bind(R.id.ed_name)
    EditText ed_name;
    @Bind(R.id.ed_bank_address)
    EditText ed_bank_address;
    @Bind(R.id.tv_bank_name)
    TextView tv_bank_name;
    @Bind(R.id.tv_bind_ok)
    TextView tv_bind_ok;
    @Bind(R.id.ed_bank_car)
    TextView ed_bank_car;
    @Bind(R.id.iv_clear_input)
    ImageView iv_clear_input;
    /**
     * Card number without spaces, set from inputBankCard when the lookup succeeds; bindBank sends
     * it and saves it as receiptAccount.
     */
    private String bankNo;
    /**
     * Bank id returned by the lookup and sent with the bind request.
     */
    private String bankId;
    private String accountTypeName = "银行卡";
    private String receiptAccount;
    /**
     * Stays empty until getBindingAccount succeeds, so tapping the title's right button earlier
     * opens the web page with an empty url extra.
     */
    private String supportedBankUrl = "";
    /**
     * Card text as typed in the dialog, spaces included, kept so the lookup's success handler can
     * show it in ed_bank_car.
     */
    private String inputBankCard;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before init, because init registers
        // listeners on the bound fields and would otherwise hit null views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bankcar);
        ButterKnife.bind(this);
        changeTitle("绑定银行卡");
        transparentStatusBar();
        init();
        showRight("查看支持银行");
        // Opens the card dialog empty straight away; getBindingAccount sends its request without
        // waiting for the dialog.
        showInputDialog("银行卡号", "请输入银行卡号", "");
        getBindingAccount();
    }

    @Override
    public void init() {
        tv_bind_ok.setOnClickListener(this);
        ed_bank_car.setOnClickListener(this);
        iv_clear_input.setOnClickListener(this);
        TextView imgcolse = (TextView) findViewById(R.id.to_title_right);
        imgcolse.setOnClickListener(this);
    }

    @Override
    protected BindApilyPresenter initPresenter() {
        return new BindApilyPresenter();
    }

    @Override
    public void showLoadding() {
    }

    @Override
    public void hideLoadding() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind_ok:
                // The checks run in this order and stop at the first empty field. ed_bank_car is
                // filled only by the lookup's success handler, which also sets bankNo, so a
                // non-empty card field means bankNo is set.
                if (TextUtils.isEmpty(ed_bank_car.getText())) {
                    ToastUtil.show(BindBankCarActivity.this, "请填写正确的银行卡账号！");
                    return;
                }
                if (TextUtils.isEmpty(ed_bank_address.getText())) {
                    ToastUtil.show(BindBankCarActivity.this, "请输入您的开户行！");
                    return;
                }
                if (TextUtils.isEmpty(ed_name.getText())) {
                    ToastUtil.show(BindBankCarActivity.this, "请输入收款人姓名！");
                    return;
                }

                bindBank();
                break;
            case R.id.ed_bank_car:
                showInputDialog("银行卡号", "请输入银行卡号", ed_bank_car.getText().toString());
                break;
            // The clear icon empties the cardholder name field, not the card number.
            case R.id.iv_clear_input:
                ed_name.setText("");
                break;
            case R.id.to_title_right:
                Intent intent = new Intent(this, WebViewVodieActivity.class);
                intent.putExtra("url", supportedBankUrl);
                startActivity(intent);
                break;


        }
    }

    /**
     * Input of the most recently shown dialog; each showInputDialog call replaces it, and the
     * watcher and confirm handler read this field rather than a local variable.
     */
    EditText et_bank_num; //银行卡号输入框

    /**
     * Prefills carNumber when it is non-empty, before the watcher is attached, so the prefilled
     * text is not reformatted. The confirm button validates the input and hands the number to
     * getBankInfo.
     */
    private void showInputDialog(String titleStr, String contentHide, String carNumber) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.bind_bank_dialog_layout, null);
        view.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), DensityUtil.dp2px(5)));
        builder.setView(view);

        TextView title = (TextView) view.findViewById(R.id.tv_title_bank);
        title.setText(titleStr);
        et_bank_num = (EditText) view.findViewById(R.id.ed_psw);
        et_bank_num.setMaxLines(19);
        et_bank_num.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_bank_num.setHint(contentHide);


        final TextView tv_psw_cancel = (TextView) view.findViewById(R.id.tv_psw_cancel);
        final TextView tv_psw_ok = (TextView) view.findViewById(R.id.tv_psw_ok_bank);
        tv_psw_ok.setText("确定");
        final AlertDialog dialog = builder.create();
        dialog.show();
        if (carNumber != null && !carNumber.equals("")) {
            et_bank_num.setText(carNumber);
        }
        et_bank_num.addTextChangedListener(new MyTextWatcherLister());
        tv_psw_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_psw_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_bank_num.getText().toString())) {
                    ToastUtils.with(BindBankCarActivity.this).show("请输入银行卡号");
                } else if (et_bank_num.getText().toString().length() < 15 || et_bank_num.getText().toString().length() > 23) {
                    ToastUtils.with(BindBankCarActivity.this).show("请输入正确的银行卡号");
                } else {
                    // inputBankCard keeps the spaced text for display, while the request gets a
                    // copy with the spaces removed; the dialog closes before the lookup answers.
                    inputBankCard = et_bank_num.getText().toString();
                    getBankInfo(et_bank_num.getText().toString().trim().replace(" ", ""));
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * 根据银行卡号获取银行信息
     *
     * @param bankNoStr 不含空格的银行卡号
     */
    private void getBankInfo(String bankNoStr) {
        // Posts the spaceless card number, with the body built by encodeParameterNoEncrip from the
        // "tel" value stored in preferences.
        final Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/getBankNameByCardNo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("bankNo", bankNoStr);
        new InterfaceHead();
        Log.i("obj+++", prams.keySet().toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<BankNumInfo>(this, true, BankNumInfo.class) {
            @Override
            public void doWork(BankNumInfo data, String isOne) {
                // Runs only on a successful response: it fills the card field, derives bankNo from
                // inputBankCard, and prefills the cardholder name with the worker name returned.
                ed_bank_car.setText(inputBankCard);
                bankNo = inputBankCard.trim().replace(" ", "");
                bankId = data.getData().getBankId();
                ed_name.setText(data.getData().getWorkerName());
                showbankView(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);

    }


    /**
     * 实现文本监视器
     */
    public class MyTextWatcherLister implements TextWatcher {
        //输入之前的长度
        int beforeTextLength = 0;
        int onTextLength = 0;
        /**
         * Stops the watcher from reformatting its own output. afterTextChanged calls setText,
         * which reenters this watcher while isChanged is still true, so the nested onTextChanged
         * takes the else branch and sets it to false, and the nested afterTextChanged does
         * nothing.
         */
        boolean isChanged = false;
        int location = 0;
        private StringBuffer buffer = new StringBuffer();
        private char[] tempChar;
        /**
         * Number of spaces in the text before the edit, compared with the spaces inserted
         * afterwards to move the cursor.
         */
        int konggeNumberB = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeTextLength = s.length();
            // buffer is cleared here and refilled in onTextChanged, so it holds only the text that
            // follows the current edit.
            if (buffer.length() > 0) {
                buffer.delete(0, buffer.length());
            }
            konggeNumberB = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == ' ') {
                    konggeNumberB++;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onTextLength = s.length();
            buffer.append(s.toString());
            // Formatting is requested only when the length changed and is more than 3 characters,
            // because shorter input needs no space.
            if (onTextLength != beforeTextLength && onTextLength > 3 && !isChanged) {
                isChanged = true;
            } else {
                isChanged = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isChanged) {
                location = et_bank_num.getSelectionEnd();
                int index = 0;
                // Removes every space first so the groups are rebuilt from the digits alone.
                while (index < buffer.length()) {
                    if (buffer.charAt(index) == ' ') {
                        buffer.deleteCharAt(index);
                    } else {
                        index++;
                    }
                }
                index = 0;
                int konggeNumberC = 0;
                while (index < buffer.length()) {
                    // Inserting at 4, 9, 14 and 19 of the growing buffer puts a space after each
                    // group of four digits, so "123456789" becomes "1234 5678 9". The loop stops
                    // at the end of the buffer, so no trailing space is added.
                    if (index == 4 || index == 9 || index == 14 || index == 19) {
                        buffer.insert(index, ' ');
                        konggeNumberC++;
                    }
                    index++;
                }
                // Moves the cursor past the spaces this pass added. Typing a fifth digit into
                // "1234" leaves the cursor at 5; the text becomes "1234 5" and the cursor moves to
                // 6. When spaces were removed, the cursor is left where it is and only clamped
                // below.
                if (konggeNumberC > konggeNumberB) {
                    location += (konggeNumberC - konggeNumberB);
                }
                tempChar = new char[buffer.length()];
                buffer.getChars(0, buffer.length(), tempChar, 0);
                String str = buffer.toString();
                // Keeps the cursor within the new text so Selection.setSelection never gets an
                // index out of range.
                if (location > str.length()) {
                    location = str.length();
                } else if (location < 0) {
                    location = 0;
                }
                et_bank_num.setText(str);
                Editable etable = et_bank_num.getText();
                Selection.setSelection(etable, location);
                isChanged = false;
            }
        }


    }

    /**
     * Shows the bank name from the lookup response in tv_bank_name.
     */
    private void showbankView(BankNumInfo data) {
        tv_bank_name.setText(data.getData().bankName);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bankNo.length(); i++)

        {
            sb.append(bankNo.charAt(i));
            if (i % 4 == 0 && i != 0) {
                sb.append(" ");
            }
        }
    }

    /**
     * 绑定银行卡
     */
    private void bindBank() {
        // Sends the spaceless card number, the bank id from the lookup, and the branch and
        // cardholder texts as typed.
        final Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/binding_bank.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("bankNo", bankNo);
        prams.put("bankId", bankId);
        prams.put("branchBankName", ed_bank_address.getText().toString());
        prams.put("cardHolder", ed_name.getText().toString());
        Log.i("obj+++", prams.keySet().toString());

        new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {
                // On success, stores "accountTypeName", "receiptAccount" and "bindFlag" = "1" in
                // preferences before the screen closes.
                PreferencesUtils.putString(BindBankCarActivity.this, "accountTypeName", accountTypeName);
                PreferencesUtils.putString(BindBankCarActivity.this, "receiptAccount", bankNo);
                PreferencesUtils.putString(BindBankCarActivity.this, "bindFlag", "1");
                ToastUtil.show(BindBankCarActivity.this, "绑定成功！");

                // setResult comes before finish so the calling screen receives code 101.
                setResult(101);
                finish();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);

    }

    /**
     * Sends an empty parameter map, and takes only the supported-bank page link from the reply.
     */
    public void getBindingAccount() {
        final Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/getBindingAccount.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<BindApilyM>(this, true, BindApilyM.class) {
            @Override
            public void doWork(BindApilyM data, String isOne) {
                supportedBankUrl = data.getData().getSupportedBankUrl();

            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }
}
