/*
 * Shows and edits the shipment entries of an order, each with a waybill number, logistics company
 * and contact. onCreate reads type, orderId and wuliuTpye from the intent. With type "orderDetail"
 * it loads the order's entries from the server, hides sure_layout and makes each row open tracking
 * in WuliuGenzongActivity. Otherwise rows can be added or edited in dialogs and deleted. In both
 * modes a JSON array passed as "jsonWuliu" replaces the list. wuliuList backs WuliuAdapter;
 * sure_wuliu serializes it and posts it over EventBus tagged Const.isWuliu, while getAllLogistic
 * fills wuliuModelList, the company list handed to the dialogs.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.CommentView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MessageEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WuliuActivity extends BaseActivity<CommentView, CommentPresenter> implements CommentView {

    @Bind(R.id.comment_listview)
    ListView comment_listview;
    @Bind(R.id.sure_layout)
    LinearLayout sure_layout;

    /**
     * Only the exact value "orderDetail" gives read-only mode; null or any other value gives edit
     * mode.
     */
    private String type = "";
    private String orderId, wuliuTpye;
    /**
     * wuliuList holds the rows shown and sent back; wuliuModelList holds the company list from
     * getAllLogistic.
     */
    List<WuliuModel.DataModer> wuliuList = new ArrayList<>();
    private WuliuAdapter wuliuAdapter;
    private List<WuliuModel.DataModer> wuliuModelList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wuliu_layout);
        ButterKnife.bind(this);
        transparentStatusBar();

      type=getIntent().getStringExtra("type");

        orderId  =getIntent().getStringExtra("orderId");
        wuliuTpye  =getIntent().getStringExtra("wuliuTpye");
        if (type != null && type.equals("orderDetail")){
            getLogisticListByOrderId(this,orderId);
            sure_layout.setVisibility(View.GONE);
        }else{
            showRight("增加");
        }

        changeTitle("物流信息");
        ((TextView)findViewById(R.id.tv_common_title)).setTextColor(getResources().getColor(R.color.black));
        initView();
        // Requested on every open in both modes; each response appends to wuliuModelList, the list
        // handed to both dialogs.
        getAllLogistic(this);
        wuliuAdapter =new WuliuAdapter();
        comment_listview.setAdapter(wuliuAdapter);
        comment_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int i, long id) {
                // Read-only mode opens tracking with the row's company code and waybill number.
                // Edit mode opens the edit dialog prefilled with the row's number, company code
                // and contact.
                if (type != null&&type.equals("orderDetail")){
                    Intent intent =new Intent(WuliuActivity.this,WuliuGenzongActivity.class);
                    intent.putExtra("logisticCompanyCode",wuliuList.get(i).getLogisticCompanyCode());
                    intent.putExtra("expressNo",wuliuList.get(i).getKdOrderNumber());
                    startActivity(intent);
                }else
                    DialogPopupWindowUtil.getInstance(WuliuActivity.this).showEditeWuliuInfoDialog(wuliuList.get(i).getKdOrderNumber(),wuliuList.get(i).getLogisticCompanyCode(),wuliuList.get(i).getExpressContacts(),wuliuModelList, new DialogPopupWindowUtil.OnDialogSureListener() {
                @Override
                public void onSureButton(String... parmar) {
                    Log.i("obj+++", parmar[3]);
                    WuliuModel.DataModer status = wuliuList.get(i);
                    wuliuList.remove(i);
                    status.setKdOrderNumber(parmar[0]);
                    status.setLogisticCompanyCode(parmar[1]);
                    status.setLogisticCompanyName(parmar[2]);
                    status.setExpressContacts(parmar[4]);
                    wuliuList.add(i, status);
                    wuliuAdapter.notifyDataSetChanged();
                }
            });
            }
        });
        ((TextView)findViewById(R.id.to_title_right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogPopupWindowUtil.getInstance(WuliuActivity.this).showWuliuInfoDialog(wuliuModelList,new DialogPopupWindowUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        // Uses the same index layout as the edit dialog, and the new entry goes to
                        // the end of the list.
                        WuliuModel.DataModer datamodel = new WuliuModel.DataModer();
                        datamodel.setKdOrderNumber(parmar[0]);
                        datamodel.setLogisticCompanyCode(parmar[1]);
                        datamodel.setLogisticCompanyName(parmar[2]);
                        datamodel.setExpressContacts(parmar[4]);
                        wuliuList.add(datamodel);
                        wuliuAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // Each object must have expressNo, logisticCompanyCode, logisticCompanyName and
        // expressContacts, or getString throws JSONException. The catch then logs it, and entries
        // parsed before the failure stay in the list without a notify. The keys match those
        // sure_wuliu writes, with expressNo stored as the KdOrderNumber.
        String jsonWuliu = getIntent().getStringExtra("jsonWuliu");
        if (jsonWuliu!=null) {
            try {
                JSONArray jsonarr = new JSONArray(jsonWuliu);
                wuliuList.clear();
                for (int i = 0; i < jsonarr.length(); i++) {
                    JSONObject jsonobj = jsonarr.getJSONObject(i);
                    WuliuModel.DataModer datamodel = new WuliuModel.DataModer();
                    datamodel.setKdOrderNumber(jsonobj.getString("expressNo"));
                    datamodel.setLogisticCompanyCode(jsonobj.getString("logisticCompanyCode"));
                    datamodel.setLogisticCompanyName(jsonobj.getString("logisticCompanyName"));
                    datamodel.setExpressContacts(jsonobj.getString("expressContacts"));
                    wuliuList.add(datamodel);
                }
                wuliuAdapter.notifyDataSetChanged();
                Log.i("obj+++", jsonarr.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public void initView(){

    }

    @OnClick(R.id.sure_wuliu)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.sure_wuliu:
                try {
                    JSONArray jsonWuliu = new JSONArray();
                    for (int i = 0;i<wuliuList.size();i++){
                        JSONObject jsonContact =new JSONObject();
                        jsonContact.put("expressNo",wuliuList.get(i).getKdOrderNumber());
                        jsonContact.put("logisticCompanyName", wuliuList.get(i).getLogisticCompanyName());
                        jsonContact.put("logisticCompanyCode", wuliuList.get(i).getLogisticCompanyCode());
                        jsonContact.put("expressContacts", wuliuList.get(i).getExpressContacts());
                        jsonWuliu.put(jsonContact);
                    }
                    Log.i("obj+++++",jsonWuliu.toString());
                    EventBus.getDefault().post(new MessageEvent(Const.isWuliu,jsonWuliu.toString()));
                    finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
                finish();
                break;
        }
    }

    @Override
    protected CommentPresenter initPresenter() {
        return new CommentPresenter();
    }

    @Override
    public void showMessage(ResultModel resultModel) {


    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void cancleSuccse() {

    }
    /**
     * 获取全部物流公司
     */
    public void getAllLogistic(final Context context){
        // Posts to companyOrder/getAllLogistic.do with an empty parameter map; the body is built
        // by encodeParameterNoEncrip with the stored "tel" preference. Each success appends
        // data.getData() to wuliuModelList without clearing it first.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/getAllLogistic.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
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

        }, true, true);}

    /**
     * 获取订单物流列表
     */
    public void getLogisticListByOrderId(final Context context,String orderId ){
        // Only wuliuTpye exactly "b2f" uses the b2f endpoint; null or any other value uses
        // order/getLogisticListByOrderId.do. Either way orderId is the only parameter.
        if (wuliuTpye != null&&wuliuTpye.equals("b2f")){
            mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrder/getLogisticListByOrderId.do", Const.POST);
        }else
            mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/getLogisticListByOrderId.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        prams.put("orderId",orderId);
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WuliuModel>(context, true, WuliuModel.class) {
            @Override
            public void doWork(WuliuModel data, String isOne) {
                // Appends the server's entries to whatever wuliuList already holds, then redraws
                // the list.
                wuliuList.addAll(data.getData());
                wuliuAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);

            }

        }, true, true);}
    class WuliuAdapter extends BaseAdapter{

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
            // The item id is just the position.
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder ;
            // A recycled row reuses the holder stored in its tag, so findViewById runs only when a
            // row is first inflated.
            if (convertView == null){
                convertView = LayoutInflater.from(WuliuActivity.this).inflate(R.layout.wuliu_item,null);
                holder = new ViewHolder();
                holder.tv_orderid = (TextView) convertView.findViewById(R.id.tv_orderid);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
                holder.wuliu_status_layout = (LinearLayout) convertView.findViewById(R.id.wuliu_status_layout);
                holder.delete_wuliu = (ImageView) convertView.findViewById(R.id.delete_wuliu);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_title.setText(wuliuList.get(position).getLogisticCompanyName());
            holder.tv_orderid.setText("运单号："+wuliuList.get(position).getKdOrderNumber());

            // The status row shows only for a non-null, non-empty getLogisticStatus; otherwise it
            // is hidden.
            if (wuliuList.get(position).getLogisticStatus() != null && !wuliuList.get(position).getLogisticStatus().equals("")){
                holder.tv_status.setText(wuliuList.get(position).getLogisticStatus());
                holder.wuliu_status_layout.setVisibility(View.VISIBLE);
            }else
                holder.wuliu_status_layout.setVisibility(View.GONE);

            // The delete icon is hidden in read-only mode.
            if (type != null && type.equals("orderDetail"))
                holder.delete_wuliu.setVisibility(View.GONE);

            else
                holder.delete_wuliu.setVisibility(View.VISIBLE);


            // The listener is set again on every getView, so a recycled row removes the position
            // it was last bound to.
            holder.delete_wuliu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    wuliuList.remove(position);
                    wuliuAdapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }
        /**
         * Caches one row's child views so they are looked up once per inflated row.
         */
        class  ViewHolder{
            private TextView tv_orderid;//运单号
            private TextView tv_status;//物流状态
            private TextView tv_title;//物流公司
            private LinearLayout wuliu_status_layout;
            private ImageView delete_wuliu ;
        }

    }
}
