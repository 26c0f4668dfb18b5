/*
 * Shows the picture types of one order as a list, each row carrying a numbered title, a required
 * marker, a count and a grid of thumbnails. The order id arrives through the fragment arguments
 * set in getInstantiation and is read in onViewCreated, which installs the row adapter and then
 * posts the getPicTypeList request. The response is handled by setView, which refills the list
 * that the adapter reads by reference and then notifies it. In each row, tapping a video thumbnail
 * opens a player, and tapping an image opens a pager over that row's image URLs. Most
 * presenter-view callbacks are empty, and setAddPage only advances the page counter.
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

/**
 * 订单详情->影像分类列表
 */

public class ImageFragment3 extends BaseFragment<MessageFragIView, MessageFragPresenter> implements MessageFragIView {
    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by the unbind in
     * onDestroyView.
     */
    @Bind(R.id.listview)
    ListView imageListView;

    private LocalBroadcastManager broadcastManager;
    private View fview;
    private String typeCode;
    private String orderId;
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;
    private PicTypeAdapter tAdapter;
    /**
     * The same list object is handed to PicTypeAdapter. setView clears and refills it in place, so
     * the adapter sees new rows after notifyDataSetChanged without being created again.
     */
    private List<MyOrderDetailPicTypeListM.DataBean.PicTypeListBean> Type_list = new ArrayList<>();
    private List<MyOrderDetailPicM.PicListBean> Pic_list = new ArrayList<>();
    private String btnCodeStr = "";
    /**
     * Stored from each response in setView.
     */
    private String orderStatusFlag;
    /**
     * Create the fragment through this method. onViewCreated reads orderId from getArguments()
     * without a null check, so it relies on these arguments being set.
     */
    public static ImageFragment3 getInstantiation(String orderid) {
        ImageFragment3 fragment = new ImageFragment3();
        // orderId is kept in the fragment's arguments, so each instance keeps its own value.
        Bundle args = new Bundle();
        args.putString("orderId", orderid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_orderyijia_image, container, false);
        // Binding must happen before init, because init sets the adapter on imageListView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // pageNum is inherited from BaseFragment and restarts at 1 each time the view is created.
        pageNum = 1;
        orderId = getArguments().getString("orderId");
        // The adapter is installed before the request is sent, so tAdapter exists when the
        // response reaches setView.
        init(view);
        getData();

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (this.getView() != null) {
            if (menuVisible) {
                Log.i("obj+++++", "新消息刷新");
            }
        }
    }

    private void init(View view) {
        tAdapter = new PicTypeAdapter(Type_list);
        imageListView.setAdapter(tAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Const.isMessageChange){
            Const.isMessageChange = false;
            pageNum = 1;
        }
    }

    //网络请求
    private void getData() {
        // POSTs to workerOrder/getPicTypeList.do with orderId as the only parameter.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerOrder/getPicTypeList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);

        new InterfaceHead();
        // The JSON body is built by RequesterUtil from the parameters and the "tel" value stored
        // in preferences.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(getActivity(), "tel")));
        // The listener is typed with MyOrderDetailPicTypeListM.class, and its doWork receives that
        // model and passes it to setView.
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<MyOrderDetailPicTypeListM>(getActivity(), true, MyOrderDetailPicTypeListM.class) {
            @Override
            public void doWork(MyOrderDetailPicTypeListM data, String isOne) {
                setView(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * Replaces the rows instead of appending to them. A null or empty type list in the response
     * leaves the list with no rows.
     */
    private void setView(MyOrderDetailPicTypeListM model) {
        // The clear runs on every response, so rows from an earlier load never remain next to new
        // ones.
        if (Type_list.size() >= 0) {
            Type_list.clear();
        }
        if (model.getData().getPicTypeList() != null && model.getData().getPicTypeList().size() > 0) {
            Type_list.addAll(model.getData().getPicTypeList());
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
    public void setLoadMore() {

    }

    @Override
    public void saveOrderData(int ye, MyMessListM data) {

    }

    @Override
    public void setErrorData(int ye) {

    }

    @Override
    public void setAddPage() {
        pageNum++;
    }

    @Override
    public void setFinally() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Stored as the row view's tag, so a recycled row reuses these four views instead of looking
     * them up again.
     */
    public class ViewHolder {
        TextView tv_name,tv_need,tv_number;
        MyGridView gridView;
    }

    /**
     * Builds one row per picture type, reading the list passed to the constructor, which is the
     * fragment's Type_list.
     */
    public class PicTypeAdapter extends BaseAdapter {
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
            // If anything in the row setup throws, the trace is printed and the row view is
            // returned as far as it was set up.
            View view = null;
            try {
                ViewHolder holder;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = getActivity().getLayoutInflater().inflate(R.layout.item_pic_order, parent, false);
                    holder.tv_name = (TextView) convertView.findViewById(R.id.tv_type_name);
                    holder.gridView = (MyGridView) convertView.findViewById(R.id.image_gridview);
                    holder.tv_need = (TextView) convertView.findViewById(R.id.tv_need);
                    holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Worked example: at position 0 with typeName "Door" and picCount "3", the title
                // becomes "1.Door(3)". With an empty name, tv_name is hidden, yet its text is
                // still set, for example "2.(5)".
                String all = "";
                if (TextUtils.isEmpty(Type_list.get(position).getTypeName())) {//跳过，不显示
                    holder.tv_name.setVisibility(View.GONE);
                } else {//不跳过
                    holder.tv_name.setVisibility(View.VISIBLE);
                    all = Type_list.get(position).getTypeName();
                }
                //不管多少个都显示
                if (!TextUtils.isEmpty(Type_list.get(position).getPicCount())) {
                    all += "(" + Type_list.get(position).getPicCount() + ")";
                }
                holder.tv_name.setText((position + 1) + "." + all);
                // 根据isClick和是否选中设置名称颜色
                if (!TextUtils.isEmpty(Type_list.get(position).getIsClick())) {
                    switch (Type_list.get(position).getIsClick()) {
                        case "0":
                            holder.tv_name.setTextColor(0xffe7e8ec);
                            break;
                        case "1":
                            if (Type_list.get(position).isChecked()) {
                                holder.tv_name.setTextColor(0xff37b8fc);
                            } else {
                                holder.tv_name.setTextColor(0xff463c4b);
                            }
                            break;
                    }
                }

                //创建集合
                final List<OrderImageM.ValueBean> list = new ArrayList<>();
                //把已有的图片和视频路径传进来（显示）
                List<MyOrderDetailPicTypeListM.PicBean> listUrl = Type_list.get(position).getPics();
                if (listUrl != null && listUrl.size() > 0) {
                    for (int i = 0; i < listUrl.size(); i++) {
                        OrderImageM.ValueBean bean = new OrderImageM.ValueBean();
                        bean.setUrl(listUrl.get(i).getOriginFileUrl());
                        // Any URL containing ".mp4" is tagged as a video and every other URL as an
                        // image. A null URL throws here and ends in the catch below.
                        if (listUrl.get(i).getOriginFileUrl().contains(".mp4")) {
                            bean.setAcceptanceType("video");
                        } else {
                            bean.setAcceptanceType("image");
                        }
                        list.add(bean);
                    }
                }

                //把最后一个空图片添加进去
                OrderImageM.ValueBean bean = new OrderImageM.ValueBean();
                bean.setUrl("");
                bean.setAcceptanceType("");
                list.add(bean);
                holder.gridView.setAdapter(new ImageItemAdapter(getActivity(), list, false));
                // The required marker shows only when required equals "1" exactly. A null value or
                // any other value hides it.
                if (Type_list.get(position).getRequired() != null && Type_list.get(position).getRequired().equals("1")) {
                    holder.tv_need.setVisibility(View.VISIBLE);
                }else
                holder.tv_need.setVisibility(View.GONE);
                // String concatenation turns a null count into the text "null".
                holder.tv_number.setText(""+Type_list.get(position).getPicCount());
                //点击监听
                holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                        // typeCode is overwritten with this row's code on every tap, including a
                        // tap on the empty cell.
                        typeCode = Type_list.get(position).getTypeCode();
                        if (index == list.size() - 1) {  //如果点击的是最后一个图标
                        } else {
                            // Videos are detected by the URL again and open VideoPlayerActivity
                            // with that URL as "video_path".
                            if (list.get(index).getUrl().contains(".mp4")) {
                                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                intent.putExtra("video_path", list.get(index).getUrl());
                                getActivity().startActivity(intent);
                            } else {
                                //数组
                                List<String> listImage = new ArrayList<>();
                                // Only entries tagged "image" are collected. Videos and the empty
                                // cell, whose type is "", are left out.
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getAcceptanceType().equals("image")) {
                                        listImage.add(list.get(i).getUrl());
                                    }
                                }
                                String[] aStrings = new String[listImage.size()];
                                for (int i = 0; i < listImage.size(); i++) {
                                    aStrings[i] = listImage.get(i);
                                }

                                Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                                intent.putExtra("image_urls", aStrings);
                                // The grid index counts videos but the URL array does not. With
                                // [video, image A, image B, empty], tapping index 2 means B, which
                                // is entry 1 of {A, B}, so the conversion goes through
                                // OrderImageM.imageIndexOf with the full list.
                                intent.putExtra("image_index", OrderImageM.imageIndexOf(list, index));
                                getActivity().startActivity(intent);
                            }


                        }
                    }
                });
                return convertView;
            } catch (Exception e) {
                e.printStackTrace();
                view = convertView;
            }
            return view;
        }
    }

    /**
     * The listener's only callback, setEmpty, does nothing.
     */
    MessageListAdapter.MessageListListener mListener = new MessageListAdapter.MessageListListener() {

        @Override
        public void setEmpty() {

        }

    };
}
