/*
 * Shows a list of shipment entries for an order and lets the user add more by hand. onCreate reads
 * the intent extras. It always requests the list of logistics companies, and when type is
 * "orderDetail" it also requests the order's shipments. When a jsonWuliu extra is present,
 * onCreate parses it into rows. wuliuList feeds WuliuAdapter, which draws each entry into the
 * ListView. wuliuModelList only holds the company choices handed to the add dialog opened from the
 * title bar's right-hand button. Both requests go through CallServer with a JSON body built from a
 * parameter map plus the stored "tel" preference.
 */
package com.ixreren.antworker.yijia.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.CommentView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.WuliuModel;
import com.ixreren.antworker.persenter.CommentPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.DialogPopupWindowUtil;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WuliuB2fActivity extends BaseActivity<CommentView, CommentPresenter> implements CommentView {

    @Bind(R.id.comment_listview)
    ListView comment_listview;
    /**
     * Holds no list of its own; it reads the activity's wuliuList for every count, item and row.
     */
    private WuliuAdapter wuliuAdapter;
    /**
     * Backs WuliuAdapter directly. Every change must be followed by notifyDataSetChanged so the
     * ListView sees it.
     */
    List<WuliuModel.DataModer> wuliuList = new ArrayList<>();
    /**
     * Taken from the orderId extra and sent as the request parameter when type is "orderDetail".
     */
    private String orderId;
    private String wuliuTpye;
    /**
     * Logistics companies returned by getAllLogistic, offered as choices in the add dialog; these
     * entries are never drawn in the ListView.
     */
    private List<WuliuModel.DataModer> wuliuModelList = new ArrayList<WuliuModel.DataModer>();
    /**
     * The empty-string start value is overwritten in onCreate by the type extra, which is null
     * when the intent lacks it, so the check there tests for null before comparing.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wuliub2f_layout);
        ButterKnife.bind(this);
        transparentStatusBar();
        type = getIntent().getStringExtra("type");
        orderId = getIntent().getStringExtra("orderId");
        wuliuTpye = getIntent().getStringExtra("wuliuTpye");
        // Without "orderDetail", rows come only from the jsonWuliu extra or from the add dialog.
        if (type != null && type.equals("orderDetail")) {
            getLogisticListByOrderId(WuliuB2fActivity.this, orderId);
        }
        changeTitle("物流信息");
        ((TextView) findViewById(R.id.tv_common_title)).setTextColor(getResources().getColor(R.color.black));
        initView();
        // Requested on every launch so that wuliuModelList has company choices ready for the add
        // dialog.
        getAllLogistic(WuliuB2fActivity.this);
        wuliuAdapter = new WuliuAdapter();
        comment_listview.setAdapter(wuliuAdapter);

        //添加运单号
        ((TextView) findViewById(R.id.to_title_right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is handed the wuliuModelList object itself, the same list
                // getAllLogistic appends to.
                DialogPopupWindowUtil.getInstance(WuliuB2fActivity.this).showWuliuInfoDialog(wuliuModelList, new DialogPopupWindowUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        WuliuModel.DataModer datamodel = new WuliuModel.DataModer();
                        datamodel.setKdOrderNumber(parmar[0]);
                        datamodel.setLogisticCompanyCode(parmar[1]);
                        datamodel.setLogisticCompanyName(parmar[2]);
                        // The new row is appended at the end and redrawn at once; this listener
                        // sends nothing to the server.
                        wuliuList.add(datamodel);
                        wuliuAdapter.notifyDataSetChanged();

                    }
                });
            }
        });
        // When present, jsonWuliu is a JSON array of objects with expressNo, logisticCompanyCode
        // and logisticCompanyName keys; for
        // [{"expressNo":"A1","logisticCompanyCode":"C","logisticCompanyName":"N"}] one row is
        // built with tracking number A1.
        String jsonWuliu = getIntent().getStringExtra("jsonWuliu");
        if (jsonWuliu != null) {
            try {
                JSONArray jsonarr = new JSONArray(jsonWuliu);
                // Clearing first makes the extra replace whatever rows wuliuList already holds
                // instead of adding to them.
                wuliuList.clear();
                for (int i = 0; i < jsonarr.length(); i++) {
                    JSONObject jsonobj = jsonarr.getJSONObject(i);
                    WuliuModel.DataModer datamodel = new WuliuModel.DataModer();
                    // getString throws JSONException when a key is missing; the catch then ends
                    // the loop, rows added before it remain in wuliuList, and notifyDataSetChanged
                    // below is skipped.
                    datamodel.setKdOrderNumber(jsonobj.getString("expressNo"));
                    datamodel.setLogisticCompanyCode(jsonobj.getString("logisticCompanyCode"));
                    datamodel.setLogisticCompanyName(jsonobj.getString("logisticCompanyName"));
                    wuliuList.add(datamodel);
                }
                wuliuAdapter.notifyDataSetChanged();
                Log.i("obj+++", jsonarr.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    public void initView() {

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
     * Sends an empty parameter map to the company-list endpoint; each success appends the returned
     * data to wuliuModelList without clearing it, so a second call would list every company twice.
     */
    public void getAllLogistic(final Context context) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/getAllLogistic.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WuliuModel>(context, true, WuliuModel.class) {

            @Override
            public void doWork(WuliuModel data, String isOne) {
                wuliuModelList.addAll(data.getData());
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }

        }, true, true);
    }

    /**
     * Posts orderId to the order's logistics endpoint; on success the returned entries are
     * appended after any existing rows and the ListView is redrawn.
     */
    public void getLogisticListByOrderId(final Context context, String orderId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrder/getLogisticListByOrderId.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WuliuModel>(context, true, WuliuModel.class) {

            @Override
            public void doWork(WuliuModel data, String isOne) {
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
     * Positions map one-to-one onto wuliuList indexes, and getItemId simply returns the position.
     */
    class WuliuAdapter extends BaseAdapter {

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
         * Inflates wuliu_b2f_item only for a new row and caches its views in a ViewHolder stored
         * as the tag. Recycled rows reuse that holder, so every text and the status colour are
         * written on each call; otherwise a row could keep the previous entry's values.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(WuliuB2fActivity.this).inflate(R.layout.wuliu_b2f_item, null);
                holder = new ViewHolder();
                holder.tv_fahuotime = (TextView) convertView.findViewById(R.id.tv_fahuotime);
                holder.tv_daodatime = (TextView) convertView.findViewById(R.id.tv_daodatime);
                holder.tv_fahuo_status = (TextView) convertView.findViewById(R.id.tv_fahuo_status);
                holder.tv_fahuo_type = (TextView) convertView.findViewById(R.id.tv_fahuo_type);
                holder.tv_wuliu_compnay = (TextView) convertView.findViewById(R.id.tv_wuliu_compnay);
                holder.tv_wuliu_order = (TextView) convertView.findViewById(R.id.tv_wuliu_order);
                holder.tv_factory_address = (TextView) convertView.findViewById(R.id.tv_factory_address);
                holder.tv_remark = (TextView) convertView.findViewById(R.id.tv_remark);
                // Captured right after inflation, before any entry colour is applied, so it keeps
                // the layout's own colours for rows without a status colour.
                holder.defaultStatusColors = holder.tv_fahuo_status.getTextColors();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_fahuo_status.setText(wuliuList.get(position).getLogisticStatus());
            holder.tv_fahuo_type.setText(wuliuList.get(position).getSendType());
            holder.tv_fahuotime.setText(wuliuList.get(position).getSendDate());
            holder.tv_daodatime.setText(wuliuList.get(position).getExpectedArriveDate());
            holder.tv_wuliu_compnay.setText(wuliuList.get(position).getLogisticCompanyName());
            holder.tv_wuliu_order.setText(wuliuList.get(position).getExpressNo());
            holder.tv_factory_address.setText(wuliuList.get(position).getWarehouseAddress());
            holder.tv_remark.setText(wuliuList.get(position).getRemark());
            // Colour is applied only when the row carries one. Otherwise the layout's own colour
            // is restored. parseColor throws IllegalArgumentException for strings it
            // cannot parse, e.g. anything other than "#RRGGBB", "#AARRGGBB" or a known colour
            // name.
            if (wuliuList.get(position).getLogisticStatusColor() != null) {
                holder.tv_fahuo_status.setTextColor(Color.parseColor(wuliuList.get(position).getLogisticStatusColor()));
            } else {
                holder.tv_fahuo_status.setTextColor(holder.defaultStatusColors);
            }
            return convertView;
        }

        /**
         * Per-row cache of the item's views plus its original status colours, kept as the row
         * view's tag.
         */
        class ViewHolder {

            private TextView tv_fahuotime;
            private TextView tv_daodatime;
            private TextView tv_fahuo_status;
            private TextView tv_fahuo_type;
            private TextView tv_wuliu_compnay;
            private TextView tv_wuliu_order;
            private TextView tv_factory_address;
            private TextView tv_remark;
            private ColorStateList defaultStatusColors;
        }
    }
}
