/*
 * Drives a worker's workbench screen: a paging month calendar, four order counters and a per-day
 * schedule dialog. The calendar is three CalendarCard instances recycled by a ViewPager;
 * onPageSelected records the slide direction, slides the matching card and re-arms isRefreshDate,
 * and the card's changeDate callback then requests that month's schedule. Every network call is a
 * POST whose body is encoded with the stored "tel" preference, and the schedule response refills
 * the dataList that all three cards share. onResume reloads the counters and the current schedule
 * each time the screen returns to the foreground. Tapping a day requests its entries and shows
 * them in a list dialog when any exist.
 */
package com.ixreren.antworker.yijia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.ConstructionTimeSelectIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.adapter.CalendarViewAdapter;
import com.ixreren.antworker.model.AllowTimeInfoM;
import com.ixreren.antworker.model.CustomDate;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.persenter.ConstructionTimeSelectPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.DateUtil;
import com.ixreren.antworker.utils.DialogYiJiaListUtil;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.view.CalendarCard;
import com.ixreren.antworker.yijia.model.OrderB2fTabModel;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The activity is both the presenter's view and the listener that each CalendarCard reports day
 * clicks and month changes to.
 */
public class SpecialWorkActivity extends BaseActivity<ConstructionTimeSelectIView, ConstructionTimeSelectPresenter> implements ConstructionTimeSelectIView, CalendarCard.OnCellClickListener {
    @Bind(R.id.month_pre)
    ImageView monthPre;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.month_next)
    ImageView monthNext;
    @Bind(R.id.vp_calendar)
    ViewPager mViewPager;
    @Bind(R.id.djd_monut)
    TextView djd_monut;
    @Bind(R.id.b2f_dqrtz_monut)
    TextView b2f_dqrtz_monut;
    @Bind(R.id.b2f_dqh_mont)
    TextView b2f_dqh_mont;
    @Bind(R.id.b2f_dsg_mont)
    TextView b2f_dsg_mont;

    /**
     * Adapter over the three cards built in init; updateCalendarView and the schedule callback
     * read the cards back from it.
     */
    private CalendarViewAdapter<CalendarCard> adapter;//适配器
    private CalendarCard[] views;
    private CalendarCard[] mShowViews;
    private int screenWidth;
    private int screenHeight;

    /**
     * Starts at 498 to match the first page set in setViewPager; with three cards, 498 % 3 = 0, so
     * the first page is card 0.
     */
    private int mCurrentIndex = 498;// 当前视图的下标
    private SildeDirection mDirection = SildeDirection.NO_SILDE;// 滑动的方向

    // 枚举值：表示滑动的方向（向左滑动，向右滑动，不动）
    enum SildeDirection {
        RIGHT, LEFT, NO_SILDE;
    }

    private String time;//点击日期返回的时间
    /**
     * Entries for the single day last tapped, refilled by workerScheduleOnDay and shown in the
     * dialog.
     */
    List<OrderB2fTabModel.DataBean> listDate = new ArrayList<OrderB2fTabModel.DataBean>();//日历时间一天详情集合
    private List<CustomDate> mListShowDate = new ArrayList<>();// 设置字符显示
    /**
     * Hour labels such as "09:00", filled by initHours in onCreate and extended in saveData.
     */
    private List<String> hours = new ArrayList<String>();

    String BeginDate;
    String BeginTime;
    /**
     * The same list is handed to every CalendarCard, and b2fworkerSchedule replaces its entries.
     */
    private List<OrderB2fTabModel.DataBean> dataList = new ArrayList<OrderB2fTabModel.DataBean>();//服务器日历时间集合
    /**
     * Gate that lets changeDate send only one month request per page selection; it starts true so
     * the first month shown also loads.
     */
    boolean isRefreshDate = true;//是否允许刷新日历数据

    @OnClick({R.id.month_pre, R.id.month_next, R.id.djd_layout, R.id.dqrtz_layout, R.id.dqh_layout, R.id.dsg_layout})
    public void onClick(View view) {
        // The arrow cases only move the pager by one page; the month change itself happens through
        // onPageSelected.
        switch (view.getId()) {
            case R.id.month_pre:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                break;
            case R.id.month_next:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                break;
            case R.id.djd_layout:
                // Each layout opens the same list screen, telling it which status to show through
                // "vulueType"; these values match the names used by the counters in
                // workerOrdersStatistics.
                Intent intent2 = new Intent(this, JieDanSpecialActivity2.class);
                intent2.putExtra("vulueType", "b2f_djd");
                startActivity(intent2);
                break;
            case R.id.dqrtz_layout:
                Intent intent = new Intent(this, JieDanSpecialActivity2.class);
                intent.putExtra("vulueType", "b2f_dshtz");
                startActivity(intent);
                break;
            case R.id.dqh_layout:
                Intent intent3 = new Intent(this, JieDanSpecialActivity2.class);
                intent3.putExtra("vulueType", "b2f_dqh");
                startActivity(intent3);
                break;
            case R.id.dsg_layout:
                Intent intent4 = new Intent(this, JieDanSpecialActivity2.class);
                intent4.putExtra("vulueType", "b2f_dsg");
                startActivity(intent4);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_work);
        EventBus.getDefault().register(this);
        // Views must be bound before init, because setViewPager uses mViewPager.
        ButterKnife.bind(this);
        changeTitle("工作台");
        initHours();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String month;
        // Only the month is zero-padded here: month 3 gives "-03-", while the day is appended as
        // DateUtil returns it.
        if (Integer.parseInt("" + DateUtil.getMonth()) < 10) {
            month = DateUtil.getYear() + "-0" + DateUtil.getMonth() + "-" + DateUtil.getCurrentMonthDay();
        } else {
            month = DateUtil.getYear() + "-" + DateUtil.getMonth() + "-" + DateUtil.getCurrentMonthDay();
        }
        // Both requests run on every resume, so counters and schedule reflect changes made on
        // screens opened from here.
        workerOrdersStatistics(this);
        b2fworkerSchedule(this, month);
    }

    @Override
    public void saveData(AllowTimeInfoM data) {
        // When the server sends no begin times, the 24 hourly labels are added again instead.
        if (data.getData().getInsuranceBeginTimes() != null && !data.getData().getInsuranceBeginTimes().isEmpty()) {
            hours.addAll(data.getData().getInsuranceBeginTimes());
        } else {
            initHours();
        }
        BeginDate = data.getData().getBeginDate();
        BeginTime = data.getData().getBeginTime();
        System.out.println("-----hours----" + hours);
    }

    @Override
    public void init() {
        // Builds today as "yyyy-MM-dd" by padding month and day below 10 with "0": the zero-based
        // month index 2 becomes "-03-", day 7 becomes "-07".
        Calendar calendar = Calendar.getInstance();


        if (calendar.get(Calendar.MONTH) + 1 > 9) {
            if (calendar.get(Calendar.DATE) > 9) {
                time = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
            } else {
                time = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-0" + calendar.get(Calendar.DATE);
            }
        } else {
            if (calendar.get(Calendar.DATE) > 9) {
                time = calendar.get(Calendar.YEAR) + "-0" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
            } else {
                time = calendar.get(Calendar.YEAR) + "-0" + (calendar.get(Calendar.MONTH) + 1) + "-0" + calendar.get(Calendar.DATE);
            }
        }
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();

        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth - CommonUtil.dip2px(this, 80),
                (screenWidth - CommonUtil.dip2px(this, 80)) * 6 / 7);

        // All three cards share mListShowDate and dataList, so refilling dataList in place reaches
        // every card without rebinding.
        views = new CalendarCard[3];
        for (int i = 0; i < 3; i++) {
            views[i] = new CalendarCard(this, this, mListShowDate, dataList);
        }
        adapter = new CalendarViewAdapter<>(views);
        setViewPager();


    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("startDate", "");
        // The result code is the caller's "type" extra when it is non-zero, otherwise 1, always
        // with an empty "startDate".
        if (getIntent().getIntExtra("type", 0) != 0) {
            setResult(getIntent().getIntExtra("type", 0), intent);
        } else {
            setResult(1, intent);
        }
        finish();
    }


    //-----------------------------日历操作---------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.OrderContent) {

        }
    }

    private boolean checkDate(String strDate) {
        Calendar csrq = Calendar.getInstance();
        Calendar xtrq = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            if (!strDate.equals("")) {
                csrq.setTime(sdf.parse(strDate));
            } else {
                csrq.setTime(sdf.parse(BeginDate + " " + BeginTime));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return xtrq.getTimeInMillis() >= csrq.getTimeInMillis();
    }

    private void initHours() {
        // Produces 24 labels from "00:00" to "23:00"; hours below 10 get a leading "0", e.g. 9
        // gives "09:00".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i + ":00");
            } else {
                hours.add(i + ":00");
            }

        }
    }

    private void initHourstow() {
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i + ":00");
            } else {
                hours.add(i + ":00");
            }

        }
    }

    @Override
    protected ConstructionTimeSelectPresenter initPresenter() {
        return new ConstructionTimeSelectPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    private void setViewPager() {
        mViewPager.setAdapter(adapter);
        // Opening at page 498 leaves pages on both sides, so the user can go back as well as
        // forward from the current month.
        mViewPager.setCurrentItem(498);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Re-arms the gate so the next changeDate call, for the month now shown, sends one
                // schedule request.
                isRefreshDate = true;

                // The direction must be computed first, since updateCalendarView acts on
                // mDirection.
                measureDirection(position);

                updateCalendarView(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 更新日历视图
     *
     * @param position
     */
    protected void updateCalendarView(int position) {
        // The page position maps to one of the three cards by modulo, e.g. page 499 uses card 1
        // and page 497 card 2.
        mShowViews = adapter.getAllItems();

        if (mDirection == SildeDirection.RIGHT) {
            mShowViews[position % mShowViews.length].rightSlide();
        } else if (mDirection == SildeDirection.LEFT) {
            mShowViews[position % mShowViews.length].leftSlide();
        }
        // Reset so a later call without a new direction leaves the cards alone.
        mDirection = SildeDirection.NO_SILDE;
    }

    /**
     * 计算方向
     *
     * @param position
     */
    protected void measureDirection(int position) {
        Log.i("obj++++  日历时间滑动position", position + "");
        // Compares with the last selected page, e.g. moving from 498 to 499 gives RIGHT; an equal
        // position keeps the previous direction before the index is stored.
        if (position > mCurrentIndex) {
            mDirection = SildeDirection.RIGHT;
        } else if (position < mCurrentIndex) {
            mDirection = SildeDirection.LEFT;
        }
        mCurrentIndex = position;

    }

    @Override
    public void clickDate(final CustomDate date) {//单击监听时间，返回时间
        // Formats the tapped day as "yyyy-MM-dd" with the same padding as init, e.g. month 5, day
        // 12 gives "-05-12"; the result is also kept in time as the dialog title.
        if (date.getMonth() > 9) {
            if (date.getDay() > 9) {
                time = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
            } else {
                time = date.getYear() + "-" + date.getMonth() + "-0" + date.getDay();
            }
        } else {
            if (date.getDay() > 9) {
                time = date.getYear() + "-0" + date.getMonth() + "-" + date.getDay();
            } else {
                time = date.getYear() + "-0" + date.getMonth() + "-0" + date.getDay();
            }
        }
        Log.i("obj++++  点击 ", time);
        workerScheduleOnDay(this, time);
    }

    @Override
    public void changeDate(CustomDate date) {
        // Month and year labels are updated on every call, even when no request is sent.
        tvMonth.setText(date.month + "月");
        tvYear.setText(date.year + "年");
        String month = "";
        // Builds "yyyy-MM" for the request, padding months below 10, e.g. month 7 gives "-07".
        if (Integer.parseInt("" + date.month) < 10) {
            month = date.year + "-0" + date.month;
        } else {
            month = date.year + "-" + date.month;
        }
        if (isRefreshDate) {
            Log.i("obj++++   日历时间  ", month);
            b2fworkerSchedule(this, month);
            isRefreshDate = false;
        }
    }

    /**
     * 订单统计数字
     *
     * @param context
     */
    public void workerOrdersStatistics(final Context context) {
        // Sends an empty parameter map; only the encoded "tel" identifies whose counts are
        // returned.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FCommon/workerOrdersStatistics.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        Log.i("obj++++", prams.toString());
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        // 添加到请求队列
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderB2fTabModel>(context, true, OrderB2fTabModel.class) {
            @Override
            public void doWork(OrderB2fTabModel data, String isOne) {
                // Each entry is matched by name to one counter; unknown names are ignored, and a
                // counter whose name is missing keeps its previous text.
                for (int i = 0; i < data.getData().size(); i++) {
                    if (data.getData().get(i).getName().equals("b2f_djd")) {
                        djd_monut.setText(data.getData().get(i).getValue());
                    }
                    if (data.getData().get(i).getName().equals("b2f_dshtz")) {
                        b2f_dqrtz_monut.setText(data.getData().get(i).getValue());
                    }
                    if (data.getData().get(i).getName().equals("b2f_dqh")) {
                        b2f_dqh_mont.setText(data.getData().get(i).getValue());
                    }
                    if (data.getData().get(i).getName().equals("b2f_dsg")) {
                        b2f_dsg_mont.setText(data.getData().get(i).getValue());
                    }
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, false);

    }

    /**
     * 工作日历数字
     *
     * @param context
     */
    public void b2fworkerSchedule(final Context context, String date) {
        // Called with a full date from onResume and with "yyyy-MM" from changeDate; the date
        // string is sent unchanged.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FCommon/workerSchedule.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        prams.put("date", date);//时间

        Log.i("obj++++", prams.toString());
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        // 添加到请求队列
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderB2fTabModel>(context, true, OrderB2fTabModel.class) {
            @Override
            public void doWork(OrderB2fTabModel data, String isOne) {
                // Results replace the earlier entries in dataList.
                dataList.clear();
                dataList.addAll(data.getData());
                // Only the card for the current page is redrawn; the others read the same refilled
                // dataList when they are next updated.
                mShowViews = adapter.getAllItems();
                mShowViews[mCurrentIndex % mShowViews.length].update();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, false);

    }

    /**
     * 某天的工作日程
     *
     * @param context
     */
    public void workerScheduleOnDay(final Context context, String date) {
        // Fetches the entries for one "yyyy-MM-dd" day for the dialog.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FCommon/workerScheduleOnDay.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        prams.put("date", date);//时间

        Log.i("obj++++", prams.toString());
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        // 添加到请求队列
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderB2fTabModel>(context, true, OrderB2fTabModel.class) {
            @Override
            public void doWork(OrderB2fTabModel data, String isOne) {
                // The list is cleared first, so entries from an earlier tap never mix with this
                // day's results.
                listDate.clear();
                listDate.addAll(data.getData());
                // No dialog appears for a day without entries; the confirm listener takes no
                // action.
                if (listDate.size() > 0) {
                    DialogYiJiaListUtil.getInstance(SpecialWorkActivity.this).showOrderListDialog(time, listDate, new DialogYiJiaListUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {

                        }
                    });
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, false);

    }


}
