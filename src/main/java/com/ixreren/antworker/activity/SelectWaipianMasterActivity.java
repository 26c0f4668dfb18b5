/*
 * Shows the workers returned for an order and lets the user pick one or cancel via the close
 * button. onCreate binds the views, builds the list adapter in init and asks the presenter for the
 * worker list. For any type other than "wx" it also fills an order summary card from intent
 * extras. The presenter answers through the view callbacks: SuccseInfo refills the shared list and
 * the header count, and SuccseResult closes the screen. Pull-down refresh, row selection and the
 * close dialog all call the presenter with the orderId read from the intent.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.WeixinWaipianView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.WaipianMasterSelectAdapter;
import com.ixreren.antworker.model.CompanyDetailM;
import com.ixreren.antworker.model.MasterDetailM;
import com.ixreren.antworker.model.OpenWechatM;
import com.ixreren.antworker.model.PicsBean;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.model.WeixinModel;
import com.ixreren.antworker.model.WeixinWpListM;
import com.ixreren.antworker.persenter.WeixinPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PopupWindowCommonUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.view.MyLinearLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

import photoview.ImagePagerActivity;

public class SelectWaipianMasterActivity extends BaseActivity<WeixinWaipianView, WeixinPresenter> implements WeixinWaipianView, WaipianMasterSelectAdapter.MyOnclicklistener {


    /**
     * Created in init over the list below; onCreate needs it to exist before it passes the quote
     * type from the intent.
     */
    WaipianMasterSelectAdapter adapter;
    /**
     * Passed to the adapter in init, and SuccseInfo refills this same object in place rather than
     * assigning a new list.
     */
    private List<WeixinWpListM.DataBean> list = new ArrayList<>();

    @Bind(R.id.mailaddress_listview)
    PullToRefreshListView pullToRefreshListView;

    @Bind(R.id.tv_select_title)
    TextView tv_select_title;

    @Bind(R.id.weixin_order_layout)
    LinearLayout weixin_order_layout;

    @Bind(R.id.close_wp)
    LinearLayout close_wp;

    @Bind(R.id.tv_myinvite_ordernum)
    TextView tv_myinvite_ordernum;
    @Bind(R.id.tv_myinvite_name)
    TextView tv_myinvite_name;
    @Bind(R.id.tv_myinvite_starttime)
    TextView tv_myinvite_starttime;
    @Bind(R.id.tv_myinvite_location)
    TextView tv_myinvite_location;
    @Bind(R.id.tv_gaodu)
    TextView tv_gaodu;

    @Bind(R.id.buttom_layout)
    MyLinearLayout buttom_layout;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.order_imageview)
    ImageView order_imageview;

    @Bind(R.id.master_renshu)
    TextView master_renshu;

    /**
     * Read from the intent in onCreate and reused by the refresh, selection and cancellation
     * requests.
     */
    String orderId = "";


    private String type;
    private String orderType;
    private String workStartTime;
    private String address;
    private String workHeight;

    private String priceMoney;
    private List<PicsBean> pics;

    /**
     * Starts empty so init can hand it to the adapter before the intent is read; the non-wx branch
     * replaces it with the intent value, which may be null.
     */
    private String quoteType = "";
    private String brand;

    /**
     * 创建时调用
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_waipian_master);

        // Binding must come before init and the branch below, because both use the bound view
        // fields.
        ButterKnife.bind(this);
        transparentStatusBar();
        // init builds the adapter, so it has to run before the extras are read and the quote type
        // is passed to it.
        init();

        orderId = getIntent().getStringExtra("orderId");
        // Starts the worker-list request at once; the result arrives in SuccseInfo.
        presenter.outsourcingWorkerList(this,orderId);

        this.type = getIntent().getStringExtra("type");

        // For "wx" only the title shows; any other type shows the order card and close button,
        // filled from the extras below.
        if(type.equals("wx")){
            tv_select_title.setVisibility(View.VISIBLE);
            weixin_order_layout.setVisibility(View.GONE);
            close_wp.setVisibility(View.GONE);
        }else{
            tv_select_title.setVisibility(View.GONE);
            weixin_order_layout.setVisibility(View.VISIBLE);
            close_wp.setVisibility(View.VISIBLE);

            orderType = getIntent().getStringExtra("orderType");
            workStartTime = getIntent().getStringExtra("workStartTime");
            address = getIntent().getStringExtra("address");
            workHeight = getIntent().getStringExtra("workHeight");

            quoteType = getIntent().getStringExtra("quoteType");
            // Overrides the empty quote type the adapter was given in init.
            adapter.setQuoteType(quoteType);
            priceMoney = getIntent().getStringExtra("price");
            pics = (List<PicsBean>) getIntent().getSerializableExtra("pic");
            brand = getIntent().getStringExtra("brand");

            tv_myinvite_ordernum.setText("订单号: " + orderId);
            tv_myinvite_name.setText(brand);
            tv_myinvite_starttime.setText("施工日期:" + workStartTime);
            tv_myinvite_location.setText("施工地点:" + address);
            tv_gaodu.setText("施工高度:" + workHeight);
            // For example, a price extra of "150" shows as ￥150, and a missing extra shows the
            // text null after the sign.
            price.setText("￥"+ priceMoney);

            //tag
            buttom_layout.removeAllViews();
            // Old tags are cleared first, then one tag view is added whenever quoteType is
            // non-null: "1" and "2" each set text, colour and background, while any other value
            // adds the inflated layout unchanged.
            if(quoteType !=null){
                View masterView = LayoutInflater.from(this).inflate(R.layout.layout_textview, null);
                TextView tag_textview = (TextView) masterView.findViewById(R.id.tag_textview);
                if(quoteType.equals("1")){
                    tag_textview.setText("一口价");
                    tag_textview.setTextColor(getResources().getColor(R.color.black));
                    tag_textview.setBackgroundResource(R.drawable.button_backgroud_yellow);
                }
                if(quoteType.equals("2")){
                    tag_textview.setText("竞价");
                    tag_textview.setTextColor(getResources().getColor(R.color.white));
                    tag_textview.setBackgroundResource(R.drawable.bg_txt_backgroud);
                }
                buttom_layout.addView(masterView);
            }

            //图片
            RequestOptions mRequestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.default_image_icon).error(R.mipmap.default_image_icon);
            // The thumbnail is loaded with options: corners rounded with a 20-pixel radius, and
            // both source and transformed images cached on disk.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).diskCacheStrategy(DiskCacheStrategy.ALL);
            // A null pic extra, or a null file type on the first pic, throws here and is caught,
            // leaving the thumbnail empty and without a click handler.
            try {
                if (pics.size() > 0) {
                    String fileTyle = pics.get(0).getFileType();

                    // Only the first pic decides the thumbnail: an image type loads its origin
                    // URL, and any other type loads its temp URL.
                    if (fileTyle.equals("image")) {
                        Glide.with(this).load(pics.get(0).getOriginFileUrl()).apply(options).into(order_imageview);
                    }else{
                        Glide.with(this).load(pics.get(0).getTmpFileUrl()).apply(options).into(order_imageview);
                    }
                    order_imageview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only image-type URLs are gathered: for pics image A, video B, image
                            // C the pager gets {A, C} and opens at A.
                            List<String> listImage = new ArrayList<>();
                            for (int i = 0; i < pics.size(); i++) {
                                if(pics.get(i).getFileType().equals("image")){
                                    listImage.add(pics.get(i).getOriginFileUrl());
                                }
                            }
                            String[] imgs = new String[listImage.size()];
                            for (int i = 0; i < listImage.size(); i++) {
                                imgs[i] = listImage.get(i);
                            }
                            Intent intent = new Intent(SelectWaipianMasterActivity.this,ImagePagerActivity.class);
                            intent.putExtra("image_urls", imgs);
                            intent.putExtra("image_index", 0);
                            startActivity(intent);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected WeixinPresenter initPresenter() {
        // Supplies the presenter object that onCreate, refresh, selection and the close dialog
        // call through the presenter field.
        return new WeixinPresenter();
    }

    @Override
    public void init() {
        changeTitle("选择外聘师傅");
        adapter = new WaipianMasterSelectAdapter(this, R.layout.item_select_wp_master, list);
        adapter.setMyOnclicklistener(this);
        adapter.setQuoteType(quoteType);
        pullToRefreshListView.setAdapter(adapter);
        // PULL_FROM_START enables only the pull-down gesture, so onPullDownToRefresh is the path
        // that reloads the list.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the header with the current date and time and sets its prompts before
                // reloading.
                String label = DateUtils.formatDateTime(SelectWaipianMasterActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("下拉可刷新");
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开刷新");
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新...");
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(SelectWaipianMasterActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

    }

    /**
     * Reloads the whole worker list for the same order; SuccseInfo then ends the refresh
     * animation.
     */
    private void onRefresh() {
        presenter.outsourcingWorkerList(this,orderId);
    }


    /**
     * The loading and error hooks do nothing on this screen.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void error() {

    }

    @Override
    public void SuccseInfo(WeixinWpListM myInviteListM) {
        // The count and the rows both come from getData(), so a list of 3 gives 3 in the header
        // and 3 rows.
        master_renshu.setText("抢单师傅" + myInviteListM.getData().size()+ "人");
        pullToRefreshListView.onRefreshComplete();
        // The list the adapter was given is emptied and refilled, one new DataBean per entry with
        // the listed fields copied over, then the adapter is notified once.
        list.clear();
        for (int i = 0; i < myInviteListM.getData().size(); i++) {
            WeixinWpListM.DataBean dataBean = new  WeixinWpListM.DataBean();
            dataBean.setWorkerId(myInviteListM.getData().get(i).getWorkerId());
            dataBean.setPrice(myInviteListM.getData().get(i).getPrice());
            dataBean.setTelephone(myInviteListM.getData().get(i).getTelephone());
            dataBean.setWorkerName(myInviteListM.getData().get(i).getWorkerName());
            dataBean.setIsChecked(myInviteListM.getData().get(i).getIsChecked());
            dataBean.setRating(myInviteListM.getData().get(i).getRating());
            dataBean.setMemberType(myInviteListM.getData().get(i).getMemberType());
            dataBean.setOrderQuantity(myInviteListM.getData().get(i).getOrderQuantity());
            dataBean.setIcoUrl(myInviteListM.getData().get(i).getIcoUrl());
            dataBean.setType(myInviteListM.getData().get(i).getType());
            list.add(dataBean);
        }
        adapter.notifyDataSetChanged();

    }

    @OnClick({R.id.to_title_right,R.id.close_waipian})
    public void onClick(View v) {
        switch (v.getId()) {
            // Only close_waipian has a case, so a click on to_title_right matches nothing and has
            // no effect.
            case R.id.close_waipian:
                // Shows common dialog 9; its doWork callback sends the cancel request for this
                // order, and doBack does nothing.
                PopupWindowCommonUtils.getInstance().getCommonDialog(this, 9, new PopupWindowCommonUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork() {
                        presenter.cancleWaipian(SelectWaipianMasterActivity.this,orderId);
                    }

                    @Override
                    public void doBack() {

                    }
                });
                break;
        }
    }

    /**
     * The adapter's delete callback has no effect on this screen.
     */
    @Override
    public void onClickDelte(String id) {

    }

    @Override
    public void onClickEdite(WeixinWpListM.DataBean businessID) {
        // Selecting a row sends this order's id, that row's worker id and the row's price to the
        // presenter.
        presenter.selectWpMaster(this, orderId, businessID.getWorkerId(),businessID.getPrice());
    }

    /**
     * Posts orderId and customerType as JSON, encoded together with the stored "tel" preference,
     * to order/showOrderSysQuote.do on the base URL; the reply is parsed as ResultModelData, but
     * doWork does nothing with it.
     */
    public void showOrderSysQuote(Context context, String orderId, String customerType) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/showOrderSysQuote.do", Const.POST);

        Map<String, String> param = new HashMap<>();
        param.put("orderId", orderId);
        param.put("customerType", customerType);

        Log.i("object+++参数", param.toString());

        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) param, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelData>(context, true, ResultModelData.class) {

            @Override
            public void doWork(ResultModelData t, String code) {


            }

            @Override
            public void onFinally(JSONObject jt, boolean isSuccess) {
                // onFinally and isFail only defer to the base listener.
                super.onFinally(jt, isSuccess);
            }

            @Override
            public void isFail() {
                super.isFail();

            }
        }, true, false);
    }

    /**
     * These presenter callbacks have no effect on this screen.
     */
    @Override
    public void SuccseFavoriteWorks(OpenWechatM inviteM) {

    }

    @Override
    public void SuccseCompanyDetailInfo(CompanyDetailM inviteDetailM) {

    }

    @Override
    public void SuccseDetailInfo(MasterDetailM inviteDetailM) {

    }


    @Override
    public void SuccseResult(ResultModel inviteResultModel) {
        // Any ResultModel reported to this view closes the screen.
        finish();
    }

    @Override
    public void SuccseSearch(WeixinModel invitaSearchModel) {

    }
}
