/*
 * Shows the materials of one order and lets the user add, resize or delete them. orderMaterialList
 * posts the orderId from the launching intent. Its reply replaces wuliuList, shows or hides the
 * add row and the no-data text, and ends the pull-to-refresh spinner. WuliuAdapter draws each
 * entry with two sets of sizes and, for entries whose flags are "true", offers a size dialog and a
 * delete confirmation. These call updateOrderMaterial or delOrderMaterial, and a successful reply
 * reloads the list. The list loads in onResume and on pull-down, so returning from
 * WuliaoAddActivity refreshes it too.
 */
package com.ixreren.antworker.yijia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.CommentView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.WuliaoModel;
import com.ixreren.antworker.model.WuliuModel;
import com.ixreren.antworker.persenter.CommentPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.DialogYiJiaUtil;
import com.ixreren.antworker.utils.PopupWindowCommonUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * mRequest is declared outside this class and is shared by all three request methods; each call
 * overwrites it before queuing a new request.
 */
public class WuliaoB2fActivity extends BaseActivity<CommentView, CommentPresenter>implements CommentView {

    @Bind(R.id.comment_listview)
    ListView comment_listview;
    @Bind(R.id.add_layout)
    LinearLayout add_layout;
    @Bind(R.id.nodata)
    TextView nodata;
    @Bind(R.id.viewbuttom)
    View viewbuttom;
    @Bind(R.id.rl_pj)
    SmartRefreshLayout mRefresh;
    private WuliuAdapter wuliuAdapter;
    /**
     * Backs the adapter. It is cleared and refilled on each successful list reply, and getView and
     * the click handlers read it by position.
     */
    List<WuliaoModel.DataModer> wuliuList = new ArrayList<>();
    private List<WuliuModel.DataModer> wuliuModelList = new ArrayList<>();
    /**
     * Set once in onCreate from the "orderId" intent extra. It is sent with every request and
     * passed to the add screen.
     */
    private String orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wuliub2f_layout);
        // Binding must happen before initView and the listener setup below, because that code
        // dereferences the bound fields.
        ButterKnife.bind(this);
        transparentStatusBar();
        orderId = getIntent().getStringExtra("orderId");
        changeTitle("物料");
        // The title view is not a bound field, so it is looked up by id here to change its text
        // colour.
        TextView tv_common_title = (TextView) findViewById(R.id.tv_common_title);
        tv_common_title.setTextColor(getResources().getColor(R.color.black));//设置title字体颜色是黑色
        initView();

        // The adapter is created before the first load in onResume, so notifyDataSetChanged in
        // doWork always finds it set.
        wuliuAdapter =new WuliuAdapter();
        comment_listview.setAdapter(wuliuAdapter);

        add_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add screen is opened with startActivity, so no result comes back here; the
                // list reloads in onResume when this screen is shown again.
                Intent intent= new Intent(WuliaoB2fActivity.this, WuliaoAddActivity.class);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
            }
        });
        //刷新监听
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pulling down re-sends the list request; the spinner is stopped in that request's
                // onFinally callback.
                orderMaterialList(WuliaoB2fActivity.this,orderId);
            }
        });
        AboutRefresh();
    }

    public void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Loading here rather than in onCreate fetches the list on first show and again whenever
        // the user returns from the add screen or any other activity.
        orderMaterialList(WuliaoB2fActivity.this,orderId);
    }

    //下拉刷新的头部设置
    public void AboutRefresh() {
        // The cast requires the SmartRefreshLayout in the layout to use a MyselfHeader; any other
        // header type throws ClassCastException here.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        // The arrow and progress icons are both set to 70 in raw pixels, so the size does not
        // scale with screen density.
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    /**
     * The CommentView callbacks here and below have empty bodies, so calls to them have no visible
     * effect on this screen.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void cancleSuccse() {

    }

    //重写方法
    @Override
    public void showMessage(ResultModel resultModel) {

    }
    //初始化presenter
    @Override
    protected CommentPresenter initPresenter() {
        return new CommentPresenter();
    }

    /**
     * Posts {orderId} to orderMaterialList.do as a JSON body built by encodeParameterNoEncrip
     * together with the "tel" value stored in preferences; the reply is parsed into WuliaoModel.
     */
    public void orderMaterialList(final Context context,String orderId){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +"b2f/b2FOrder/orderMaterialList.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);

        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WuliaoModel>(context, true, WuliaoModel.class) {
            @Override
            public void doWork(WuliaoModel data, String isOne) {
                // Clearing first makes each load a full replacement, so a deleted material
                // disappears and repeated refreshes do not duplicate rows.
                wuliuList.clear();
                wuliuList.addAll(data.getData().getB2FOrderMaterialRespList());
                wuliuAdapter.notifyDataSetChanged();
                // couldAddMaterial is compared as the string "true"; any other value, such as
                // "false", hides both the add row and viewbuttom.
                if (data.getData().getCouldAddMaterial().equals("true")){//是否能新增物料
                    add_layout.setVisibility(View.VISIBLE);
                    viewbuttom.setVisibility(View.VISIBLE);
                }else {
                    add_layout.setVisibility(View.GONE);
                    viewbuttom.setVisibility(View.GONE);
                }
                // Checked after the refill, so an empty reply shows the no-data text while the
                // list itself shows no rows.
                if (wuliuList.size()<=0){
                    nodata.setVisibility(View.VISIBLE);
                }else {
                    nodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
                // The spinner is stopped in onFinally rather than in doWork. Loads started from
                // onResume, update and delete also reach this call, even though no pull is
                // running.
                mRefresh.finishRefresh(true);
            }
        }, true, true);
    }

    //更新物料
    public void updateOrderMaterial(final Context context, String orderId,String orderMaterialid,String factLength,String factWidth,String baoguan){
        // Sends the edited actual length and width and the baoguan value for one material of the
        // order. All three are strings taken from the dialog and are not parsed.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +"b2f/b2FOrderOperation/updateOrderMaterial.do", Const.POST);


        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("orderMaterialid", orderMaterialid);
        prams.put("factLength", factLength);
        prams.put("factWidth", factWidth);
        prams.put("baoguan", baoguan);


        Log.i("obj+++",prams.toString());

        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String isOne) {
                // A successful update triggers a full reload, so the row shows the fact sizes and
                // area returned by the server rather than the values entered locally.
                orderMaterialList(WuliaoB2fActivity.this,orderId);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    //删除不需要的物料
    public void delOrderMaterial(final Context context, String orderId,String orderMaterialid){
        // Removes one material, identified by orderMaterialid, from the order given by orderId.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +"b2f/b2FOrderOperation/delOrderMaterial.do", Const.POST);


        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("orderMaterialid", orderMaterialid);

        Log.i("obj+++",prams.toString());

        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String isOne) {
                // The reload is queued before the toast is shown; the deleted row stays on screen
                // until that reload's reply clears and refills wuliuList.
                orderMaterialList(WuliaoB2fActivity.this,orderId);
                ToastUtil.show(WuliaoB2fActivity.this,"删除物料成功");
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }




    //////////////////////////////////////adapter//////////
    class WuliuAdapter  extends BaseAdapter {

        /**
         * The row count follows wuliuList, so the notifyDataSetChanged call after each refill is
         * what makes the list view pick up the new size.
         */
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
            // The id is just the position, so it does not identify the same material across
            // reloads.
            return i;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            final ViewHolder holder;
            // Rows are recycled. A new row is inflated, and its views cached in a ViewHolder tag,
            // only when convertView is null; otherwise the cached holder is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(WuliaoB2fActivity.this).inflate(R.layout.wuliao_b2f_item, null);
                holder = new ViewHolder();
                holder.tv_bianhao  = (TextView) convertView.findViewById(R.id.tv_bianhao);//编号
                holder.tv_wuliao_name  = (TextView) convertView.findViewById(R.id.tv_wuliao_name);//名称
                holder.tv_batchNo  = (TextView) convertView.findViewById(R.id.tv_batchNo);//批次号
                holder.tv_changdu  = (TextView) convertView.findViewById(R.id.tv_changdu);//长度
                holder.tv_kuangdu  = (TextView) convertView.findViewById(R.id.tv_kuangdu);//宽度
                holder.tv_mianji  = (TextView) convertView.findViewById(R.id.tv_mianji);//面积
                holder.tv_changdu2  = (TextView) convertView.findViewById(R.id.tv_changdu2);//长度
                holder.tv_kuangdu2  = (TextView) convertView.findViewById(R.id.tv_kuangdu2);//宽度
                holder.tv_mianji2  = (TextView) convertView.findViewById(R.id.tv_mianji2);//面积
                holder.celiang_button  = (TextView) convertView.findViewById(R.id.celiang_button);//尺寸修改
                holder.update_layout  = (RelativeLayout) convertView.findViewById(R.id.update_layout);//布局是否显示
                holder.delete_button  = (TextView) convertView.findViewById(R.id.delete_button);//删除
                holder.baoguan = (RelativeLayout) convertView.findViewById(R.id.baoguan);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every text is rewritten on each call, and every visibility below is set in both
            // branches, because a recycled row still holds the previous item's text and
            // visibility.
            holder.tv_bianhao.setText(wuliuList.get(position).getMaterialCode());
            holder.tv_wuliao_name.setText(wuliuList.get(position).getMaterialName());
            holder.tv_batchNo.setText(wuliuList.get(position).getBatchNo());
            // The first trio shows getLength, getWidth and getSquare and the *2 views show
            // getFactLength, getFactWidth and getFactSquare; only the fact values are passed to
            // the size dialog.
            holder.tv_changdu.setText("长度（米）："+wuliuList.get(position).getLength());
            holder.tv_kuangdu.setText("宽度（米）："+wuliuList.get(position).getWidth());
            holder.tv_mianji.setText("面积（平米）："+wuliuList.get(position).getSquare());
            holder.tv_changdu2.setText("长度（米）："+wuliuList.get(position).getFactLength());
            holder.tv_kuangdu2.setText("宽度（米）："+wuliuList.get(position).getFactWidth());
            holder.tv_mianji2.setText("面积（平米）："+wuliuList.get(position).getFactSquare());
            // couldModi must be non-null and exactly "true" to show the size button and
            // update_layout; null or any other string hides both.
            if ( wuliuList.get(position).getCouldModi() != null&&wuliuList.get(position).getCouldModi().equals("true")){
                holder.celiang_button.setVisibility(View.VISIBLE);
                holder.update_layout.setVisibility(View.VISIBLE);
            }else {
                holder.update_layout.setVisibility(View.GONE);
                holder.celiang_button.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind, so the position it captures is the item
            // currently drawn in this row.
            holder.celiang_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is seeded with the current fact length and width plus the
                    // couldDel and baoguanMaterial flags. On confirm, it returns the values read
                    // below as parmar[0] to parmar[2].
                    DialogYiJiaUtil.getInstance(WuliaoB2fActivity.this).showWuliaoUpdateDialog("尺寸修改",
                            wuliuList.get(position).getFactLength(),
                            wuliuList.get(position).getFactWidth(),wuliuList.get(position).getCouldDel(),wuliuList.get(position).getBaoguanMaterial(), new DialogYiJiaUtil.OnDialogClicklister() {
                                @Override
                                public void onClickSure(String... parmar) {
                                    JSONArray jsonArray = new JSONArray();
                                    try {
                                        // parmar is read by position as length, width and baoguan.
                                        // The catch prints and swallows any exception thrown while
                                        // the request is built or queued, including an index error
                                        // if fewer than three values arrive.
                                        updateOrderMaterial(WuliaoB2fActivity.this,orderId,wuliuList.get(position).getOrderMaterialid(),parmar[0],parmar[1],parmar[2]);//更新物料
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                @Override
                                public void onClickCancle(String... parmar) {
                                }
                            });
                }
            });
            // Uses the same null-safe "true" test as couldModi, applied to couldDel to show or
            // hide the delete button.
            if ( wuliuList.get(position).getCouldDel() != null && wuliuList.get(position).getCouldDel().equals("true")){
                holder.delete_button.setVisibility(View.VISIBLE);
            }else {
                holder.delete_button.setVisibility(View.GONE);
            }

            holder.delete_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion runs only from the dialog's doWork callback; doBack does nothing,
                    // so dismissing the dialog keeps the material.
                    PopupWindowCommonUtils.getInstance().getCommonDialog(WuliaoB2fActivity.this, 7 , new PopupWindowCommonUtils.PopupYearWindowCallBack(){
                        @Override
                        public void doWork() {
                            delOrderMaterial(WuliaoB2fActivity.this,orderId,wuliuList.get(position).getOrderMaterialid());
                        }

                        @Override
                        public void doBack() {

                        }
                    });
                }
            });

            // The baoguan layout is shown only when baoguanMaterial equals "true" and is hidden
            // otherwise.
            if (wuliuList.get(position).getBaoguanMaterial().equals("true")){
                holder.baoguan.setVisibility(View.VISIBLE);
            }else {
                holder. baoguan.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * Holds the row's views found once in getView, so recycled rows skip the findViewById
         * lookups.
         */
        class ViewHolder {
            private TextView tv_bianhao;
            private TextView tv_wuliao_name;
            private TextView tv_batchNo;
            private TextView tv_changdu;
            private TextView tv_kuangdu;
            private TextView tv_mianji;
            private TextView tv_changdu2;
            private TextView tv_kuangdu2;
            private TextView tv_mianji2;
            private TextView celiang_button;
            private TextView delete_button;
            private RelativeLayout update_layout;
            private RelativeLayout  baoguan;
        }
    }
}
