/*
 * Runs an order screen with two ViewPagers of list fragments, jdviewPager for type 1 and
 * viewpager2 for type 2, and switches between them through the tx_wjdd and tx_wfdd headers. A
 * switch sets type, tagType and the search fields, then asks the presenter for tab data.
 * getOrdertagSuccse then rebuilds the tab strip in status_layout and the fragment list that the
 * visible pager's adapter shares by reference, and selects a page after a short delay. Tab clicks,
 * page swipes and the filter panel keep the strip's highlight, tabCode and the "searchkey"
 * preference in step, while the static Const.tabCode decides which tab is preselected.
 */
package com.ixreren.antworker.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.OrderFragIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.JieDanActivity2;
import com.ixreren.antworker.activity.OrderCreateActivity;
import com.ixreren.antworker.adapter.OrderNewPopAdapter;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.MyOrderListBean;
import com.ixreren.antworker.model.OrderListM;
import com.ixreren.antworker.model.OrderSearchModel;
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.OrderStateModel;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultOrderTagModel;
import com.ixreren.antworker.model.SelectOrderAreaM;
import com.ixreren.antworker.model.SelectOrderTypeM;
import com.ixreren.antworker.persenter.OrderFragPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A simple {@link Fragment} subclass.
 */
public class NewOrderFragment2 extends BaseFragment<OrderFragIView, OrderFragPresenter> implements OrderFragIView, View.OnClickListener {

    @Bind(R.id.tx_wjdd)
    TextView tx_wjdd;
    @Bind(R.id.tx_wfdd)
    TextView tx_wfdd;
    @Bind(R.id.shaixuan_layout)
    LinearLayout shaixuan_layout;
    @Bind(R.id.no_order_layout)
    LinearLayout no_order_layout;
    @Bind(R.id.order_publish)
    TextView order_publish;
    @Bind(R.id.status_layout)
    LinearLayout status_layout;
    @Bind(R.id.line_wjdd)
    View line_wjdd;
    @Bind(R.id.line_wfdd)
    View line_wfdd;
    @Bind(R.id.scrollView)
    HorizontalScrollView scrollView;
    @Bind(R.id.popWind_gridview)
    GridView popWind_gridview;
    @Bind(R.id.shaixuan_layout2)
    LinearLayout shaixuan_layout2;
    @Bind(R.id.orderr_status_search)
    EditText orderr_status_search;
    @Bind(R.id.viewpager)
    ViewPager jdviewPager;
    @Bind(R.id.viewpager2)
    ViewPager viewpager2;

    /**
     * The list is cleared on every header switch, but no code shown here reads from it.
     */
    List<MyOrderListBean> list = new ArrayList<>();
    /**
     * Filter choices filled by setOrderState and shown in popWind_gridview. Selection is tracked
     * through each item's select flag.
     */
    List<OrderStateModel.DataBean> listStatus = new ArrayList<>();
    /**
     * orderType, tagType and type are always changed together. "wjdd"/"rec" go with type 1 and
     * "wfdd"/"publish" with type 2, and getOrdertagSuccse branches on type to choose which pager
     * it rebuilds.
     */
    private String orderType = "wjdd";
    int page = 1;
    int type = 1;//1 待接订单，2 发单；
    String searchkey = "";
    String orderStatusSearch = "";
    /**
     * The tab code of the selected tab, sent as the payload of the filter-confirm EventBus event.
     * It is set from the server's selected flag, from Const.tabCode, from a tab click, or from a
     * non-empty argument to showWjddLayout/showWfddLayout.
     */
    private String tabCode;
    private String tagType = "rec";
    private String dskItemCode;
    /**
     * Static factory that returns a fresh fragment with default state: type 1, page 1 and tagType
     * "rec".
     */
    public static NewOrderFragment2 instantiation() {
        return new NewOrderFragment2();
    }
    List<Fragment> jdmFragments = new ArrayList<>();
    List<Fragment> fdmFragments = new ArrayList<>();
    ViewPagerAdapter pageAdapter;
    ViewPagerAdapter2 pageAdapter2;
    /**
     * Index of the highlighted tab kept as a String so it can be matched in the scroll switches
     * and parsed for setCurrentItem. "-1" means no tab in the current row matched, and
     * Integer.parseInt("-1") equals no index.
     */
    private String currentTagIndex = "-1";
    /**
     * Page to select once the tab strip has been rebuilt. It keeps its old value when no tab
     * matches, starting from "0", so the first page is the fallback.
     */
    private String currentItem ="0";

    public NewOrderFragment2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_order_viewpage, container, false);
        // Binding has to come before onViewCreated, because initDate and every handler use the
        // bound views straight away.
        ButterKnife.bind(this, view);
        // Makes the root view consume touches, so taps on empty areas do not fall through to views
        // beneath this fragment.
        view.setClickable(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initDate builds both pager adapters before the first tab data arrives. getOrdertagSuccse
        // needs pageAdapter and pageAdapter2 to exist when it calls notifyDataSetChanged.
        initDate();
        // Initial request with the defaults page 1 and type 1 and empty filter strings.
        presenter.getOrderTypeData(getActivity(), page, type, "", "", false);

    }
    /**
     * Main-thread handler used to delay page selection in getOrdertagSuccse. onDestroy removes its
     * pending callbacks.
     */
    Handler handler = new Handler();
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // When a host hides this fragment from the menu, its whole root view is set to GONE. The
        // check covers calls made before onCreateView, when getView() is still null.
        if (this.getView() != null){
            this.getView().setVisibility(menuVisible? View.VISIBLE : View.GONE);
        }

    }
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Shortcut that passes an empty dskItemCode.
     */
    public void showWfddLayout(String currentTabCode) {
       showWfddLayout(currentTabCode,"");
    }

    /**
     * Switches to the type 2 pager from outside the fragment without resetting page or
     * Const.tabCode, unlike the tx_wfdd click. currentTabCode must not be null, and an empty value
     * keeps the previous tabCode.
     */
    public void showWfddLayout(String currentTabCode,String dskItemCode) {
        this.dskItemCode = dskItemCode;
        shaixuan_layout2.setVisibility(View.GONE);
        tx_wfdd.setTextColor(getResources().getColor(R.color.Cheng));
        tx_wjdd.setTextColor(getResources().getColor(R.color.black));
        line_wfdd.setVisibility(View.VISIBLE);
        line_wjdd.setVisibility(View.INVISIBLE);
        list.clear();
        // type must be set before myOrderTabData, because getOrdertagSuccse uses type to decide
        // whether fdmFragments or jdmFragments is rebuilt.
        type = 2;
        orderType = "wfdd";
        searchkey = "";
        // Clears the stored "searchkey" preference as well as the field, so a search from the
        // other pager does not carry over.
        PreferencesUtils.putString(getActivity(), "searchkey", searchkey);
        orderStatusSearch = "";
        tagType = "publish";
        presenter.myOrderTabData(getActivity(),tagType);
        if (!currentTabCode.equals("")){
            tabCode = currentTabCode;
        }
        // Only one pager is visible at a time. The hidden one keeps its adapter and fragments
        // until its next rebuild.
        jdviewPager.setVisibility(View.GONE);
        viewpager2.setVisibility(View.VISIBLE);

    }

    public void showWjddLayout(String currentTabCode) {
        showWjddLayout(currentTabCode,"");
    }

    /**
     * Type 1 counterpart of showWfddLayout. It sets type and the pager visibility first and
     * requests tab data last.
     */
    public void showWjddLayout(String currentTabCode,String itemCode) {
        dskItemCode = itemCode;
        shaixuan_layout2.setVisibility(View.GONE);
        tx_wfdd.setTextColor(getResources().getColor(R.color.black));
        tx_wjdd.setTextColor(getResources().getColor(R.color.Cheng));
        line_wfdd.setVisibility(View.INVISIBLE);
        line_wjdd.setVisibility(View.VISIBLE);
        list.clear();
        type = 1;
        orderType = "wjdd";
        searchkey = "";
        PreferencesUtils.putString(getActivity(), "searchkey",searchkey);
        orderStatusSearch = "";
        if (!currentTabCode.equals("")){
            tabCode = currentTabCode;
        }
        jdviewPager.setVisibility(View.VISIBLE);
        viewpager2.setVisibility(View.GONE);
        tagType = "rec";
        presenter.myOrderTabData(getActivity(), tagType);

    }

    /**
     * Returns the item code last passed to showWjddLayout/showWfddLayout. The header clicks reset
     * it to "", and a tab click resets it when its tab code differs from Const.tabCode.
     */
    public String getCurrentdskItemCode() {
        return dskItemCode;
    }

    /**
     * Installs both pager adapters over the still-empty fragment lists and their page listeners.
     * It runs once, from onViewCreated.
     */
    public void initDate(){
        // Tab data is requested here only when no tab code is preset in Const.tabCode; otherwise a
        // later call such as showWjddLayout is expected to make the request.
        if (Const.tabCode.equals("")) {
            presenter.myOrderTabData(getActivity(),"rec");
        }
            // The adapter holds the jdmFragments reference itself, so clearing and refilling that
            // list in getOrdertagSuccse changes what the pager shows once notifyDataSetChanged is
            // called.
            pageAdapter=new ViewPagerAdapter(getActivity().getSupportFragmentManager(), jdmFragments);
            jdviewPager.setAdapter(pageAdapter);
            // Keeps one page on each side of the current one alive.
            jdviewPager.setOffscreenPageLimit(1);

        // After a swipe on the type 1 pager, the strip child at the new position is highlighted.
        // This works because the pager's fragments and the strip's children are added in the same
        // order in getOrdertagSuccse.
        jdviewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrollStateChanged(int position) {
            }
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {

                Log.i("obj++++", "进入了jdviewpage滑动");
                // Const.isPageVisible and the cleared "searchkey" preference are shared with code
                // outside this class. Every page change resets the stored search.
                Const.isPageVisible = true;
                PreferencesUtils.putString(getActivity(), "searchkey", "");
                shaixuan_layout2.setVisibility(View.GONE);
                // Every tab in the strip is reset to black with its underline hidden, then only
                // the child whose index equals the page position is set to the highlight color.
                for (int i = 0; i < status_layout.getChildCount(); i++) {
                    View view = status_layout.getChildAt(i);
                    ((TextView) view.findViewById(R.id.order_tag)).setTextColor(getActivity().getResources().getColor(R.color.black));
                    view.findViewById(R.id.line_status).setVisibility(View.INVISIBLE);
                    if (i == position) {
                        ((TextView) view.findViewById(R.id.order_tag)).setTextColor(getActivity().getResources().getColor(R.color.Cheng));
                        view.findViewById(R.id.line_status).setVisibility(View.VISIBLE);
                    }
                }

            }

        });
        // Same setup for the type 2 pager, which is backed by fdmFragments.
        pageAdapter2=new ViewPagerAdapter2(getActivity().getSupportFragmentManager(), fdmFragments);
        viewpager2.setAdapter(pageAdapter2);
        viewpager2.setOffscreenPageLimit(1);

        viewpager2.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            // Like the type 1 listener, it also scrolls the tab strip. Pages 0 to 2 scroll to the
            // left end, 3 scrolls to x=200 and 4 to x=400, while page 5 and higher leave the
            // scroll where it is.
            @Override
            public void onPageSelected(int position) {
                Log.i("obj++++","进入了fd viewpage滑动");
                Const.isPageVisible = true;
                PreferencesUtils.putString(getActivity(), "searchkey", "");
                shaixuan_layout2.setVisibility(View.GONE);
                for (int i = 0; i < status_layout.getChildCount(); i++) {
                    View view = status_layout.getChildAt(i);
                    ((TextView) view.findViewById(R.id.order_tag)).setTextColor(getActivity().getResources().getColor(R.color.black));
                    view.findViewById(R.id.line_status).setVisibility(View.INVISIBLE);
                    if (i == position) {
                        ((TextView) view.findViewById(R.id.order_tag)).setTextColor(getActivity().getResources().getColor(R.color.Cheng));
                        view.findViewById(R.id.line_status).setVisibility(View.VISIBLE);
                    }
                }

                // 滚动标签栏，使选中的标签可见
                switch (position + "") {
                    case "0":
                        scrollView.smoothScrollTo(-200, 0);
                        break;
                    case "1":
                        scrollView.smoothScrollTo(-200, 0);
                        break;
                    case "2":
                        scrollView.smoothScrollTo(-200, 0);
                        break;
                    case "3":
                        scrollView.smoothScrollTo(200, 0);
                        break;
                    case "4":
                        scrollView.smoothScrollTo(400, 0);
                        break;
                    case "5":
                        break;

                }

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Receives clicks from the bound headers, the filter toggle, the filter's reset, confirm and
     * close views, and the publish button. Each case is chosen by v.getId().
     */
    @OnClick({R.id.tx_wjdd, R.id.tx_wfdd, R.id.shaixuan_layout, R.id.dialog_delete_chongzhi, R.id.dialog_delete_sure, R.id.view_dialog, R.id.view_dialog2, R.id.order_publish})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //接订单
            case R.id.tx_wjdd:
                // Unlike showWjddLayout, a header tap also clears Const.tabCode and dskItemCode.
                // With Const.tabCode empty, getOrdertagSuccse preselects the tab the server marks
                // as selected.
                dskItemCode = "";
                Const.tabCode = "";
                currentTagIndex = "1";
                shaixuan_layout2.setVisibility(View.GONE);
                tx_wfdd.setTextColor(getResources().getColor(R.color.black));
                tx_wjdd.setTextColor(getResources().getColor(R.color.Cheng));
                line_wfdd.setVisibility(View.INVISIBLE);
                line_wjdd.setVisibility(View.VISIBLE);
                list.clear();
                type = 1;
                page = 1;
                orderType = "wjdd";
                searchkey = "";
                PreferencesUtils.putString(getActivity(), "searchkey", searchkey);
                orderStatusSearch = "";
                jdviewPager.setVisibility(View.VISIBLE);
                viewpager2.setVisibility(View.GONE);
                tagType = "rec";
                presenter.myOrderTabData(getActivity(), tagType);
                // The type data request uses page 1 and type 1 set above, together with empty
                // filter strings.
                presenter.getOrderTypeData(getActivity(),page,type,"","",false);

                break;
            //发订单
            case R.id.tx_wfdd:
                dskItemCode = "";
                Const.tabCode = "";
                currentTagIndex = "1";
                shaixuan_layout2.setVisibility(View.GONE);
                tx_wfdd.setTextColor(getResources().getColor(R.color.Cheng));
                tx_wjdd.setTextColor(getResources().getColor(R.color.black));
                line_wfdd.setVisibility(View.VISIBLE);
                line_wjdd.setVisibility(View.INVISIBLE);
                list.clear();
                type = 2;
                page = 1;
                orderType = "wfdd";
                searchkey = "";
                PreferencesUtils.putString(getActivity(), "searchkey", searchkey);
                orderStatusSearch = "";
                jdviewPager.setVisibility(View.GONE);
                viewpager2.setVisibility(View.VISIBLE);
                tagType = "publish";
                presenter.myOrderTabData(getActivity(), tagType);
                // Type 2 counterpart of the tx_wjdd case: the same resets, with "publish" tab data
                // and the viewpager2 pager.
                presenter.getOrderTypeData(getActivity(),page,type,"","",false);

                break;
            case R.id.shaixuan_layout:
                // Toggles the filter panel. Each tap also builds a new grid adapter over
                // listStatus, so the grid shows whatever setOrderState stored last.
                if (shaixuan_layout2.getVisibility() == View.VISIBLE) {
                    shaixuan_layout2.setVisibility(View.GONE);
                } else {
                    shaixuan_layout2.setVisibility(View.VISIBLE);
                }
                orderNewAdapter3 = new OrderNewPopAdapter(getActivity(), R.layout.item_new_order_gridview, listStatus);
                popWind_gridview.setAdapter(orderNewAdapter3);
                popWind_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Single choice: the tapped item i gets select=true and every other item
                        // gets false. Each item is removed and put back at the same index, so the
                        // list order does not change.
                        for (int j = 0; j < listStatus.size(); j++) {
                            if (j == i) {
                                OrderStateModel.DataBean status = listStatus.get(i);
                                listStatus.remove(i);
                                status.setSelect(true);
                                listStatus.add(i, status);
                            } else {
                                OrderStateModel.DataBean status = listStatus.get(j);
                                listStatus.remove(j);
                                status.setSelect(false);
                                listStatus.add(j, status);
                            }
                        }
                        orderNewAdapter3.notifyDataSetChanged();
                    }
                });
                break;
            // Reset clears every item's select flag, the typed search text and the stored
            // "searchkey". It uses orderNewAdapter3, which is only created once the filter panel
            // has been opened through shaixuan_layout.
            case R.id.dialog_delete_chongzhi:
                //重置
                for (int j = 0; j < listStatus.size(); j++) {
                    OrderStateModel.DataBean status = listStatus.get(j);
                    listStatus.remove(j);
                    status.setSelect(false);
                    listStatus.add(j, status);
                }
                orderNewAdapter3.notifyDataSetChanged();
                orderStatusSearch = "";
                orderr_status_search.setText("");
                PreferencesUtils.putString(getActivity(), "searchkey", "");
                break;
            case R.id.dialog_delete_sure:
                shaixuan_layout2.setVisibility(View.GONE);
                // The typed text becomes searchkey and is also saved under the "searchkey"
                // preference before the event is posted.
                searchkey = orderr_status_search.getText().toString();
                PreferencesUtils.putString(getActivity(), "searchkey", searchkey);

                // The event kind depends on which pager is active: Const.shaixuan for type 1 and
                // Const.shaixuan2 for type 2. Both carry the current tabCode.
                if (type == 1) {
                    EventBus.getDefault().post(new MessageEvent(Const.shaixuan, tabCode));
                } else {
                    EventBus.getDefault().post(new MessageEvent(Const.shaixuan2, tabCode));
                }

                break;
            case R.id.view_dialog:

                shaixuan_layout2.setVisibility(View.GONE);
                break;
            case R.id.order_publish:
                // The publish button opens JieDanActivity2 while type is 1 and OrderCreateActivity
                // otherwise.
                if (type == 1) {
                    startActivity(new Intent(getActivity(), JieDanActivity2.class));
                } else {
                    startActivity(new Intent(getActivity(), OrderCreateActivity.class));
                }
                break;
        }
    }

    @Override
    protected OrderFragPresenter initPresenter() {
        return new OrderFragPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void setFinally() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void showToast(String string) {

    }

    @Override
    public void setErrorData(int ye) {

    }

    @Override
    public void setAddPage() {

    }

    @Override
    public void setLoadMore() {

    }

    @Override
    public void getOrdertagSuccse(ResultOrderTagModel tagModel) {
        // Rebuilds the tab strip from scratch and empties only the fragment list of the pager
        // matching the current type. The other pager's list stays as it was.
        status_layout.removeAllViews();
        if (type == 2){
            fdmFragments.clear();
        }else{
            jdmFragments.clear();
        }
        // With null data, the strip and list stay empty and the adapter is still notified, so the
        // pager shows no pages.
        if (tagModel.getData() != null) {
        for (int i = 0; i < tagModel.getData().size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_order_status, null);
            TextView order_number = (TextView) view.findViewById(R.id.order_number);
            TextView order_tag = (TextView) view.findViewById(R.id.order_tag);
            TextView order_tabCode = (TextView) view.findViewById(R.id.order_tabCode);
            View line_status = view.findViewById(R.id.line_status);
            TextView order_index = (TextView) view.findViewById(R.id.order_index);
            LinearLayout tag_layout = (LinearLayout) view.findViewById(R.id.tag_layout);
            DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            // Each tab gets an equal share of the screen width, and above five tabs each gets a
            // fixed 200 px so the strip can scroll. For example, a 1080 px screen with 4 tabs
            // gives 270 px per tab, while 6 tabs give 200 px each, 1200 px in total. Each tab is
            // 150 px high.
            int itemwudth = screenWidth / tagModel.getData().size();
            if (tagModel.getData().size() > 5) {
                itemwudth = 200;
            }
            tag_layout.setLayoutParams(new LinearLayout.LayoutParams(itemwudth, 150));
           // Reset on every pass so that only the tab matched in this same pass is highlighted
           // below. currentItem is not reset, so the last match wins.
           currentTagIndex = "-1";
            line_status.setVisibility(View.GONE);
            order_tag.setTextColor(getActivity().getResources().getColor(R.color.black));

            // With no preset Const.tabCode, the tab whose selected field is the string "true" is
            // chosen. Otherwise the tab whose code equals Const.tabCode is chosen.
            if (Const.tabCode.equals("")) {
                if (tagModel.getData().get(i).getSelected() != null && tagModel.getData().get(i).getSelected().equals("true")) {
                    tabCode = tagModel.getData().get(i).getTabCode();
                    currentTagIndex = i + "";
                    currentItem = i + "";
                }
            } else {
                if (Const.tabCode.equals(tagModel.getData().get(i).getTabCode())) {
                    tabCode = tagModel.getData().get(i).getTabCode();
                    currentTagIndex = i + "";
                    currentItem = i + "";
                }
            }
            if (i == Integer.parseInt(currentTagIndex)) {
                line_status.setVisibility(View.VISIBLE);
                order_tag.setTextColor(getActivity().getResources().getColor(R.color.Cheng));
            }

            Log.i("obj+++++","页面刷新"  + tagModel.getData().get(i).getTabCode() + "  " + orderType);
            // One list fragment is created per tab, in strip order, so the strip index equals the
            // pager position. Type 2 fragments do not receive type.
            if (type == 2){
                fdmFragments.add(NewOrderListFragment2.getInstantiation( tagModel.getData().get(i).getTabCode(),dskItemCode));
            }else{
                jdmFragments.add(NewOrderListFragment.getInstantiation( tagModel.getData().get(i).getTabCode(),type,dskItemCode));
            }

            // The tab code and index are written into the row's own text views. The row's click
            // listener reads them back from there instead of capturing the loop variable.
            order_tabCode.setText(tagModel.getData().get(i).getTabCode());
            order_index.setText(i + "");
            order_number.setText(tagModel.getData().get(i).getTabOrderNum());
            order_tag.setText(tagModel.getData().get(i).getTabName());
            // A tab click resets every strip child, highlights this row's captured line_status and
            // order_tag, reads tabCode and currentTagIndex from the row, and moves the active
            // pager to that index.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    shaixuan_layout2.setVisibility(View.GONE);
                    for (int i = 0; i < status_layout.getChildCount(); i++) {
                        View view = status_layout.getChildAt(i);
                        ((TextView) view.findViewById(R.id.order_tag)).setTextColor(getActivity().getResources().getColor(R.color.black));
                        view.findViewById(R.id.line_status).setVisibility(View.INVISIBLE);
                    }
                    line_status.setVisibility(View.VISIBLE);
                    tabCode = order_tabCode.getText().toString();
                    currentTagIndex = order_index.getText().toString();
                    Log.i("obj+++", v.getId() + "    " + currentTagIndex);
                    // The item code is dropped when the clicked tab differs from the preset
                    // Const.tabCode.
                    if (!Const.tabCode.equals(tabCode)) {
                        dskItemCode = "";
                    }
                    // Both stored filters are cleared, so the newly shown page starts without a
                    // search or item code.
                    PreferencesUtils.putString(getActivity(), "searchkey", "");
                    PreferencesUtils.putString(getActivity(), "dskItemCode", "");
                    if (type == 1){
                        jdviewPager.setCurrentItem(Integer.parseInt(currentTagIndex));
                    }else{
                        viewpager2.setCurrentItem(Integer.parseInt(currentTagIndex));
                    }
                    order_tag.setTextColor(getActivity().getResources().getColor(R.color.Cheng));

                    page = 1;
                    // Scrolls the strip so the tapped tab stays in view: indices 0 to 2 to the
                    // left end, 3 to x=200, 4 and 5 to x=400. Higher indices do not scroll.
                    switch (currentTagIndex) {
                        case "0":
                            scrollView.smoothScrollTo(-200, 0);
                            break;
                        case "1":

                            scrollView.smoothScrollTo(-200, 0);
                            break;
                        case "2":

                            scrollView.smoothScrollTo(-200, 0);
                            break;
                        case "3":
                            scrollView.smoothScrollTo(200, 0);
                            break;
                        case "4":
                            scrollView.smoothScrollTo(400, 0);
                            break;
                        case "5":
                            scrollView.smoothScrollTo(400, 0);
                            break;
                    }


                }
            });
            status_layout.addView(view);
        }
        }
        // Only the adapter whose list was rebuilt is notified. getItemPosition returns
        // POSITION_NONE for fragments no longer in the list, so the pager drops them.
        if (type == 1) {
            pageAdapter.notifyDataSetChanged();
        } else {
            pageAdapter2.notifyDataSetChanged();
        }
        // Page selection is delayed by 200 ms after the adapter update. For type 2 the strip is
        // also scrolled, with 0 to 2 going to the left end, 3 to x=200 and 4 to 6 to x=400.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    jdviewPager.setCurrentItem(Integer.parseInt(currentItem));
                } else {
                    viewpager2.setCurrentItem(Integer.parseInt(currentItem));
                    switch (currentItem) {
                        case "0":
                            scrollView.smoothScrollTo(-200, 0);
                            break;
                        case "1":
                            scrollView.smoothScrollTo(-200, 0);
                            break;
                        case "2":
                            scrollView.smoothScrollTo(-200, 0);
                            break;
                        case "3":
                            scrollView.smoothScrollTo(200, 0);
                            break;
                        case "4":
                            scrollView.smoothScrollTo(400, 0);
                            break;
                        case "5":
                            scrollView.smoothScrollTo(400, 0);
                            break;
                        case "6":
                            scrollView.smoothScrollTo(400, 0);
                            break;
                    }
                }
            }
        },200);

    }

    @Override
    public void saveOrderData(int ye, OrderListM data) {

    }

    OrderNewPopAdapter orderNewAdapter3;

    @Override
    public void setOrderState(OrderStateModel data) {
        // Replaces listStatus with the server's states. The grid adapter is created from this list
        // the next time the filter panel is toggled.
        listStatus.clear();
        for (int i = 0; i < data.getData().size(); i++) {
            listStatus.add(data.getData().get(i));
        }

    }

    @Override
    public void setArea(SelectOrderAreaM data) {

    }

    @Override
    public void setOrderType(SelectOrderTypeM data) {

    }

    @Override
    public void searchType(OrderSearchModel searchModel) {

    }

    @Override
    public void sharedContent(OrderSharM sharM) {

    }

    @Override
    public void showMessage(ResultModel resultModel) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the delayed page selection, if still pending, before the views are unbound, so it
        // cannot run setCurrentItem on a torn-down view.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        // Clearing the shared preferences and Const.tabCode means the next instance starts with no
        // search, no item code and the server-selected tab.
        PreferencesUtils.putString(getActivity(), "dskItemCode", "");
        PreferencesUtils.putString(getActivity(), "searchkey", "");
        Const.tabCode = "";
    }

    /**
     * 适配器
     */
    class ViewPagerAdapter extends FragmentPagerAdapter{
        String[] titles={"全部","订单","团队","系统","资金"};
        List<Fragment> fragments=new ArrayList<Fragment>();


        /**
         * The fragments list is the caller's list itself, not a copy, so changes the fragment
         * makes to jdmFragments show through getCount and getItem.
         */
        public ViewPagerAdapter(FragmentManager fm,List<Fragment> fragments) {
            super(fm);
            this.fragments=fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            // Using the fragment's hashCode as the id gives each new list fragment a different id.
            // FragmentPagerAdapter tags its pages by item id, so a rebuilt page is not taken for
            // an old fragment kept in the FragmentManager.
            return fragments.get(position).hashCode();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returns the current index of a fragment still in the list, and POSITION_NONE
            // otherwise, so notifyDataSetChanged removes fragments that a rebuild replaced.
            int index = fragments.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Titles exist for positions 0 to 4 only.
            return titles[position];
        }

    }
    /**
     * 适配器
     */
    class ViewPagerAdapter2 extends FragmentPagerAdapter {
        String[] titles = {"全部", "订单", "团队", "系统", "资金"};
        List<Fragment> fragments = new ArrayList<Fragment>();


        /**
         * Same as ViewPagerAdapter, but over fdmFragments for viewpager2: it shares the list
         * reference, uses hashCode item ids and returns POSITION_NONE for fragments that were
         * removed.
         */
        public ViewPagerAdapter2(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            return fragments.get(position).hashCode();
        }

        @Override
        public int getItemPosition(Object object) {
            int index = fragments.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }
}
