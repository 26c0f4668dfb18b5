/*
 * Collects the parts of a new order and submits it through OrderCreatePresenter. onCreate binds
 * views, registers on EventBus and asks the presenter for heights, a server order id and tags,
 * whose results come back through the OrderCreateIView callbacks. Row clicks open pickers: some
 * are in-place dialogs, while others are separate activities whose choices return as MessageEvents
 * handled in onEventBus, and the pinpai choice returns via onActivityResult. Submitting checks the
 * stored selections in a fixed order, then calls presenter.createOrder, and saveOrderCreate moves
 * on to PublishOrderTypeActivity and closes this screen.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.OrderCreateIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.HeightAdapter;
import com.ixreren.antworker.adapter.OrderTagAdapter;
import com.ixreren.antworker.model.AccountWageBean;
import com.ixreren.antworker.model.CityWeatherM;
import com.ixreren.antworker.model.ConstructionHeightM;
import com.ixreren.antworker.model.HistoryDataM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.OrderCreateM;
import com.ixreren.antworker.model.OrderImageM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.OrderTagM;
import com.ixreren.antworker.model.OrderTypeM;
import com.ixreren.antworker.model.PictureBean;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.SingleStringM;
import com.ixreren.antworker.persenter.OrderCreatePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.DialogPopupWindowUtil;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.PopupWindowBottomOrderTypeUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.view.MyGridView;
import com.ixreren.antworker.view.MyWatcher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCreateActivity extends BaseActivity<OrderCreateIView, OrderCreatePresenter> implements OrderCreateIView, View.OnTouchListener {


    @Bind(R.id.lay_order_type)
    LinearLayout layOrderType;//订单类型
    @Bind(R.id.lay_shigong_time)
    RelativeLayout layShigongTime;//施工时间
    @Bind(R.id.lay_shigong_address)
    LinearLayout layShigongAddress;//施工地址
    @Bind(R.id.lay_mobile)
    LinearLayout layMobile;//手机联系人
    @Bind(R.id.lay_shigong_huanjing)
    RelativeLayout layShigongHuanjing;//施工现场环境
    @Bind(R.id.lay_shigong_picture)
    LinearLayout layShigongPicture;//施工图纸
    @Bind(R.id.lay_shigong_total)
    LinearLayout layShigongTotal;//备注
    @Bind(R.id.lay_shigong_beizhu)
    LinearLayout layShigongBeizhu;//施工要求
    @Bind(R.id.tv_peoplenum)
    TextView tvPeoplenum;//调取手机联系人接口
    @Bind(R.id.tv_type)//订单类型
            TextView tvType;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tv_construction_time)
    TextView tvConstructionTime;//施工时间
    @Bind(R.id.et_money)
    EditText etMoney;//金额
    @Bind(R.id.et_beizhu)
    EditText etBeizhu;
    @Bind(R.id.lay_image)
    LinearLayout layImage;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.wuliu_select)
    TextView wuliu_select;//物流选择
    @Bind(R.id.pinpai_layout)
    RelativeLayout pinpai_layout;//品牌选择
    @Bind(R.id.pinpai_name)
    TextView pinpai_name;//品牌名称
    @Bind(R.id.tv_shigonggaodu)
    TextView tv_shigonggaodu;//施工高度选择
    @Bind(R.id.gridView_master1)
    MyGridView gridView_master;//标签选择添加
    @Bind(R.id.tv_shigonggaodu2)
    TextView tv_shigonggaodu2;/**施工现场环境的图片数量*/
    @Bind(R.id.lay_weixiushuliang)
    RelativeLayout lay_weixiushuliang;/**维修数量*/
    @Bind(R.id.tv_weixiu_number)
    EditText tv_weixiu_number;/**维修数量*/

    TextView tv_Right;

    /**
     * These selection strings start empty or null and are filled by the pickers; the submit checks
     * use TextUtils.isEmpty, so null and "" both mean not chosen yet.
     */
    private String orderTypeId = "";//订单类型id
    private String firstTypeId = "";//一级分类id
    private String secondTypeId = "";//二级分类id
    private String areaxuanId = "";//地址的id
    private String cityCode;//城市码id
    private String provinceCode;//省份id
    private String brandId;//品牌id
    private String areaName;
    private String cityName;
    private String proviName;
    String orderId = "";//订单id
    String areaId = "";
    /**
     * workheight holds the code chosen in the lay_shigong_huanjing dialog and is the height value
     * sent by createOrder; height and remark are filled separately, by the HeightAdapter grid and
     * setTopData.
     */
    private String workheight="";
    private String time="";//施工时间
    private String days="";
    private String address = "";//地址(不包括详情)
    private String detail_address = "";//地址(详细地址)
    private String lat = "";
    private String lng = "";
    private String remark="";//高度备注
    private String height="";//高度选择
    JsonArray json = new JsonArray();
     String responsibilityPerson="";//selectResponseperson
    /**
     * jsonContacts and responsibilityPerson arrive together from the isRenshu event and are passed
     * back to ContectMobileActivity when the row is opened again.
     */
    List<AccountWageBean> jsonContacts=new ArrayList<>();
    String logisticJsonStr="";
    /**
     * Request code for the pinpai picker; onActivityResult handles only results carrying this
     * code.
     */
    private final int PINPAI_REQEUST_CODE=100;
    private List<OrderTypeM.DataBean> list_OrderType = new ArrayList<>();
    private List<HistoryDataM.HistoryBean> list_History = new ArrayList<>();
    private List<ConstructionHeightM.DataBean> list_Height = new ArrayList<>();
    private List<PictureBean> list_Picture = new ArrayList<>();//施工现场环境
    private List<OrderTagM.DataBean> list_orderTag = new ArrayList<>();//标签
    HeightAdapter adapter;
    StringBuilder tags = null;
    /**
     * Equals "bt_counts" only while the chosen order type asks for it and is empty otherwise; when
     * set, tv_weixiu_number becomes mandatory and must be positive at submit.
     */
    private String bt_counts="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_create);
        ButterKnife.bind(this);
        // Pairs with unregister in onDestroy; onEventBus receives picker results only between the
        // two calls.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        changeTitle("创建订单");
        init();
        // These requests come after init so the HeightAdapter already exists when
        // saveConstructionHeight refreshes it through setTopData.
        presenter.getHeight(this);
        presenter.getOrderId(this);//获得订单ID
        presenter.getOrderTab(this);/**标签*/
    }

    @Override
    protected OrderCreatePresenter initPresenter() {
        return new OrderCreatePresenter();
    }

    @Override
    public void init() {
        etMoney.addTextChangedListener(new MyWatcher(7, 2));
        etBeizhu.setOnTouchListener(this);
        // The grid shares list_Height with setTopData, which fills that list in place and notifies
        // this adapter; listener writes the user's pick into height and remark.
        adapter = new HeightAdapter(this, list_Height, listener);
        gridView.setAdapter(adapter);
    }

    @Override
    public void showLoadding() {
    }

    @Override
    public void hideLoadding() {
    }

    @Override
    public void setError(String msg) {

    }

    @OnClick({R.id.lay_order_type, R.id.tv_create_order, R.id.lay_shigong_time, R.id.lay_shigong_address, R.id.lay_mobile, R.id.lay_shigong_huanjing, R.id.lay_shigong_picture, R.id.lay_wuliu,
            R.id.pinpai_layout, R.id.lay_shigong_total, R.id.lay_shigong_huanjing2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pinpai_layout://品牌选择
                Intent intent2=new Intent(OrderCreateActivity.this,OrderPinPaiActivity.class);
                startActivityForResult(intent2,PINPAI_REQEUST_CODE);
                break;
            case R.id.lay_order_type://订单类型
                // Order types load lazily: the first click fetches them and saveOrderType opens
                // the popup when they arrive, while later clicks reuse the cached list.
                if (list_OrderType.size() == 0) {
                    presenter.getOrderType(this);
                } else {
                    showPopOrderType();
                }
                break;
            case R.id.tv_create_order:
                    // Checks run in order and only the first failing one shows a toast; the order
                    // type passes if either the first or the second level id is set.
                    if (TextUtils.isEmpty(firstTypeId) && TextUtils.isEmpty(secondTypeId)) {
                        showToast("请先选择订单类型");
                    } else if (TextUtils.isEmpty(brandId)) {
                        showToast("请选择施工品牌名");
                    }else if (TextUtils.isEmpty(time)) {
                        showToast("请先选择施工时间");
                    } else if (TextUtils.isEmpty(areaxuanId)) {
                        showToast("请先选择施工地址");
                    } else if (TextUtils.isEmpty(responsibilityPerson)){
                        showToast("请先选择负责人");
                    } else if (workheight.equals("")) {
                        showToast("请先选择施工高度");
                    } else if (!bt_counts.equals("") && TextUtils.isEmpty(tv_weixiu_number.getText().toString())){//维修
                        showToast("请先填写数量");
                    } else if (!bt_counts.equals("") && Integer.parseInt(tv_weixiu_number.getText().toString()) <= 0){
                        showToast("请填写大于0的数量");
                    } else if (TextUtils.isEmpty(etBeizhu.getText().toString().trim())) {
                        showToast("请先填写备注信息");
                    } else {

                        // Joins the ids of checked tags with commas, adding a separator only after
                        // the first id; with tags 4 and 9 checked the result is "4,9", and with
                        // none checked it is an empty string.
                        tags=new StringBuilder("");
                        for (int i=0;i<list_orderTag.size();i++){
                            if (list_orderTag.get(i).isCheck()){//被选中
                                if (tags.length()>0){
                                    tags.append(","+list_orderTag.get(i).getTagId());
                                }else{
                                    tags.append(list_orderTag.get(i).getTagId());
                                }
                            }
                        }
                        // The address goes out as address and detail_address joined by a hyphen,
                        // the same text tvAddress shows; pictures go as the comma list from
                        // getPicture, and amount, remark and count as the raw field text.
                        presenter.createOrder(this, firstTypeId, secondTypeId, time,days, areaxuanId,address+"-"+detail_address,workheight,responsibilityPerson,getPicture(), etMoney.getText().toString(), etBeizhu.getText().toString(),lng,lat,tv_weixiu_number.getText().toString(),brandId,tags.toString(),logisticJsonStr,areaName,cityCode,cityName,provinceCode,proviName);

                    }
                break;
            case R.id.lay_shigong_time://施工时间
                // The chosen time is applied in the Const.TimeSelect branch of onEventBus rather
                // than through an activity result.
                startActivity(new Intent(this, ConstructionTimeSelectActivity.class));
                break;
            case R.id.lay_shigong_address://施工地址
                // Passes the whole current address selection, including codes and coordinates; a
                // new choice is applied in the AddressSiteChoice branch of onEventBus.
                Intent intent5 = new Intent(this, WorkAddressActivity.class);
                intent5.putExtra("proviName",proviName);
                intent5.putExtra("cityName",cityName);
                intent5.putExtra("areaName",areaName);
                intent5.putExtra("detail_address",detail_address);
                intent5.putExtra("address",address);
                intent5.putExtra("areaxuanId",areaxuanId);
                intent5.putExtra("lat",lat);
                intent5.putExtra("lng",lng);
                intent5.putExtra("proviCode",provinceCode);
                intent5.putExtra("cityCode",cityCode);
                startActivity(intent5);
                break;
            case R.id.lay_mobile://手机联系人
                Intent intent1=new Intent(OrderCreateActivity.this, ContectMobileActivity.class);
                // The Serializable cast succeeds only while jsonContacts holds a serializable
                // List; it starts as an ArrayList and is later replaced by message.jsonContacts
                // from the isRenshu event.
                intent1.putExtra("jsonContacts", (Serializable) jsonContacts);
                intent1.putExtra("str",responsibilityPerson);
                startActivity(intent1);
                break;
            case R.id.lay_shigong_huanjing://施工高度
                OrderTypeM.DataBean h1 = new OrderTypeM.DataBean();//0/1
                h1.setBusName("3米以下");
                h1.setCheck(0);
                OrderTypeM.DataBean h2 = new OrderTypeM.DataBean();//0/1
                h2.setBusName("3~5米");
                OrderTypeM.DataBean h3 = new OrderTypeM.DataBean();//0/1
                h3.setBusName("5~10米");
                OrderTypeM.DataBean h4 = new OrderTypeM.DataBean();//0/1
                h4.setBusName("10米以上");
                List<OrderTypeM.DataBean> list_height = new ArrayList<>();
                list_height.add(h1);
                list_height.add(h2);
                list_height.add(h3);
                list_height.add(h4);
                DialogPopupWindowUtil.getInstance(this).showListContentDialog(list_height, new DialogPopupWindowUtil.OnDialogClicklister3() {
                    @Override
                    public void onClick(String content, String id, String identity) {

                    }

                    @Override
                    public void onClick2(String content) {
                        if(content!=null){
                            tv_shigonggaodu.setText(content);
                            // Labels map to workheight codes: the first label gives "1", the
                            // second "2", the third "4" and the fourth "3"; a label matching none
                            // still changes the text but leaves workheight as it was.
                            if(content.equals("3米以下")){
                                workheight="1";
                            }else if(content.equals("3~5米")){
                                workheight="2";
                            }else if(content.equals("5~10米")){
                                workheight="4";
                            }else if(content.equals("10米以上")){
                                workheight="3";
                            }
                        }
                    }

                    @Override
                    public void onClick(String s, String s1) {

                    }
                });
                break;
            case R.id.lay_shigong_huanjing2://施工现场环境图片
                Intent intent = new Intent(OrderCreateActivity.this, ConstructionBeforePictureActivity.class);
                intent.putExtra("orderId", orderId);
                // Const.list_pic hands the current pictures to ConstructionBeforePictureActivity;
                // it is refilled from list_Picture, or cleared when there are none, before each
                // launch, and orderId is still empty if saveOrderId has not stored one yet.
                if (list_Picture.size() > 0) {
                    Const.list_pic.clear();
                    Const.list_pic.addAll(list_Picture);
                } else {
                    Const.list_pic.clear();
                }
                startActivity(intent);
                break;
            case R.id.lay_wuliu://物流
                Intent intent3=new Intent(OrderCreateActivity.this, WuliuActivity.class);
                // Sends the current logisticJsonStr along; an updated one arrives through the
                // Const.isWuliu event.
                intent3.putExtra("jsonWuliu",logisticJsonStr);
                startActivity(intent3);
                break;
        }
    }

    /**
     * Opens the order type popup with the current first and second ids; the callback stores the
     * newly chosen ids, shows the label in tvType and shows or hides the count row.
     */
    private void showPopOrderType() {
        PopupWindowBottomOrderTypeUtils.getInstance().getInfoDialog(OrderCreateActivity.this, firstTypeId, secondTypeId, list_OrderType, new PopupWindowBottomOrderTypeUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork(String firstType, String secondType, String chooseType, String show_fields) {
                firstTypeId = firstType;
                secondTypeId = secondType;
                tvType.setText(chooseType);
                // Only a show_fields value of exactly "bt_counts" shows lay_weixiushuliang and
                // sets bt_counts; null, empty or any other value hides the row and clears
                // bt_counts, so a count requirement left from a previous type is dropped.
                if (show_fields != null){//维修数量显示
                if (!show_fields.equals("")){
                    if (show_fields.equals("bt_counts")){
                        bt_counts=show_fields;
                        lay_weixiushuliang.setVisibility(View.VISIBLE);
                    }else{
                        bt_counts="";
                        lay_weixiushuliang.setVisibility(View.GONE);
                    }
                }else{
                    bt_counts="";
                    lay_weixiushuliang.setVisibility(View.GONE);
                }

            }else{
                    bt_counts="";
                    lay_weixiushuliang.setVisibility(View.GONE);
                }


            }

            @Override
            public void doBack() {

            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            case R.id.et_beizhu:
                // While etBeizhu can scroll, its parent is told not to intercept, so vertical
                // drags scroll the text instead of the parent; ACTION_UP releases that hold.
                if (canVerticalScroll(etBeizhu)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        // Returning false leaves the event to the EditText's own handling, so focus, cursor
        // placement and scrolling still work.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void saveOrderType(OrderTypeM data) {
        list_OrderType.clear();
        list_OrderType.addAll(data.getData());
        if (list_OrderType.size() == 0) {
            showToast("暂无订单类型可选，请稍后再试");
        } else {
            showPopOrderType();
        }
    }

    @Override
    public void saveOrderWeather(CityWeatherM data) {

    }

    @Override
    public void saveOrderId(SingleStringM data) {
        boolean can=true;
        can&=(data==null?false:true);
        can=can&&!TextUtils.isEmpty(data.getData());
        if (can){
            orderId = data.getData();
        }
    }

    @Override
    public void saveConstructionHeight(ConstructionHeightM data) {
        setTopData(data);
    }

    @Override
    public void saveOrderCreate(OrderCreateM data) {
        // Moves on with the id returned by the create call and finishes this activity, so Back
        // from the next screen does not return to the filled form.
        Intent intent = new Intent(this, PublishOrderTypeActivity.class);
        intent.putExtra("orderId", data.getData());
        startActivity(intent);
        finish();
    }

    @Override
    public void saveOrdertag(OrderTagM orderTagM) {
        for (int i=0;i<orderTagM.getData().size();i++){
            list_orderTag.add(orderTagM.getData().get(i));
        }
        final OrderTagAdapter tagAdapter=new OrderTagAdapter(this,R.layout.item_order_tag,list_orderTag);
        gridView_master.setAdapter(tagAdapter);
        gridView_master.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Toggles the tapped tag's check flag; removing it and re-adding it at index i
                // keeps its position, and notifyDataSetChanged redraws the grid.
                OrderTagM.DataBean dataBean=list_orderTag.get(i);
                list_orderTag.remove(i);
                if (dataBean.isCheck()){
                    dataBean.setCheck(false);
                    list_orderTag.add(i,dataBean);
                }else{
                    dataBean.setCheck(true);
                    list_orderTag.add(i,dataBean);
                }
                tagAdapter.notifyDataSetChanged();
            }
        });


    }





    /**
     * Refills list_Height in place so the adapter built in init sees the new items; the first
     * entry is checked and copied into height and remark as the default, and an empty result
     * leaves both unchanged.
     */
    private void setTopData(ConstructionHeightM data) {
        list_Height.clear();
        list_Height.addAll(data.getData());

        if (list_Height.size() > 0) {
            list_Height.get(0).setCheck(1);
            height = list_Height.get(0).getCode();
            remark = list_Height.get(0).getName();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 判断EditText是否可以滚动
     *
     * @param editText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // scrollRange is the text layout's height and scrollExtent the visible area inside the
        // compound padding; an exact fit returns false here, and a negative difference, where the
        // text is shorter than the box, also ends false below while scrollY is 0.
        if (scrollDifference == 0) {
            return false;
        }

        // With a difference of 200 and scrollY 0 the result is true via 0 < 199; with a difference
        // of 1 and scrollY 0 both tests fail and it returns false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Each file id is followed by a comma and the last comma is then cut off, so ids 12 and 34
     * give "12,34"; with no pictures the result is an empty string.
     */
    private String getPicture() {
        String bizImages = "";
        if (list_Picture.size() > 0) {
            for (int i = 0; i < list_Picture.size(); i++) {
                bizImages = bizImages + list_Picture.get(i).getFile_id() + ",";
            }
            bizImages = bizImages.substring(0, bizImages.length() - 1);
            bizImages = bizImages.toString();
        }
        return bizImages;
    }

    private String getJson() {
        JsonArray json = new JsonArray();
        return json.toString();
    }

    HeightAdapter.HeightAdapterListener listener = new HeightAdapter.HeightAdapterListener() {
        @Override
        public void setHeight(String code, String name) {
            height = code;
            remark = name;
        }
    };

    //eventbus 接收改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        // Each branch tests message.type on its own, and all run on the main thread, so views are
        // updated directly.
        if (message.type == Const.isRenshu){//负责人
            // The count shown is read from preferences under "isRenshu", not from the message,
            // while responsibilityPerson and jsonContacts are taken from the message.
            tvPeoplenum.setText(PreferencesUtils.getString(OrderCreateActivity.this, "isRenshu") + "人");
            Logger.i("77777",message.jsonContect);
            responsibilityPerson=message.jsonContect.toString();
            jsonContacts=message.jsonContacts;
        }

        if (message.type==Const.isWuliu){//物流
            logisticJsonStr=message.jsonContect.toString();

            // A string longer than ten characters marks the selection as made; a shorter one
            // clears the label, although logisticJsonStr still keeps it and it is sent at submit.
            if (logisticJsonStr.length()>10){
                wuliu_select.setText("已选择");
            }else{
                wuliu_select.setText("");
            }

        }

        if (message.type == Const.TimeSelect) {
            tvConstructionTime.setText(message.time);
            Log.i("time", time);
            time = message.time;
            days=message.day;
            // The weather request needs both an area and a time, so this branch and the address
            // branch each call getWerther only when the other value is already set; whichever
            // arrives second triggers it, passing the first ten characters of time.
            if (!TextUtils.isEmpty(areaxuanId)) {
                System.out.println("--------time.substring(0, 10)-----------"+time.substring(0, 10));
                presenter.getWerther(this,areaxuanId,time.substring(0, 10));
            }
        }
        if (message.type == Const.AddressSiteChoice) {//地址详情选择
            areaxuanId = message.areaId;
            proviName=message.proviName;
            cityName=message.cityName;
            areaName=message.areaName;
            address=message.address;
            detail_address=message.detail_address;
            lat=message.lat;
            lng=message.lng;
            provinceCode=message.provinceCode;
            cityCode=message.cityCode;

            tvAddress.setText(address+"-"+detail_address);
            Log.i("obj+++++", tvAddress.getText().toString());

            if (!TextUtils.isEmpty(time)) {
                System.out.println("--------time.substring(0, 10)-----------"+time.substring(0, 10));
                presenter.getWerther(this,areaxuanId,time.substring(0, 10));
            }
        }
        if (message.type == Const.ConstructionPicture) {//施工现场环境图片
            tv_shigonggaodu2.setText(message.pictures.size()+"张");
            list_Picture.clear();
            list_Picture.addAll(message.pictures);
            setPictures();
        }


    }

    /**
     * Rebuilds layImage from scratch, showing at most three 30dp thumbnails loaded by Glide with a
     * placeholder for loading and errors; with five pictures only the first three appear, while
     * tv_shigonggaodu2 still shows five.
     */
    private void setPictures() {
        layImage.removeAllViews();
        // Up to three thumbnails each get a 10dp left margin; with more than three, the first
        // three get a 10dp right margin instead and an explicit centre-crop scale type.
        if (list_Picture.size() <= 3) {
            for (int i = 0; i < list_Picture.size(); i++) {
                ImageView img = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtil.dip2px(this, 30), CommonUtil.dip2px(this, 30));
                params.setMargins(CommonUtil.dip2px(this, 10), 0, 0, 0);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.not_1)
                        .error(R.mipmap.not_1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this)
                        .load(list_Picture.get(i).getPictureurl())
                        .apply(options)
                        .into(img);
                img.setLayoutParams(params);
                layImage.addView(img);
            }
        } else {
            for (int i = 0; i < 3; i++) {
                ImageView img = new ImageView(this);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtil.dip2px(this, 30), CommonUtil.dip2px(this, 30));
                params.setMargins(0, 0, CommonUtil.dip2px(this, 10), 0);
                img.setLayoutParams(params);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.not_1)
                        .error(R.mipmap.not_1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this)
                        .load(list_Picture.get(i).getPictureurl())
                        .apply(options)
                        .into(img);
                layImage.addView(img);
            }
        }


    }

    @Override
    public void publishSuccese(OrderPublishM publishM) {

    }

    @Override
    public void imageSuccse(OrderImageM imageM) {

    }

    @Override
    public void succseResult(ResultModel model) {

    }



    /**
     * The case reads the extras whatever the resultCode is; when no data comes back the exception
     * is caught, and pinpai_name and brandId keep their previous values, so the submit check on
     * brandId still fails until a choice is returned.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PINPAI_REQEUST_CODE:
                try {
                String pinpaiName=data.getExtras().getString("pinpaiName");
                pinpai_name.setText(pinpaiName);
                String pinpaiId=data.getExtras().getString("pinpaiId");
                brandId=pinpaiId;
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }
}
