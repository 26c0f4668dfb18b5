/*
 * Shows membership tiers as pages of a ViewPager and lets the user buy or renew the selected tier.
 * onCreate binds views, registers with EventBus and starts three requests. The tier-list response
 * inflates one page per tier and then asks the server which tier to open first, and getMemberInfo
 * then fills that page (viewchild) and the activity's shared detail views. memberType, viewchild,
 * rightId, vipMoney and vipStatus are shared state: page changes and responses overwrite them, and
 * the purchase flow reads them. Buying goes through dialogs to payVipFee, which branches to
 * Alipay, WeChat or account balance, and the success paths reload the member info.
 */
package com.ixreren.antworker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixreren.antworker.IView.CouponIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.VipViewpageAdapter;
import com.ixreren.antworker.app.Application;
import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.CheckPwdM;
import com.ixreren.antworker.model.CouponInvoiceModel;
import com.ixreren.antworker.model.CouponRuleInfo;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.OrderPublishYuerM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelObject;
import com.ixreren.antworker.model.VipModel;
import com.ixreren.antworker.model.VipTypeListM;
import com.ixreren.antworker.persenter.CouponPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.DialogComentUtil;
import com.ixreren.antworker.utils.DialogPopupOrderUtil;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.view.ObservableScrollView;
import com.ixreren.antworker.waitOrder.PayInfo;
import com.ixreren.antworker.waitOrder.PayResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The CouponIView callbacks implemented below do nothing; this screen gets its data from the
 * NoHttp requests it builds itself.
 */
public class VipActivity2 extends BaseActivity<CouponIView, CouponPresenter> implements CouponIView {
    /**
     * Posted on EventBus as a bare String after Alipay reports success, so any subscriber for
     * String events can react to it.
     */
    public static final String PAY_SUCESESS = "action_pay_sucess";
    /**
     * Tags the Message that carries the Alipay result map from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_PAY_FLAG2 = 2;
    @Bind(R.id.monthNum)
    TextView monthNum;
    @Bind(R.id.endTime)
    TextView endTime;
    @Bind(R.id.rightTitle)
    TextView rightTitle;
    @Bind(R.id.liji_shop)
    TextView liji_shop;
    @Bind(R.id.vip_bg)
    LinearLayout vip_bg;

    @Bind(R.id.vip_layout_child)
    LinearLayout vip_layout_child;
    @Bind(R.id.vip_image)
    ImageView vip_image;
    @Bind(R.id.remak_vip)
    TextView remak_vip;
    @Bind(R.id.feeOrigin)
    TextView feeOrigin;

    @Bind(R.id.monthNum2)
    TextView monthNum2;
    @Bind(R.id.endTime2)
    TextView endTime2;
    @Bind(R.id.vip_image2)
    ImageView vip_image2;
    @Bind(R.id.contentRemark)
    TextView contentRemark;
    @Bind(R.id.contentRemark2)
    TextView contentRemark2;
    @Bind(R.id.feeOrigin2)
    TextView feeOrigin2;



    @Bind(R.id.scroll_layout)
    ObservableScrollView scroll_layout;
    @Bind(R.id.vipchild_layout)
    LinearLayout vipchild_layout;

    private VipModel vipModel;
    private VipModel companyVipModel;
    /**
     * Price passed to both purchase dialogs. It stays "0" until a getMemberInfo response sets it
     * from the tier's amount.
     */
    private String vipMoney="0";
    /**
     * Page opened by the right title button; empty until invitationVip answers.
     */
    private String jumpUrl="";
    /**
     * Status of the shown tier from the last getMemberInfo response. While it is still empty,
     * liji_shop takes the branch that opens the referrer dialog first.
     */
    private String vipStatus="";
    /**
     * rightId of the tier on screen. It starts as "2", is replaced by page selection, the scroll
     * edges and getForwardMemberInfo, and is sent to getMemberInfo and the purchase dialog.
     */
    private String memberType="2";
    @Bind(R.id.vip_viewpage)
    ViewPager vip_viewpage;
    /**
     * One inflated page per tier, in the same order as typeList, so index i in one list matches
     * index i in the other.
     */
    private List<View> viewList;
    private List<VipTypeListM.DataBean> typeList;
    /**
     * Page whose widgets getMemberInfo writes into. It stays null until getForwardMemberInfo or
     * onPageSelected sets it, and while it is null getMemberInfo drops its response.
     */
    private View viewchild;
    /**
     * Index of the selected page. Only onPageSelected updates it; the arrow buttons step from it.
     */
    private int currentLocation;
    @Bind(R.id.image_left)
    ImageView image_left;
    @Bind(R.id.image_rigth)
    ImageView image_rigth;
    /**
     * Tier id from the last getMemberInfo response, sent with payVipFee.
     */
    private String rightId;
    /**
     * Usable account balance from getAccount, shown in the pay dialog; empty until that response
     * arrives.
     */
    String userbleAmount="";

    /**
     * PDF address of the terms for the current tier; null until getMemberInfo sets it.
     */
    private String rightDetailUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_vip2);
        ButterKnife.bind(this);
        // Registering here pairs with the unregister in onDestroy. onEventBus receives pay-finish
        // events only between these two calls.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        changeTitle("会员");
        showRight("邀请奖励");


        // getVipBizList builds the pages and then chains getForwardMemberInfo, which picks the
        // starting page and loads its details. getAccount and invitationVip only fill
        // userbleAmount and jumpUrl.
        getVipBizList(this);
        getAccount(this);
        invitationVip(this);

        // On finger lift the scroll view starts its scroller task, which is what later reports the
        // edge callbacks below. Returning false leaves the event unconsumed, so normal scrolling
        // still happens.
        scroll_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scroll_layout.startScrollerTask();
                }
                return false;
            }
        });

        // Reaching the left edge selects member type "2" and reaching the right edge selects "1",
        // and each reloads member info. The stop and middle callbacks do nothing.
        scroll_layout.setOnScrollStopListener(new ObservableScrollView.OnScrollStopListener() {
            @Override
            public void onScrollStoped() {


            }
            @Override
            public void onScrollToLeftEdge() {
                Log.i("obj++++","11111111111111");
                memberType="2";
                getMemberInfo(VipActivity2.this,memberType);

            }
            @Override
            public void onScrollToRightEdge() {
                Log.i("obj++++","22222222222");

                memberType="1";
                getMemberInfo(VipActivity2.this,memberType);
            }

            @Override
            public void onScrollToMiddle() {


            }


        });


        vipchild_layout.removeAllViews();
        vip_viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page's rigthid_text holds its tier's rightId, written in getVipBizList, so
                // reading it back gives the memberType for the selected page.
                viewchild=viewList.get(position);
                TextView  rigthid_text=(TextView)viewchild.findViewById(R.id.rigthid_text);
                Log.i("obj+++++",position+"      "+rigthid_text.getText().toString());
                currentLocation=position;
                memberType=rigthid_text.getText().toString();
                getMemberInfo(VipActivity2.this,memberType);
                // Arrow visibility follows the position. With three pages, position 0 hides the
                // left arrow, position 2 hides the right arrow and position 1 shows both.
                if (position == 0) {
                    image_left.setVisibility(View.INVISIBLE);
                    image_rigth.setVisibility(View.VISIBLE);
                    } else if (position == viewList.size() - 1) {
                    image_left.setVisibility(View.VISIBLE);
                    image_rigth.setVisibility(View.INVISIBLE);
                    } else {
                    image_left.setVisibility(View.VISIBLE);
                    image_rigth.setVisibility(View.VISIBLE);
                    }}

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    /**
     * Runs on the main thread. A pay-finish event closes the pay dialog and reloads the current
     * tier, so the card shows its new status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {

        if (message.type== Const.isPayFinish) {
            DialogPopupOrderUtil.getInstance(this).dialogDimiss();
            getMemberInfo(this,memberType);
        }
    }

    /**
     * Single handler for the five ids that the ViewBinder wires to onClick.
     */
    @OnClick({R.id.to_title_right,R.id.liji_shop,R.id.tv_tiaokuan2,R.id.image_left,R.id.image_rigth})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.to_title_right:
                // Opens the invitation reward page. jumpUrl is still empty if invitationVip has
                // not answered yet.
                Intent intent8 = new Intent(this, WebViewActivity2.class);
                intent8.putExtra("url", jumpUrl);
                startActivity(intent8);
                break;
            case R.id.liji_shop:
                // For status y, e or y1 the pay dialog opens directly with an empty referrer. Any
                // other status, including n and the initial empty string, first shows the purchase
                // dialog. Its confirm button supplies a referrer phone number, and its cancel
                // button opens the terms PDF.
                if(!vipStatus.equals("y") &&!vipStatus.equals("e") && !vipStatus.equals("y1") ) {
                    DialogComentUtil.getInstance(this).showShopVipDialog(vipMoney,vipStatus,memberType, new DialogComentUtil.OnDialogClicklister() {
                        @Override
                        public void onClickSure(String... parmar) {
                            // The first value from the purchase dialog is the referrer phone
                            // number, which payVipFee sends as "referrer".
                            String tel=parmar[0];
                            DialogPopupOrderUtil.getInstance(VipActivity2.this).showPayDialog("确认支付","购买会员",vipMoney,userbleAmount, new DialogPopupOrderUtil.OnDialogSureListener() {
                                @Override
                                public void onSureButton(String... parmar) {
                                    // In the pay dialog's result, parmar[0] is the chosen payment
                                    // label and parmar[2] is the password sent as payPwd. An empty
                                    // result goes to checkPayPwd, which opens the matching
                                    // password screen.
                                    if(parmar.length>0) {
                                        if(parmar[0].equals("支付宝")){
                                            payVipFee(VipActivity2.this,"aliPay",parmar[2],tel,rightId);
                                        }else if(parmar[0].equals("微信")){
                                            payVipFee(VipActivity2.this,"wxPay",parmar[2],tel,rightId);
                                        }else{
                                            // Any label other than the Alipay and WeChat labels is
                                            // sent as "uA", which payVipFee handles in its balance
                                            // branch.
                                            payVipFee(VipActivity2.this,"uA",parmar[2],tel,rightId);
                                        }
                                    }else{
                                        checkPayPwd();
                                    }}
                            });}
                        @Override
                        public void onClickCancle(String... parmar) {
                            Intent intent = new Intent(VipActivity2.this,PdfActivity.class);
                            intent.putExtra("title", "会员权益条款");
                            intent.putExtra("pdfUrl", rightDetailUrl);
                            startActivity(intent);
                        }});
                }else{
                    DialogPopupOrderUtil.getInstance(VipActivity2.this).showPayDialog("确认支付","购买会员",vipMoney,userbleAmount, new DialogPopupOrderUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            if(parmar.length>0) {
                                if(parmar[0].equals("支付宝")){
                                    payVipFee(VipActivity2.this,"aliPay",parmar[2],"",rightId);
                                }else if(parmar[0].equals("微信")){
                                    payVipFee(VipActivity2.this,"wxPay",parmar[2],"",rightId);
                                }else{
                                    payVipFee(VipActivity2.this,"uA",parmar[2],"",rightId);
                                }
                            }else{
                                checkPayPwd();
                            }}
                    });
                }


                break;
            case R.id.image_left:

                // Moving the pager fires onPageSelected, which updates currentLocation and loads
                // that tier. The arrow is invisible on the edge page, so it cannot be tapped
                // there.
                vip_viewpage.setCurrentItem(currentLocation-1);

                break;
            case R.id.image_rigth:
                vip_viewpage.setCurrentItem(currentLocation+1);
                break;
            case R.id.tv_tiaokuan2:
                // Terms PDF for the tier loaded last; rightDetailUrl is null before the first
                // getMemberInfo response.
                Intent intent5 = new Intent(this, PdfActivity.class);
                intent5.putExtra("title", "会员权益条款");
                intent5.putExtra("pdfUrl", rightDetailUrl);
                startActivity(intent5);
                break;




        }
    }
    /**
     * Passes the result to super; the switch has no case for any request code, so nothing else is
     * done.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {

                default:
                    break;


            }
        }
    }


    /**
     * These CouponIView callbacks are empty because this screen fills its views from its own
     * requests.
     */
    @Override
    public void saveRuleData(CouponRuleInfo data) {

    }

    @Override
    public void savePData(CouponInvoiceModel data) {

    }

    @Override
    public void finalData() {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    protected CouponPresenter initPresenter() {
        return new CouponPresenter();
    }
    /**
     * 获取指定会员类型的会员信息
     */
    public void getMemberInfo(Context context,String rightid) {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/memberInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("rightId", rightid);
        InterfaceHead head=new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<VipModel>(context, true,VipModel.class) {
            @Override
            public void doWork(VipModel data, String code) {
                VipModel model=data;

                // A response is dropped when no page is chosen yet, for example when a scroll edge
                // fires before getForwardMemberInfo has run.
                if(viewchild==null){
                    return;
                }
                // These locals shadow the @Bind fields of the same names, so the card text and
                // colors go to the current page. liji_shop, vip_layout_child and remak_vip below
                // still refer to the activity fields.
                LinearLayout vip_bg=(LinearLayout)viewchild.findViewById(R.id.vip_bg);
                TextView monthNum=(TextView)viewchild.findViewById(R.id.monthNum);
                TextView feeOrigin=(TextView)viewchild.findViewById(R.id.feeOrigin);
                TextView endTime=(TextView)viewchild.findViewById(R.id.endTime);
                TextView contentRemark=(TextView)viewchild.findViewById(R.id.contentRemark);
                ImageView vip_image=(ImageView)viewchild.findViewById(R.id.vip_image);
                TextView vip_title =(TextView)viewchild.findViewById(R.id.vip_title);
                TextView vip_biaozhi=(TextView)viewchild.findViewById(R.id.vip_biaozhi);

                // cardFont must be a color string that Color.parseColor accepts, such as
                // "#RRGGBB". Otherwise parseColor throws IllegalArgumentException inside doWork.
                vip_biaozhi.setTextColor(Color.parseColor(model.getData().getCardFont()));
                vip_title.setTextColor(Color.parseColor(model.getData().getCardFont()));
                monthNum.setTextColor(Color.parseColor(model.getData().getCardFont()));
                feeOrigin.setTextColor(Color.parseColor(model.getData().getCardFont()));
                endTime.setTextColor(Color.parseColor(model.getData().getCardFont()));
                contentRemark.setTextColor(Color.parseColor(model.getData().getCardFont()));

                rightId=model.getData().getRightId();
                rightDetailUrl=model.getData().getRightDetailUrl();
                // With amount "99" and monthNum "12" this shows "99/12月". feeOrigin uses the same
                // amount-per-months layout.
                monthNum.setText((model.getData().getAmount()+"/"+model.getData().getMonthNum()+"月"));
                endTime.setText(model.getData().getEndTime());
                feeOrigin.setText(model.getData().getFeeOrigin()+"/"+model.getData().getMonthNum()+"月");
                // The shared buy button is made visible again on every response, because status y
                // hides it and a later tier may need it.
                liji_shop.setVisibility(View.VISIBLE);

                // Status n shows the buy label, hides the end time and uses the gray icon. Status
                // e shows the renew label, an expired text and the gray icon. Statuses y and y1
                // show the colored icon and the expiry date, and only y hides the button.
                if(model.getData().getStatus().equals("n")){
                    liji_shop.setText("立即购买");
                    endTime.setVisibility(View.INVISIBLE);
                    // Tiers 1 and 2 each have a gray and a colored icon. For any other tier the
                    // icon is hidden further down.
                    if(rightId.equals("1")){
                        vip_image.setBackgroundResource(R.mipmap.vip_gray_icon);
                    } else if(rightid.equals("2")){
                        vip_image.setBackgroundResource(R.mipmap.qiye_vip_icon_gray);
                    }

                    contentRemark.setVisibility(View.GONE);
                }else if(model.getData().getStatus().equals("e")){
                    liji_shop.setText("立即续费");
                    endTime.setText("已过期");
                    endTime.setVisibility(View.VISIBLE);

                    if(rightId.equals("1")){
                        vip_image.setBackgroundResource(R.mipmap.vip_gray_icon);
                    } else if(rightid.equals("2")){
                        vip_image.setBackgroundResource(R.mipmap.qiye_vip_icon_gray);
                    }

                    contentRemark.setVisibility(View.GONE);
                }else if(model.getData().getStatus().equals("y")) {
                    liji_shop.setText("立即续费");
                    if(rightId.equals("1")){
                        vip_image.setBackgroundResource(R.mipmap.vip_red_icon);
                    } else if(rightid.equals("2")){
                        vip_image.setBackgroundResource(R.mipmap.qiye_vip_icon);
                    }
                    endTime.setVisibility(View.VISIBLE);

                    endTime.setText("会员于"+model.getData().getEndTime()+"到期");
                    liji_shop.setVisibility(View.GONE);

                    contentRemark.setVisibility(View.VISIBLE);
                }else if(model.getData().getStatus().equals("y1")) {
                    liji_shop.setText("立即续费");
                    if(rightId.equals("1")){
                        vip_image.setBackgroundResource(R.mipmap.vip_red_icon);
                    } else if(rightid.equals("2")){
                        vip_image.setBackgroundResource(R.mipmap.qiye_vip_icon);
                    }
                    endTime.setVisibility(View.VISIBLE);

                    endTime.setText("会员于"+model.getData().getEndTime()+"到期");

                    contentRemark.setVisibility(View.VISIBLE);
                }

                vip_title.setText(model.getData().getRightTitle());
                vipMoney=model.getData().getAmount();
                // The benefit rows are cleared first, so reloading a tier replaces its rows rather
                // than appending to them, with one row per entry of rightList.
                vip_layout_child.removeAllViews();
                remak_vip.setText(model.getData().getRemark());
                if(rightId.equals("1")||rightId.equals("2")){
                    vip_image.setVisibility(View.VISIBLE);
                } else{
                    vip_image.setVisibility(View.GONE);
                }
                vipStatus=model.getData().getStatus();
                for(int i=0;i<model.getData().getRightList().size();i++){
                    View view= LayoutInflater.from(VipActivity2.this).inflate(R.layout.activity_vip_itemview,null);
                    TextView textView=(TextView)view.findViewById(R.id.textview);
                    textView.setText(model.getData().getRightList().get(i));
                    vip_layout_child.addView(view);
                }

              // 用glide加载图片
                try {
                    // Glide sets the card background from cardBackpic asynchronously when the
                    // image is ready. A null or empty address uses the bundled background instead.
                    if(model.getData().getCardBackpic()!=null && !model.getData().getCardBackpic().equals("")) {
                        Glide.with(VipActivity2.this)
                                .load(model.getData().getCardBackpic())
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(final Drawable resource, Transition<? super Drawable> transition) {
                                        vip_bg.setBackground(resource);//显示图片
                                    }
                                });

                    }else{
                        vip_bg.setBackgroundResource(R.mipmap.vip_background_icon);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSucceed) {
            }
        }, true, true);



    }

    /**
     * 获取账户信息
     */
    public void getAccount(Context context) {
        // Sends an empty parameter map and an empty tel argument. The only effect is to store the
        // usable balance for the pay dialog.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/accountInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head=new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AccountCenterM>(context, true, com.ixreren.antworker.model.AccountCenterM.class) {
            @Override
            public void doWork(AccountCenterM model, String code) {
                userbleAmount=model.getData().getUsable_amount();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);


            }
        }, true, false);

    }

    /**
     * Builds one pager page per tier returned by the server, then chains getForwardMemberInfo to
     * choose the starting page.
     */
    public void getVipBizList(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/getVipBizList.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head=new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<VipTypeListM>(context, true, com.ixreren.antworker.model.VipTypeListM.class) {
            @Override
            public void doWork(VipTypeListM data, String code) {
                VipTypeListM model=data;
                typeList=model.getData();
                    viewList=new ArrayList<View>();
                    LayoutInflater inflater = getLayoutInflater();
                    // The pager starts on page 0, so the left arrow is hidden and the right arrow
                    // is shown.
                    image_left.setVisibility(View.INVISIBLE);
                    image_rigth.setVisibility(View.VISIBLE);
                for(int i = 0; i < model.getData().size(); i++) {
                    View view = inflater.inflate(R.layout.activity_vip_child, null);
                    // vip_bg is final so that the Glide callback, which may run after this loop
                    // iteration ends, still sets the background of its own page.
                    final LinearLayout vip_bg = (LinearLayout) view.findViewById(R.id.vip_bg);
                    TextView rigthid_text = (TextView) view.findViewById(R.id.rigthid_text);

                    if(model.getData().get(i).getCardBackpic()!=null && !model.getData().get(i).getCardBackpic().equals("")) {
                        Glide.with(VipActivity2.this)
                                .load(model.getData().get(i).getCardBackpic())
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(final Drawable resource, Transition<? super Drawable> transition) {
                                        vip_bg.setBackground(resource);//显示图片
                                    }
                                });

                    }else{
                        vip_bg.setBackgroundResource(R.mipmap.vip_background_icon);
                    }
                    // The tier id is stored in the page itself, so onPageSelected can read it back
                    // without indexing typeList.
                    rigthid_text.setText(model.getData().get(i).getRightId());
                    viewList.add(view);
                }
                VipViewpageAdapter adapter=new VipViewpageAdapter(viewList);
                vip_viewpage.setAdapter(adapter);
                // Called only after viewList and typeList are filled, because getForwardMemberInfo
                // indexes both.
                getForwardMemberInfo(VipActivity2.this);



            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);


            }
        }, true, false);

    }

    /**
     * 检查支付密码是否存在
     */
    private void checkPayPwd() {
        // This local mRequest shadows the shared field, so this request leaves the field
        // untouched.
        Request<String> mRequest;
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/checkPayPwd.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CheckPwdM>(this, true, com.ixreren.antworker.model.CheckPwdM.class) {
            @Override
            public void doWork(CheckPwdM model, String isOne) {
                // Data "1" opens UpdateTelActivity with type "3" and an empty idCard. Any other
                // non-empty value opens SetPayPassNewActivity, and empty data opens nothing.
                if (!TextUtils.isEmpty(model.getData())) {
                    Intent intent;
                    if ("1".equals(model.getData())) {//设置过密码
                        intent = new Intent(VipActivity2.this, UpdateTelActivity.class);
                        intent.putExtra("telphone", PreferencesUtils.getString(VipActivity2.this, "tel"));
                        intent.putExtra("type", "3");
                        intent.putExtra("idCard", "");
                    } else {
                        intent = new Intent(VipActivity2.this, SetPayPassNewActivity.class);
                    }
                    startActivity(intent);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }


    /**
     * Every pay type sends the same request body; payType only decides how the response is parsed
     * and handled. aliPay expects PayInfo, wxPay expects OrderPublishM, and anything else is read
     * as OrderPublishYuerM.
     */
    public void payVipFee(Context context,String payType,String payPwd,String tel,String rightId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "cashDeposit/payVipFee.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("payType", payType);
        prams.put("payPwd", payPwd);
        prams.put("referrer", tel);
        prams.put("rightId", rightId);

        Log.i("obj++++","payType="+payType+", rightId="+rightId);
        InterfaceHead head=new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, ""));
        if(payType.equals("aliPay")){
            //支付宝
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<PayInfo>(context, true,PayInfo.class) {
                @Override
                public void doWork(PayInfo data, String code) {
                    PayInfo info=data;
                    // info.data carries the order string that Alipay's PayTask needs.
                    if (data != null)
                        if (info.data != null)
                            pay(info.data);

                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuccess) {
                    super.onFinally(obj, isSuccess);


                }
            }, true, true);
        }else if(payType.equals("wxPay")){
            //微信
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {
                @Override
                public void doWork(OrderPublishM data, String code) {
                    if (data != null) {
                        if(data.getData()!=null) {
                            Log.i("obj","哈哈哈哈哈哈11");
                            // The server-supplied fields are handed to payWeChat, which passes
                            // them to the WeChat SDK.
                            payWeChat(data.getData());
                        }

                    }

                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuccess) {
                    super.onFinally(obj, isSuccess);


                }
            }, true, true);
        }else{
            //余额
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishYuerM>(context, true, OrderPublishYuerM.class) {
                @Override
                public void doWork(OrderPublishYuerM data, String code) {
                    // A result code of "0" counts as a paid balance order; it reloads the tier and
                    // closes the pay dialog.
                    if (data.getResult().getCode().equals("0")) {
                        Log.i("obj","余额支付成功");
                        ResultModel resultModel=new ResultModel();
                        ResultModel.ResultBean resultModelModel=new ResultModel.ResultBean();
                        resultModelModel.setCode("0");
                        resultModel.setResult(resultModelModel);
                        getMemberInfo(VipActivity2.this,memberType);
                        DialogPopupOrderUtil.getInstance(VipActivity2.this).dialogDimiss();
                    }

                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuccess) {
                    super.onFinally(obj, isSuccess);


                    try {
                        // onFinally reads the result code straight from the raw JSON, so it also
                        // runs when doWork did not. A missing "result" object throws
                        // JSONException, which is caught here.
                        if(obj.getJSONObject("result").getString("code").equals("25624175")){
                            //未设置密码
                            Intent intent = new Intent(VipActivity2.this, SetPayPassNewActivity.class);
                            startActivity(intent);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }




                }
            }, true, true);

        }


    }


    /**
     * 支付宝支付
     * @param info
     */
    private void pay(final String info){

        // PayTask.payV2 blocks until the user finishes in Alipay, so it runs on a new thread. Its
        // result map goes back to the main thread through mHandler; passing true asks the SDK to
        // show its loading indicator.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                try {

                    PayTask alipay = new PayTask(VipActivity2.this);
                    Map<String, String> result = alipay.payV2(info,true);
                    Logger.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // On success it posts PAY_SUCESESS, shows a toast, closes the pay dialog and
                    // reloads the current tier.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(PAY_SUCESESS);
                        Toast.makeText(VipActivity2.this, "支付成功", Toast.LENGTH_SHORT).show();
                        DialogPopupOrderUtil.getInstance(VipActivity2.this).dialogDimiss();
                        getMemberInfo(VipActivity2.this,memberType);
                    } else {
                        // resultStatus 不是"9000"时按支付失败处理
                        Toast.makeText(VipActivity2.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_PAY_FLAG2: {
                    Log.e("caryaaaaa","开始调用支付了");
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * 微信支付
     * @param model
     */
    private void payWeChat(OrderPublishM.DataBean model){
        // The app id is registered before sendReq. packageValue is the fixed "Sign=WXPay" that the
        // WeChat SDK expects, and the other fields come unchanged from the server's signed order.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Application.weixin_APP_Id);
        PayReq request = new PayReq();
        request.appId=model.getAppid();
        request.partnerId=model.getPartnerid();
        request.prepayId=model.getPrepayid();
        request.packageValue="Sign=WXPay";
        request.nonceStr=model.getNoncestr();
        request.timeStamp=model.getTimestamp();
        request.sign=model.getSign();
        try {
            // checkArgs reports whether the request fields pass the SDK's local checks; the result
            // is only logged.
            Log.i("CheckArgs", "Check=" + request.checkArgs());
            boolean status =  msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     *邀请奖励合作段
     */
    public void invitationVip(final Activity baseContext) {
        String systemTime = CommonUtil.getSystemTime();
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"company/invitationVip.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(baseContext,"tel")));
        CallServer.getRequestInstance().add(baseContext, 0, mRequest, new CustomHttpListener<ResultModelObject>(baseContext, true, ResultModelObject.class) {
            @Override
            public void doWork(ResultModelObject rM, String code) {
                jumpUrl=rM.getData().getJumpUrl();
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSucceed) {
            }
        }, true, true);
    }

    /**
     * 获取转发的会员等级
     *
     * @param baseContext
     */
    public void getForwardMemberInfo(final Activity baseContext) {
        String systemTime = CommonUtil.getSystemTime();
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/getForwardMemberInfo.do", Const.POST);

        Map<String, String> prams = new HashMap<>();

        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(baseContext,"tel")));
        CallServer.getRequestInstance().add(baseContext, 0, mRequest, new CustomHttpListener<ResultModelObject>(baseContext, true, ResultModelObject.class) {
            @Override
            public void doWork(ResultModelObject rM, String code) {
               if(rM.getData()!=null) {
                   for(int i=0;i<typeList.size();i++){
                       if(rM.getData().getRightId().equals(typeList.get(i).getRightId())){
                           memberType=typeList.get(i).getRightId();
                           viewchild=viewList.get(i);
                           vip_viewpage.setCurrentItem(i);
                       }
                   }
               }else{
                   memberType=typeList.get(0).getRightId();
                   viewchild=viewList.get(0);

               }

                    // If the forwarded id matches no tier, memberType and viewchild keep their
                    // earlier values, and a null viewchild makes getMemberInfo drop the response.
                    getMemberInfo(VipActivity2.this,memberType);

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSucceed) {
            }
        }, true, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the registration made in onCreate, so no pay-finish event
        // reaches this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
