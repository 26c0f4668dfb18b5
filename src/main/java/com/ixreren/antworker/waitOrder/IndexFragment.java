/*
 * Home-tab fragment that shows an advert carousel, a scrolling list of timed notices, and two
 * grids of order shortcuts, and routes taps to order screens, web pages or other apps.
 * onCreateView binds views, registers with EventBus and sets up the grids; onResume, becoming
 * visible and pull-to-refresh all call getHomeData, whose response fills the shared advert, notice
 * and shortcut lists before initFlashView turns them into pager pages, dots and notice lines. The
 * pager adapter's click handler reads the advert lists by position, so those lists must be filled
 * in the same order as the pages. Login state is simply whether a "tel" preference is stored, and
 * several taps check it before acting.
 */
package com.ixreren.antworker.waitOrder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.JieDanActivity;
import com.ixreren.antworker.activity.JieDanActivity2;
import com.ixreren.antworker.activity.LoginActivity;
import com.ixreren.antworker.activity.MyInviteActivity;
import com.ixreren.antworker.activity.OrderCreateActivity;
import com.ixreren.antworker.activity.WaipianMasterActivity;
import com.ixreren.antworker.activity.WebViewVodieActivity;
import com.ixreren.antworker.adapter.IndexStatuAdapter;
import com.ixreren.antworker.adapter.IndexStatuAdapter2;
import com.ixreren.antworker.adapter.MyLimitScrollAdapter;
import com.ixreren.antworker.adapter.NewsAdapter;
import com.ixreren.antworker.model.HomeBean;
import com.ixreren.antworker.model.HomeListBean;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.AESUtils;
import com.ixreren.antworker.utils.GoLoginDialogUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.view.LimitScrollerView;
import com.ixreren.antworker.view.MyGridView;
import com.ixreren.antworker.yijia.activity.SpecialWorkActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

public class IndexFragment extends Fragment implements View.OnClickListener {
    public static String areaCode = "000000";
    @Bind(R.id.viewpager_home)
    ViewPager viewPagerHome;
    @Bind(R.id.bottom_container_home)
    LinearLayout bottomContainerHome;
    MyPagerAdapter adapter;
    @Bind(R.id.order_count)
    TextView order_count;
    @Bind(R.id.master_count)
    TextView master_count;
    @Bind(R.id.image_weihuo)
    ImageView image_weihuo;
    @Bind(R.id.adTitle)
    TextView adTitle;
    @Bind(R.id.adContent)
    TextView adContent;
    private final int HOME_AD_RESULT = 1;

    private final int HOME_AD_RESULT2 = 2;
    @Bind(R.id.detail_button)
    TextView detail_button;
    @Bind(R.id.zhuanxiang_order)
    LinearLayout zhuanxiang_order;
    private int mSwitcherCount = 0;
    private int mSwitcherCount2 = 0;
    @Bind(R.id.limitScroll)
    LimitScrollerView limitScroll;
    @Bind(R.id.toDisposeOrderInviteInfo)
    TextView toDisposeOrderInviteInfo;
    @Bind(R.id.gridview_create)
    MyGridView gridview_create;
    @Bind(R.id.gridview_jiedan)
    MyGridView gridview_jiedan;
    @Bind(R.id.rl_pj)
    SmartRefreshLayout mRefresh;

    /**
     * Number of adverts in the last non-empty advert response; it sets how many dots are drawn and
     * is the modulus that maps a page position to a dot.
     */
    private int dotSize = 0;
    /**
     * adId and the three jump lists below are parallel: initSetData appends one entry to each per
     * call, so index n in all four belongs to the same advert. With one or two adverts they hold
     * four entries, with three they hold six, while imgUrlList holds one per advert.
     */
    private List<String> adId = new ArrayList<>();
    private List<String> imgUrlList = new ArrayList<>();
    private List<String> imgJumpUrlList = new ArrayList<>();
    private List<String> imgJumpUrlListContent = new ArrayList<>();
    private List<String> tvJumpTitleList = new ArrayList<>();
    private List<String> mNewsJumpUrl = new ArrayList<>();
    private List<String> mNewsJumpUrlContent = new ArrayList<>();
    private List<String> mNewsTitle = new ArrayList<>();
    private String canonUrlLink = "";
    private String grabUrlLink = "";
    private String remarkTitle = "";
    private MyLimitScrollAdapter myScrollAdapter;
    /**
     * Image views backing the carousel, rebuilt from imgUrlList on every initFlashView; the pager
     * adapter keeps this same list object.
     */
    private List<View> mLists = new ArrayList<View>();
    /**
     * mNoticeTitle and mNoticeTime are filled together with one entry per notice, "" standing in
     * for nulls, so initSetTimeData can read both at the same index.
     */
    private List<String> mNoticeTitle = new ArrayList<>();
    private List<String> mNoticeTime = new ArrayList<>();
    /**
     * Scratch results of initSetTimeData; as fields they keep their last values between calls,
     * which the empty-notice branch there reuses.
     */
    private String mDiffTime = "";
    private String mTitle = "";
    /**
     * Lines shown by limitScroll, each "relative time  title"; rebuilt on every initFlashView.
     */
    private List<String> info = new ArrayList<>();
    /**
     * Scratch values for the relative-time computation in initSetTimeData; only meaningful right
     * after that method sets them.
     */
    private Date d1;
    private Date d2;
    private long diff;
    private long days;
    private long hours;
    private long minutes;
    private long second;
    private long year;
    private NewsAdapter newsAdapter;
    private boolean isLooper;//标记是否轮播
    private IndexStatuAdapter indexStatuAdapter;
    private IndexStatuAdapter2 indexStatuAdapter2;
    private View fview;
    /**
     * These two lists are the very objects the grid adapters were built with, so clearing and
     * refilling them followed by notifyDataSetChanged is how the grids update. Both getHomeData
     * and desktopData replace their contents.
     */
    List<HomeBean.SenderDesktop> listSend = new ArrayList<HomeBean.SenderDesktop>();
    List<HomeBean.TakerDesktop> listTaker = new ArrayList<HomeBean.TakerDesktop>();
    /**
     * Taken from the home response and passed on when opening the pending-invite screen; null
     * until the first response arrives.
     */
    private String toDisposeOrderInviteNum;
    private String weihuoUrl = "";
    private String vipFlag = "";
    private int currentItem;
    /**
     * Milliseconds between automatic carousel advances.
     */
    private int delayTime = 2000;
    /**
     * Created at construction, so it posts to the looper of the constructing thread; the carousel
     * task runs through it.
     */
    private Handler handler = new Handler();
    int num = 0;

    public static IndexFragment instantiation() {
        return new IndexFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // turned into layout params here.
        fview = inflater.inflate(R.layout.fragment_index, null);
        // Must run before initView, which uses mRefresh and both grids from the bound fields.
        ButterKnife.bind(this, fview);
        fview.setClickable(true);
        // Paired with the unregister in onDestroy; registration needs at least one @Subscribe
        // method, which onEventBus provides.
        EventBus.getDefault().register(this);
        initView();

        return fview;
    }

    public void initView() {

        // Pull-to-refresh simply refetches; the spinner is stopped by finishRefresh in the
        // request's doWork and onFinally.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getHomeData();
            }
        });
        AboutRefresh();

        indexStatuAdapter = new IndexStatuAdapter(getActivity(), R.layout.item_index_status, listSend);
        gridview_create.setAdapter(indexStatuAdapter);
        // Sender shortcuts: every code first requires login. "xdPage" opens order creation; any
        // other code records the access and asks MainActivity to switch to its order tab, passing
        // "wfdd".
        gridview_create.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String switchTabCode = listSend.get(position).getSwitchTabCode();
                String dskItemCode = listSend.get(position).getItemCode();
                switch (switchTabCode) {
                    case "xdPage":// 下单
                        if (!checkLogin()) {
                            goLogin();
                            return;
                        }
                        startActivity(new Intent(getActivity(), OrderCreateActivity.class));
                        break;
                    default:
                        if (!checkLogin()) {
                            goLogin();
                            return;
                        }
                        accessRecord(getActivity(), listSend.get(position).getItemCode());
                        ((MainActivity) getActivity()).toOrderPage(switchTabCode, dskItemCode, "wfdd");
                        break;
                }

            }
        });

        indexStatuAdapter2 = new IndexStatuAdapter2(getActivity(), R.layout.item_index_status, listTaker);
        gridview_jiedan.setAdapter(indexStatuAdapter2);
        // Taker shortcuts: "dqdPage" opens the pending-invite screen without a login check, while
        // every other code requires login first. The access record is sent after the screen
        // starts, or before the tab switch in the default case, which passes "wjdd".
        gridview_jiedan.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String switchTabCode = listTaker.get(position).getSwitchTabCode();
                String dskItemCode = listTaker.get(position).getItemCode();
                switch (switchTabCode) {
                    case "yqddclPage":
                        if (!checkLogin()) {
                            goLogin();
                            return;
                        }
                        Intent intent = new Intent(getActivity(), JieDanActivity.class);
                        intent.putExtra("dskItemCode", dskItemCode);
                        startActivity(intent);
                        accessRecord(getActivity(), listTaker.get(position).getItemCode());
                        break;
                    case "dqdPage":
                        Intent intent2 = new Intent(getActivity(), JieDanActivity2.class);
                        intent2.putExtra("toDisposeOrderInviteNum", toDisposeOrderInviteNum);
                        startActivity(intent2);
                        accessRecord(getActivity(), listTaker.get(position).getItemCode());
                        break;
                    case "yqdPage":   //邀请单
                        if (!checkLogin()) {
                            goLogin();
                            return;
                        }
                        Intent yqdintent = new Intent(getActivity(), MyInviteActivity.class);
                        yqdintent.putExtra("dskItemCode", dskItemCode);
                        yqdintent.putExtra("type", "yaoqingdan");
                        startActivity(yqdintent);
                        accessRecord(getActivity(), listTaker.get(position).getItemCode());
                        break;
                    default:
                        if (!checkLogin()) {
                            goLogin();
                            return;
                        }
                        accessRecord(getActivity(), listTaker.get(position).getItemCode());
                        ((MainActivity) getActivity()).toOrderPage(switchTabCode, dskItemCode, "wjdd");
                        break;

                }

            }
        });
    }
    /**
     * Exists so EventBus registration succeeds; events arrive on the main thread and the body does
     * nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * The host toggles this when the tab changes; hiding the root view keeps the fragment out of
     * sight, and becoming visible triggers a fresh fetch. getView is null before onCreateView, so
     * early calls change nothing and send no request.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
        if (this.getView() != null && menuVisible) {
            getHomeData();

        }

    }

    /**
     * Assumes the refresh layout's header is a MyselfHeader; another header type would throw a
     * ClassCastException on this cast.
     */
    public void AboutRefresh() {
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);

        mClassicsHeader.setBackgroundColor(this.getResources().getColor(R.color.white));

        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);//设置 Header 为 放大模式
    }

    @Override
    public void onResume() {
        super.onResume();
        getHomeData();
        // Only the exact string "true" shows the special-order entry; INVISIBLE, unlike GONE,
        // keeps its space in the layout.
        String showB2f = PreferencesUtils.getString(getActivity(), "showB2f", "");
        if (showB2f != null && showB2f.equals("true")) {
            zhuanxiang_order.setVisibility(View.VISIBLE);
        } else {
            zhuanxiang_order.setVisibility(View.INVISIBLE);
        }


    }

    //获取首页信息
    private void getHomeData() {
        Request<String> mRequest = NoHttp.createStringRequest(
                RequesterUtil.httpUrl + "common/getFirstPage.do", Const.POST);

        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        if (checkLogin()) {
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                    .encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(getActivity(), "tel")));
        } else {
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                    .encodeParameterNoEncrip3((HashMap) prams, PreferencesUtils.getString(getActivity(), "tel")));

        }

        CallServer.getRequestInstance().add(getActivity(), 0, mRequest,
                new CustomHttpListener<HomeBean>(getActivity(), true,
                        HomeBean.class) {
                    @Override
                    public void doWork(HomeBean list, String code) {
                        if (checkLogin()) {
                            desktopData(getActivity());
                        }
                        HomeBean modelBean = list;

                        mRefresh.finishRefresh(true);

                        if (modelBean != null) {
                            // The advert lists are replaced only when the response has at least
                            // one advert; a null or empty advert list leaves the previous carousel
                            // data in place.
                            if (modelBean.getData().getAdvertBeans() != null && modelBean.getData().getAdvertBeans().size() > 0) {
                                imgUrlList.clear();
                                imgJumpUrlList.clear();
                                imgJumpUrlListContent.clear();
                                tvJumpTitleList.clear();
                                adId.clear();
                                dotSize = modelBean.getData().getAdvertBeans().size();
                                for (int i = 0; i < modelBean.getData().getAdvertBeans().size(); i++) {
                                    imgUrlList.add(modelBean.getData().getAdvertBeans().get(i).getAdPicUrl());
                                }
                                // Short advert lists are repeated into the jump lists: one advert
                                // gives indices 0,0,0,0, two give 0,1,0,1, three give 0,1,2,0,1,2,
                                // and four or more give each index once. imgUrlList is not
                                // repeated, so the pager still has one page per advert.
                                if (modelBean.getData().getAdvertBeans().size() == 1) {
                                    for (int i = 0; i < 4; i++) {
                                        initSetData(0, modelBean);
                                    }
                                } else if (modelBean.getData().getAdvertBeans().size() == 2) {
                                    for (int i = 0; i < 4; i++) {
                                        initSetData(i % 2, modelBean);
                                    }
                                } else if (modelBean.getData().getAdvertBeans().size() == 3) {
                                    for (int i = 0; i < 6; i++) {
                                        initSetData(i % 3, modelBean);
                                    }
                                } else {
                                    for (int i = 0; i < modelBean.getData().getAdvertBeans().size(); i++) {
                                        initSetData(i, modelBean);
                                    }
                                }


                            }
                            // Null notices or null fields become "", keeping mNoticeTitle and
                            // mNoticeTime the same length for initSetTimeData.
                            if (modelBean.getData().getHomePageRollings() != null && modelBean.getData().getHomePageRollings().size() > 0) {
                                mNoticeTitle.clear();
                                mNoticeTime.clear();
                                for (int i = 0; i < modelBean.getData().getHomePageRollings().size(); i++) {
                                    if (modelBean.getData().getHomePageRollings().get(i) != null && modelBean.getData().getHomePageRollings().get(i).getContent() != null) {
                                        mNoticeTitle.add(modelBean.getData().getHomePageRollings().get(i).getContent());
                                    } else {
                                        mNoticeTitle.add("");
                                    }
                                    if (modelBean.getData().getHomePageRollings().get(i) != null && modelBean.getData().getHomePageRollings().get(i).getBusinessDate() != null) {
                                        mNoticeTime.add(modelBean.getData().getHomePageRollings().get(i).getBusinessDate());
                                    } else {
                                        mNoticeTime.add("");
                                    }
                                }
                            }
                            // Must come after the notice lists are filled, because it builds the
                            // notice lines from them.
                            initFlashView(modelBean);
                            ((MainActivity) getActivity()).setVipFlag(modelBean.getData().getVipFlag());
                            toDisposeOrderInviteInfo.setText(modelBean.getData().getToDisposeOrderInviteInfo());
                            toDisposeOrderInviteNum = modelBean.getData().getToDisposeOrderInviteNum();
                            listSend.clear();
                            listTaker.clear();
                            // If the desktop info or either list is null, addAll throws and the
                            // catch swallows it, but finally still notifies. For example, a null
                            // sender list leaves both grids empty because both lists were already
                            // cleared and the taker addAll never runs.
                            try {
                                listSend.addAll(modelBean.getData().getDesktopInfo().getSenderDesktop());
                                listTaker.addAll(modelBean.getData().getDesktopInfo().getTakerDesktop());
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                indexStatuAdapter.notifyDataSetChanged();
                                indexStatuAdapter2.notifyDataSetChanged();
                            }
                        }
                    }

                    // Runs whatever the outcome, so the refresh spinner stops even when doWork is
                    // not reached.
                    @Override
                    public void onFinally(JSONObject obj, boolean isGson) {
                        super.onFinally(obj, isGson);
                        mRefresh.finishRefresh(true);
                    }
                }, true, true);
    }


    /**
     * Rebuilds the carousel pages, dots, auto-advance and notice ticker from the current field
     * lists; it is called after each home response. Each image loads with rounded corners and full
     * disk caching.
     */
    private void initFlashView(HomeBean modelBean) {
        mLists.clear();
        if (imgUrlList.size() > 0) {
            for (int i = 0; i < imgUrlList.size(); i++) {
                ImageView iv = new ImageView(getActivity());
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                iv.setLayoutParams(lp);
                Log.i("obj++++ 图片url ", imgUrlList.get(i));
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.default_image)
                        .error(R.mipmap.default_image);


                RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(20)).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getActivity())
                        .load(imgUrlList.get(i))
                        .apply(options1)
                        .into(iv);

                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                mLists.add(iv);
            }

        }
        initDots(dotSize);

        // A non-null info takes the else branch, which clears it before rebuilding so lines do not
        // accumulate across refreshes.
        if (info == null && info.size() <= 0) {

            initSetTimeData();
        } else {
            info.clear();
            initSetTimeData();
        }
        // A new adapter and a cleared listener set on each call keep page-change listeners from
        // stacking up across refreshes.
        adapter = new MyPagerAdapter(mLists);
        viewPagerHome.setAdapter(adapter);
        viewPagerHome.clearOnPageChangeListeners();

        viewPagerHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (dotSize > 0) {
                    // Maps the page to a dot; with dotSize 3, position 5 gives dot 2. The checked
                    // image goes to that child of bottomContainerHome and the default image to
                    // every other child.
                    newPosition = position % dotSize;
                    if (dotSize == 1) {
                        bottomContainerHome.setVisibility(View.GONE);
                    } else {
                        bottomContainerHome.setVisibility(View.VISIBLE);
                        for (int i = 0; i < bottomContainerHome.getChildCount(); i++) {
                            ImageView iv = (ImageView) bottomContainerHome
                                    .getChildAt(i);
                            if (i == newPosition) {
                                iv.setImageResource(R.drawable.dot_check);
                            } else {
                                iv.setImageResource(R.drawable.dot_default);
                            }

                        }
                    }
                } else {
                    newPosition = 0;
                    bottomContainerHome.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Removing before posting keeps a single auto-advance chain; without it each refresh would
        // add another chain and the pages would advance faster.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
        myScrollAdapter = new MyLimitScrollAdapter(info, getActivity());
        limitScroll.setDataAdapter(myScrollAdapter);
        limitScroll.startScroll();
    }

    /**
     * Appends advert i's jump URL, content, title and id to the four parallel lists, with "" for a
     * null advert or null field, so every call grows each list by exactly one.
     */
    private void initSetData(int i, HomeBean modelBean) {
        if (modelBean.getData().getAdvertBeans().get(i) != null && modelBean.getData().getAdvertBeans().get(i).getAdJumpUrl() != null) {
            imgJumpUrlList.add(modelBean.getData().getAdvertBeans().get(i).getAdJumpUrl());
        } else {
            imgJumpUrlList.add("");
        }
        if (modelBean.getData().getAdvertBeans().get(i) != null && modelBean.getData().getAdvertBeans().get(i).getAdContent() != null) {
            imgJumpUrlListContent.add(modelBean.getData().getAdvertBeans().get(i).getAdContent());
        } else {
            imgJumpUrlListContent.add("");
        }
        if (modelBean.getData().getAdvertBeans().get(i) != null && modelBean.getData().getAdvertBeans().get(i).getAdTitle() != null) {
            tvJumpTitleList.add(modelBean.getData().getAdvertBeans().get(i).getAdTitle());
        } else {
            tvJumpTitleList.add("");
        }
        if (modelBean.getData().getAdvertBeans().get(i) != null && modelBean.getData().getAdvertBeans().get(i).getAdId() != null) {
            adId.add(modelBean.getData().getAdvertBeans().get(i).getAdId());
        } else {
            adId.add("");
        }
    }

    /**
     * Reads dotSize to decide the dots: none and a hidden container for zero adverts, hidden for
     * one, otherwise one dot per advert with the first checked.
     */
    private void initDots(int size) {
        bottomContainerHome.removeAllViews();// 移除原有的图片
        if (dotSize > 0) {

            if (dotSize == 1) {
                bottomContainerHome.setVisibility(View.GONE);
            } else {
                bottomContainerHome.setVisibility(View.VISIBLE);
                for (int i = 0; i < dotSize; i++) {

                    ImageView iv = new ImageView(getActivity());
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    iv.setLayoutParams(lp);
                    if (i == 0) {
                        iv.setImageResource(R.drawable.dot_check);
                    } else {
                        iv.setImageResource(R.drawable.dot_default);
                    }
                    bottomContainerHome.addView(iv);
                }
            }
        } else {
            bottomContainerHome.setVisibility(View.GONE);
        }
    }


    /**
     * For each notice, parses its "yyyy-MM-dd HH:mm:ss" time, takes the milliseconds until now and
     * labels it with the largest whole unit, using 365-day years. For example, 90,061,000 ms gives
     * days 1, so the label is "1天前"; 5,400,000 ms gives days 0 and hours 1, so "1小时前"; 30,000 ms
     * gives "30秒前". A future time or a gap under one second gives "", and an unparsable time,
     * including "", is caught and also gives "".
     */
    private void initSetTimeData() {
        if (mNoticeTitle.size() > 0) {
            for (int i = 0; i < mNoticeTitle.size(); i++) {
                try {
                    d1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mNoticeTime.get(i));
                    d2 = new Date(System.currentTimeMillis());
                    diff = d2.getTime() - d1.getTime();//这样得到的差值是毫秒级别
                    year = diff / (365L * 24 * 60 * 60 * 1000);
                    days = diff / (1000 * 60 * 60 * 24);
                    hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                    minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                    second = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
                    if (year >= 1) {
                        mDiffTime = year + "年前";
                    } else if (days >= 1) {
                        mDiffTime = days + "天前";
                    } else if (hours >= 1 && hours <= 24) {
                        mDiffTime = hours + "小时前";
                    } else if (minutes >= 1 && minutes <= 60) {
                        mDiffTime = minutes + "分钟前";
                    } else if (second > 0 && second <= 60) {
                        mDiffTime = second + "秒前";
                    } else {
                        mDiffTime = "";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    mDiffTime = "";
                }
                if (mNoticeTitle.get(i) != null) {
                    mTitle = mNoticeTitle.get(i);
                } else {
                    mTitle = "";
                }
                // Each line is the relative time, two spaces, then the title; an unlabelled notice
                // starts with the two spaces.
                info.add(mDiffTime + "  " + mTitle);
            }
        } else {
            // With no notices, one line is still added from the leftover mDiffTime and mTitle,
            // which are "" until a notice has been processed.
            info.add(mDiffTime + "  " + mTitle);
        }
    }

    /**
     * Stops the carousel task so it no longer posts through the handler, and ends the EventBus
     * registration made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(task);
        EventBus.getDefault().unregister(this);
    }


    /**
     * One handler for all seven bound click IDs, told apart by view ID.
     */
    @OnClick({R.id.detail_button, R.id.create_order_layout, R.id.tobaiying_create_order, R.id.jiedan_order_layout, R.id.zhao_master, R.id.tobaiying_jie_order, R.id.zhuanxiang_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_button:

                Intent intent = new Intent(getActivity(), WebViewVodieActivity.class);
                try {
                    // Does nothing when weihuoUrl is null or empty. Otherwise it appends the
                    // stored tel and platform=android as a query string, assuming the URL has no
                    // query yet, and passes vipFlag, with null turned into "".
                    if (weihuoUrl != null && !weihuoUrl.equals("")) {

                        vipFlag = ((MainActivity) getActivity()).getVipFlag();
                        if (vipFlag == null) {
                            vipFlag = "";

                        }
                        String weihuoUrl2 = weihuoUrl + "?tel=" + PreferencesUtils.getString(getActivity(), "tel") + "&platform=android";
                        Log.i("obj+++++", weihuoUrl2);
                        intent.putExtra("url", weihuoUrl2);
                        intent.putExtra("vipFlag", vipFlag);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.create_order_layout:  //下单
                if (!checkLogin()) {
                    goLogin();
                    return;
                }
                startActivity(new Intent(getActivity(), OrderCreateActivity.class));
                break;
            // Launches another app by action and package, passing the stored tel and the stored
            // password encrypted with AESUtils. If the app is missing, startActivity throws; that
            // or an encryption failure shows a toast and falls back to the app store listing.
            case R.id.tobaiying_create_order: {  //去百应
                String packagename2 = "com.baiyin.qcsuser.LuncherActivity";
                try {
                    String pwd = AESUtils.encrypt("AES_KEY_PLACEHOLDER", PreferencesUtils.getString(getActivity(), "pwd"));
                    Intent intent2 = new Intent();
                    intent2.setAction(packagename2);
                    intent2.setPackage("com.baiying.client");
                    intent2.putExtra("telephone", PreferencesUtils.getString(getActivity(), "tel"));
                    intent2.putExtra("pwd", pwd);
                    startActivity(intent2);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(getActivity(), "没安装百应客户，去应用宝下载");
                    goToMarketPlace(getActivity(), "com.baiying.client");
                }
                break;
            }

            // Opens the pending-invite screen with the count from the last home response; no login
            // check.
            case R.id.jiedan_order_layout:  //接单
                Intent intent2 = new Intent(getActivity(), JieDanActivity2.class);
                intent2.putExtra("toDisposeOrderInviteNum", toDisposeOrderInviteNum);
                startActivity(intent2);
                break;
            // Same pattern as the case above, targeting a different package and action; any
            // failure shows a toast and opens that package's store page.
            case R.id.tobaiying_jie_order: {  //去百应
                String packagename = "com.ixreren.worker.QiDongActivity";
                try {
                    String pwd = AESUtils.encrypt("AES_KEY_PLACEHOLDER", PreferencesUtils.getString(getActivity(), "pwd"));
                    Intent intent1 = new Intent();
                    intent1.setAction(packagename);
                    intent1.setPackage("com.ixreren.worker");
                    intent1.putExtra("telephone", PreferencesUtils.getString(getActivity(), "tel"));
                    intent1.putExtra("pwd", pwd);
                    startActivity(intent1);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(getActivity(), "没安装百应师傅，去应用宝下载");
                    goToMarketPlace(getActivity(), "com.ixreren.worker");
                }
                break;
            }

            // Opens the find-a-worker screen with an empty order id; no login check.
            case R.id.zhao_master:
                Intent intent1 = new Intent(getActivity(), WaipianMasterActivity.class);
                intent1.putExtra("title", "找师傅");
                intent1.putExtra("orderId", "");
                startActivity(intent1);
                break;
            // Requires login, then opens the special-work screen with an empty title and order id.
            case R.id.zhuanxiang_order:
                if (!checkLogin()) {
                    goLogin();
                    return;
                }
                Intent intent3 = new Intent(getActivity(), SpecialWorkActivity.class);
                intent3.putExtra("title", "");
                intent3.putExtra("orderId", "");
                startActivity(intent3);
                break;
            default:
                break;
        }
    }


    public static void goToMarketPlace(Context context, String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(context, "您的手机没有安装应用宝");
        }

    }


    /**
     * Pages are the prebuilt image views themselves: instantiateItem adds and returns the view, so
     * isViewFromObject is an identity check. The adapter keeps the list it was given, not a copy,
     * so later changes to mLists show through it.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private List<View> views;

        public MyPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = views.get(position);
            container.addView(view);
//          子视图响应
            View viewClick = views.get(position);
            viewClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WebViewVodieActivity.class);
                    // Wraps an out-of-range position back into the jump list; with 4 jump URLs,
                    // position 5 reads index 1. The click then opens that URL and reports the
                    // advert id at the unwrapped position.
                    if (position > imgJumpUrlList.size() - 1) {
                        intent.putExtra("url", imgJumpUrlList.get(position - imgJumpUrlList.size()));

                    } else {
                        intent.putExtra("url", imgJumpUrlList.get(position));

                    }
                    startActivity(intent);
                    addClickRate(getActivity(), adId.get(position));
                }
            });

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "标题" + position;
        }
    }

    /**
     * Index of the currently checked dot, set in onPageSelected.
     */
    private int newPosition;

    private class UpdateContent implements Runnable {
        public void run() {
            mHandler.postDelayed(this, 1000 * 3);
            Message message = new Message();
            message.what = 1;
            mHandler.sendMessage(message);

        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reports an advert click to common/addClickRate.do with the given adId; the response is
     * parsed but changes no state here.
     */
    public void addClickRate(Context context, String adId) {
        Request<String> mRequest = NoHttp.createStringRequest(
                RequesterUtil.httpUrl + "common/addClickRate.do",
                Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("adId", adId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, ""));

        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
                    @Override
                    public void doWork(ResultModel list, String code) {

                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isSuccess) {
                        super.onFinally(obj, isSuccess);
                        if (obj != null) {
                            try {
                                String result = obj.getJSONObject("result").getString("code");
                                if (result.equals("0")) {


                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, true, true);
    }

    /**
     * Reports a shortcut tap to common/accessRecord.do with its item code; the result is ignored.
     */
    public void accessRecord(Context context, String itemCode) {
        Request<String> mRequest = NoHttp.createStringRequest(
                RequesterUtil.httpUrl + "common/accessRecord.do",
                Const.POST);
        Map<String, String> prams = new HashMap<String, String>();

        prams.put("itemCode", itemCode);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, ""));

        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
                    @Override
                    public void doWork(ResultModel list, String code) {

                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isSuccess) {
                        super.onFinally(obj, isSuccess);

                    }
                }, true, false);
    }

    /**
     * Fetches the shortcut counts from common/desktopData.do and copies each item field by field
     * into HomeBean types, which are the types the grid adapters were built on. The lists are
     * cleared first, so if a getter chain throws partway, the catch skips the notify calls and the
     * grids keep showing their old state until the next redraw.
     */
    public void desktopData(Context context) {
        Request<String> mRequest = NoHttp.createStringRequest(
                RequesterUtil.httpUrl + "common/desktopData.do",
                Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, ""));

        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<HomeListBean>(context, true, HomeListBean.class) {
                    @Override
                    public void doWork(HomeListBean list, String code) {
                        listSend.clear();
                        listTaker.clear();
                        HomeListBean modelBean = list;
                        if (modelBean != null) {
                            try {
                                for (int i = 0; i < modelBean.getData().getSenderDesktop().size(); i++) {
                                    HomeBean. SenderDesktop sendBean =new HomeBean. SenderDesktop();
                                    sendBean.setItemCode(modelBean.getData().getSenderDesktop().get(i).getItemCode());
                                    sendBean.setItemName(modelBean.getData().getSenderDesktop().get(i).getItemName());
                                    sendBean.setSwitchTabCode(modelBean.getData().getSenderDesktop().get(i).getSwitchTabCode());
                                    sendBean.setIconName(modelBean.getData().getSenderDesktop().get(i).getIconName());
                                    sendBean.setCount(modelBean.getData().getSenderDesktop().get(i).getCount());
                                    sendBean.setOrderNewCount(modelBean.getData().getSenderDesktop().get(i).getOrderNewCount());
                                    listSend.add(sendBean);
                                }
                                for (int i = 0; i < modelBean.getData().getTakerDesktop().size(); i++) {
                                    HomeBean.TakerDesktop takerBean =new HomeBean. TakerDesktop();
                                    takerBean.setItemCode(modelBean.getData().getTakerDesktop().get(i).getItemCode());
                                    takerBean.setItemName(modelBean.getData().getTakerDesktop().get(i).getItemName());
                                    takerBean.setSwitchTabCode(modelBean.getData().getTakerDesktop().get(i).getSwitchTabCode());
                                    takerBean.setIconName(modelBean.getData().getTakerDesktop().get(i).getIconName());
                                    takerBean.setCount(modelBean.getData().getTakerDesktop().get(i).getCount());
                                    takerBean.setOrderNewCount(modelBean.getData().getTakerDesktop().get(i).getOrderNewCount());
                                    listTaker.add(takerBean);
                                }
                                indexStatuAdapter.notifyDataSetChanged();
                                indexStatuAdapter2.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }


                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isSuccess) {
                        super.onFinally(obj, isSuccess);

                    }
                }, true, false);
    }


    /**
     * Moves the carousel one page forward every delayTime and posts itself again, so it keeps
     * running until onDestroy or initFlashView removes it. On reaching the page count it jumps to
     * page 0 without animation; with 3 pages the sequence is 0, 1, 2, 0.
     */
    private final Runnable task = new Runnable() {
        public void run() {
            currentItem = viewPagerHome.getCurrentItem();
            currentItem++;
            if (currentItem == adapter.getCount()) {
                currentItem = 0;
                viewPagerHome.setCurrentItem(currentItem, false);//去掉动画
                handler.postDelayed(this, delayTime);
            } else {
                viewPagerHome.setCurrentItem(currentItem, true);
                handler.postDelayed(task, delayTime);
            }
        }
    };


    /**
     * Being logged in means only that a non-empty "tel" preference is stored.
     */
    private boolean checkLogin() {
        return !TextUtils.isEmpty(PreferencesUtils.getString(getActivity(), "tel"));
    }

    /**
     * Shows the login prompt; confirming opens the login screen and dismisses the dialog, while
     * cancelling does nothing.
     */
    private void goLogin() {
        GoLoginDialogUtils.getInstance().getDialog(getActivity(), new GoLoginDialogUtils.ClickListener() {
            @Override
            public void cancle() {

            }

            @Override
            public void goLogin() {
                Intent in = new Intent(getActivity(), LoginActivity.class);
                startActivity(in);
                GoLoginDialogUtils.getInstance().dimissDialog();
            }
        });
    }
}
