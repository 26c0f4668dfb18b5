/*
 * Shows an order's tracking history as a vertical timeline. onCreate asks recordList for the
 * records of the orderId extra. The success callback appends them to wuliuList and redraws the
 * ListView. WuliuAdapter is handed that same list object, so appended records become its rows.
 * Each row shows a title, time and remark, and the connector lines beside a row are hidden on the
 * first and last entries.
 */
package com.ixreren.antworker.yijia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.CommentView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.CommentPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.yijia.model.YijiaGuijiModel;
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

public class YijiaOrderGenzongActivity extends BaseActivity<CommentView, CommentPresenter> implements CommentView {

    /**
     * Shared by reference with WuliuAdapter; new entries appear only after notifyDataSetChanged is
     * called.
     */
    List<YijiaGuijiModel.DataModer> wuliuList = new ArrayList<>();
    private WuliuAdapter wuliuAdapter;
    @Bind(R.id.comment_listview)
    ListView comment_listview;
    private String expressNo;
    private String logisticCompanyCode;
    private String defaultUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yijia_genzong_layout);
        ButterKnife.bind(this);
        transparentStatusBar();

        changeTitle("跟踪状态");
        ((TextView) findViewById(R.id.tv_common_title)).setTextColor(getResources().getColor(R.color.black));
        initView();

        String orderId = getIntent().getStringExtra("orderId");
        // The request runs on each creation of the activity, and its results arrive later through
        // the listener rather than as a return value.
        recordList(YijiaOrderGenzongActivity.this, orderId);
        logisticCompanyCode = getIntent().getStringExtra("logisticCompanyCode");
        expressNo = getIntent().getStringExtra("expressNo");
        // The adapter keeps this exact list, not a copy, which is why recordList can add to
        // wuliuList and only needs to notify.
        wuliuAdapter = new WuliuAdapter(wuliuList);
        comment_listview.setAdapter(wuliuAdapter);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    public void initView() {

    }

    public void onClick(View view) {

    }

    @Override
    protected CommentPresenter initPresenter() {
        return new CommentPresenter();
    }

    @Override
    public void showMessage(ResultModel resultModel) {

    }

    @Override
    public void cancleSuccse() {

    }

    /**
     * Posts orderId with the "tel" preference in the body; on success the records are appended in
     * the order the server returned them, after any rows already present.
     */
    public void recordList(final Context context, String orderId) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrder/recordList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<YijiaGuijiModel>(context, true, YijiaGuijiModel.class) {

            @Override
            public void doWork(YijiaGuijiModel data, String isOne) {
                wuliuList.addAll(data.getData());
                wuliuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }

        }, true, true);
    }

    /**
     * Its wuliuList field hides the activity's field of the same name; both refer to the one list
     * passed in from onCreate.
     */
    class WuliuAdapter extends BaseAdapter {
        List<YijiaGuijiModel.DataModer> wuliuList;

        public WuliuAdapter(List<YijiaGuijiModel.DataModer> wuliuList) {
            this.wuliuList = wuliuList;
        }

        @Override
        public int getCount() {
            return wuliuList.size();
        }

        @Override
        public Object getItem(int i) {
            return wuliuList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses a cached ViewHolder when possible, then sets the texts and both connector lines
         * from the position. Both visibility branches are written every time because a recycled
         * row keeps the state left by the position it last showed.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(YijiaOrderGenzongActivity.this).inflate(R.layout.yijia_genzong_item, null);
                holder = new ViewHolder();
                holder.tv_orderid = (TextView) convertView.findViewById(R.id.tv_orderid);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.wuliu_location = (ImageView) convertView.findViewById(R.id.wuliu_location);
                holder.line_status = convertView.findViewById(R.id.line_status);
                holder.line_status2 = convertView.findViewById(R.id.line_status2);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tv_orderremark = (TextView) convertView.findViewById(R.id.tv_orderremark);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_title.setText(wuliuList.get(position).getOperationTitle());
            holder.tv_time.setText(wuliuList.get(position).getCreateTime());
            holder.tv_orderremark.setText(wuliuList.get(position).getRemark());
            // line_status2 becomes INVISIBLE on the first row, so it still takes up space, while
            // line_status becomes GONE on the last row and takes none. With three records, row 0
            // hides line_status2, row 1 shows both, and row 2 hides line_status; a single record
            // hides both.
            if (position == 0) {
                holder.line_status2.setVisibility(View.INVISIBLE);
            } else {
                holder.line_status2.setVisibility(View.VISIBLE);
            }
            if (position == (wuliuList.size() - 1)) {
                holder.line_status.setVisibility(View.GONE);
            } else {
                holder.line_status.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        /**
         * Cache of the views found in a freshly inflated yijia_genzong_item row, kept as that
         * row's tag.
         */
        class ViewHolder {

            private TextView tv_orderid;
            private TextView tv_title;
            private ImageView wuliu_location;
            private TextView tv_time;
            private TextView tv_orderremark;
            private View line_status;
            private View line_status2;
        }
    }
}
