/*
 * Shows one order's picture categories as a list, and each row holds a grid of that category's
 * images and videos. A caller builds the fragment through getInstantiation with an order id.
 * onViewCreated reads the id back, wires PicTypeAdapter to the shared Type_list, then posts a
 * request whose success callback, setView, refills that list and refreshes the adapter. Tapping a
 * grid cell opens a video player for .mp4 entries or an image pager over the row's images. Most
 * view-interface callbacks are empty, and the page counter is only reset or incremented here.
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

public class ImageFragment2 extends BaseFragment<MessageFragIView, MessageFragPresenter> implements MessageFragIView {
    private View fview;
    /**
     * Read from the fragment's arguments when the view is created, so each instance sends its own
     * order id in getData.
     */
    private String orderId;
    @Bind(R.id.listview)
    ListView imageListView;
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Created in init and holds the same list object as Type_list, so it must exist before setView
     * runs.
     */
    private PicTypeAdapter tAdapter;
    /**
     * Set to the tapped row's type code on every grid click, including a click on the trailing
     * empty cell.
     */
    private String typeCode;

    /**
     * Shared with PicTypeAdapter by reference, so setView must clear and refill this instance;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<MyOrderDetailPicTypeListM.DataBean.PicTypeListBean> Type_list = new ArrayList<>();
    private List<MyOrderDetailPicM.PicListBean> Pic_list = new ArrayList<>();
    private String btnCodeStr = "";

    private LocalBroadcastManager broadcastManager;

    /**
     * Stores the order id in the new fragment's arguments.
     */
    public static ImageFragment2 getInstantiation(String orderid) {
        ImageFragment2 fragm = new ImageFragment2();
        Bundle args = new Bundle();
        args.putString("orderId", orderid);
        fragm.setArguments(args);
        return fragm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_orderyijia_image, container, false);
        // Fills imageListView and mRefresh, which init relies on in onViewCreated; onDestroyView
        // undoes this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: orderId must be read before getData sends it, and init must create the
        // adapter before the response reaches setView.
        pageNum = 1;
        // getArguments() is null if the fragment was not created through getInstantiation, and
        // this line then throws.
        orderId = getArguments().getString("orderId");
        init(view);
        getData();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Only logs; the list is not reloaded when the fragment becomes visible.
        if (getView() != null && menuVisible) {
            Log.i("obj+++++", "新消息刷新");
        }
    }

    private void init(View view) {
        tAdapter = new ImageFragment2.PicTypeAdapter(Type_list);
        imageListView.setAdapter(tAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Consumes a static flag, so whichever screen checks it first clears it; here only the
        // page counter is reset and no new request is sent.
        if (Const.isMessageChange) {
            Const.isMessageChange = false;
            pageNum = 1;
        }
    }

    private void getData() {
        // Posts the order id to the picture-type endpoint; the parameter map is encoded together
        // with the value stored under the "tel" preference.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "workerOrder/getPicTypeList.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(
                (HashMap<String, String>) prams, PreferencesUtils.getString(getActivity(),
                        "tel")));
        // doWork passes the parsed model to setView, which is the only place the category list is
        // filled.
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<MyOrderDetailPicTypeListM>(getActivity(),
                true, MyOrderDetailPicTypeListM.class) {
            @Override
            public void doWork(MyOrderDetailPicTypeListM model, String msg) {
                setView(model);

            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isLoadingDialog) {
                super.onFinally(jsonObject, isLoadingDialog);

            }
        }, true, true);
    }

    private void setView(MyOrderDetailPicTypeListM model) {
        // The size test is true for every list, so the old rows are always dropped and a response
        // replaces them, even one that brings no categories.
        if (Type_list.size() >= 0)
            Type_list.clear();
        // A null or empty category list leaves Type_list empty, and the adapter then shows no
        // rows.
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

    // 全局加载
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void showToast(String msg) {
        CommonUtil.showToast(getActivity(), msg);
    }

    @Override
    public void setLoadMore() {
    }

    @Override
    public void saveOrderData(int page, MyMessListM info) {

    }

    @Override
    public void setErrorData(int page) {

    }

    @Override
    public void setAddPage() {
        // Advances the page counter, which is not declared in this class; onViewCreated and
        // onStart reset it to 1.
        ++pageNum;
    }

    @Override
    public void setFinally() {

    }

    MessageListAdapter.MessageListListener mListener = new MessageListAdapter.MessageListListener() {
        @Override
        public void setEmpty() {

        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    private String orderStatusFlag;

    /**
     * Caches one row's views in the row's tag, so recycled rows skip the findViewById lookups.
     */
    public class ViewHolder {
        TextView tv_name;
        MyGridView gridView;
        TextView tv_need;
        TextView tv_number;
    }

    public class PicTypeAdapter extends BaseAdapter {
        /**
         * The initial empty list is replaced in the constructor by the caller's list, so rows
         * reflect that list's contents directly.
         */
        private List<MyOrderDetailPicTypeListM.DataBean.PicTypeListBean> Type_list = new ArrayList<>();

        public PicTypeAdapter(List<MyOrderDetailPicTypeListM.DataBean.PicTypeListBean> Type_list) {
            this.Type_list = Type_list;
        }

        @Override
        public int getCount() {
            // Null-safe, although getItem and getView index the list without a check.
            return Type_list == null ? 0 : Type_list.size();
        }

        @Override
        public Object getItem(int i) {
            return Type_list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Position doubles as the id, so ids do not follow an item when the list is refilled.
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            try {
                // convertView is non-null only when the ListView recycles a row, and that row
                // already carries a ViewHolder tag from this branch.
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    convertView = getActivity().getLayoutInflater().
                            inflate(R.layout.item_pic_order, viewGroup, false);
                    viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_type_name);
                    viewHolder.gridView = (MyGridView) convertView.findViewById(R.id.image_gridview);
                    viewHolder.tv_need = (TextView) convertView.findViewById(R.id.tv_need);
                    viewHolder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                String name = "";
                if (!TextUtils.isEmpty(Type_list.get(position).getTypeName())) {
                    name = Type_list.get(position).getTypeName();
                    viewHolder.tv_name.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_name.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(Type_list.get(position).getPicCount())) {
                    name = name + "(" + Type_list.get(position).getPicCount() + ")";
                }
                // Numbered from 1, with the picture count in parentheses: position 0, name
                // "Doors", count "3" gives "1.Doors(3)". With an empty name the view is hidden but
                // still gets text such as "2.(5)".
                viewHolder.tv_name.setText((position + 1) + "." + name);
                // Only "0" and "1" set a colour; any other value, or an empty one, leaves whatever
                // colour the recycled view last had.
                if (!TextUtils.isEmpty(Type_list.get(position).getIsClick())) {
                    switch (Type_list.get(position).getIsClick()) {
                        case "0":
                            viewHolder.tv_name.setTextColor(0xffe7e8ec);
                            break;
                        case "1":
                            // For clickable types, the checked state picks the highlight colour
                            // over the normal one.
                            if (Type_list.get(position).isChecked()) {
                                viewHolder.tv_name.setTextColor(0xff37b8fc);
                            } else {
                                viewHolder.tv_name.setTextColor(0xff463c4b);
                            }
                            break;
                    }
                }

                final List<com.ixreren.antworker.model.OrderImageM.ValueBean> list = new ArrayList<>();
                List<MyOrderDetailPicTypeListM.PicBean> listUrl = Type_list.get(position).getPics();
                // Classification is by substring: any URL containing ".mp4" anywhere becomes a
                // video entry, and every other URL becomes an image.
                if (listUrl != null && listUrl.size() > 0) {
                    for (int ii = 0; ii < listUrl.size(); ii++) {
                        com.ixreren.antworker.model.OrderImageM.ValueBean vbean = new com.ixreren.antworker.model.OrderImageM.ValueBean();
                        vbean.setUrl(listUrl.get(ii).getOriginFileUrl());
                        if (listUrl.get(ii).getOriginFileUrl().contains(".mp4")) {
                            vbean.setAcceptanceType("video");
                        } else {
                            vbean.setAcceptanceType("image");
                        }
                        list.add(vbean);
                    }
                }
                // trailing empty entry for the last grid cell
                final OrderImageM.ValueBean bean = new OrderImageM.ValueBean();
                // Its empty URL and empty type keep it out of the image list built on click, and
                // the click handler ignores its position.
                bean.setUrl("");
                bean.setAcceptanceType("");
                list.add(bean);
                viewHolder.gridView.setAdapter(new ImageItemAdapter(getActivity(), list, false));

                // A null value is treated like any value other than "1", so the marker is hidden.
                if (Type_list.get(position).getRequired() != null && Type_list.get(position).getRequired().equals("1")) { //0：非必传，1：必传
                    viewHolder.tv_need.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_need.setVisibility(View.GONE);
                }
                viewHolder.tv_number.setText("" + Type_list.get(position).getPicCount());

                // A new listener is set on each bind, replacing the one from the row this view
                // showed before; position and list are captured from this call.
                viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parentView, View itemView, int itemPosition, long itemId) {
                        typeCode = Type_list.get(position).getTypeCode();
                        // The last index is the trailing empty entry, so tapping it does nothing
                        // beyond setting typeCode.
                        if (itemPosition != list.size() - 1) {
                            // Videos open on their own, so the image pager never receives video
                            // URLs.
                            if (list.get(itemPosition).getUrl().contains(".mp4")) {
                                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                intent.putExtra("video_path", list.get(itemPosition).getUrl());
                                getActivity().startActivity(intent);
                            } else {
                                // The pager gets only image URLs, so its indices differ from grid
                                // positions. For [image, video, image, empty] the array holds two
                                // URLs, and OrderImageM.imageIndexOf maps the tapped grid position
                                // to the start index.
                                List<String> listImage = new ArrayList<>();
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
                                intent.putExtra("image_index", OrderImageM.imageIndexOf(list, itemPosition));
                                getActivity().startActivity(intent);
                            }
                        }
                    }
                });

            } catch (Exception e) {
                // Any failure while binding a row is printed and swallowed; the row is returned as
                // far as it got, or null if inflation itself failed.
                e.printStackTrace();
            }
            return convertView;
        }

    }


}
