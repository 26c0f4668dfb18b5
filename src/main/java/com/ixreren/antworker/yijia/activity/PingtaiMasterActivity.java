/*
 * Shows a pull-to-refresh list of workers for one order in two tabs chosen by type, and lets the
 * user filter the list, open a worker's detail, assign a worker or invite one at a price. Requests
 * go through the presenter with the current page, place ids, status codes and name. Results come
 * back to SuccseFavoriteWorks, which fills the shared list behind the adapter, or to error, which
 * winds back paging. page and isLoadMore are set before each request, because the success path
 * uses isLoadMore to decide between replacing and appending. The filter panel is rebuilt from the
 * groups stored by SuccseSearch each time the title button is pressed.
 */
package com.ixreren.antworker.yijia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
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
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.activity.MasterDetailActivity;
import com.ixreren.antworker.adapter.OrderNewPopAdapter5;
import com.ixreren.antworker.model.CompanyDetailM;
import com.ixreren.antworker.model.InviteMasterM;
import com.ixreren.antworker.model.MasterDetailM;
import com.ixreren.antworker.model.MasterFavoriteM;
import com.ixreren.antworker.model.MasterListM;
import com.ixreren.antworker.model.MasterSearchM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.MasterPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.DialogComentUtil;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.view.MyGridView;
import com.ixreren.antworker.waitOrder.PayInfo;
import com.ixreren.antworker.yijia.adapter.PingtaiMasterAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class PingtaiMasterActivity extends BaseActivity<MasterView, MasterPresenter>
        implements MasterView, View.OnClickListener , PingtaiMasterAdapter.MyOnclicklistener{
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
    @Bind(R.id.shouchang_line)
    View shouchang_line;
    @Bind(R.id.tuijin_line)
    View tuijin_line;
    /**
     * provinceStr, cityStr and area hold picked place ids that are sent with requests. The fields
     * ending in 2 hold the matching names and are used only to preselect the picker.
     */
    String provinceStr = "";
    String cityStr = "";
    String addressStr = "";
    String provinceStr2 = "";
    String cityStr2 = "";
    String area2 = "";
    /**
     * Backing list of the list adapter. It is cleared and refilled in place and never reassigned,
     * so the adapter keeps pointing at it.
     */
    List<MasterFavoriteM.DatasBean> list = new ArrayList<>();
    private PingtaiMasterAdapter masterAdapter;
    private String orderId;
    /**
     * Filter groups from the search call. Group 0 feeds the first and third grids, and group 1
     * feeds the second.
     */
    List<MasterSearchM.DataBean> listStatus = new ArrayList<>();
    @Bind(R.id.master_type_layout)
    LinearLayout master_type_layout;
    //  筛选
    @Bind(R.id.shaixuan_layout2)
    LinearLayout shaixuan_layout2;
    @Bind(R.id.popWind_gridview)
    MyGridView popWind_gridview;
    @Bind(R.id.popWind_gridview2)
    MyGridView popWind_gridview2;
    @Bind(R.id.popWind_gridview3)
    MyGridView popWind_gridview3;
    OrderNewPopAdapter5 orderNewAdapter3;
    OrderNewPopAdapter5 orderNewAdapte2;
    OrderNewPopAdapter5 orderNewAdapte5;
    /**
     * Working copies of the filter groups, created anew each time the title button is pressed.
     */
    List<MasterSearchM.ValueBean> list1;
    List<MasterSearchM.ValueBean> list2;
    List<MasterSearchM.ValueBean> list3;
    @Bind(R.id.orderr_city_select)
    TextView orderr_city_select;
    @Bind(R.id.tdui_name)
    EditText tdui_name;
    /**
     * Initialised in onCreate. Each tap on the city box replaces its config and listener before
     * showing it.
     */
    CityPickerView mCityPickerView   = new CityPickerView();
    private  String nameStr = "";
    /**
     * The 1-based page of the next request. onLoadMore raises it first, and error lowers it again
     * if that load fails.
     */
    int page = 1;
    /**
     * True while the pending request is a load-more, which tells the success callback to append
     * rather than replace.
     */
    boolean isLoadMore = false;

    int type = 1;//1推荐，2我的收藏
    String area = "";
    /**
     * Comma-joined codes from the filter grids. They are sent with every request until the panel
     * is confirmed again or reset.
     */
    String statusCode = "";
    String statusCode2 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up each view in it.
        setContentView(R.layout.activity_pingtai_master);
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("平台师傅");
        master_type_layout.setVisibility(View.VISIBLE);
        showRight("筛选");
        // initDate starts the first list request, and searchMaster then loads the filter groups
        // that the panel reads.
        initDate();
        presenter.searchMaster(this);
        // The picker is initialised once here. The city box listener only sets its config before
        // showing it.
        mCityPickerView.init(this);

    }
    @Override
    protected MasterPresenter initPresenter() {
        // Creates the MasterPresenter that every list and search request in this screen goes
        // through.
        return new MasterPresenter();
    }
    public void initDate() {
        // orderId read here is sent with every later request and is passed on to the detail,
        // assign and invite calls.
        orderId = getIntent().getStringExtra("orderId");
        // type picks the endpoint: 1 uses the recommend call and any other value uses
        // b2ffavoriteWorker. The same nine arguments go to both.
        if(type==1){
            presenter.recommendWorkerList(this,orderId,page,provinceStr,cityStr,area,statusCode,statusCode2,nameStr);
        }else {
            presenter.b2ffavoriteWorker(this,orderId,page,provinceStr,cityStr,area,statusCode,statusCode2,nameStr);
        }
        masterAdapter = new PingtaiMasterAdapter(this, R.layout.item_pingtai_master, list);
        order_listvew.setAdapter(masterAdapter);
        order_listvew.setOnItemClickListener(new MyOnItemClicklistener());
        // Mode BOTH enables pull-down to refresh and pull-up to load more. Other code narrows the
        // mode to PULL_FROM_START before a forced refresh, and the result callbacks set it back.
        order_listvew.setMode(PullToRefreshBase.Mode.BOTH);
        masterAdapter.setMyOnclicklistener(this);
        order_listvew.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the current date and time as the last-updated label before starting the
                // refresh.
                String label = DateUtils.formatDateTime(PingtaiMasterActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("下拉可刷新");// 刚下拉时，显示的提示
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开刷新");// 下来达到一定距离时，显示的提示
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新...");// 刷新时
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(PingtaiMasterActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("上拉可加载");// 刚上拉时，显示的提示
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开加载更多");// 上拉达到一定距离时，显示的提示
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");// 加载时
                onLoadMore();
            }
        });
    }
    /**
     * Starts over from page 1 with isLoadMore false, so the result replaces the list instead of
     * being appended to it.
     */
    public void onRefresh() {
        isLoadMore = false;
        page = 1;
        if(type==1){
            presenter.recommendWorkerList(this,orderId,page,provinceStr,cityStr,area,statusCode,statusCode2,nameStr);
        }else {
            presenter.b2ffavoriteWorker(this,orderId,page,provinceStr,cityStr,area,statusCode,statusCode2,nameStr);
        }
    }
    /**
     * Asks for the next page. For example, after pages 1 and 2 have loaded, page becomes 3. If
     * that request fails, error brings it back to 2, so the next pull asks for 3 again.
     */
    public void onLoadMore() {
        isLoadMore = true;
        page++;
        if(type==1){
            presenter.recommendWorkerList(this,orderId,page,provinceStr,cityStr,area,statusCode,statusCode2,nameStr);
        }else {
            presenter.b2ffavoriteWorker(this,orderId,page,provinceStr,cityStr,area,statusCode,statusCode2,nameStr);
        }
    }
    @Override
    @OnClick({R.id.to_title_right,R.id.view_dialog,R.id.dialog_delete_chongzhi,R.id.dialog_delete_sure,R.id.tx_tjsf,R.id.tx_wdsc,R.id.order_publish,R.id.zhaoshifu_layout})
    public void onClick(View view){
        // Every bound click comes here, and the switch tells them apart by id. Filters, place and
        // name set earlier are reused by whichever tab is active.
        switch (view.getId()){
            case R.id.tx_wdsc:
                // Switching to favourites hides both filter bars. The recommend tab shows
                // shaixuan_layout again.
                shaixuan_layout2.setVisibility(View.GONE);
                shaixuan_layout.setVisibility(View.GONE);
                tx_wdsc.setTextColor(getResources().getColor(R.color.Yellow));
                tx_tjsf.setTextColor(getResources().getColor(R.color.black));
                type = 2;
                // If rows are showing, they are emptied and a pull-down refresh is forced, which
                // runs onRefresh and loads page 1 of favourites. With an empty list, the
                // favourites endpoint is called directly.
                if(list.size()>0){
                    list.clear();
                    masterAdapter.notifyDataSetChanged();
                    order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    order_listvew.setRefreshing();
                }else {
                    presenter.b2ffavoriteWorker(this,orderId,page,provinceStr,cityStr,area,statusCode,statusCode2,nameStr);
                }
                shouchang_line.setVisibility(View.VISIBLE);
                tuijin_line.setVisibility(View.GONE);
                break;
            case R.id.tx_tjsf:
                shaixuan_layout2.setVisibility(View.GONE);
                tx_wdsc.setTextColor(getResources().getColor(R.color.black));
                tx_tjsf.setTextColor(getResources().getColor(R.color.Yellow));

                // Leaving the favourites tab clears the rows and resets paging before page 1 of
                // the recommendations is requested.
                list.clear();
                masterAdapter.notifyDataSetChanged();
                type = 1;
                page = 1;
                isLoadMore = false;

                if(list.size()>0){
                    list.clear();
                    order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    order_listvew.setRefreshing();
                }else {
                    presenter.recommendWorkerList(this,orderId,page,provinceStr,cityStr,area,statusCode,statusCode2,nameStr);
                }
                shaixuan_layout.setVisibility(View.VISIBLE);
                shouchang_line.setVisibility(View.GONE);
                tuijin_line.setVisibility(View.VISIBLE);

                break;
            case R.id.view_dialog:
                // Tapping the dimmed area only closes the panel. Selections stay on the beans
                // until they are confirmed or reset.
                shaixuan_layout2.setVisibility(View.GONE);

                break;
            case R.id.dialog_delete_chongzhi:
                //重置
                for (int i = 0; i < list1.size(); i++) {
                    // Clears the select flag of each item while keeping its position in the list.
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
                // Reset also clears the place, the name and both code strings, so the next request
                // is unfiltered. Reset does not fire that request itself.
                provinceStr ="";
                cityStr ="";
                area = "";
                addressStr = "";
                orderr_city_select.setText("");
                tdui_name.setText("");
                statusCode = "";
                statusCode2 = "";
                provinceStr2 ="";
                cityStr2 ="";
                area2 = "";
                break;
            // Confirm builds each status group into a comma list. For example, selected codes 3
            // and 5 give "3,5". The name is read from the box; like the codes, it is kept for
            // later refreshes.
            case R.id.dialog_delete_sure:
                //筛选
                shaixuan_layout2.setVisibility(View.GONE);
                // Both strings restart empty, so codes from an earlier confirm are not carried
                // over.
                statusCode = "";
                statusCode2 = "";
                for (int j = 0; j < list1.size(); j++) {
                    MasterSearchM.ValueBean status = list1.get(j);
                    if(status.isSelect()){
                        if(statusCode.equals("")){
                            statusCode = statusCode+status.getCode();
                        }else {
                            statusCode = statusCode+","+status.getCode();
                        }
                    }
                }
                for (int j = 0; j < list2.size(); j++) {
                    MasterSearchM.ValueBean status = list2.get(j);
                    if(status.isSelect()){
                        if(statusCode2.equals("")){
                            statusCode2 = statusCode2+status.getCode();
                        }else {
                            statusCode2 = statusCode2+","+status.getCode();
                        }

                    }
                }

                nameStr = tdui_name.getText().toString();

                // Setting PULL_FROM_START before setRefreshing makes the library report a
                // pull-down, so onRefresh runs and reloads page 1 with the new filters. The
                // success or error callback then restores BOTH.
                order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                order_listvew.setRefreshing();
                break;
            case R.id.to_title_right:
                // The title button toggles the panel but rebuilds the grids in both cases.
                if(shaixuan_layout2.getVisibility()==View.VISIBLE){
                    shaixuan_layout2.setVisibility(View.GONE);
                }else {
                    shaixuan_layout2.setVisibility(View.VISIBLE);
                }

                // addAll copies references to the same ValueBean objects held in listStatus.
                // Select flags set in the grids therefore stay on those beans and show again when
                // the panel is rebuilt.
                list1 = new ArrayList<>();
                list2 = new ArrayList<>();
                // Groups beyond the second are ignored. With fewer than two groups, the grid for
                // the missing group stays empty.
                if(listStatus.size()>=1){
                    list1.addAll(listStatus.get(0).getValue());
                }
                if(listStatus.size()>=2){
                    list2.addAll(listStatus.get(1).getValue());
                }

                orderNewAdapter3 = new OrderNewPopAdapter5(PingtaiMasterActivity.this, R.layout.item_new_order_gridview, list1);
                popWind_gridview.setAdapter(orderNewAdapter3);

                orderNewAdapte2 = new OrderNewPopAdapter5(PingtaiMasterActivity.this, R.layout.item_new_order_gridview, list2);
                popWind_gridview2.setAdapter(orderNewAdapte2);

                // The third grid also shows list1, through its own adapter, and no click handler
                // is attached to it here.
                orderNewAdapte5 = new OrderNewPopAdapter5(PingtaiMasterActivity.this, R.layout.item_new_order_gridview, list1);
                popWind_gridview3.setAdapter(orderNewAdapte5);


                // These listeners are set again on every press, and each one replaces the previous
                // one.
                orderr_city_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CityConfig cityConfig = new CityConfig.Builder().title("城市选择").build();
                        // The picker opens on the names chosen last time. All three names are
                        // empty until a first pick and again after a reset.
                        cityConfig.setDefaultProvinceName(provinceStr2);
                        cityConfig.setDefaultCityName(cityStr2);
                        cityConfig.setDefaultDistrict(area2);
                        mCityPickerView.setConfig(cityConfig);
                        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
                            @Override
                            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                                // Parts that come back null are skipped. For province A, city B
                                // and district C the label is "A -B -C"; with no district it is "A
                                // -B -". The ids go into the request fields at once, so they apply
                                // to the next refresh even without a confirm.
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
                                orderr_city_select.setText("" + sb.toString());
                                addressStr = sb.toString();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        mCityPickerView.showCityPicker();
                    }
                });
                popWind_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only the tapped position is touched and its flag flips, so tapping item
                        // 2 twice selects it and then clears it.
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
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Same toggle as the first grid, applied to list2 and its adapter.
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

        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void showToast(String string) {

    }

    @Override
    public void SuccseInfo(MasterListM listM) {

    }




    @Override
    public void error() {
        // A failed load-more gives back the page it took, so the next pull-up requests that page
        // again. A failed refresh leaves page at 1.
        if(isLoadMore){
            page--;
        }
        order_listvew.onRefreshComplete();
        // Completing the refresh and restoring BOTH re-enables both pull directions after a forced
        // pull-down.
        order_listvew.setMode(PullToRefreshBase.Mode.BOTH);

    }

    @Override
    public void SuccseFavoriteWorks(MasterFavoriteM data) {
        // Only a refresh or the first load empties the list. A load-more appends to it.
        if(!isLoadMore){
            list.clear();
        }
        order_listvew.setMode(PullToRefreshBase.Mode.BOTH);
        order_listvew.onRefreshComplete();
        // Each returned row is copied field by field into a new DatasBean before being added to
        // the shared list.
        if (data.getData().getData().size() > 0) {
            for (int i = 0; i < data.getData().getData().size(); i++) {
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
                wageBean.setShowInviteBtn(data.getData().getData().get(i).getShowInviteBtn());
                list.add(wageBean);
            }
            order_listvew.setVisibility(View.VISIBLE);
            no_order_layout.setVisibility(View.GONE);
        } else {
            // An empty page shows the empty layout only when nothing is listed at all. An empty
            // load-more leaves the earlier rows in place.
            if(list.size()<1){
                no_order_layout.setVisibility(View.VISIBLE);
                order_listvew.setVisibility(View.GONE);
                // The empty-state button is shown only when type is not 1.
                if(type==1){
                    order_publish.setBackgroundResource(R.drawable.button_backgroud_red);
                    order_publish.setVisibility(View.GONE);
                }else {
                    order_publish.setText("我要抢单");
                    order_publish.setBackgroundResource(R.drawable.button_backgroud_yellow);
                    order_publish.setVisibility(View.VISIBLE);
                }
            }
        }

        // Notifying after every success, including an empty one, keeps the list view in step with
        // the cleared or extended list.
        masterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickDelte(String workId) {
        // Opens MasterPaiqiActivity with this order and the chosen worker id. Nothing here changes
        // the list.
        Intent intent = new Intent(PingtaiMasterActivity.this,MasterPaiqiActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("workId",workId);
        startActivity(intent);
    }

    @Override
    public void onClickEdite(final String workId) {
        // Asks for a price in a dialog. parmar[0], the entered text, is sent as it is with the
        // order and worker ids.
        DialogComentUtil.getInstance(this).showSetMasterPriceDialog("设定接单价格", "输入师傅接单价格", new DialogComentUtil.OnDialogClicklister() {
            @Override
            public void onClickSure(String... parmar) {
                inviteWorker(PingtaiMasterActivity.this,orderId,workId,parmar[0]);
            }

            @Override
            public void onClickCancle(String... parmar) {

            }

        });
    }

    @Override
    public void SuccseSearch(MasterSearchM searchM) {
        // Keeps the filter groups for the panel. They are read only when the title button is
        // pressed, so results that arrive later appear on the next press.
        listStatus.clear();
        for (int i=0;i<searchM.getData().size();i++){
            listStatus.add(searchM.getData().get(i));
        }
    }

    @Override
    public void SuccseDetailInfo(MasterDetailM detailM) {

    }


    @Override
    public void SuccseResult(ResultModel resultModel) {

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
    public void onDestroy(){
        super.onDestroy();
        // Unbinding nulls the bound view fields through the generated binder.
        ButterKnife.unbind(this);
    }


    //    邀请师傅
    public void inviteWorker(Context context, String orderId,String workerId,String price) {
        // Posts orderId, workerId and price to the inviteWorker endpoint. The body is built by
        // encodeParameterNoEncrip from the map and the stored "tel" preference.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/inviteWorker.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        prams.put("price", price);
        Log.i("obj++ td", prams.toString());

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap)prams , PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel obj, String result) {
                // On success the dialog is dismissed, and the list is emptied and reloaded from
                // page 1 through a forced pull-down.
                DialogComentUtil.getInstance(PingtaiMasterActivity.this);
                DialogComentUtil.dismissDialog();
                list.clear();
                order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                order_listvew.setRefreshing();
            }

            @Override
            public void onFinally(JSONObject resultStr, boolean success) {
                super.onFinally(resultStr, success);
            }

        }, true, true);

    }

    /**
     * Opens the worker's detail screen for this order, passing orderId and the quoteType extra
     * this activity was started with.
     */
    class MyOnItemClicklistener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            getIntent().getStringExtra("title");
            Intent intent43 = new Intent(PingtaiMasterActivity.this, MasterDetailActivity.class);
            intent43.putExtra("type","");
            // The position is reduced by 1 because the pull-to-refresh list puts a header row at
            // position 0 of its inner list, so the first worker arrives as position 1.
            intent43.putExtra("workid", list.get(position-1).getWorkerId());
            intent43.putExtra("orderId", orderId);
            intent43.putExtra("organCode", "");
            intent43.putExtra("masterType", "waibu");
            intent43.putExtra("type2", "zhipai");
            intent43.putExtra("quoteType", getIntent().getStringExtra("quoteType"));
            startActivity(intent43);
        }
    }
}
