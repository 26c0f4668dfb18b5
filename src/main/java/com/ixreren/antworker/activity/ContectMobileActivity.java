/*
 * Keeps one list of AccountWageBean persons that the ContactAdapter renders directly, and calls
 * refresh after each change to redraw the rows and toggle the empty hint. Persons come from the
 * launch intent, from onNewIntent, from the add dialog and from the default link man fetched
 * through the presenter. The duty list loaded through getConnectDuty is kept in list_ZhiWei and
 * handed to every add and edit dialog. sure() turns the list into JSON and closes the screen.
 */
package com.ixreren.antworker.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.IView.ContectMobileIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.ContactAdapter;
import com.ixreren.antworker.model.AccountWageBean;
import com.ixreren.antworker.model.ContectDefaultModelM;
import com.ixreren.antworker.model.ContectModelM;
import com.ixreren.antworker.model.DutyListM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.ContectMobilePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.DialogPopupWindowUtil;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.view.CustomProgress;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The responsible persons of the order being created. It starts from the "jsonContacts" extra
 * (or the default link man when that is empty), adds, edits and removes persons, takes more from
 * the history list, and "确定" hands them back as a Const.isRenshu event: the JSON array
 * [{"name","tel","roleId"}] plus the list, with the count stored under the "isRenshu" preference.
 */
public class ContectMobileActivity extends BaseActivity<ContectMobileIView, ContectMobilePresenter> implements ContectMobileIView, ContactAdapter.MyOnclicklistener {

    private ListView listView;
    private TextView tvEmpty;
    private ContactAdapter adapter;
    /**
     * Shared with the adapter.
     */
    private List<AccountWageBean> list = new ArrayList<>();
    /**
     * Role options. saveDutyData refills this same object in place, and it is the object passed to
     * each contact dialog.
     */
    private List<DutyListM.DataBean> list_ZhiWei = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contect_mobile_list);
        transparentStatusBar();
        changeTitle("负责人联系电话");
        showRight("确定");
        // init comes before addContacts because addContacts ends in refresh, which needs adapter
        // and tvEmpty to be set up.
        init();
        presenter.getConnectDuty(this);
        addContacts(getIntent());
        // The default link man is requested only when the launch extras added nobody.
        if (list.isEmpty()) {
            presenter.getDefaultLinkMan(this);
        }
    }

    @Override
    protected ContectMobilePresenter initPresenter() {
        return new ContectMobilePresenter();
    }

    @Override
    public void init() {
        listView = (ListView) findViewById(R.id.contect_listview);
        tvEmpty = (TextView) findViewById(R.id.contect_empty);
        adapter = new ContactAdapter(this, R.layout.item_contact_tel, list, listView);
        adapter.setMyOnclicklistener(this);
        listView.setAdapter(adapter);
        findViewById(R.id.to_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sure();
            }
        });
        findViewById(R.id.contect_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogPopupWindowUtil.getInstance(ContectMobileActivity.this).showContactDialog(-1, null, new DialogPopupWindowUtil.OnDialogClicklister2() {
                    @Override
                    public void onShareClick(String name, String tel, String zhize, String code) {
                        // The dialog reports name before tel, but the bean is built with tel
                        // first, as in succseLink, so the arguments are reordered here.
                        list.add(new AccountWageBean(tel, name, zhize, code));
                        refresh();
                    }

                    @Override
                    public void onPushClick() {

                    }

                    @Override
                    public void onCancle() {

                    }
                }, list_ZhiWei);
            }
        });
        findViewById(R.id.contect_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ContectMobileActivity.this, ContectMobileHistoryActivity.class));
            }
        });
        refresh();
    }

    /**
     * The history screen starts this screen again with the picked persons.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        addContacts(intent);
    }

    /**
     * Appends the "jsonContacts" persons whose phone isn't listed yet.
     */
    @SuppressWarnings("unchecked")
    private void addContacts(Intent intent) {
        Object extra = intent.getSerializableExtra("jsonContacts");
        // A missing extra or anything other than a List is ignored; the elements are cast to
        // AccountWageBean unchecked, so the list must hold only those.
        if (!(extra instanceof List)) {
            return;
        }
        for (AccountWageBean bean : (List<AccountWageBean>) extra) {
            // Each accepted bean joins list before the next one is checked, so duplicates within
            // the same extra are dropped too: two beans sharing one getPhoto value add only the
            // first.
            if (!hasPhone(bean.getPhoto())) {
                bean.setCheck(false);
                list.add(bean);
            }
        }
        refresh();
    }

    private boolean hasPhone(String phone) {
        for (AccountWageBean bean : list) {
            // TextUtils.equals treats two nulls as equal, so a bean with no getPhoto value is
            // skipped when the list already holds one.
            if (TextUtils.equals(bean.getPhoto(), phone)) {
                return true;
            }
        }
        return false;
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void sure() {
        if (list.isEmpty()) {
            showToast("请添加负责人");
            return;
        }
        // For two persons the array reads [{"name":…,"tel":…,"roleId":…},{…}] and "isRenshu" is
        // stored as "2"; a null field is left out of its object, because JSONObject.put with a
        // null value removes the key.
        JSONArray array = new JSONArray();
        try {
            for (AccountWageBean bean : list) {
                JSONObject person = new JSONObject();
                person.put("name", bean.getName());
                person.put("tel", bean.getPhoto());
                person.put("roleId", bean.getCode());
                array.put(person);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON failure nothing is stored or posted, and the screen stays open.
            return;
        }
        PreferencesUtils.putString(this, "isRenshu", String.valueOf(list.size()));
        // The event carries the JSON text together with a copy of the list, so the receiver does
        // not share the adapter's backing list.
        EventBus.getDefault().post(new MessageEvent(Const.isRenshu, array.toString(), new ArrayList<>(list)));
        finish();
    }

    @Override
    public void onClickDelte(int position) {
        list.remove(position);
        refresh();
    }

    @Override
    public void onClickEdite(final int position) {
        DialogPopupWindowUtil.getInstance(this).showContactDialog(position, list.get(position), new DialogPopupWindowUtil.OnDialogClicklister2() {
            @Override
            public void onShareClick(String name, String tel, String zhize, String code) {
                AccountWageBean bean = new AccountWageBean(tel, name, zhize, code);
                // The edit builds a fresh bean but carries over the old bean's id, so the replaced
                // entry keeps the same id.
                bean.setId(list.get(position).getId());
                list.set(position, bean);
                refresh();
            }

            @Override
            public void onPushClick() {

            }

            @Override
            public void onCancle() {

            }
        }, list_ZhiWei);
    }

    @Override
    public void onCheckListener(int position, boolean bool) {

    }

    @Override
    public void saveDutyData(DutyListM modelData) {
        list_ZhiWei.clear();
        // A response without data leaves the role list empty rather than keeping earlier entries.
        if (modelData.getData() != null) {
            list_ZhiWei.addAll(modelData.getData());
        }
    }

    @Override
    public void succseHistory(ContectModelM modelData) {

    }

    /**
     * Fills in the default link man only while nothing else is listed.
     */
    @Override
    public void succseLink(ContectDefaultModelM modelData) {
        ContectDefaultModelM.DataBean data = modelData.getData();
        // The emptiness check is repeated because the list may have gained persons between the
        // request in onCreate and this callback; a missing phone also stops it.
        if (data == null || TextUtils.isEmpty(data.getPrincipalTel()) || !list.isEmpty()) {
            return;
        }
        list.add(new AccountWageBean(data.getPrincipalTel(), data.getPrincipalName(), data.getRoleName(), data.getRoleId()));
        refresh();
    }

    @Override
    public void succseResult(ResultModel modelData) {

    }

    @Override
    public void setError(String tips) {
        showToast(tips);
    }

    @Override
    public void showLoadding() {
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Returning true for the back key alone keeps the loading dialog open when
                    // back is pressed.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        } else {
            // Built once on the first call; later calls only show it again.
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }
}
