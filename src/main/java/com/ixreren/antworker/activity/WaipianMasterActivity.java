/*
 * Shows a paged, pull-to-refresh list of workers for one order, either recommended (type 1) or
 * favourites (type 2), alongside a filter panel with two selectable code grids, a city picker and
 * a name box. onCreate picks the mode from the title extra, and initDate sends the first page
 * request and wires up the list. searchMaster fetches the filter groups, which SuccseSearch stores
 * in listStatus. Pulls and the filter's confirm button go through onRefresh or onLoadMore, which
 * send page, region ids, comma-joined codes and nameStr to the presenter. SuccseFavoriteWorks and
 * error then settle the list, the page counter and the refresh mode, and tapping a row opens
 * MasterDetailActivity.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.MasterView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.OrderNewPopAdapter5;
import com.ixreren.antworker.adapter.WaipinMasterAdapter;
import com.ixreren.antworker.model.CompanyDetailM;
import com.ixreren.antworker.model.InviteMasterM;
import com.ixreren.antworker.model.MasterDetailM;
import com.ixreren.antworker.model.MasterFavoriteM;
import com.ixreren.antworker.model.MasterListM;
import com.ixreren.antworker.model.MasterSearchM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.MasterPresenter;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.view.MyGridView;
import com.ixreren.antworker.waitOrder.PayInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the presenter's MasterView callback target and as the click listener that the
 * generated binder calls for every bound click id; most MasterView callbacks here have empty
 * bodies.
 */
public class WaipianMasterActivity extends BaseActivity<MasterView, MasterPresenter> implements MasterView, View.OnClickListener {

    @Bind(R.id.tx_tjsf)
    TextView tx_tjsf;
    @Bind(R.id.tx_wdsc)
    TextView tx_wdsc;
    @Bind(R.id.shaixuan_layout)
    LinearLayout shaixuan_layout;
    @Bind(R.id.order_listvew)
    PullToRefreshListView order_listvew;
    @Bind(R.id.no_order_layout)
    LinearLayout no_order_layout;
    @Bind(R.id.order_publish)
    TextView order_publish;

    @Bind(R.id.shaixuan_layout2)
    LinearLayout shaixuan_layout2;
    @Bind(R.id.popWind_gridview)
    MyGridView popWind_gridview;
    @Bind(R.id.popWind_gridview2)
    MyGridView popWind_gridview2;
    @Bind(R.id.orderr_city_select)
    TextView orderr_city_select;
    @Bind(R.id.tdui_name)
    EditText tdui_name;
    @Bind(R.id.popWind_gridview3)
    MyGridView popWind_gridview3;

    /**
     * provinceStr, cityStr and area (below) hold the region ids that every request sends.
     * provinceStr2, cityStr2 and area2 hold the matching names, used only as defaults when the
     * picker reopens. addressStr keeps the joined text shown in orderr_city_select.
     */
    String provinceStr = "", cityStr = "", addressStr = "";
    String provinceStr2 = "", cityStr2 = "", area2 = "";
    /**
     * Backing list of masterAdapter. It is cleared and refilled but never reassigned, so the
     * adapter always reads this same instance after notifyDataSetChanged.
     */
    List<MasterFavoriteM.DatasBean> list = new ArrayList<>();
    /**
     * Filter groups from SuccseSearch. Index 0 feeds grids 1 and 3, and index 1 feeds grid 2.
     */
    List<MasterSearchM.DataBean> listStatus = new ArrayList<>();
    CityPickerView mCityPickerView = new CityPickerView();
    OrderNewPopAdapter5 orderNewAdapte2, orderNewAdapte5, orderNewAdapter3;
    @Bind(R.id.shouchang_line)
    View shouchang_line;
    @Bind(R.id.tuijin_line)
    View tuijin_line;
    @Bind(R.id.master_type_layout)
    LinearLayout master_type_layout;

    private String nameStr = "";
    /**
     * list1 and list2 stay null until the filter button is pressed, and each press rebuilds them
     * from listStatus; list3 is never assigned here.
     */
    List<MasterSearchM.ValueBean> list1, list2, list3;
    private String orderId;
    private WaipinMasterAdapter masterAdapter;
    /**
     * page is 1-based. isLoadMore tells the result and error callbacks whether the last request
     * appended a page or replaced the list. type 1 uses recommendWorker and type 2 uses
     * favoriteWorkers.
     */
    int page = 1;
    boolean isLoadMore = false;
    int type = 1;
    /**
     * statusCode and statusCode2 are the comma-joined selected codes of grid 1 and grid 2, rebuilt
     * only when the filter is confirmed.
     */
    String area = "", statusCode = "", statusCode2 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and type must be decided from the title
        // before initDate, because initDate picks the endpoint from type. For example, the title
        // "我的收藏" sets type 2, so the first request is favoriteWorkers for page 1.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waipian_master);
        ButterKnife.bind(this);
        transparentStatusBar();
        String title = getIntent().getStringExtra("title");
        if (title.equals("找师傅")) {
            changeTitle(title);
            master_type_layout.setVisibility(View.GONE);
        } else if (title.equals("我的收藏")) {
            changeTitle(title);
            master_type_layout.setVisibility(View.GONE);
            type = 2;
        } else {
            changeTitle("外聘师傅");
            master_type_layout.setVisibility(View.VISIBLE);
        }
        showRight("筛选");
        initDate();
        // Fetches the filter groups separately from the worker list; the panel shows them only
        // once SuccseSearch has filled listStatus.
        presenter.searchMaster(this);
        // The picker is initialised here so it is ready when orderr_city_select's click later
        // calls showCityPicker.
        mCityPickerView.init(this);
    }


    @Override
    protected MasterPresenter initPresenter() {
        return new MasterPresenter();
    }

    public void initDate() {
        // orderId is read before the request because both endpoints and the detail screen take it.
        orderId = getIntent().getStringExtra("orderId");
        if (type == 1) {
            presenter.recommendWorker(this, orderId, page, provinceStr, cityStr, area, statusCode, statusCode2, nameStr);
        } else {
            presenter.favoriteWorkers(this, orderId, page, provinceStr, cityStr, area, statusCode, statusCode2, nameStr);
        }
        // The adapter wraps list, which SuccseFavoriteWorks fills. Mode BOTH enables pull-down to
        // reload page 1 and pull-up to fetch the next page.
        masterAdapter = new WaipinMasterAdapter(this, R.layout.item_master, list);
        order_listvew.setAdapter(masterAdapter);
        order_listvew.setOnItemClickListener(new MyOnItemClicklistener());
        order_listvew.setMode(PullToRefreshBase.Mode.BOTH);

        order_listvew.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The current date and time become the header's last-updated text on each pull.
                String label = DateUtils.formatDateTime(WaipianMasterActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("下拉可刷新");
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开刷新");
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新...");
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(WaipianMasterActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("上拉可加载");
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开加载更多");
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");
                onLoadMore();
            }
        });
    }

    public void onRefresh() {
        // Clearing isLoadMore makes SuccseFavoriteWorks replace list instead of appending. page
        // returns to 1, and the current filter fields are sent unchanged.
        isLoadMore = false;
        page = 1;
        if (type == 1) {
            presenter.recommendWorker(this, orderId, page, provinceStr, cityStr, area, statusCode, statusCode2, nameStr);
        } else {
            presenter.favoriteWorkers(this, orderId, page, provinceStr, cityStr, area, statusCode, statusCode2, nameStr);
        }
    }

    public void onLoadMore() {
        // page rises before the request, so with page 2 this asks for page 3; if that request
        // fails, error() steps page back to 2.
        isLoadMore = true;
        page++;
        if (type == 1) {
            presenter.recommendWorker(this, orderId, page, provinceStr, cityStr, area, statusCode, statusCode2, nameStr);
        } else {
            presenter.favoriteWorkers(this, orderId, page, provinceStr, cityStr, area, statusCode, statusCode2, nameStr);
        }
    }

    /**
     * Opens the detail screen for the tapped worker, passing its showType and workerId, the
     * orderId, and a type2 tag chosen from the title. quoteType is forwarded for every title
     * except "找师傅".
     */
    class MyOnItemClicklistener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String title = getIntent().getStringExtra("title");
            Intent intent = new Intent(WaipianMasterActivity.this, MasterDetailActivity.class);
            // The click position counts the header row that the pull-to-refresh list puts above
            // the items, so position - 1 is the index into list.
            intent.putExtra("type", list.get(position - 1).getShowType());
            intent.putExtra("workid", list.get(position - 1).getWorkerId());
            intent.putExtra("orderId", orderId);
            intent.putExtra("organCode", "");
            if (title.equals("找师傅")) {
                intent.putExtra("type2", "zhaomaster");
            } else if (getIntent().getStringExtra("title").equals("我的收藏")) {
                intent.putExtra("quoteType", getIntent().getStringExtra("quoteType"));
                intent.putExtra("type2", "myshoucang");
            } else {
                intent.putExtra("quoteType", getIntent().getStringExtra("quoteType"));
                intent.putExtra("type2", "invite");
            }
            startActivity(intent);
        }
    }


    @OnClick({R.id.to_title_right, R.id.tx_tjsf, R.id.tx_wdsc, R.id.dialog_delete_chongzhi,
            R.id.dialog_delete_sure, R.id.view_dialog, R.id.zhaoshifu_layout, R.id.order_publish})
    @Override
    public void onClick(View v) {
        // Every id bound in the @OnClick list, except zhaoshifu_layout and order_publish, has a
        // case here; those two fall through with no action.
        switch (v.getId()) {
            case R.id.to_title_right:
                //筛选
                if (shaixuan_layout2.getVisibility() == View.VISIBLE) {
                    shaixuan_layout2.setVisibility(View.GONE);
                } else {
                    shaixuan_layout2.setVisibility(View.VISIBLE);
                }

                list1 = new ArrayList<>();
                list2 = new ArrayList<>();

                // The size checks let fewer than two groups leave the missing grid empty instead
                // of failing.
                if (listStatus.size() >= 1) {
                    list1.addAll(listStatus.get(0).getValue());
                }

                if (listStatus.size() >= 2) {
                    list2.addAll(listStatus.get(1).getValue());
                }

                //初始化要显示的筛选项
                orderNewAdapter3 = new OrderNewPopAdapter5(WaipianMasterActivity.this, R.layout.item_new_order_gridview, list1);
                popWind_gridview.setAdapter(orderNewAdapter3);

                orderNewAdapte2 = new OrderNewPopAdapter5(WaipianMasterActivity.this, R.layout.item_new_order_gridview, list2);
                popWind_gridview2.setAdapter(orderNewAdapte2);

                //初始化要显示的筛选项
                orderNewAdapte5 = new OrderNewPopAdapter5(WaipianMasterActivity.this, R.layout.item_new_order_gridview, list1);
                popWind_gridview3.setAdapter(orderNewAdapte5);

                //点击选择城市
                orderr_city_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CityConfig cityConfig = new CityConfig.Builder().title("城市选择").build();
                        cityConfig.setDefaultProvinceName(provinceStr2);
                        cityConfig.setDefaultCityName(cityStr2);
                        cityConfig.setDefaultDistrict(area2);
                        mCityPickerView.setConfig(cityConfig);

                        //监听选择点击事件及返回结果
                        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
                            @Override
                            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                                // Picking names A, B and C sets the text "A -B -C", and with no
                                // district it is "A -B -". The ids go to the request fields and
                                // the names become picker defaults. Nothing is requested until the
                                // filter is confirmed or the list is pulled.
                                StringBuilder sb = new StringBuilder();
                                if (province != null) {
                                    sb.append(province.getName() + " -");
                                    provinceStr = province.getId();
                                    provinceStr2 = province.getName();

                                }
                                if (city != null) {
                                    sb.append(city.getName() + " -");
                                    cityStr = city.getId();
                                    cityStr2 = city.getName();
                                }
                                if (district != null) {
                                    sb.append(district.getName());
                                    area = district.getId();
                                    area2 = district.getName();
                                }
                                //返回结果
                                orderr_city_select.setText("" + sb.toString());
                                addressStr = sb.toString();

                            }

                            @Override
                            public void onCancel() {
                            }
                        });

                        //显示
                        mCityPickerView.showCityPicker();
                    }
                });

                popWind_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        // The loop only acts at the tapped index: it removes that bean, flips
                        // isSelect and reinserts it at the same index, so grid order is unchanged.
                        // Only grid 1's adapter is notified.
                        for (int i = 0; i < list1.size(); i++) {
                            if (i == position) {
                                MasterSearchM.ValueBean status = list1.get(position);
                                list1.remove(position);
                                if (!status.isSelect()) {
                                    status.setSelect(true);
                                } else {
                                    status.setSelect(false);
                                }
                                list1.add(position, status);
                            }
                        }
                        orderNewAdapter3.notifyDataSetChanged();
                    }
                });

                popWind_gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        // This toggles the tapped code in grid 2 the same way, notifying grid 2's
                        // adapter.
                        for (int i = 0; i < list2.size(); i++) {
                            if (i == position) {
                                MasterSearchM.ValueBean status = list2.get(position);
                                list2.remove(position);
                                if (!status.isSelect()) {
                                    status.setSelect(true);
                                } else {
                                    status.setSelect(false);
                                }
                                list2.add(position, status);
                            }
                        }
                        orderNewAdapte2.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.view_dialog:
                //空白
                shaixuan_layout2.setVisibility(View.GONE);
                break;
            case R.id.dialog_delete_chongzhi:
                //1：重置
                for (int i = 0; i < list1.size(); i++) {
                    MasterSearchM.ValueBean status = list1.get(i);
                    list1.remove(i);
                    status.setSelect(false);
                    list1.add(i, status);
                }
                orderNewAdapter3.notifyDataSetChanged();
                for (int i = 0; i < list2.size(); i++) {
                    MasterSearchM.ValueBean status = list2.get(i);
                    list2.remove(i);
                    status.setSelect(false);
                    list2.add(i, status);
                }
                orderNewAdapte2.notifyDataSetChanged();

                provinceStr = "";
                cityStr = "";
                area = "";
                addressStr = "";
                orderr_city_select.setText("");
                tdui_name.setText("");
                statusCode = "";
                statusCode2 = "";
                provinceStr2 = "";
                cityStr2 = "";
                area2 = "";
                break;
            case R.id.dialog_delete_sure:
                //2-确认
                shaixuan_layout2.setVisibility(View.GONE);
                // Appends the selected codes in grid order, starting from empty.
                statusCode = "";
                statusCode2 = "";
                // For grid codes a, b and c with b and c selected, statusCode becomes "b,c"; with
                // none selected it stays empty.
                for (int i = 0; i < list1.size(); i++) {
                    MasterSearchM.ValueBean status = list1.get(i);
                    if (status.isSelect()) {
                        if (statusCode.equals("")) {
                            statusCode += status.getCode();
                        } else {
                            statusCode += "," + status.getCode();
                        }
                    }
                }

                for (int i = 0; i < list2.size(); i++) {
                    MasterSearchM.ValueBean status = list2.get(i);
                    if (status.isSelect()) {
                        if (statusCode2.equals("")) {
                            statusCode2 += status.getCode();
                        } else {
                            statusCode2 += "," + status.getCode();
                        }
                    }
                }

                // The name box is read only at confirm, so typing alone changes nothing.
                nameStr = tdui_name.getText().toString();
                // PULL_FROM_START makes setRefreshing call onPullDownToRefresh, and so onRefresh
                // with page 1. SuccseFavoriteWorks or error later restore BOTH.
                order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                order_listvew.setRefreshing();

                break;
            case R.id.tx_tjsf:
                //推荐师傅
                shaixuan_layout2.setVisibility(View.GONE);
                tx_wdsc.setTextColor(getResources().getColor(R.color.white));
                tx_tjsf.setTextColor(getResources().getColor(R.color.Red));
                list.clear();
                masterAdapter.notifyDataSetChanged();
                type = 1;
                if (list.size() > 0) {
                    list.clear();
                    order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    order_listvew.setRefreshing();
                } else {
                    page = 1;
                    presenter.recommendWorker(this, orderId, page, provinceStr, cityStr, area, statusCode, statusCode2, nameStr);
                }
                shaixuan_layout.setVisibility(View.VISIBLE);
                shouchang_line.setVisibility(View.GONE);
                tuijin_line.setVisibility(View.VISIBLE);
                break;
            case R.id.tx_wdsc:
                //我的收藏
                shaixuan_layout2.setVisibility(View.GONE);
                shaixuan_layout.setVisibility(View.GONE);
                tx_wdsc.setTextColor(getResources().getColor(R.color.Red));
                tx_tjsf.setTextColor(getResources().getColor(R.color.white));
                type = 2;
                if (list.size() > 0) {
                    list.clear();
                    masterAdapter.notifyDataSetChanged();
                    order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    order_listvew.setRefreshing();
                } else {
                    page = 1;
                    presenter.favoriteWorkers(this, orderId, page, provinceStr, cityStr, area, statusCode, statusCode2, nameStr);
                }
                shouchang_line.setVisibility(View.VISIBLE);
                tuijin_line.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void SuccseInfo(MasterListM listM) {

    }

    @Override
    public void SuccseDetailInfo(MasterDetailM detailM) {

    }

    @Override
    public void SuccseResult(ResultModel resultModel) {

    }

    @Override
    public void SuccseFavoriteWorks(MasterFavoriteM data) {

        if (!isLoadMore) {
            list.clear();
        }

        // Restores BOTH after a confirm or tab switch set PULL_FROM_START, and ends the refresh
        // animation.
        order_listvew.setMode(PullToRefreshBase.Mode.BOTH);
        order_listvew.onRefreshComplete();

        if (data.getData().getData().size() > 0) {
            for (int i = 0; i < data.getData().getData().size(); i++) {
                // Each incoming entry is copied field by field into a new DatasBean before being
                // added to list.
                MasterFavoriteM.DatasBean wageBean = new MasterFavoriteM.DatasBean();
                wageBean.setWorkerId(data.getData().getData().get(i).getWorkerId());
                wageBean.setIcon(data.getData().getData().get(i).getIcon());
                wageBean.setWorkerName(data.getData().getData().get(i).getWorkerName());
                wageBean.setPositiveRating(data.getData().getData().get(i).getPositiveRating());
                wageBean.setOrderQuantity(data.getData().getData().get(i).getOrderQuantity());
                wageBean.setShowType(data.getData().getData().get(i).getShowType());
                wageBean.setSkills(data.getData().getData().get(i).getSkills());
                wageBean.setServiceAreas(data.getData().getData().get(i).getServiceAreas());
                wageBean.setBusinesses(data.getData().getData().get(i).getBusinesses());
                wageBean.setVipFlag(data.getData().getData().get(i).getVipFlag());
                wageBean.setMemberType(data.getData().getData().get(i).getMemberType());
                list.add(wageBean);
            }
            order_listvew.setVisibility(View.VISIBLE);
            no_order_layout.setVisibility(View.GONE);
        } else {
            // The empty state shows only when list holds nothing at all, so an empty load-more
            // keeps the existing rows and just shows the toast. In that case page keeps its raised
            // value.
            if (list.size() < 1) {
                no_order_layout.setVisibility(View.VISIBLE);
                order_listvew.setVisibility(View.GONE);
                // With no recommended workers the button stays hidden; for favourites it shows
                // with the yellow background.
                if (type == 1) {
                    order_publish.setBackgroundResource(R.drawable.button_backgroud_red);
                    order_publish.setVisibility(View.GONE);
                } else {
                    order_publish.setText("我要抢单");
                    order_publish.setBackgroundResource(R.drawable.button_backgroud_yellow);
                    order_publish.setVisibility(View.VISIBLE);
                }
            }

            if (isLoadMore) {
                ToastUtil.show(this, "没有更多数据了");
            }
        }
        masterAdapter.notifyDataSetChanged();
    }

    @Override
    public void SuccseSearch(MasterSearchM searchM) {
        // Replaces the held groups; the grids read them only the next time the filter button is
        // pressed.
        listStatus.clear();
        for (int i = 0; i < searchM.getData().size(); i++) {
            listStatus.add(searchM.getData().get(i));
        }

    }

    @Override
    public void showToast(String string) {

    }

    @Override
    public void showLoadding() {

    }


    @Override
    public void hideLoadding() {

    }

    @Override
    public void error() {
        // Undoes the increment from onLoadMore, so if page 3 fails, page returns to 2 and the next
        // pull-up asks for 3 again. The refresh also ends and BOTH is restored.
        if (isLoadMore) {
            page--;
        }
        order_listvew.onRefreshComplete();
        order_listvew.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void SuccseCompanyDetailInfo(CompanyDetailM detailM) {

    }

    @Override
    public void SuccsePayInfo(PayInfo info) {

    }

    @Override
    public void SuccsePayWx(OrderPublishM info) {

    }

    @Override
    public void saveInviteData(InviteMasterM masterM) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs the binder's unbind, which nulls the view fields bound in onCreate.
        ButterKnife.unbind(this);
    }
}
