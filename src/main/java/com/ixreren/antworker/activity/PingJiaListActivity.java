/*
 * Shows a paged list of ratings for either a worker or a company, chosen by whichever intent
 * extra, compUserId or companyId, is non-empty. onCreate binds the views, installs the matching
 * adapter and refresh handlers, then loads page 1. Pull-to-refresh resets the shared page field to
 * 1, load-more advances it, and both then call getData or getCompanyData, which read it when
 * building the request. Each response's doWork clears the backing list on page 1, appends the
 * returned rows and notifies the adapter, and onFinally stops both refresh indicators. The two
 * inner adapters each draw one rating row from the same item_pj layout, with stars, tags, avatar
 * and VIP badges.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.ChoiceAreaIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.BaseLoadMoreHeaderAdapter;
import com.ixreren.antworker.model.CityDataM;
import com.ixreren.antworker.model.CityListM;
import com.ixreren.antworker.model.CompanyPJListM;
import com.ixreren.antworker.model.PjListM;
import com.ixreren.antworker.persenter.ChoiceAreaPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.HexagonImageView;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.view.MyLinearLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
 * The ChoiceAreaIView callbacks implemented at the bottom of this class are all empty here.
 */
public class PingJiaListActivity extends BaseActivity<ChoiceAreaIView, ChoiceAreaPresenter> implements ChoiceAreaIView {

    @Bind(R.id.rv_pj)
    RecyclerView rvPj;
    @Bind(R.id.rl_pj)
    SmartRefreshLayout mRefresh;
    /**
     * Worker-rating adapter, created in initview only when compUserId is non-empty and otherwise
     * left null; getData's doWork notifies it.
     */
    private ListAdapter mAdapter;
    /**
     * Company-rating adapter, created only when companyId is non-empty; getCompanyData's doWork
     * notifies it.
     */
    private CompanyListAdapter mCAdapter;
    /**
     * Rows accumulated across pages: each list is cleared when page 1 arrives, appended to for
     * later pages, and its adapter is then notified.
     */
    ArrayList<PjListM.DataBean.PingJiaBean> Temp_list = new ArrayList<>();//个人评价
    ArrayList<CompanyPJListM.DataBean.EvaluateBean> Temp_Clist = new ArrayList<>();//企业评价
    /**
     * Next page to request, starting at 1; onRefresh sets it back to 1 and onLoadmore increments
     * it before calling a loader, which sends it as the page parameter.
     */
    int page = 1;
    /**
     * Page count and total row count from the company endpoint's latest response; both feed the
     * load-more check and stay 0 until a company response arrives.
     */
    int totalPage;
    int totalRecord;
    /**
     * The two extras are checked separately, so both loaders would run if both were set. initview
     * has to run first because the loaders' callbacks notify the adapters it creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_jia_list);
        ButterKnife.bind(this);
        changeTitle("评价列表");
        transparentStatusBar();
        initview();
        if(!TextUtils.isEmpty(getIntent().getStringExtra("compUserId"))){
            getData(true);
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("companyId"))){
            getCompanyData(true);
        }

    }

    /**
     * Creates the adapter for the mode given by the intent and wires refresh and load-more. When
     * both extras are set, the company adapter is attached last and replaces the worker one on the
     * RecyclerView.
     */
    private void initview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPj.setLayoutManager(linearLayoutManager);
        if(!TextUtils.isEmpty(getIntent().getStringExtra("compUserId"))){
            mAdapter=new ListAdapter(this,rvPj,Temp_list,R.layout.item_pj);
            rvPj.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra("companyId"))){
            mCAdapter=new CompanyListAdapter(this,rvPj,Temp_Clist,R.layout.item_pj);
            rvPj.setAdapter(mCAdapter);
            mCAdapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
        }



        // Pull-to-refresh reloads from page 1. It uses the worker loader whenever compUserId is
        // non-empty and otherwise the company loader, without rechecking companyId.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                if(!TextUtils.isEmpty(getIntent().getStringExtra("compUserId"))){
                    getData(true);
                }else{
                    getCompanyData(true);

                }

            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                // Paging stops once the incremented page equals totalPage and Temp_Clist already
                // holds totalRecord rows. For example, with totalPage 3 and totalRecord 25, going
                // from page 2 to 3 with 25 rows loaded undoes the increment and only ends the
                // load-more animation, with no request. Otherwise the next page is fetched.
                if(page == totalPage && totalRecord == Temp_Clist.size()) {
                    page--;
                    mRefresh.finishLoadmore();
                } else {
                    // Same mode choice as onRefresh: compUserId first, otherwise company.
                    if(!TextUtils.isEmpty(getIntent().getStringExtra("compUserId"))){
                        getData(true);
                    }else{
                        getCompanyData(true);

                    }
                }

            }
        });
        AboutRefresh();
    }

    /**
     * Styles the header and footer that mRefresh currently holds. The casts require them to be a
     * MyselfHeader and a ClassicsFooter, otherwise a ClassCastException is thrown here.
     */
    public void AboutRefresh() {//刷新动画
        MyselfHeader mClassicsHeader= (MyselfHeader) mRefresh.getRefreshHeader();
        ClassicsFooter mClassicsFooter= (ClassicsFooter) mRefresh.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }
//个人评价
    public void getData(boolean isOne) {
        // Builds a POST request for the worker's ratings on the current page and stores it in the
        // shared mRequest field before queuing it.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerSpace/eleList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("workerId", getIntent().getStringExtra("compUserId"));
        // The page number is sent as a string, so page 2 becomes "2".
        prams.put("page", page + "");
        InterfaceHead head = new InterfaceHead();
        // The body is the parameter map passed through RequesterUtil together with the value
        // stored under the "tel" preference key.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        Log.i("obj+++", prams.toString());
        // Queues the request. The listener is given PjListM.class, so doWork receives the response
        // parsed into that model.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<PjListM>(this, true, PjListM.class) {


            @Override
            public void doWork(PjListM model, String isOne) {
                // Page 1 means a first load or a refresh, so old rows are dropped before the new
                // ones are added; later pages append.
                if (page == 1) {
                    Temp_list.clear();
                }
                // A null or empty data list adds nothing, but the adapter is still notified. A
                // refresh that returns no rows therefore leaves an empty list on screen.
                if(model.getData().getData()!= null && model.getData().getData().size() >0){
                    Temp_list.addAll(model.getData().getData());
                }
                mAdapter.notifyDataSetChanged();

            }

            // Runs after the response is handled. Both indicators are finished because the same
            // loader serves refresh and load-more, and false is passed as the success flag.
            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
                mRefresh.finishLoadmore(false);
                mRefresh.finishRefresh(false);
            }
        }, true, true);

    }
    //企业评价
    public void getCompanyData(boolean isOne) {
        // Same flow as getData but for a company: the id comes from the companyId extra and is
        // sent as organCode.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/eleList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("organCode", getIntent().getStringExtra("companyId"));
        prams.put("page", page + "");
        InterfaceHead head = new InterfaceHead();
        Log.i("obj+++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CompanyPJListM>(this, true, CompanyPJListM.class) {
            @Override
            public void doWork(CompanyPJListM model, String isOne) {
                // The paging totals arrive as strings and are parsed here; they drive the
                // load-more check in initview.
                totalPage=Integer.parseInt(model.getData().getTotalPage());
                totalRecord = Integer.parseInt(model.getData().getTotalRecord());
                // As in getData, page 1 replaces the list and later pages append to it.
                if (page == 1) {
                    Temp_Clist.clear();
                }
                if(model.getData().getData()!= null && model.getData().getData().size() >0){
                    Temp_Clist.addAll(model.getData().getData());
                }
                mCAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
                mRefresh.finishLoadmore(false);
                mRefresh.finishRefresh(false);
            }
        }, true, true);

    }


    /**
     * Supplies the presenter for BaseActivity; this screen's ChoiceAreaIView callbacks below do
     * nothing.
     */
    @Override
    protected ChoiceAreaPresenter initPresenter() {
        return new ChoiceAreaPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void saveCityData(CityDataM data) {

    }

    @Override
    public void savePData(CityListM data) {

    }

    @Override
    public void hideLoadding() {

    }
    /**
     * Fills one item_pj row from a company rating: badges, avatar, stars, service name, rater
     * name, tags, score, time and text. Stars, badges, tags and content are reset on every bind
     * because RecyclerView reuses row views.
     */
    public class CompanyListAdapter extends BaseLoadMoreHeaderAdapter<CompanyPJListM.DataBean.EvaluateBean> {
        public CompanyListAdapter(Context mContext, RecyclerView recyclerView, List<CompanyPJListM.DataBean.EvaluateBean> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }
        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, CompanyPJListM.DataBean.EvaluateBean s) {
            TextView type = (TextView) holder.itemView.findViewById(R.id.orderTypeName);
            TextView pjname = (TextView) holder.itemView.findViewById(R.id.tv_item_pjname);
            MyLinearLayout addTags_layout = (MyLinearLayout) holder.itemView.findViewById(R.id.addTags_layout);
            TextView pjpoints = (TextView) holder.itemView.findViewById(R.id.tv_item_pjpoints);
            TextView pjtime = (TextView) holder.itemView.findViewById(R.id.tv_item_pjtime);
            TextView pjcontent = (TextView) holder.itemView.findViewById(R.id.tv_item_pjcontent);
            ImageView vipflage = (ImageView) holder.itemView.findViewById(R.id.vipflage);
            ImageView vipflage_qiye = (ImageView) holder.itemView.findViewById(R.id.vipflageCp);
            // With vipFlag "1", memberType ",1," shows both badges, ",2," shows only vipflage, and
            // any other value, including null, shows both. Without vipFlag "1", both are hidden.
            // Each branch sets both views, so a reused row never keeps a badge from its previous
            // rating.
            if(s.getVipFlag()!=null&&s.getVipFlag().equals("1")){
                if(s.getMemberType()!=null&&s.getMemberType().equals(",1,")){
                    vipflage.setVisibility(View.VISIBLE);
                    vipflage_qiye.setVisibility(View.VISIBLE);

                }else if(s.getMemberType()!=null&&s.getMemberType().equals(",2,")){
                    vipflage.setVisibility(View.VISIBLE);
                    vipflage_qiye.setVisibility(View.GONE);

                }else{
                    vipflage_qiye.setVisibility(View.VISIBLE);
                    vipflage.setVisibility(View.VISIBLE);
                }
            }else{
                vipflage.setVisibility(View.GONE);
                vipflage_qiye.setVisibility(View.GONE);
            }
            HexagonImageView ploygonImage = (HexagonImageView) holder.itemView.findViewById(R.id.ploygonImage);
            //显示头像
            RequestOptions ro = new RequestOptions().centerCrop()
                    .placeholder(R.mipmap.defualt_head)
                    .error(R.mipmap.defualt_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL); //缓存全尺寸
            // defualt_head is shown while the icon loads and if loading fails.
            Glide.with(mContext).load(s.getIcon()).apply(ro).into(ploygonImage);

            ImageView iv_1 = (ImageView) holder.itemView.findViewById(R.id.iv_1);
            ImageView iv_2 = (ImageView) holder.itemView.findViewById(R.id.iv_2);
            ImageView iv_3 = (ImageView) holder.itemView.findViewById(R.id.iv_3);
            ImageView iv_4 = (ImageView) holder.itemView.findViewById(R.id.iv_4);
            ImageView iv_5 = (ImageView) holder.itemView.findViewById(R.id.iv_5);
            // All five stars start grey and are then lit from the left according to starNum.
            iv_1.setImageResource(R.mipmap.star_hui);
            iv_2.setImageResource(R.mipmap.star_hui);
            iv_3.setImageResource(R.mipmap.star_hui);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);

            // starNum has to match a whole value exactly, as "3" or "3.0". For example, "3.0"
            // lights iv_1 to iv_3, while "0.0" or a fractional value such as "3.5" leaves all five
            // grey, and a null starNum skips the block.
            if (s.getStarNum() != null) {
            if (s.getStarNum().equals("0.0")) {

            }

            if (s.getStarNum().equals("1.0") || s.getStarNum().equals("1")) {
                iv_1.setImageResource(R.mipmap.star_hong);
            }

            if (s.getStarNum().equals("2.0") || s.getStarNum().equals("2")) {
                iv_1.setImageResource(R.mipmap.star_hong);
                iv_2.setImageResource(R.mipmap.star_hong);
            }

            if (s.getStarNum().equals("3.0") || s.getStarNum().equals("3")) {
                iv_1.setImageResource(R.mipmap.star_hong);
                iv_2.setImageResource(R.mipmap.star_hong);
                iv_3.setImageResource(R.mipmap.star_hong);
            }

            if (s.getStarNum().equals("4.0") || s.getStarNum().equals("4")) {
                iv_1.setImageResource(R.mipmap.star_hong);
                iv_2.setImageResource(R.mipmap.star_hong);
                iv_3.setImageResource(R.mipmap.star_hong);
                iv_4.setImageResource(R.mipmap.star_hong);
            }

            if (s.getStarNum().equals("5.0") || s.getStarNum().equals("5")) {
                iv_1.setImageResource(R.mipmap.star_hong);
                iv_2.setImageResource(R.mipmap.star_hong);
                iv_3.setImageResource(R.mipmap.star_hong);
                iv_4.setImageResource(R.mipmap.star_hong);
                iv_5.setImageResource(R.mipmap.star_hong);
            }
            }
            //服务名称
            if (TextUtils.isEmpty(s.getOrderTypeName())) {
                // A row without a service name hides the label; the worker adapter instead keeps
                // it visible with empty text.
                type.setVisibility(View.GONE);
            } else {
                type.setVisibility(View.VISIBLE);
                type.setText(s.getOrderTypeName());
            }

            //服务用户名
            pjname.setText(s.getAppraiserName());
            //评价时间
            pjtime.setVisibility(View.VISIBLE);
            //评价标签
            int starCount = s.getStarNum() == null ? 0 : (int) Double.parseDouble(s.getStarNum());
            // Old tag views are removed first so a reused row does not pile up tags from earlier
            // bindings.
            addTags_layout.removeAllViews();

            if (s.getEvalutagList() != null) {


                // Adds one small centred label per tag, in list order, on the button_gray1_bg
                // background with 10 px side margins.
                for (int tagIndex = 0; tagIndex < s.getEvalutagList().size(); tagIndex++) {
                    TextView textView = new TextView(mContext);
                    textView.setTextSize(8);
                    textView.setText(s.getEvalutagList().get(tagIndex));
                    textView.setBackgroundResource(R.drawable.button_gray1_bg);
                    textView.setTextColor(mContext.getResources().getColor(R.color.black));
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(10, 2, 10, 8);
                    LinearLayout.LayoutParams layout;
                    layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layout.setMargins(10, 0, 10, 0);
                    textView.setLayoutParams(layout);

                    addTags_layout.addView(textView);
                }
            }


            // The score gets the 分 suffix, so "4.5" shows "4.5分". An empty score or time leaves
            // that text view unchanged, while empty content is cleared to "".
            if (!TextUtils.isEmpty(s.getStarAvgGrade())) {
                pjpoints.setText(s.getStarAvgGrade() + "分");//平均分
            }

            if (!TextUtils.isEmpty(s.getEvaluateTime())) {
                pjtime.setText(s.getEvaluateTime());//评价时间
            }

            if (!TextUtils.isEmpty(s.getEvaluateContent())) {
                pjcontent.setText(s.getEvaluateContent());//评价内容
            } else {
                pjcontent.setText("");
            }

        }
    }


    /**
     * Fills the same row layout from a worker rating. Unlike CompanyListAdapter, it sets the
     * badges last, blanks rather than hides an empty service name, blanks an empty rater name, and
     * uses button_gray_bg2 behind tags.
     */
    public class ListAdapter extends BaseLoadMoreHeaderAdapter<PjListM.DataBean.PingJiaBean> {
        public ListAdapter(Context mContext, RecyclerView recyclerView, List<PjListM.DataBean.PingJiaBean> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }

        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, PjListM.DataBean.PingJiaBean s) {
            TextView type = (TextView) holder.itemView.findViewById(R.id.orderTypeName);
            TextView pjname = (TextView) holder.itemView.findViewById(R.id.tv_item_pjname);
            MyLinearLayout addTags_layout = (MyLinearLayout) holder.itemView.findViewById(R.id.addTags_layout);
            TextView pjpoints = (TextView) holder.itemView.findViewById(R.id.tv_item_pjpoints);
            TextView pjtime = (TextView) holder.itemView.findViewById(R.id.tv_item_pjtime);
            TextView pjcontent = (TextView) holder.itemView.findViewById(R.id.tv_item_pjcontent);
            HexagonImageView ploygonImage = (HexagonImageView) holder.itemView.findViewById(R.id.ploygonImage);


            ImageView iv_1 = (ImageView) holder.itemView.findViewById(R.id.iv_1);
            ImageView iv_2 = (ImageView) holder.itemView.findViewById(R.id.iv_2);
            ImageView iv_3 = (ImageView) holder.itemView.findViewById(R.id.iv_3);
            ImageView iv_4 = (ImageView) holder.itemView.findViewById(R.id.iv_4);
            ImageView iv_5 = (ImageView) holder.itemView.findViewById(R.id.iv_5);
            // Stars are reset to grey before lighting, with the same exact string match on starNum
            // as the company adapter.
            iv_1.setImageResource(R.mipmap.star_hui);
            iv_2.setImageResource(R.mipmap.star_hui);
            iv_3.setImageResource(R.mipmap.star_hui);
            iv_4.setImageResource(R.mipmap.star_hui);
            iv_5.setImageResource(R.mipmap.star_hui);
            RequestOptions ro = new RequestOptions().centerCrop()
                    .placeholder(R.mipmap.defualt_head)
                    .error(R.mipmap.defualt_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL); //缓存全尺寸
            Glide.with(mContext).load(s.getIcon()).apply(ro).into(ploygonImage);

            if (s.getStarNum() != null) {
                if (s.getStarNum().equals("0.0")) {

                }

                if (s.getStarNum().equals("1.0") || s.getStarNum().equals("1")) {
                    iv_1.setImageResource(R.mipmap.star_hong);
                }

                if (s.getStarNum().equals("2.0") || s.getStarNum().equals("2")) {
                    iv_1.setImageResource(R.mipmap.star_hong);
                    iv_2.setImageResource(R.mipmap.star_hong);
                }

                if (s.getStarNum().equals("3.0") || s.getStarNum().equals("3")) {
                    iv_1.setImageResource(R.mipmap.star_hong);
                    iv_2.setImageResource(R.mipmap.star_hong);
                    iv_3.setImageResource(R.mipmap.star_hong);
                }

                if (s.getStarNum().equals("4.0") || s.getStarNum().equals("4")) {
                    iv_1.setImageResource(R.mipmap.star_hong);
                    iv_2.setImageResource(R.mipmap.star_hong);
                    iv_3.setImageResource(R.mipmap.star_hong);
                    iv_4.setImageResource(R.mipmap.star_hong);
                }

                if (s.getStarNum().equals("5.0") || s.getStarNum().equals("5")) {
                    iv_1.setImageResource(R.mipmap.star_hong);
                    iv_2.setImageResource(R.mipmap.star_hong);
                    iv_3.setImageResource(R.mipmap.star_hong);
                    iv_4.setImageResource(R.mipmap.star_hong);
                    iv_5.setImageResource(R.mipmap.star_hong);
                }
            }


            //服务名称
            if (!TextUtils.isEmpty(s.getOrderTypeName())) {
                type.setText(s.getOrderTypeName());
            } else {
                type.setText("");
            }

            //服务用户名
            if (!TextUtils.isEmpty(s.getAppraiserName())) {
                pjname.setText(s.getAppraiserName());
            } else {
                pjname.setText("");
            }

            //评价标签
            addTags_layout.removeAllViews();
            // Tag views are rebuilt from scratch on each bind, after removeAllViews just above.
            if (s.getEvalutagList() != null) {

                for (int i = 0; i < s.getEvalutagList().size(); i++) {
                    TextView textView = new TextView(mContext);
                    textView.setTextSize(8);
                    textView.setText(s.getEvalutagList().get(i));
                    textView.setBackgroundResource(R.drawable.button_gray_bg2);
                    textView.setTextColor(mContext.getResources().getColor(R.color.black));
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(10, 2, 10, 8);
                    LinearLayout.LayoutParams layout;
                    layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layout.setMargins(10, 0, 10, 0);
                    textView.setLayoutParams(layout);
                    addTags_layout.addView(textView);
                }
            }


            //评价分数
            if (!TextUtils.isEmpty(s.getStarAvgGrade())) {
                pjpoints.setText(s.getStarAvgGrade() + "分");//平均分
            }

            //评价时间
            if (!TextUtils.isEmpty(s.getEvaluateTime())) {
                pjtime.setText(s.getEvaluateTime());//评价时间
            }

            if (!TextUtils.isEmpty(s.getEvaluateContent())) {
                pjcontent.setText(s.getEvaluateContent());//评价内容
            } else {
                pjcontent.setText("");
            }
            // Same badge rules as the company adapter: vipFlag "1" with memberType ",2," shows
            // only vipflage, any other member type shows both, and without vipFlag "1" both are
            // hidden.
            ImageView vipflage = (ImageView) holder.itemView.findViewById(R.id.vipflage);
            ImageView vipflage_qiye = (ImageView) holder.itemView.findViewById(R.id.vipflageCp);
            if(s.getVipFlag()!=null&&s.getVipFlag().equals("1")){
                if(s.getMemberType()!=null&&s.getMemberType().equals(",1,")){
                    vipflage.setVisibility(View.VISIBLE);
                    vipflage_qiye.setVisibility(View.VISIBLE);

                }else if(s.getMemberType()!=null&&s.getMemberType().equals(",2,")){
                    vipflage.setVisibility(View.VISIBLE);
                    vipflage_qiye.setVisibility(View.GONE);

                }else{
                    vipflage_qiye.setVisibility(View.VISIBLE);
                    vipflage.setVisibility(View.VISIBLE);
                }
            }else{
                vipflage.setVisibility(View.GONE);
                vipflage_qiye.setVisibility(View.GONE);
            }
        }
    }
}
