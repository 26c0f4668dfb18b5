/*
 * Loads deposit questions and answers from the server and shows them in an expandable list, one
 * question per group with its answer as the only child. getData posts an empty parameter map. The
 * response is kept in model, and each info entry is turned into a map with "title" and "content"
 * keys in dataList, which the inner adapter reads by position. The right title button opens the
 * contract template screen with the URL held in model. It does nothing until a response has
 * arrived.
 */
package com.ixreren.antworker.activity.cashDeposit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.IView.CashDepositAdvisoryIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.model.CashDepositAdvisoryM;
import com.ixreren.antworker.persenter.CashDepositAdvisoryPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * 保证金问答界面
 */
public class CashDepositAdvisoryActivity extends BaseActivity<CashDepositAdvisoryIView, CashDepositAdvisoryPresenter>
        implements CashDepositAdvisoryIView {

    private ExpandableListView exListView;
    private TextView to_title_right;
    private MyExpandableListViewAdapter mAdapter;
    private Map<String, Object> dataMap;
    /**
     * Shared by the request callback, which appends to it, and the adapter, which reads from it by
     * position.
     */
    private List<Map<String, Object>> dataList = new ArrayList<>();

    /**
     * Null until the first response arrives, which is why the title button checks it before use.
     */
    private CashDepositAdvisoryM model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_deposit_advisory);
        ButterKnife.bind(this);
        changeTitle("问答");
        showRight("合同模板");
        transparentStatusBar();
        // Looked up before init, because init attaches the click handler to it.
        to_title_right = (TextView) findViewById(R.id.to_title_right);

        init();
        getData();
    }

    @Override
    public void init() {
        exListView = (ExpandableListView) findViewById(R.id.exListView_advisory);
        mAdapter = new MyExpandableListViewAdapter();
        exListView.setAdapter(mAdapter);
        to_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the response arrives, or when the response has no data block, is
                // ignored. This avoids opening the template screen without a URL.
                if (model == null || model.getData() == null) {
                    return;
                }
                Intent intent = new Intent(CashDepositAdvisoryActivity.this, ContractTemplateActivity.class);
                intent.putExtra("pdfUrl",model.getData().getContract_tmpl_url());
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected CashDepositAdvisoryPresenter initPresenter() {
        return new CashDepositAdvisoryPresenter();
    }

    private void getData() {
        String url = RequesterUtil.httpUrl + "cashDeposit/cashDepositAdvisory.do";
        final Request<String> mRequest = NoHttp.createStringRequest(url, Const.POST);
        // The parameter map stays empty, so the body is built from an empty set plus the stored
        // "tel" value.
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams,
                PreferencesUtils.getString(CashDepositAdvisoryActivity.this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CashDepositAdvisoryM>(this, true, CashDepositAdvisoryM.class) {
            @Override
            public void doWork(CashDepositAdvisoryM jsonBean, String isOne) {
                model = jsonBean;
                List<CashDepositAdvisoryM.DataBean.InfoListBean> list = new ArrayList<>();
                // Each call appends one map per info entry to dataList. The entries are not
                // cleared, so a repeated call would show the questions twice.
                list.addAll( jsonBean.getData().getInfo_list());
                for(int i = 0; i < list.size(); i ++){
                    Map<String,Object> map = new HashMap<>();
                    map.put("title",list.get(i).getTitle());
                    map.put("content",list.get(i).getContent());
                    dataList.add(map);
                }
                // Makes the list read dataList's new size through getGroupCount.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isCache) {
                super.onFinally(jsonObject, isCache);
            }
        }, true, true);

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Each group stands for one dataList entry by position and has exactly one child, the entry's
     * content text.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

        private LayoutInflater mInflater;

        public MyExpandableListViewAdapter() {

            mInflater = LayoutInflater.from(CashDepositAdvisoryActivity.this);
        }

        @Override
        public int getGroupCount() {

            // Returns 0 for a null list, so the view shows no groups instead of failing.
            return dataList == null ? 0 : dataList.size();

        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Each question has exactly one answer, so every group reports a single child.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return dataList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // childPosition is ignored, since the only child is the group's content.
            return dataList.get(groupPosition).get("content");
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions. Because hasStableIds returns false, the list does not rely
            // on them across data changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Inflates a new row on every call, without a parent, and never reuses convertView.
            // The lint warning about the null parent is suppressed above.
            convertView = mInflater.inflate(R.layout.item_exlistview_parent_layout, null);

            TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_parent_title);
            ImageView ivTitle = (ImageView) convertView.findViewById(R.id.iv_title);

            //   文本显示
            tvTitle.setText(dataList.get(groupPosition).get("title").toString());
            ivTitle.setImageResource(R.mipmap.icon_under);
            // The arrow shows the group's state: icon_under when expanded, right_tou when
            // collapsed.
            if(isExpanded){
                ivTitle.setImageResource(R.mipmap.icon_under);
            }else {
                ivTitle.setImageResource(R.mipmap.right_tou);
            }

                return convertView;
            }

        @SuppressLint("InflateParams")
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder childHolder;
            // Child rows are reused. A new row stores its TextView in a ChildHolder tag, and a
            // recycled row reads it back, so findViewById runs once per row.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_child_exlistview_layout, null);
                childHolder = new ChildHolder();
                childHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_child);
                convertView.setTag(childHolder);
            }else {
                childHolder = (ChildHolder) convertView.getTag();
            }
            //   文本显示
            childHolder.tv_content.setText(dataList.get(groupPosition).get("content").toString());

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Answer rows cannot be selected, so tapping them does nothing.
            return false;
        }

        class ChildHolder {

            TextView tv_content;
        }
    }

}
