/*
 * A form for one responsible person's name, phone and role. onCreate asks the presenter for the
 * role list, which saveDutyData stores, and can prefill the form from saved preferences depending
 * on the "shju" and "str" extras. Tapping the role view opens a picker that sets the shown role
 * and code1. The title-right button saves the form text under name1, phone1 and zhiwei1. It then
 * builds a two-entry JSON array, the form contact with code1 and a second entry holding only
 * code2, posts it on EventBus tagged Const.isRenshuTo, and closes the screen.
 */
package com.ixreren.antworker.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixreren.antworker.IView.ContectMobileIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.ContectMobileAdapter;
import com.ixreren.antworker.model.ContectDefaultModelM;
import com.ixreren.antworker.model.ContectModelM;
import com.ixreren.antworker.model.DutyListM;
import com.ixreren.antworker.model.HistoryDataM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.MobileM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.ContectMobilePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.PopupZhiConnectedMobileUtils;
import com.ixreren.antworker.utils.SharedPrefUtil;
import com.ixreren.antworker.view.CustomProgress;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContectMobileToActivity extends BaseActivity<ContectMobileIView, ContectMobilePresenter> implements ContectMobileIView {

    ContectMobileAdapter adapter;
    EditText etName1;
    EditText etPhone1;

    TextView tvZhiwei1;

    private TextView tv_Right;
    /**
     * A raw List, so it can hold the JSONObjects added on confirm. Being raw, it also lets addAll
     * into mobileMs compile, and erasure means no element type check at runtime.
     */
    private List list = new ArrayList<>();
    private List<MobileM> mobileMs = new ArrayList<>();
    private List<DutyListM.DataBean> list_ZhiWei = new ArrayList<>();
    int num=0;
    /**
     * code1 is the form contact's role id and code2 the second entry's. Both start empty and are
     * sent as roleId.
     */
    String code1="";
    String code2="";
      String shju;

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
        setContentView(R.layout.activity_contect_mobile);


        transparentStatusBar();
        showTitle();

        changeTitle("负责人联系电话");
        showRight("确定");

        presenter.getConnectDuty(this);

        // init assigns etName1, etPhone1 and tvZhiwei1 via findViewById, so it must run before the
        // prefill below.
        init();

        String de = getIntent().getStringExtra("str");
         shju = getIntent().getStringExtra("shju");

        // When shju is "1", the text fields come from the keys ending in 11 and both role codes
        // are restored. TextUtils.isEmpty also covers a missing extra (null).
        if(!TextUtils.isEmpty(shju)){
            if(shju.equals("1")){
                etName1.setText(SharedPrefUtil.getString(this, "name11", ""));
                etPhone1.setText(SharedPrefUtil.getString(this, "phone11", ""));
                tvZhiwei1.setText(SharedPrefUtil.getString(this, "zhiwei11", ""));

                code1=SharedPrefUtil.getString(this, "zheweiid11", "");
                code2=SharedPrefUtil.getString(this, "zheweiid22", "");
            }
        }


        // Fills from the keys the confirm button writes. This runs after the shju branch, so it
        // overrides the three texts but leaves code1 and code2 as that branch set them.
        if(!TextUtils.isEmpty(de)){
            etName1.setText(SharedPrefUtil.getString(this, "name1", ""));
            etPhone1.setText(SharedPrefUtil.getString(this, "phone1", ""));
            tvZhiwei1.setText(SharedPrefUtil.getString(this, "zhiwei1", ""));
        }


    }

    @Override
    public void succseLink(ContectDefaultModelM modelM) {

    }

    @Override
    protected ContectMobilePresenter initPresenter() {
        return new ContectMobilePresenter();
    }


    @Override
    public void init() {
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        etName1 = (EditText) findViewById(R.id.et_name1);
        etPhone1 = (EditText) findViewById(R.id.et_phone1);
        tvZhiwei1 = (TextView) findViewById(R.id.tv_zhiwei1);
        tvZhiwei1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConnectPopuwindow1();
            }
        });
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String etname1 = etName1.getText().toString();
                String etphone1 = etPhone1.getText().toString();
                String tvzhiwei1 = tvZhiwei1.getText().toString();

                // Only the visible texts are saved; the role codes are not, so this prefill path
                // brings back the role text without its code.
                SharedPrefUtil.saveString(ContectMobileToActivity.this, "name1", etname1);
                SharedPrefUtil.saveString(ContectMobileToActivity.this, "phone1", etphone1);
                SharedPrefUtil.saveString(ContectMobileToActivity.this, "zhiwei1", tvzhiwei1);

                try {

                    JSONArray languages = new JSONArray();
                    JSONObject lan1 = new JSONObject();
                    lan1.put("name",etName1.getText().toString());
                    lan1.put("tel",etPhone1.getText().toString());
                    lan1.put("roleId",code1);

                    JSONObject lan2 = new JSONObject();

                    // The second entry carries nothing but roleId.
                    lan2.put("roleId",code2);

                    // put with an index sets slots 0 and 1 of the empty array directly.
                    languages.put(0,lan1);
                    languages.put(1,lan2);

                    Logger.i("+++++++++++",languages.toString());

                    // Inserting at 0 and 1 keeps lan1 first; finish follows, so each screen
                    // normally adds just these two.
                    list.add(0,lan1);
                    list.add(1,lan2);
                    mobileMs.addAll(list);
                    Logger.i("0000000",list.toString());
                    // Receivers get the array as a string tagged Const.isRenshuTo; this screen
                    // then closes.
                    EventBus.getDefault().post(new MessageEvent(Const.isRenshuTo, languages.toString()));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    public void showConnectPopuwindow1() {
        // The picker gets the current role list and code1. Only doWork(content, code) has an
        // effect, updating both the shown role and code1.
        PopupZhiConnectedMobileUtils.getInstance().getCommonDialog(this,list_ZhiWei,code1,new PopupZhiConnectedMobileUtils.PopupYearWindowCallBack() {

            @Override
            public void doWork() {
            }

            @Override
            public void doBack() {

            }

            @Override
            public void doWork(String content,String code) {

                tvZhiwei1.setText(content);
                code1=code;
            }

        });
    }

    @Override
    public void succseHistory(ContectModelM modelM) {

    }

    public void showConnectPopuwindow2() {
        // Unlike the first picker, this one updates only code2 and shows no text.
        PopupZhiConnectedMobileUtils.getInstance().getCommonDialog(this,list_ZhiWei,code2,new PopupZhiConnectedMobileUtils.PopupYearWindowCallBack() {

            @Override
            public void doWork() {
            }

            @Override
            public void doBack() {

            }

            @Override
            public void doWork(String content,String code) {
                code2=code;
            }
        });
    }


    @Override
    public void showLoadding() {

        // The first call builds the dialog and makes Back a no-op by consuming the key; show is
        // called only on later calls, which reuse the dialog.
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
        // Dismisses only when showing, so repeated calls are harmless.
        if(dialog_Loading != null && dialog_Loading.isShowing()){
            dialog_Loading.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Joins customer ids of entries whose isAdd is not 1 and trims the trailing comma. Ids 4
     * (isAdd 0), 5 (isAdd 1) and 6 (isAdd 0) give "4,6". An empty list, or one where every isAdd
     * is 1, gives "".
     */
    private String getHistoryId(List<HistoryDataM.HistoryBean> currentList) {

        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < currentList.size(); i++) {

            if (currentList.get(i).getIsAdd() != 1) {
                buffer.append(currentList.get(i).getCustomerId());
                buffer.append(",");
            }
        }

        // Removes the comma left by the last appended id.
        if (buffer.length() > 0)
            buffer.delete(buffer.length() - 1, buffer.length());

        return buffer.toString();

    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void saveDutyData(DutyListM data) {

        // Replaces the role list, so the picker shows only the latest response.
        list_ZhiWei.clear();
        list_ZhiWei.addAll(data.getData());
    }



    @Override
    public void succseResult(ResultModel resultModel) {

    }
}
