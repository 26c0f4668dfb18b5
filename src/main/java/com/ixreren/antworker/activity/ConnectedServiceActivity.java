/*
 * Lets the user choose which business types they accept and sends that choice to the server.
 * onCreate binds views, registers with EventBus, sets up the grid over list and asks the presenter
 * to load the choices. saveService refills list in place, stores the selection limit in flag, and
 * restores the "other" text box for code "99". Tapping the grid selects exactly the tapped item.
 * The "other" row toggles the "99" item within the limit, and the confirm button joins the
 * selected codes and sends them with the other text. saveSendService sets shared flags and a
 * preference, then closes the screen.
 */
package com.ixreren.antworker.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.ConnectedServiceIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.ConnectedServiceAdapter;
import com.ixreren.antworker.adapter.GridviewAdapter;
import com.ixreren.antworker.model.ConnectedServiceData;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.persenter.ConnectedServicePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.view.CustomProgress;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConnectedServiceActivity extends BaseActivity<ConnectedServiceIView, ConnectedServicePresenter> implements ConnectedServiceIView {

    @Bind(R.id.other_image)
    ImageView other_image;

    @Bind(R.id.gridview_yewuTypa)
    GridView gridview_yewuTypa;

    @Bind(R.id.other_edit)
    EditText other_edit;

    @Bind(R.id.otherType_layout)
    LinearLayout otherType_layout;

    ConnectedServiceAdapter adapter;

    /**
     * Set from the server by saveService; checkNumber parses it with Integer.parseInt.
     */
    private String flag;//表示最多可以选的个数

    TextView tv_Right;


    private List<ConnectedServiceData.BusParentBean> list = new ArrayList<>();
    GridviewAdapter gridAdapter;

    /**
     * Message 1 hides the loading dialog and then calls setContectServiceData; message 2 only
     * hides the dialog. Exceptions are printed, not rethrown.
     */
    private Handler handler_SCroller = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        hideLoadding();
                        setContectServiceData();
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


    private List<ConnectedServiceData.BusParentBean> Temp_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connected_service);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; EventBus keeps a subscriber registered until it is
        // unregistered.
        EventBus.getDefault().register(this);
        changeTitle("可接业务");
        transparentStatusBar();


        init();

        presenter.getConnectedService(ConnectedServiceActivity.this);

    }


    @Override
    protected ConnectedServicePresenter initPresenter() {
        return new ConnectedServicePresenter();
    }

    @Override
    public void init() {
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(getResources().getColor(R.color.Lan));

        linearLayoutManager = new LinearLayoutManager(this);
        // The adapter holds this same list instance. That is why saveService and the click
        // handlers change list in place instead of replacing it.
        gridAdapter = new GridviewAdapter(list, this);
        gridview_yewuTypa.setAdapter(gridAdapter);

        gridview_yewuTypa.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i("obj+++", "aaaa   " + i);
                // Single choice: the tapped item gets "1" and every other item gets "0". For
                // example, tapping position 2 of 4 leaves only item 2 selected. Each remove and
                // add at the same j keeps the order.
                for (int j = 0; j < list.size(); j++) {
                    ConnectedServiceData.BusParentBean busParentBean = list.get(j);
                    if (i == j) {
                        busParentBean.setSelectFlag("1");
                        list.remove(j);
                        list.add(j, busParentBean);

                        if (busParentBean.getBusCode().equals("99")) {//其他，显示输入框
                            otherType_layout.setVisibility(View.VISIBLE);
                        } else {
                            otherType_layout.setVisibility(View.GONE);
                        }
                    } else {
                        busParentBean.setSelectFlag("0");
                        list.remove(j);
                        list.add(j, busParentBean);
                    }
                }
                gridAdapter.notifyDataSetChanged();

            }
        });


    }


    /**
     * Counts the items flagged "1" and refuses, with a toast, when the count has already reached
     * the limit. With flag "3", two selected items pass and three are refused.
     */
    private boolean checkNumber() {
        boolean t = true;
        int numbe = 0;
        for (int j = 0; j < list.size(); j++) {
            ConnectedServiceData.BusParentBean busParentBean1 = list.get(j);
            if (busParentBean1.getSelectFlag().equals("1")) {
                numbe++;
            }
        }
        if (numbe >= Integer.parseInt(flag)) {
            ToastUtil.show(ConnectedServiceActivity.this, "可接业务最多选" + flag + "项");
            t = false;
        }
        return t;


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.ConnectService) {


        }

    }


    @OnClick({R.id.to_title_right, R.id.yewu_sure, R.id.other_layout, R.id.other, R.id.other_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.other:

                break;
            // Toggles only the item whose code is "99" and changes the other_image icon to match.
            // Selecting it also shows the text box, but only if checkNumber allows one more
            // selection.
            case R.id.other_layout:

                for (int j = 0; j < list.size(); j++) {
                    ConnectedServiceData.BusParentBean busParentBean;
                    if (list.get(j).getBusCode().equals("99")) {
                        busParentBean = list.get(j);
                        if (busParentBean.getSelectFlag().equals("1")) {
                            busParentBean.setSelectFlag("0");

                            other_image.setBackgroundResource(R.mipmap.role_choice_select);
                        } else {
                            if (checkNumber()) {
                                busParentBean.setSelectFlag("1");
                                other_image.setBackgroundResource(R.mipmap.role_choice_select_pre);
                                otherType_layout.setVisibility(View.VISIBLE);
                            } else {
                                // This break leaves the for loop before the list is updated; the
                                // switch then ends at the outer break.
                                break;
                            }

                        }

                        list.remove(j);
                        list.add(j, busParentBean);
                        gridAdapter.notifyDataSetChanged();

                    }

                }


                break;


            case R.id.yewu_sure:
                // ids collects the codes of selected items joined by commas, so codes "01" and
                // "99" give "01,99". elseName takes the text box whenever a "99" item exists in
                // list, whether or not it is selected.
                String ids = "";//可接业务id
                String elseName = "";
                for (int j = 0; j < list.size(); j++) {
                    ConnectedServiceData.BusParentBean busParentBean = list.get(j);
                    if (busParentBean.getSelectFlag().equals("1")) {
                        if (ids.length() > 0) {
                            ids = ids + "," + busParentBean.getBusCode();
                        } else {
                            ids = busParentBean.getBusCode();

                        }
                    }


                    if (busParentBean.getBusCode().equals("99")) {
                        elseName = other_edit.getText().toString();
                    }

                }


                // When the joined codes contain "99", the trimmed text in the other box must not
                // be empty.
                if (ids.contains("99")) {//其他
                    if (other_edit.getText().toString().trim().equals("")) {
                        ToastUtil.show(this, "请填写其他详细业务");
                        return;
                    }

                }

                if (ids.equals("")) {
                    ToastUtil.show(this, "请选择业务类型");

                } else {
                    tijiao(ids, elseName);
                }


                break;
        }
    }


    private void tijiao(String busCode, String elseName) {
        presenter.sendConnectService(this, busCode, elseName);
    }


    /**
     * The first call only creates the dialog through CustomProgress.setDialog; later calls show
     * the existing one again. The key listener consumes the back key, so back cannot close the
     * dialog.
     */
    @Override
    public void showLoadding() {
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(ConnectedServiceActivity.this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {
                    if (keycode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });

        } else {
            dialog_Loading.show();

        }

    }

    @Override
    public void hideLoadding() {
        // Safe to call before any dialog exists, and it dismisses only a dialog that is showing.
        if (dialog_Loading != null) {
            if (dialog_Loading.isShowing()) {
                dialog_Loading.dismiss();
            }
        }

    }

    private void setContectServiceData() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void saveService(ConnectedServiceData data) {
        // Cleared and refilled in place because gridAdapter reads this same list object.
        if (list.size() > 0) {
            list.clear();
        }
        list.addAll(data.getData().getData());
        gridAdapter.notifyDataSetChanged();
        flag = data.getData().getFlag();

        // Restores the server's state for the "99" item: the text box is shown when that item is
        // already selected, and its saved text is filled in.
        for (int i = 0; i < data.getData().getData().size(); i++) {
            if (data.getData().getData().get(i).getBusCode().equals("99")) {
                if (data.getData().getData().get(i).getSelectFlag().equals("1")) {
                    otherType_layout.setVisibility(View.VISIBLE);
                } else {
                    otherType_layout.setVisibility(View.GONE);

                }
                other_edit.setText(data.getData().getData().get(i).getElseName());

            }
        }
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void saveSendService(ResultM data, String json) {
        Const.isContectService = true;
        Const.isCardChange = true;
        PreferencesUtils.putString(this, "businessTypeMark", "1");
        finish();

    }
}
