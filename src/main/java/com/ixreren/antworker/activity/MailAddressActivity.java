/*
 * Shows the user's mailing addresses and lets them add, edit, delete or set a default one. Loading
 * and changes go through AddressPresenter: the reply to queryInfo arrives in addressQuery, which
 * refills the shared list and toggles the empty-state text. A successful change reported to
 * addressUpdateAndInsert triggers another query. Add and edit open MailAddressEditActivity with a
 * title extra, and editing also passes the address fields.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.AddressIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.MailAddressAdapter;
import com.ixreren.antworker.model.AddressM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.AddressPresenter;
import com.ixreren.antworker.utils.DialogPopupWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class MailAddressActivity extends BaseActivity<AddressIView, AddressPresenter>
        implements AddressIView, MailAddressAdapter.MyOnclicklistener {
    @Bind(R.id.mailaddress_listview)
    ListView mailaddress_listview;
    @Bind(R.id.nodata_tv)
    TextView nodata_tv;
    MailAddressAdapter adapter;
    /**
     * This list instance is passed to the adapter in init and is only cleared and refilled, never
     * reassigned, before notifyDataSetChanged is called.
     */
    private List<AddressM.DataBean> list = new ArrayList<AddressM.DataBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_address);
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
        changeTitle("邮寄地址");
        showRight("添加地址");
        adapter = new MailAddressAdapter(this, R.layout.item_mail_address, list);
        adapter.setMyOnclicklistener(this);
        mailaddress_listview.setAdapter(adapter);
        // The first load starts only after the adapter is attached, so its reply always has a list
        // and adapter to fill.
        presenter.queryInfo(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent triggers a fresh query, whose reply replaces the rows through
        // addressQuery.
        presenter.queryInfo(this);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.to_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_title_right:
                Intent intent = new Intent(this, MailAddressEditActivity.class);
                intent.putExtra("address_title", "添加地址");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onClickDelte(int postition, final String addressId) {
        // The delete request is sent only from the dialog's confirm callback, not directly on the
        // tap.
        DialogPopupWindowUtil.getInstance(this).showDelteAddress("", new DialogPopupWindowUtil.OnDialogClicklister() {
            @Override
            public void onClicklistener() {
                presenter.deleteMailAddress(MailAddressActivity.this, addressId);
            }
        });
    }

    @Override
    public void onClickEdite(int postition, AddressM.DataBean bean) {
        Intent intent = new Intent(this, MailAddressEditActivity.class);
        intent.putExtra("address_title", "编辑地址");
        intent.putExtra("name", bean.getRecipients());
        intent.putExtra("telphone", bean.getRecipientsTel());
        intent.putExtra("address_detail", bean.getMailAddress());
        intent.putExtra("mailAddressId", bean.getMailAddressId());
        intent.putExtra("postalCode", bean.getPostalCode());
        startActivity(intent);
    }

    @Override
    public void setDefault(int postition, String addressId) {
        presenter.setDefaultMailAddress(this, addressId);
    }

    @Override
    public void addressQuery(AddressM addressM) {
        list.clear();
        list.addAll(addressM.getData());
        adapter.notifyDataSetChanged();
        // An empty reply hides the list and shows the no-data text; any rows bring the list back.
        if(list.size() == 0){
            nodata_tv.setVisibility(View.VISIBLE);
            mailaddress_listview.setVisibility(View.GONE);
        }else{
            nodata_tv.setVisibility(View.GONE);
            mailaddress_listview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addressUpdateAndInsert(ResultModel resultModel) {
        // Only result code "0" reloads; other codes leave the list as it was.
        if (resultModel.getResult().getCode().equals("0")) {
            Log.i("obj++++++" + 0, "1111");
            presenter.queryInfo(this);
        }
    }
}
