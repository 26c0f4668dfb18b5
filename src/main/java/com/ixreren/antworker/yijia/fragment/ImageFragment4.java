/*
 * Shows the picture categories of one order as rows, each row holding a grid of that category's
 * photos and videos, and opens a player or a pager when an item is tapped. The order id goes from
 * the factory method into the fragment arguments, then onViewCreated reads it, attaches the
 * adapter and sends one POST request. The response callback clears and refills the category list
 * and tells the adapter to redraw. The fragment and its inner adapter share one list object, so
 * that refill is what the ListView shows. Most view-interface callbacks have empty bodies, and
 * setAddPage only advances the page counter.
 */
package com.ixreren.antworker.yijia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.MessageFragIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.VideoPlayerActivity;
import com.ixreren.antworker.adapter.ImageItemAdapter;
import com.ixreren.antworker.adapter.MessageListAdapter;
import com.ixreren.antworker.fragment.BaseFragment;
import com.ixreren.antworker.model.MyMessListM;
import com.ixreren.antworker.model.MyOrderDetailPicM;
import com.ixreren.antworker.model.MyOrderDetailPicTypeListM;
import com.ixreren.antworker.model.OrderImageM;
import com.ixreren.antworker.persenter.MessageFragPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

import photoview.ImagePagerActivity;

public class ImageFragment4 extends BaseFragment<MessageFragIView, MessageFragPresenter> implements MessageFragIView {

    /**
     * Set by the binder in onCreateView and set back to null in onDestroyView, so this field and
     * mRefresh are usable only while the view exists.
     */
    @Bind(R.id.listview)
    ListView imageListView;
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;
    private View fview;
    private LocalBroadcastManager broadcastManager;
    private String orderId;
    /**
     * The adapter gets this same instance in init, so the list must be changed in place with clear
     * and addAll and never reassigned, or the ListView would keep showing the old object.
     */
    private List<MyOrderDetailPicTypeListM.DataBean.PicTypeListBean> Type_list = new ArrayList<>();
    private PicTypeAdapter tAdapter;
    /**
     * Overwritten with the tapped row's type code on every grid tap, including taps on the
     * trailing placeholder.
     */
    private String typeCode;

    /**
     * The id is kept in the fragment's arguments, read back when the view is created, and sent
     * by getData().
     */
    public static ImageFragment4 getInstantiation(String orderid){
        ImageFragment4 fragment = new ImageFragment4();
        Bundle args = new Bundle();
        args.putString("orderId", orderid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.layout_orderyijia_image, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the inherited page counter so that each newly created view starts from page 1.
        pageNum = 1;
        // Arguments exist only when the fragment was built through getInstantiation, and the id
        // has to be read before getData sends it.
        orderId = getArguments().getString("orderId");
        // init must run before getData so that setView has an adapter to notify when the response
        // arrives.
        init(view);
        getData();//获取数据

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Only logs, and only when the view exists and the fragment becomes visible; nothing is
        // reloaded here.
        if (this.getView() != null && menuVisible) {
            Log.i("obj+++++", "新消息刷新");

        }
    }

    //适配器
    private void init(View view) {
        tAdapter =new PicTypeAdapter(Type_list);
        imageListView.setAdapter(tAdapter);

    }

    @Override
    public void onStart() {
        super.onStart();
        // A static flag shared across the app: on start it is cleared and the page counter is
        // reset, but the list is not fetched again here.
        if(Const.isMessageChange){
            Const.isMessageChange=false;
            pageNum=1;

        }

    }

    /**
     * Copied from each response in setView.
     */
    private String orderStatusFlag;

    /**
     * 获取数据
     */
    private void getData() {
        // Posts to the picture-type list endpoint under the base url from RequesterUtil; the only
        // parameter is orderId.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+ "workerOrder/getPicTypeList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();
        // The JSON body is built from the parameter map together with the "tel" value stored in
        // preferences.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(getActivity(), "tel")));
        // Queued with what = 0; once the response parses into MyOrderDetailPicTypeListM, doWork
        // hands the model to setView on the listener's callback.
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<MyOrderDetailPicTypeListM>(getActivity(), true,  MyOrderDetailPicTypeListM.class) {
                    @Override
                    public void doWork(MyOrderDetailPicTypeListM model, String isOne) {
                        setView(model);
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isGson) {
                        super.onFinally(obj, isGson);
                    }
                }
                , true, true);
    }

    /**
     * 数据赋值
     */
    private void setView(MyOrderDetailPicTypeListM model) {
        // Clearing first means a repeated response replaces the rows instead of appending to them.
        if (Type_list.size() >= 0) {
            Type_list.clear();
        }
        // A null or empty type list leaves the rows empty, yet notifyDataSetChanged still runs so
        // the earlier rows disappear.
        if (model.getData().getPicTypeList() != null)
            if (model.getData().getPicTypeList().size() > 0) {
                Type_list.addAll(model.getData().getPicTypeList());//数据
            }
        tAdapter.notifyDataSetChanged();

        orderStatusFlag = model.getData().getOrderStatusFlag();
    }

    @Override
    protected MessageFragPresenter initPresenter() {
        return new MessageFragPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void showToast(String string) {
        CommonUtil.showToast(getActivity(), string);
    }

    @Override
    public void saveOrderData(int ye, MyMessListM data) {
    }

    @Override
    public void setErrorData(int ye) {
    }

    @Override
    public void setAddPage() {
        // Advances the inherited page counter; onViewCreated and onStart put it back to 1.
        pageNum++;
    }

    @Override
    public void setLoadMore() {

    }

    @Override
    public void setFinally() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the binder's unbind, which nulls imageListView and mRefresh.
        ButterKnife.unbind(this);

    }


    private List<MyOrderDetailPicM.PicListBean> Pic_list = new ArrayList<>();

//适配器内部类
    public class PicTypeAdapter extends BaseAdapter {
        /**
         * The constructor replaces this initial list with the fragment's own list, so the adapter
         * reads the fragment's data directly.
         */
        private List<MyOrderDetailPicTypeListM.DataBean.PicTypeListBean> Type_list = new ArrayList<>();

        public PicTypeAdapter(List<MyOrderDetailPicTypeListM.DataBean.PicTypeListBean> Type_list) {
            this.Type_list = Type_list;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return Type_list == null ? 0 : Type_list.size();
        }

        @Override
        public Object getItem(int position) {
            return Type_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            try {
                // A new row view is inflated only when none is recycled; recycled rows reuse the
                // holder stored in the tag.
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    convertView = getActivity().getLayoutInflater().inflate(R.layout.item_pic_order, parent, false);
                    viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_type_name);
                    viewHolder.gridView = (MyGridView) convertView.findViewById(R.id.image_gridview);
                    viewHolder.tv_need = (TextView) convertView.findViewById(R.id.tv_need);
                    viewHolder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }


                // Builds "index.name(count)": for position 0, type name "Door" and count "3" the
                // text is "1.Door(3)". With an empty name the label is hidden, though its text is
                // still set.
                String namestr = "";
                if (TextUtils.isEmpty(Type_list.get(position).getTypeName())) {
                    viewHolder.tv_name.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_name.setVisibility(View.VISIBLE);
                    namestr = Type_list.get(position).getTypeName();
                }
                if (!TextUtils.isEmpty(Type_list.get(position).getPicCount())) {
                    namestr += "(" + Type_list.get(position).getPicCount() + ")";
                }
                viewHolder.tv_name.setText((position+1)+"."+namestr);
                // "0" paints the label gray and "1" paints it blue when checked, otherwise dark
                // gray; any other value leaves whatever color the recycled view already had.
                if (!TextUtils.isEmpty(Type_list.get(position).getIsClick())) {
                    switch (Type_list.get(position).getIsClick()) {
                        case "0"://不可点击
                            viewHolder.tv_name.setTextColor(0xFFE7E8EC);//灰色
                            break;
                        case "1"://可点击
                            if (Type_list.get(position).isChecked()) {
                                viewHolder.tv_name.setTextColor(0xFF37B8FC);//蓝色
                            } else {
                                viewHolder.tv_name.setTextColor(0xFF463C4B);//深灰色
                            }
                            break;
                    }
                }
                // Turns each picture into an item for the grid; a url containing ".mp4" is marked
                // as video, anything else as image.
                List<OrderImageM.ValueBean> list = new ArrayList<OrderImageM.ValueBean>();
                List<MyOrderDetailPicTypeListM.PicBean> listUrl = Type_list.get(position).getPics();
                if (listUrl != null) {
                    if (listUrl.size() > 0) {
                        for (int i = 0; i < listUrl.size(); i++) {
                            OrderImageM.ValueBean bean = new OrderImageM.ValueBean();
                            bean.setUrl(listUrl.get(i).getOriginFileUrl());
                            if (listUrl.get(i).getOriginFileUrl().contains(".mp4")) {
                                bean.setAcceptanceType("video");
                            } else {
                                bean.setAcceptanceType("image");
                            }
                            list.add(bean);
                        }
                    }
                }

                // 末尾添加一个空的占位项
                OrderImageM.ValueBean bean = new OrderImageM.ValueBean();
                // The empty url and type keep this item out of the image array built on tap, and a
                // tap on it takes the empty branch below.
                bean.setUrl("");
                bean.setAcceptanceType("");
                list.add(bean);

                // A fresh grid adapter is created on every getView, so a recycled row shows only
                // this position's items.
                viewHolder.gridView.setAdapter(new ImageItemAdapter(getActivity(), list, false));
                // The required marker shows only for the exact value "1"; null or any other value
                // hides it.
                if (Type_list.get(position).getRequired() != null) {
                    if (Type_list.get(position).getRequired().equals("1")) {
                        viewHolder.tv_need.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tv_need.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.tv_need.setVisibility(View.GONE);
                }
                viewHolder.tv_number.setText(Type_list.get(position).getPicCount() + "");

                // 点击放大查看大图
                viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                        // position is the category row and position2 is the item inside that row's
                        // grid.
                        typeCode=Type_list.get(position).getTypeCode();
                        // The last index is always the placeholder, so a tap on it does nothing
                        // beyond recording typeCode.
                        if (position2 == list.size() - 1) {

                        } else {
                            // 点击图片
                            if (list.get(position2).getUrl().contains(".mp4")) {//视频
                                // The video url is passed unchanged under "video_path".
                                Intent videoIntent = new Intent(getActivity(), VideoPlayerActivity.class);
                                videoIntent.putExtra("video_path", list.get(position2).getUrl());
                                getActivity().startActivity(videoIntent);
                            } else {
                                // Only items typed "image" go into the pager, so videos and the
                                // placeholder are left out: for [a.jpg, b.mp4, c.jpg, placeholder]
                                // the array is [a.jpg, c.jpg].
                                List<String> listImage = new ArrayList<String>();
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getAcceptanceType().equals("image")) {
                                        listImage.add(list.get(i).getUrl());
                                    }
                                }
                                String[] aStrings = new String[listImage.size()];
                                for (int i = 0; i < listImage.size(); i++) {
                                    aStrings[i] = listImage.get(i);
                                }
                                Intent imageIntent = new Intent(getActivity(), ImagePagerActivity.class);
                                imageIntent.putExtra("image_urls", aStrings);
                                // The grid position counts videos as well, so it is mapped through
                                // OrderImageM.imageIndexOf against the full item list instead of
                                // being passed as is.
                                imageIntent.putExtra("image_index", OrderImageM.imageIndexOf(list, position2));
                                getActivity().startActivity(imageIntent);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

    }

    /**
     * Holds a row's four child views so that recycled rows skip the findViewById calls.
     */
    public class ViewHolder {
        TextView tv_name;
        MyGridView gridView;
        TextView tv_need;
        TextView tv_number;
    }
    private String btnCodeStr = "";
    /**
     * The listener's only callback, setEmpty, has an empty body.
     */
    MessageListAdapter.MessageListListener mListener = new MessageListAdapter.MessageListListener() {
        @Override
        public void setEmpty() {
        }
    };
}
