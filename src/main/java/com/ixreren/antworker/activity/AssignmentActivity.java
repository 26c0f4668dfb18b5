/*
 * Loads the order's candidate workers from the presenter into a list shared with a grid adapter,
 * and lets the user tick them on and off. saveMasterData replaces the list and swaps in the empty
 * view when it has no items. Tapping an item flips its check flag between selected and unselected.
 * submit collects the selected workers into a comma-joined id string and a JSON array, and sends
 * both with orderId and isAssigin. zhiPaiData shows the result and closes the screen.
 */
package com.ixreren.antworker.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixreren.antworker.IView.AssignmentIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.InpartMasterM;
import com.ixreren.antworker.persenter.AssignmentPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.view.CustomProgress;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks employees of the company for one order ("orderId" extra) and submits them as the order's
 * assigned workers. "isAssigin" = 1 means workers are added to an existing assignment; then the
 * picked workers also go as JSON in jsonStr. On success Const.isAssign tells the assigned-workers
 * screen to reload, and this screen closes.
 */
public class AssignmentActivity extends BaseActivity<AssignmentIView, AssignmentPresenter> implements AssignmentIView {

    private GridView gridView;
    private TextView tvEmpty;
    private TextView tvSure;

    /**
     * Replaced in onCreate by the "orderId" extra, which is null when the intent lacks it.
     */
    private String orderId = "";
    /**
     * 0 when the intent has no "isAssigin" extra; submit sends it as a string, e.g. "1".
     */
    private int isAssigin;
    /**
     * Shared with the adapter, so notifyDataSetChanged shows every change.
     */
    private List<InpartMasterM.DataBean> list = new ArrayList<>();
    private CommonAdapter<InpartMasterM.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment);
        transparentStatusBar();
        changeTitle("指派师傅");
        orderId = getIntent().getStringExtra("orderId");
        isAssigin = getIntent().getIntExtra("isAssigin", 0);
        // init comes before the request, so the adapter exists by the time saveMasterData uses it.
        init();
        presenter.getInpartMaster(this, isAssigin, orderId);
    }

    @Override
    protected AssignmentPresenter initPresenter() {
        return new AssignmentPresenter();
    }

    @Override
    public void init() {
        gridView = (GridView) findViewById(R.id.assignment_gridview);
        tvEmpty = (TextView) findViewById(R.id.assignment_empty);
        tvSure = (TextView) findViewById(R.id.assignment_sure);

        adapter = new CommonAdapter<InpartMasterM.DataBean>(this, R.layout.item_zhipai, list) {
            @Override
            public void convert(ViewHolder holder, InpartMasterM.DataBean item) {
                ImageView head = holder.getView(R.id.ploygonImage_zhipai);
                // The default head picture stands in both while loading and when loading fails;
                // fetched pictures are cached on disk.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.defualt_head)
                        .error(R.mipmap.defualt_head)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(mContext).load(item.getWorkerHeadImg()).apply(options).into(head);
                holder.setText(R.id.zhipai_name, item.getWorkerName());
                TextView mark = holder.getView(R.id.zhipai_ima);
                // check 1 is selected, anything else unselected
                if (item.getCheck() == 1) {
                    mark.setBackgroundResource(R.mipmap.order_select);
                } else {
                    mark.setBackgroundResource(R.mipmap.order_unselect);
                }
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes list directly, because the adapter shows that same list. A
                // check of 1 becomes 0 and any other value becomes 1.
                InpartMasterM.DataBean item = list.get(i);
                item.setCheck(item.getCheck() == 1 ? 0 : 1);
                adapter.notifyDataSetChanged();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * Joins the picked worker ids with commas in list order ("12,34"). Nothing picked shows a
     * toast and sends nothing.
     */
    private void submit() {
        StringBuilder ids = new StringBuilder();
        // Example: workers 12 and 34 selected give ids "12,34" and a JSON array of two objects,
        // each holding workerId and workerName. The JSON is sent whatever isAssigin is.
        List<Map<String, String>> picked = new ArrayList<>();
        for (InpartMasterM.DataBean item : list) {
            if (item.getCheck() == 1) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(item.getWorkerId());
                Map<String, String> worker = new HashMap<>();
                worker.put("workerId", item.getWorkerId());
                worker.put("workerName", item.getWorkerName());
                picked.add(worker);
            }
        }
        if (ids.length() == 0) {
            showToast("请选择要指派的师傅");
            return;
        }
        presenter.zhiPai(this, ids.toString(), orderId, String.valueOf(isAssigin), new Gson().toJson(picked));
    }

    @Override
    public void saveMasterData(InpartMasterM masterBean) {
        // Cleared first, so a reload replaces the list instead of adding to it; null data leaves
        // it empty and shows the empty view.
        list.clear();
        if (masterBean.getData() != null) {
            list.addAll(masterBean.getData());
        }
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        gridView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void zhiPaiData(CommonStringM cStringM) {
        // The server's message is shown when present, and the fixed success text otherwise.
        if (cStringM.getResult() != null && cStringM.getResult().getMessage() != null) {
            showToast(cStringM.getResult().getMessage());
        } else {
            showToast("指派成功");
        }
        // Set on every reply that reaches here, then the screen closes.
        Const.isAssign = true;
        finish();
    }

    @Override
    public void setError(String tips) {
        showToast(tips);
    }

    @Override
    public void showLoadding() {
        // The first call builds the dialog through CustomProgress with the back key consumed;
        // later calls show that same instance again.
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
        // Dismisses only a dialog that exists and is showing, so it can be called before any
        // loading started.
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }
}
