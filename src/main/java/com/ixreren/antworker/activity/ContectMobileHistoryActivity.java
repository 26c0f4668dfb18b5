/*
 * Shows a worker's previously used contacts and lets the user pick some or delete some. onCreate
 * asks the presenter for the history, keyed by the stored workerId. succseHistory copies each
 * record into list5, the list the ContactHistoryAdapter was built with. The title-right button
 * toggles between add mode and delete mode. In add mode the bottom button sends the checked rows
 * to ContectMobileActivity; in delete mode it asks the presenter to delete them by comma-joined
 * ids, and succseResult then reloads the history. The adapter calls back into this activity to
 * check, remove or edit single rows.
 */
package com.ixreren.antworker.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.ContectMobileIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.ContactHistoryAdapter;
import com.ixreren.antworker.adapter.ContectMobileAdapter;
import com.ixreren.antworker.model.AccountWageBean;
import com.ixreren.antworker.model.ContectDefaultModelM;
import com.ixreren.antworker.model.ContectModelM;
import com.ixreren.antworker.model.DutyListM;
import com.ixreren.antworker.model.MobileM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.ContectMobilePresenter;
import com.ixreren.antworker.utils.DialogPopupWindowUtil;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.view.CustomProgress;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContectMobileHistoryActivity extends BaseActivity<ContectMobileIView, ContectMobilePresenter> implements ContectMobileIView ,ContactHistoryAdapter.MyOnclicklistener{


    @Bind(R.id.contact_listview)
    ListView contact_listview;
    @Bind(R.id.sure_button)
    TextView sure_button;
    @Bind(R.id.to_title_right)
    TextView to_title_right;
    ContectMobileAdapter adapter;

    ContactHistoryAdapter contactAdapter;
    private List<MobileM> mobileMs = new ArrayList<>();
    /**
     * Role choices filled by saveDutyData and handed to the edit dialog in onClickEdite.
     */
    private List<DutyListM.DataBean> list_ZhiWei = new ArrayList<>();
    /**
     * list5 is passed to the adapter at creation, and each change to it is followed by
     * notifyDataSetChanged. list6 is rebuilt from the checked rows each time add mode confirms.
     */
    List<AccountWageBean> list5 =new ArrayList<>();
    List<AccountWageBean> list6 =new ArrayList<>();
    String  shju;
    /**
     * Messages 1 and 2 both just hide the loading dialog; any exception from that is printed and
     * ignored.
     */
    private Handler handler_SCroller = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        hideLoadding();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        hideLoadding();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contect_history);
        ButterKnife.bind(this);

        transparentStatusBar();
        showTitle();

        changeTitle("选择负责人");
        showRight("编辑");

        // succseHistory uses contactAdapter, so the response must arrive after the adapter below
        // has been created.
        presenter.historyContacts(this, PreferencesUtils.getString(this,"workerId",""));

        init();

        shju = getIntent().getStringExtra("shju");

        contactAdapter = new ContactHistoryAdapter(this,R.layout.item_contact_tel,list5,contact_listview);
        contactAdapter.setBool(true);

        contact_listview.setAdapter(contactAdapter);
        // Registering this activity routes row check, delete and edit events to onCheckListener,
        // onClickDelte and onClickEdite.
        contactAdapter.setMyOnclicklistener(this);

    }

    @Override
    protected ContectMobilePresenter initPresenter() {
        return new ContectMobilePresenter();
    }

    @Override
    public void init() {
    }

    @Override
    public void succseLink(ContectDefaultModelM modelM) {

    }

    /**
     * Rebuilds list5 from scratch: tel goes to photo, role name to zhize, role id to code, and id
     * is copied. The beans are new, so check flags from before a reload are not kept.
     */
    @Override
    public void succseHistory(ContectModelM modelM) {
        list5.clear();
        for(int i=0;i<modelM.getData().size();i++){
            AccountWageBean wageBean = new AccountWageBean();
            wageBean.setPhoto(modelM.getData().get(i).getPrincipalTel());
            wageBean.setName(modelM.getData().get(i).getPrincipalName());
            wageBean.setZhize(modelM.getData().get(i).getRoleName());
            wageBean.setCode(modelM.getData().get(i).getRoleId());
            wageBean.setId(modelM.getData().get(i).getId());
            list5.add(wageBean);
        }

        contactAdapter.notifyDataSetChanged();
    }

    /**
     * The first call only builds the dialog and makes it swallow Back presses by returning true;
     * show is called here only on later calls, which reuse the same dialog.
     */
    @Override
    public void showLoadding() {

        if (dialog_Loading == null) {

            dialog_Loading = CustomProgress.setDialog(this,"请稍候...",null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
                    if (arg1 == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });

        }
        else {
            dialog_Loading.show();
        }

    }

    @Override
    public void hideLoadding() {
        // Dismisses only a showing dialog, so extra calls do nothing.
        if(dialog_Loading != null && dialog_Loading.isShowing()){
            dialog_Loading.dismiss();
        }
    }


    /**
     * true means add mode (button reads 确定添加); false means delete mode (button reads 删除).
     */
    private boolean isDelete=true;
    int position= 0;

    @OnClick({R.id.to_title_right,R.id.sure_button})
    public void onClick(View view){
        switch (view.getId()) {

            case R.id.to_title_right:
                if(isDelete){
                    sure_button.setText("删除");
                    to_title_right.setText("取消");
                    isDelete=false;
                }else {
                    sure_button.setText("确定添加");
                    to_title_right.setText("编辑");
                    isDelete=true;
                }
                break;
            case R.id.sure_button:
                    // Add mode: gathers checked rows into list6. list6 is an ArrayList, which is
                    // Serializable, so the cast for the extra holds.
                    if(isDelete){
                        list6.clear();
                        for(int i=0;i<list5.size();i++){
                            Log.i("obj+++++",list5.get(i).isCheck()+"");
                            if(list5.get(i).isCheck()){
                                list6.add(list5.get(i));
                            }
                        }

                        Intent inten = new Intent(this, ContectMobileActivity.class);
                        inten.putExtra("jsonContacts",(Serializable) list6);
                        startActivity(inten);

                    }else{
                        // Joins checked ids with commas and no leading comma: checked ids 3, 7 and
                        // 9 give "3,7,9". With nothing checked, an empty string is still sent.
                        String ids="";
                        for(int i=0;i<list5.size();i++){
                            if(list5.get(i).isCheck()){

                                if(ids.equals("")){
                                    ids=list5.get(i).getId();
                                }else {
                                    ids = ids + "," + list5.get(i).getId();
                                }
                            }
                        }
                        Log.i("obj+++++",ids+"");
                        presenter.delHistoryContacts(this,ids);
                    }


                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is torn down.
        ButterKnife.unbind(this);
    }

    @Override
    public void succseResult(ResultModel resultModel) {
        presenter.historyContacts(this, PreferencesUtils.getString(this,"workerId",""));
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void saveDutyData(DutyListM data) {


        // Replaces the role choices rather than appending, so repeated loads do not duplicate
        // them.
        list_ZhiWei.clear();
        list_ZhiWei.addAll(data.getData());
    }

    @Override
    public void onCheckListener(int position,boolean bool) {
        AccountWageBean obj=list5.get(position);
        list5.remove(position);
        obj.setCheck(bool);

        list5.add(position,obj);
        Log.i("obj+++++",list5.get(position).isCheck()+"   "+bool);
        contactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickDelte(int position) {
        list5.remove(position);
    }

    @Override
    public void onClickEdite(final int position) {
        // The replacement bean is built from the dialog's tel, name, role and code. The old row's
        // id is carried over; its check flag is not.
        AccountWageBean info = list5.get(position);
        DialogPopupWindowUtil.getInstance(this).showContactDialog(position, info, new DialogPopupWindowUtil.OnDialogClicklister2() {
            @Override
            public void onShareClick(String name, String tel,String zhize,String code) {
                // The id is read again when the dialog returns, so the row at position must still
                // be the one being edited.
                String oldId = list5.get(position).getId();
                list5.remove(position);
                AccountWageBean edited = new AccountWageBean(tel,name,zhize,code);
                edited.setId(oldId);
                list5.add(position,edited);
                contactAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPushClick() {

            }

            @Override
            public void onCancle() {

            }

        }, list_ZhiWei);
    }

}
