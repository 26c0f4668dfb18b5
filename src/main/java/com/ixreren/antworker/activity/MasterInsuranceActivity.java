/*
 * Lists every master of the team so that some can be ticked for insurance. getMasters fetches the
 * team and turns each worker into an unticked PeopleDataM in the shared list. buildPages then cuts
 * that list into one grid per page, and PagesAdapter shows those grids in the ViewPager. Every
 * page adapter works on the same list and has a DataSetObserver that reruns showCount, so the
 * count covers ticks made on any page. onFinally switches between the empty message and the pager
 * depending on whether the list holds anyone.
 */
package com.ixreren.antworker.activity;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ixreren.antworker.IView.MasterInsuranceIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.MasterInsuranceAdapter;
import com.ixreren.antworker.model.CompanyPersonM;
import com.ixreren.antworker.model.PeopleDataM;
import com.ixreren.antworker.persenter.MasterInsurancePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PopupMasterInsuranceBottomUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * 师傅投保: the team's masters (company/getAllEmployee.do) on swipeable pages of
 * MasterInsuranceAdapter.APP_PAGE_SIZE, four to a row, to tick the ones to insure. The bottom line
 * counts the ticked masters across all pages.
 */
public class MasterInsuranceActivity extends BaseActivity<MasterInsuranceIView, MasterInsurancePresenter> implements MasterInsuranceIView {

    /**
     * Passed to MasterInsuranceAdapter: shows the add/done marks and lets the photo open the
     * person's page.
     */
    private static final int ADAPTER_TYPE = 2;

    private ViewPager viewpager;
    private TextView tv_num;
    private TextView noDate;
    /**
     * Every master of the team; the page adapters write each tick back into it.
     */
    private final List<PeopleDataM> list = new ArrayList<>();
    /**
     * One GridView per page, in page order. PagesAdapter hands out these same views, so they must
     * be built before the pager is told to refresh.
     */
    private final List<GridView> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_insurance);
        transparentStatusBar();
        changeTitle("师傅投保");
        init();
        getMasters();
    }

    @Override
    protected MasterInsurancePresenter initPresenter() {
        return new MasterInsurancePresenter();
    }

    @Override
    public void init() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tv_num = (TextView) findViewById(R.id.tv_num);
        noDate = (TextView) findViewById(R.id.noDate);
        // The adapter is set while there are no pages yet, so the pager is ready before the team
        // answers.
        viewpager.setAdapter(new PagesAdapter());
        // Shows 已选0人 until the team is loaded.
        showCount();
    }

    private void getMasters() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.AllEmployee, Const.POST);
        Map<String, String> prams = new HashMap<>();
        // Not for an order: the whole team.
        prams.put("orderId", "");
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CompanyPersonM>(this, true, CompanyPersonM.class) {
            @Override
            public void doWork(CompanyPersonM data, String code) {
                // Cleared so that a repeated answer does not append a second copy of the team.
                list.clear();
                if (data.getData() != null) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        CompanyPersonM.DataBean worker = data.getData().get(i);
                        PeopleDataM bean = new PeopleDataM();
                        // The id is the position in the answer (0, 1, 2 …), not the worker's
                        // server id.
                        bean.setId(i);
                        bean.setName(worker.getWorkerName());
                        bean.setPicture(worker.getWorkerHeadImg());
                        // 0 is unticked; showCount counts only 1 as ticked.
                        bean.setCheck(0);
                        list.add(bean);
                    }
                }
                // Runs even for an empty answer, which leaves zero pages.
                buildPages();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // Done here rather than in doWork, so a failed first load also shows the empty
                // message while the list is still empty.
                noDate.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                viewpager.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
            }
        }, true, true);
    }

    /**
     * One grid per page; with 20 masters that is pages 0 to 2, the last holding four.
     */
    private void buildPages() {
        pages.clear();
        // Rounds up: with page size n, n masters fill one page, n+1 need two, and an empty list
        // gives zero pages.
        int pageCount = (list.size() + MasterInsuranceAdapter.APP_PAGE_SIZE - 1) / MasterInsuranceAdapter.APP_PAGE_SIZE;
        for (int page = 0; page < pageCount; page++) {
            GridView gridView = new GridView(this);
            gridView.setNumColumns(4);
            // Every page gets the same shared list together with its own page index and
            // ADAPTER_TYPE.
            MasterInsuranceAdapter adapter = new MasterInsuranceAdapter(this, list, page, ADAPTER_TYPE);
            // A tick redraws its page through notifyDataSetChanged; the count follows it.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    showCount();
                }
            });
            gridView.setAdapter(adapter);
            pages.add(gridView);
        }
        // Relies on getItemPosition returning POSITION_NONE, so grids already on screen are
        // replaced by the new ones.
        viewpager.getAdapter().notifyDataSetChanged();
        // The bottom popup receives the same list after each rebuild.
        PopupMasterInsuranceBottomUtils.getInstance().setNumChange(list);
        showCount();
    }

    /**
     * Counts over the whole list, not just the visible page.
     */
    private void showCount() {
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCheck() == 1) {
                num++;
            }
        }
        tv_num.setText("已选" + num + "人");
    }

    /**
     * Serves the prebuilt grids; a position maps to the same GridView until the next rebuild.
     */
    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridView gridView = pages.get(position);
            // A view can have only one parent, so destroyItem must remove the grid before a swipe
            // back adds it again.
            container.addView(gridView);
            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * The pages are rebuilt as a whole when the team answers, so every old page is dropped.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
