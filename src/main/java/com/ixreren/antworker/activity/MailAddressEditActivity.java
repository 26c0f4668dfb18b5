/*
 * Screen for entering a new mail address or editing an existing one. When the intent's title marks
 * an edit, init fills the form from the intent extras. onClick checks the inputs in a fixed order
 * and passes a DataBean to the presenter. When the presenter reports result code "0",
 * addressUpdateAndInsert opens the address list and closes this screen. mailAddressId links the
 * two paths: it stays empty for a new address and holds the edited record's id otherwise.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.AddressIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AddressM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.AddressPresenter;
import com.ixreren.antworker.utils.ToastUtil;

public class MailAddressEditActivity extends BaseActivity<AddressIView, AddressPresenter> implements  AddressIView  {

    @Bind(R.id.address_name)
    EditText  address_name;
    @Bind(R.id.address_telphone)
    EditText  address_telphone;
    @Bind(R.id.address_detail)
    EditText  addressDetail;
    @Bind(R.id.save_address)
    TextView  save_address;
    @Bind(R.id.address_code)
    EditText  address_code;

    /**
     * An empty default means a save from a new-address screen sends an empty id.
     */
    private  String  mailAddressId="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views in it, and init
        // uses the fields that bind fills.
        setContentView(R.layout.activity_mail_address_edite);
        ButterKnife.bind(this);
        transparentStatusBar();
        init();
    }

    @Override
    protected AddressPresenter initPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void init() {
      // The launching intent must carry an extras bundle; the title both labels the screen and
      // decides whether the form is filled.
      String address_title =   getIntent().getExtras().getString("address_title", "");
         changeTitle(address_title);
        // Edit mode depends only on the title containing the edit keyword, so any other title
        // leaves the form empty.
        if(address_title.contains("编辑")){
          String  name =   getIntent().getExtras().getString("name", "");
          String  telphone =   getIntent().getExtras().getString("telphone", "");
          String  address_detail =   getIntent().getExtras().getString("address_detail", "");
          String  postalCode =   getIntent().getExtras().getString("postalCode", "");
          mailAddressId =   getIntent().getExtras().getString("mailAddressId");


            address_name.setText(name);
            address_telphone.setText(telphone);
            addressDetail.setText(address_detail);
            address_code.setText(postalCode);
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.save_address, R.id.delete_tel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_address:
                // Checks run in the order name, phone, address, postal code, and the first empty
                // field stops the save with its own toast.
                if(TextUtils.isEmpty(address_name.getText().toString())){
                    ToastUtil.show(this,"请填写收件人姓名");
                    return;
                }
                if(TextUtils.isEmpty(address_telphone.getText().toString())){
                    ToastUtil.show(this,"请填写收件人联系电话");
                    return;
                }
                if(TextUtils.isEmpty(addressDetail.getText().toString())){
                    ToastUtil.show(this,"请填写收件人地址");
                    return;
                }

                if(TextUtils.isEmpty(address_code.getText().toString())){
                    ToastUtil.show(this,"请填写邮政编码");
                    return;
                }
                // Only the length is checked: "12345" is rejected and "abcdef" is accepted.
                if(address_code.getText().toString().length()!=6){
                    ToastUtil.show(this,"请填写正确的邮政编码");
                    return;
                }

                // The bean carries the current text of all four fields plus mailAddressId.
                AddressM.DataBean  dataBean=new AddressM.DataBean();
                dataBean.setMailAddress(addressDetail.getText().toString());
                dataBean.setMailAddressId(mailAddressId);
                dataBean.setPostalCode(address_code.getText().toString());
                dataBean.setRecipients(address_name.getText().toString());
                dataBean.setRecipientsTel(address_telphone.getText().toString());
                // The presenter reports its result through the AddressIView callbacks below.
                presenter.UpdateInfo(this, dataBean);
                break;
            case R.id.delete_tel:
                // Clears only the phone field and sends nothing.
                address_telphone.setText("");
                break;
        }
    }

    @Override
    public void addressQuery(AddressM addressM) {

    }

    @Override
    public void addressUpdateAndInsert(ResultModel resultModel) {
        // Any code other than "0" leaves the screen open and shows no message.
        if(resultModel.getResult().getCode().equals("0")){
           Intent intent=new Intent(this,MailAddressActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
