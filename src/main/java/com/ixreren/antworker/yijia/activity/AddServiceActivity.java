/*
 * Shows an order's confirmed service items and the items that can still be added, and submits the
 * chosen additions. onCreate reads orderId from the intent, attaches two grids to adapters over
 * listConfirms and addlistType, then requests the items; the response refills both lists in place
 * and notifies the adapters, which hold the same list objects. Tapping an addable item flips its
 * checked string between "true" and "false". The save button joins the codes of checked items with
 * commas and posts them with orderId, closing the screen when the result code is "0".
 */
package com.ixreren.antworker.yijia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.CommentView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ServiceTypeModel;
import com.ixreren.antworker.persenter.CommentPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * 增加服务项
 */

public class AddServiceActivity extends BaseActivity<CommentView, CommentPresenter> implements CommentView, View.OnClickListener {

    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.gridview2)
    GridView gridview2;
    @Bind(R.id.tv_vave_button)
    TextView tv_vave_button;

    private AddServiceAdapter addServiceAdapter;
    private ServiceAdapter serviceAdapter;
    private String orderId;
    private String serviceItemCode = "";


    /**
     * The adapters keep references to these lists, so they must be cleared and refilled in place;
     * assigning new lists would leave the grids showing the old ones.
     */
    List<ServiceTypeModel.ConfirmedService> listConfirms = new ArrayList<>();
    List<ServiceTypeModel.AddService> addlistType = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_service_layout);
        ButterKnife.bind(this);
        transparentStatusBar();//透明状态栏
        // orderId must be read before serviceItemDetail runs, because both requests send it.
        orderId = getIntent().getStringExtra("orderId");
        changeTitle("增加服务项");
        ((TextView)findViewById(R.id.tv_common_title)).setTextColor(getResources().getColor(R.color.black));
        initView();
        // Adapters are attached before the request so the grids start empty and refresh when
        // doWork notifies them.
        serviceAdapter = new ServiceAdapter(listConfirms);
        gridview.setAdapter(serviceAdapter);

        addServiceAdapter = new AddServiceAdapter(addlistType);
        gridview2.setAdapter(addServiceAdapter);

        serviceItemDetail(this);

        tv_vave_button.setOnClickListener(this);

        gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only index i matches; its item is removed, toggled and re-inserted at the same
                // position, so the order is kept. Anything other than "true" becomes "true".
                for (int j = 0; j < addlistType.size(); j++) {
                    if(j == i ){
                        ServiceTypeModel.AddService status = addlistType.get(j);
                        addlistType.remove(j);
                        if(status.getChecked().equals("true")){
                            status.setChecked("false");
                        }else{
                            status.setChecked("true");
                        }
                        addlistType.add(j,status);
                    }
                }
                addServiceAdapter.notifyDataSetChanged();
            }
        });

    }

    public void initView() {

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

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_vave_button:
                // Reset first so a second tap does not append to the earlier selection; with A and
                // C checked and B not, the result is "A,C", and with none checked an empty string
                // is sent.
                serviceItemCode = "";
                for (int i = 0; i < addlistType.size(); i++) {
                    ServiceTypeModel.AddService status = addlistType.get(i);
                    if(status.getChecked().equals("true")){
                        if(serviceItemCode.equals("")){
                            serviceItemCode = status.getServiceItemCode();
                        }else{
                            serviceItemCode = serviceItemCode+","+status.getServiceItemCode();
                        }
                    }
                }
                updateOrderServiceItem(this,serviceItemCode);
                break;
        }
    }

    @Override
    protected CommentPresenter initPresenter() {
        return new CommentPresenter();
    }

    /**
     * 服务项查询
     */
    public void serviceItemDetail(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrder/serviceItemDetail.do", Const.POST);
        //请求参数
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        prams.put("orderId", orderId);
        // The JSON body is built from the parameters together with the "tel" string saved in
        // preferences.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));

        // The listener is typed with ServiceTypeModel, so doWork receives the parsed response.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ServiceTypeModel>(context, true, ServiceTypeModel.class) {
            @Override
            public void doWork(ServiceTypeModel data, String code) {
                // Clears and copies instead of replacing, keeping the lists the adapters point to;
                // both adapters are notified only after both lists are refilled.
                addlistType.clear();
                for (int i = 0; i < data.getData().getCouldAddServiceItemList().size(); i++) {
                    addlistType.add(data.getData().getCouldAddServiceItemList().get(i));
                }

                listConfirms.clear();
                for (int i = 0; i < data.getData().getConfirmedServiceList().size(); i++) {
                    listConfirms.add(data.getData().getConfirmedServiceList().get(i));
                }
                serviceAdapter.notifyDataSetChanged();
                addServiceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

            @Override
            public void isFail() {
                super.isFail();
            }
        }, true, true);
    }

    /**
     * Sends the comma-joined codes built in onClick together with orderId.
     */
    public void updateOrderServiceItem(final Context context, final String serviceItemCodes) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/updateOrderServiceItem.do", Const.POST);
        //请求参数
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("serviceItemCodes", serviceItemCodes);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ServiceTypeModel>(context, true, ServiceTypeModel.class) {
            @Override
            public void doWork(ServiceTypeModel data, String code) {
                // Only result code "0" shows the success toast and closes the screen; any other
                // code leaves it open with no message from here.
                if(data.getResult().getCode().equals("0")){
                    ToastUtil.show(AddServiceActivity.this,"添加服务项成功");
                    finish();
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

            @Override
            public void isFail() {
                super.isFail();
            }
        }, true, true);
    }

    /**
     * Read-only grid of confirmed items; gridview has no click listener, so their checked marks
     * stay as received.
     */
    class ServiceAdapter extends BaseAdapter {

        List<ServiceTypeModel.ConfirmedService> addServices;

        public ServiceAdapter(List<ServiceTypeModel.ConfirmedService> addService) {
            this.addServices = addService;

        }

        @Override
        public int getCount() {
            return addServices.size();
        }

        @Override
        public Object getItem(int i) {
            return addServices.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates only when no recycled view is given and caches the lookups in the tag; both
         * image states are set each time because a recycled view keeps its previous background.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(AddServiceActivity.this).inflate(R.layout.teshu_item, null);
                holder = new ViewHolder();
                holder.tv_order_content = (TextView) convertView.findViewById(R.id.tv_order_content);
                holder.image_check = (ImageView) convertView.findViewById(R.id.image_check);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

                holder.tv_order_content.setText(addServices.get(i).getServiceItemName());

                // A checked value of "true" shows select_blue; any other value shows the
                // unselected icon.
                if(addServices.get(i).getChecked().equals("true")){
                    holder.image_check.setBackgroundResource(R.mipmap.select_blue);
                }else{
                    holder.image_check.setBackgroundResource(R.mipmap.icon_cash_deposit_unselect);
                }
            return convertView;
        }

        class ViewHolder {
            private TextView tv_order_content;
            private ImageView image_check;
        }
    }

    /**
     * Same item layout and check rendering as ServiceAdapter, over the addable items that the
     * gridview2 click handler toggles.
     */
    class AddServiceAdapter extends BaseAdapter {

        List<ServiceTypeModel.AddService> addServices;

        public AddServiceAdapter(List<ServiceTypeModel.AddService> addService) {
            this.addServices = addService;

        }

        @Override
        public int getCount() {
            return addServices.size();
        }

        @Override
        public Object getItem(int i) {
            return addServices.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(AddServiceActivity.this).inflate(R.layout.teshu_item, null);
                holder = new ViewHolder();
                holder.tv_order_content = (TextView) convertView.findViewById(R.id.tv_order_content);
                holder.image_check = (ImageView) convertView.findViewById(R.id.image_check);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Set on every call, since a recycled row may still show another item's name.
            holder.tv_order_content.setText(addServices.get(i).getServiceItemName());

            if(addServices.get(i).getChecked().equals("true")){
                holder.image_check.setBackgroundResource(R.mipmap.select_blue);
            }else{
                holder.image_check.setBackgroundResource(R.mipmap.icon_cash_deposit_unselect);
            }
            return convertView;
        }

        class ViewHolder {
            private TextView tv_order_content;
            private ImageView image_check;
        }
    }
}
