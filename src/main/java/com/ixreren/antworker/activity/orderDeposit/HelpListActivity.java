/*
 * Shows a list of help topics fetched from the server and opens a detail screen for the tapped
 * topic. onCreate inflates the layout, binds views, sets up the RecyclerView and adapter, then
 * posts a request with no parameters. The response handler appends the returned topics to the list
 * field and refreshes the adapter. That one list object is shared by reference with the adapter
 * and the click handler, so both see what the response added.
 */
package com.ixreren.antworker.activity.orderDeposit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.HelpListIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.adapter.BaseLoadMoreAdapter;
import com.ixreren.antworker.model.HelpListM;
import com.ixreren.antworker.persenter.HelpListPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpListActivity extends BaseActivity<HelpListIView, HelpListPresenter> implements HelpListIView {
    @Bind(R.id.rv_help_list)
    RecyclerView rv_help_list;

    private ListAdapter adapter;
    /**
     * This instance is handed to the adapter and filled in place, never replaced, so the adapter
     * keeps showing it.
     */
    private List<HelpListM.HelpListBean> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_list);
        // Must follow setContentView, since binding looks up rv_help_list in the inflated layout.
        ButterKnife.bind(this);
        changeTitle("帮助");
        transparentStatusBar();
        // initView runs before the request so the adapter exists by the time the response calls
        // notifyDataSetChanged.
        initView();
        getHelpList();
    }

    private void getHelpList() {
        // Uses the inherited mRequest field.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/help_index.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        new InterfaceHead();
        // The body is an empty parameter map, encoded together with the "tel" value kept in
        // preferences.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<HelpListM>(this, true, HelpListM.class) {
            @Override
            public void doWork(HelpListM data, String msg) {
                // A null or empty topic list leaves the list untouched, so the screen shows no
                // rows.
                if (data.getData() != null) {
                    if (data.getData().size() > 0) {
                        // Appends rather than replaces; the list starts empty and this request is
                        // sent once, from onCreate.
                        list.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        obj.getJSONObject("result").getString("code").equals("0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        rv_help_list.setLayoutManager(linearLayoutManager);
        //设置Adapter
        adapter = new ListAdapter(this, rv_help_list, list, R.layout.item_help_list);
        rv_help_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent=new Intent(HelpListActivity.this,HelpDetailActivity.class);
                // The detail screen receives the tapped topic's id and name as the extras "id" and
                // "name".
                intent.putExtra("id",list.get(pos).getId());
                intent.putExtra("name",list.get(pos).getName());
                startActivity(intent);
            }
        });
    }




    /**
     * Adapter over the shared topic list; convert fills one item_help_list row for one topic.
     */
    public class ListAdapter extends BaseLoadMoreAdapter<HelpListM.HelpListBean> {
        public ListAdapter(Context mContext, RecyclerView recyclerView, List<HelpListM.HelpListBean> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }
        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, HelpListM.HelpListBean helpListBean) {
            // The row's TextView is looked up again on every bind rather than kept in the holder.
            TextView tv_help_name=(TextView) holder.itemView.findViewById(R.id.tv_help_name);
            // A null or empty name clears the text the view already holds.
            if(!TextUtils.isEmpty(helpListBean.getName())){
                tv_help_name.setText(helpListBean.getName());
            } else {
                tv_help_name.setText("");
            }
        }
    }
    @Override
    protected HelpListPresenter initPresenter() {
        return new HelpListPresenter();
    }

    /**
     * The loading hooks from HelpListIView are left empty, so this screen shows no loading state.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
