/*
 * Shows the worker's previously insured persons and lets the caller pick one or have one edited.
 * The list object is shared with HistoryBaozhangListAdapter, so each load clears and refills it in
 * place and then notifies the adapter. The adapter reports taps back through onClickSelect and
 * onClickEdite. Of OrderBaoxianView's callbacks, only historySuccese, setError and the two loading
 * hooks do work here; the others are empty.
 */
package com.ixreren.antworker.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.IView.OrderBaoxianView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.HistoryBaozhangListAdapter;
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
import com.ixreren.antworker.view.CustomProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * Persons insured before. Picking one returns "name", "telphone" and "idcard" to the caller (its
 * request code is 100); editing one opens HistoryBaoEditActivity, and the list is reloaded when
 * that returns result code 100.
 */
public class HistoryBaoActivity extends BaseActivity<OrderBaoxianView, OrderBaoxianPresenter> implements OrderBaoxianView, HistoryBaozhangListAdapter.MyOnclicklistener {

    /**
     * Request code for the edit screen; onActivityResult also checks result code 100, a separate
     * value checked alongside it.
     */
    private static final int REQUEST_EDIT = 100;

    private ListView listView;
    private TextView tvEmpty;
    private HistoryBaozhangListAdapter adapter;
    /**
     * Shared with the adapter.
     */
    private List<HistorybaoxianM.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_bao);
        transparentStatusBar();
        changeTitle("历史保障人");
        init();
        // The first load comes after init because historySuccese writes to the adapter and the
        // empty label that init looks up.
        presenter.historyBaoxian(this);
    }

    @Override
    protected OrderBaoxianPresenter initPresenter() {
        return new OrderBaoxianPresenter();
    }

    @Override
    public void init() {
        listView = (ListView) findViewById(R.id.history_bao_listview);
        tvEmpty = (TextView) findViewById(R.id.history_bao_empty);
        // The adapter gets the same list instance, which is why historySuccese mutates list rather
        // than replacing it.
        adapter = new HistoryBaozhangListAdapter(this, R.layout.item_history_bao, list);
        adapter.setMyOnclicklistener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClickEdite(HistorybaoxianM.DataBean item, int position) {
        Intent intent = new Intent(this, HistoryBaoEditActivity.class);
        intent.putExtra("address_title", "编辑保障人");
        // The record's id and current values travel to the edit screen under these keys.
        intent.putExtra("workerId", item.getWorkerId());
        intent.putExtra("name", item.getWorkerName());
        intent.putExtra("telphone", item.getTel());
        intent.putExtra("idcard", item.getIdCard());
        startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    public void onClickSelect(HistorybaoxianM.DataBean item) {
        Intent intent = new Intent();
        intent.putExtra("name", item.getWorkerName());
        intent.putExtra("telphone", item.getTel());
        intent.putExtra("idcard", item.getIdCard());
        // RESULT_OK with the three values, then finish returns control to the screen that started
        // this one for a result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the edit screen answers 100 after the server saved the change
        if (requestCode == REQUEST_EDIT && resultCode == 100) {
            // The whole list is fetched again rather than patching the one edited row.
            presenter.historyBaoxian(this);
        }
    }

    @Override
    public void historySuccese(HistorybaoxianM resultModel) {
        // Clearing first makes a reload replace the rows instead of appending; null data leaves
        // the list empty, which turns on the empty label.
        list.clear();
        if (resultModel.getData() != null) {
            list.addAll(resultModel.getData());
        }
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * This and the following empty callbacks are required by OrderBaoxianView but have no work to
     * do on this screen.
     */
    @Override
    public void saveBaoxian(ResultModel resultModel) {

    }

    @Override
    public void imageSuccse(OrderImageM orderImageM) {

    }

    @Override
    public void publishSuccese(OrderPublishM orderPublishM) {

    }

    @Override
    public void saveOrderType(OrderTypeM orderTypeM) {

    }

    @Override
    public void saveConstructionHeight(ConstructionHeightM constructionHeightM) {

    }

    @Override
    public void saveOrderWeather(CityWeatherM cityWeatherM) {

    }

    @Override
    public void saveOrderCreate(OrderCreateM orderCreateM) {

    }

    @Override
    public void saveOrdertag(OrderTagM orderTagM) {

    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoadding() {
        // Built once and reused; the key listener consumes the back key, so the dialog stays up
        // until hideLoadding.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        } else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            // Only a showing dialog is dismissed; the instance is kept for the next showLoadding.
            dialog_Loading.dismiss();
        }
    }
}
