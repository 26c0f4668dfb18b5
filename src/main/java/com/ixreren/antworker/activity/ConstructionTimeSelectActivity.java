/*
 * Lets the user pick a start date on a swipeable month calendar and a start hour on a wheel, then
 * checks the pick against an earliest allowed time before passing it on. onCreate fills the hour
 * list, requests allowed times from the presenter, and calls init, which sizes and fills the
 * calendar pager, selects the initial hour and wires the confirm button. saveData, the view
 * callback carrying that data, replaces the hour labels and stores BeginDate and BeginTime.
 * Calendar taps write the date part into time, and the wheel index picks the hour from hours. The
 * confirm button returns the combined value as an activity result, an EventBus post or an
 * appointment-update request, depending on the title and type extras.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.ConstructionTimeSelectIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.CalendarViewAdapter;
import com.ixreren.antworker.model.AllowTimeInfoM;
import com.ixreren.antworker.model.CustomDate;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.persenter.ConstructionTimeSelectPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.view.CalendarCard;
import com.ixreren.antworker.view.MyWatcher;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * As a CalendarCard.OnCellClickListener, this activity receives clickDate for a tapped day and
 * changeDate for the month header.
 */
public class ConstructionTimeSelectActivity extends BaseActivity<ConstructionTimeSelectIView, ConstructionTimeSelectPresenter> implements ConstructionTimeSelectIView, CalendarCard.OnCellClickListener {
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
    @Bind(R.id.id_hour)
    WheelView idHour;
    /**
     * tv_Right is not bound by ButterKnife. init finds it by the to_title_right id.
     */
    TextView tv_Right;
    /**
     * time holds only the date part, zero-padded as yyyy-MM-dd. Every use appends a space and the
     * selected hour label to form the yyyy-MM-dd HH:mm string that checkDate parses.
     */
    private String time;
    /**
     * type is a string extra. The value "updatesmsj" switches the confirm button to
     * appointment-update mode.
     */
    private String type;
    @Bind(R.id.et_days)
    EditText etDays;
    @Bind(R.id.tv_notice_title)
    TextView tv_notice_title;
    @Bind(R.id.tv_notice_value)
    TextView tv_notice_value;
    @Bind(R.id.tv_unit_name)
    TextView tv_unit_name;
    @Bind(R.id.days_layout)
    LinearLayout days_layout;

    /**
     * mCurrentIndex starts equal to the page that setViewPager selects first, so the first swipe
     * is compared against the page actually on screen.
     */
    private int mCurrentIndex = 498;
    /**
     * measureDirection sets mDirection, and updateCalendarView consumes it and resets it to
     * NO_SILDE.
     */
    private SildeDirection mDirection = SildeDirection.NO_SILDE;
    /**
     * views holds three cards that share mListShowDate. Pager positions map onto them by position
     * % 3.
     */
    private CalendarCard[] views;
    private CalendarViewAdapter<CalendarCard> adapter;
    private int screenWidth;
    private int screenHeight;
    private List<CustomDate> mListShowDate = new ArrayList<CustomDate>();
    /**
     * The wheel position is used as the index into hours, so the two must stay the same length
     * whenever the wheel adapter is rebuilt.
     */
    private List<String> hours = new ArrayList<>();
    enum SildeDirection {
        RIGHT, LEFT, NO_SILDE;
    }
    /**
     * BeginDate and BeginTime are set by saveData. checkDate("") joins them with a space as the
     * lower bound.
     */
    String BeginDate, BeginTime;
    private CalendarCard[] mShowViews;
    private String orderId;
    /**
     * yy_sm_date stays null until orderAppointmentTimeMin succeeds. The confirm button in
     * updatesmsj mode relies on it.
     */
    private String yy_sm_date;

    @OnClick({R.id.month_pre, R.id.month_next})
    public void onClick(View view) {
        // setCurrentItem fires onPageSelected, so arrow taps and swipes both go through
        // measureDirection and updateCalendarView.
        switch (view.getId()) {
            case R.id.month_pre:
                //点击上个月, viewpger左滑
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                break;
            case R.id.month_next:
                //点击下个月, viewpager右滑
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_time_select);
        // EventBus rejects registering a class that has no @Subscribe method, and onEventBus
        // satisfies that. The registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        // ButterKnife.bind must come before the next lines, which use days_layout.
        ButterKnife.bind(this);
        // With no title extra the screen picks a construction date only, so the days input is
        // hidden.
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            changeTitle("施工日期");
            days_layout.setVisibility(View.GONE);
            initHours();
        } else {
            changeTitle(getIntent().getStringExtra("title"));
            initHourstow();
        }
        // saveData replaces the contents of the same hours list that was just filled.
        presenter.allowTimeInfo(this);

        showRight("确定");
        // init runs after hours is filled because it builds the wheel adapter from hours and
        // selects an index in it.
        init();
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        // In updatesmsj mode the earliest appointment time is fetched right away, so it is usually
        // ready before the user confirms.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("updatesmsj")) {
                orderAppointmentTimeMin(this);
                days_layout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void saveData(AllowTimeInfoM data) {
        // Clearing first keeps the fallback initHours from appending to the old labels. An empty
        // or null server list falls back to the 24 default hours.
        hours.clear();
        if (data.getData().getInsuranceBeginTimes() != null && !data.getData().getInsuranceBeginTimes().isEmpty()) {
            hours.addAll(data.getData().getInsuranceBeginTimes());
        } else {
            initHours();
        }
        idHour.setViewAdapter(new ArrayWheelAdapter<String>(this, hours.toArray(new String[hours.size()])));
        // The clamp keeps the wheel index inside the new list. For example, an index of 20 with 10
        // server hours becomes 9.
        if (idHour.getCurrentItem() >= hours.size()) {
            idHour.setCurrentItem(hours.size() - 1);
        }
        BeginDate = data.getData().getBeginDate();
        BeginTime = data.getData().getBeginTime();
        System.out.println("-----hours----" + hours);
    }

    private boolean checkDate(String strDate) {
        Calendar bgCalendar = Calendar.getInstance();
        Calendar edCalendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // An empty argument compares against BeginDate and BeginTime. Any other value is
            // parsed as the lower bound itself.
            if (!strDate.equals("")) {
                bgCalendar.setTime(dateFormat.parse(strDate));
            } else {
                bgCalendar.setTime(dateFormat.parse(BeginDate + " " + BeginTime));
            }
            // The chosen instant is the date in time plus the label at the wheel's current
            // position.
            edCalendar.setTime(dateFormat.parse(time + " " + hours.get(idHour.getCurrentItem())));
        } catch (ParseException e) {
            // If a string fails to parse, its calendar keeps the moment getInstance gave it.
            e.printStackTrace();
        }
        // A pick equal to the bound counts as valid. For example, a bound of 09:00 and a pick of
        // 09:00 on the same day returns true.
        return edCalendar.getTimeInMillis() >= bgCalendar.getTimeInMillis();
    }


    @Override
    public void init() {
        // kind_code only relabels the days row. Codes other than 9, 10 and 11 keep the layout's
        // text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("kind_code"))) {
            switch (getIntent().getStringExtra("kind_code")) {
                case "9":
                    tv_notice_title.setText("保障天数");
                    tv_notice_value.setText("选择保障天数");
                    tv_unit_name.setText("天");
                    break;
                case "10":
                    tv_notice_title.setText("工程天数");
                    tv_notice_value.setText("选择工程天数");
                    tv_unit_name.setText("天");
                    break;
                case "11":
                    tv_notice_title.setText("购买份数");
                    tv_notice_value.setText("公众保障 :7天/份");
                    tv_unit_name.setText("份");
                    tv_notice_value.setVisibility(View.VISIBLE);
                    break;
            }

        }
        //获取当前时间
        Calendar c = Calendar.getInstance();
        // Moved one hour ahead so the preselected date and hour roll over together after 23:00.
        c.add(Calendar.HOUR_OF_DAY, 1);
        // Month and day get a leading zero below 10. Month 3 and day 7 give yyyy-03-07, which
        // matches the yyyy-MM-dd pattern in checkDate.
        if (c.get(Calendar.MONTH) + 1 > 9) {
            if (c.get(Calendar.DAY_OF_MONTH) > 9) {
                time = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
            } else {
                time = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-0" + c.get(Calendar.DAY_OF_MONTH);
            }
        } else {
            if (c.get(Calendar.DAY_OF_MONTH) > 9) {
                time = c.get(Calendar.YEAR) + "-0" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
            } else {
                time = c.get(Calendar.YEAR) + "-0" + (c.get(Calendar.MONTH) + 1) + "-0" + c.get(Calendar.DAY_OF_MONTH);
            }
        }
        etDays.addTextChangedListener(new MyWatcher(4, 0));

        WindowManager manager = getWindowManager();
        Display display = manager.getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        // The pager is the screen width minus 80dp, and its height is 6/7 of that width. On a
        // 1080px screen at density 3, that is 840 by 720 pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth - CommonUtil.dip2px(this, 80), (screenWidth - CommonUtil.dip2px(this, 80)) * 6 / 7);
        mViewPager.setLayoutParams(params);
        // Three cards are enough because the adapter reuses them for every month page.
        views = new CalendarCard[3];
        for (int i = 0; i < 3; i++) {
            views[i] = new CalendarCard(this, this, mListShowDate);
        }

        adapter = new CalendarViewAdapter<>(views);
        setViewPager();

        // The adapter is built from hours as filled in onCreate. saveData rebuilds it if the
        // server supplies other labels.
        idHour.setViewAdapter(new ArrayWheelAdapter<String>(this, hours.toArray(new String[hours.size()])));
        int hour = c.get(Calendar.HOUR_OF_DAY);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            // With 24 hourly labels from 00:00, c already points one hour ahead, so index hour
            // preselects the next full hour. At 14:xx it selects "15:00".
            idHour.setCurrentItem(hour);
        } else {
            idHour.setCurrentItem(hour);
        }

        tv_Right = (TextView) findViewById(R.id.to_title_right);
        // This view comes from the shared title bar, so its color and click handler are set here
        // rather than through binding.
        tv_Right.setTextColor(Color.parseColor("#37b8fc"));
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("updatesmsj")) {
                        // If the earliest time has not arrived yet, the tap only refetches it and
                        // returns. The user then has to tap again.
                        if (yy_sm_date == null) {
                            orderAppointmentTimeMin(ConstructionTimeSelectActivity.this);
                            return;
                        }
                        if (!checkDate(yy_sm_date)) {
                            showToast("预约上门时间不能早于 " + yy_sm_date);
                        } else {
                            // The appointment is updated only when the pick is not earlier than
                            // yy_sm_date. updateOrderAppointmentTime closes the screen on success.
                            updateOrderAppointmentTime(ConstructionTimeSelectActivity.this, time + " " + hours.get(idHour.getCurrentItem()));
                        }
                        return;
                    }

                }
                // A title extra means the caller expects a start date plus a day or copy count.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    if (!checkDate("")) {
                        showToast("保障日期不能早于 " + BeginDate + " " + BeginTime);
                    } else {
                        // The condition holds for an empty field or a positive number, and empty
                        // gets its own toast. A value such as "0" fails the condition and falls
                        // through to the kind_code-specific toast.
                        if (TextUtils.isEmpty(etDays.getText().toString()) || (etDays.getText().toString().length() > 0 && Integer.parseInt(etDays.getText().toString().toString()) > 0)) {
                            if (TextUtils.isEmpty(etDays.getText().toString())) {
                                showToast("保障天数或份数不能为空");
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("startDate", time + " " + hours.get(idHour.getCurrentItem()));
                                intent.putExtra("days", etDays.getText().toString());
                                // The int extra "type" is used as the result code when it is
                                // non-zero. Otherwise the result code is 1.
                                if (getIntent().getIntExtra("type", 0) != 0) {
                                    setResult(getIntent().getIntExtra("type", 0), intent);
                                } else {
                                    setResult(1, intent);
                                }
                                finish();
                            }

                        } else {
                            if (!TextUtils.isEmpty(getIntent().getStringExtra("kind_code"))) {
                                switch (getIntent().getStringExtra("kind_code")) {
                                    case "9":
                                        showToast("请填写保障天数");
                                        break;
                                    case "10":
                                        showToast("请填写保障天数");
                                        break;
                                    case "11":
                                        showToast("请填写保障份数");
                                        break;
                                }

                            }
                        }
                    }
                } else {
                    // With no title, the pick goes out as a Const.TimeSelect event instead of an
                    // activity result.
                    if (!checkDate("")) {
                        showToast("施工日期不能早于 " + BeginDate + " " + BeginTime);
                    } else {
                        EventBus.getDefault().post(new MessageEvent(Const.TimeSelect, time + " " + hours.get(idHour.getCurrentItem()),etDays.getText().toString()));
                        Log.i("time", time);
                        finish();
                    }

                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An empty startDate marks that no date was confirmed. The days text and result code
        // follow the same rules as the confirm path.
        Intent intent = new Intent();
        intent.putExtra("startDate", "");
        intent.putExtra("days", etDays.getText().toString());
        if (getIntent().getIntExtra("type", 0) != 0) {
            setResult(getIntent().getIntExtra("type", 0), intent);
        } else {
            setResult(1, intent);
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        // Only Const.OrderContent is matched, and it does nothing. The method mainly gives the
        // EventBus registration its subscriber.
        switch (message.type) {
            case Const.OrderContent:

                break;
        }
    }

    /**
     * initHours appends 24 labels from 00:00 to 23:00. For example, i = 7 gives "07:00" and i = 15
     * gives "15:00".
     */
    private void initHours() {
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i + ":00");
            } else {
                hours.add(i + ":00");
            }
        }

    }

    /**
     * initHourstow appends the same 24 labels as initHours.
     */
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

    /**
     * 初始化ViewPager
     */
    private void setViewPager() {
        mViewPager.setAdapter(adapter);
        // The starting page matches the initial mCurrentIndex, so the first page change is
        // measured from page 498.
        mViewPager.setCurrentItem(498);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // measureDirection must run first because updateCalendarView reads the direction
                // it sets.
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
     * ViewPager切换状态的处理
     *
     * @param position
     */
    protected void updateCalendarView(int position) {
        // The cards come from the adapter on each page change, and position picks one of them by
        // modulo.
        mShowViews = adapter.getAllItems();

        // For position 499 with three cards, 499 % 3 = 1, so card 1 slides right.
        if (mDirection == SildeDirection.RIGHT) {
            //在左右滑动的时候,调整被选中的日期

            mShowViews[position % mShowViews.length].rightSlide();
        } else if (mDirection == SildeDirection.LEFT) {
            mShowViews[position % mShowViews.length].leftSlide();
        }
        // The direction is reset so that a page selection with no index change does not slide a
        // card again.
        mDirection = SildeDirection.NO_SILDE;
    }

    /**
     * 计算方向
     *
     * @param position
     */
    protected void measureDirection(int position) {

        // An equal position leaves mDirection unchanged. After any update it is already NO_SILDE
        // at that point.
        if (position > mCurrentIndex) {
            //向右滑动
            mDirection = SildeDirection.RIGHT;
        } else if (position < mCurrentIndex) {
            //向左滑动
            mDirection = SildeDirection.LEFT;
        }
        // The stored index becomes the baseline for the next page selection.
        mCurrentIndex = position;
    }

    @Override
    public void clickDate(CustomDate date) {
        // CustomDate's month is formatted as-is, without the +1 that init applies to
        // Calendar.MONTH. Padding follows the same rule as in init.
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
    }

    @Override
    public void changeDate(CustomDate date) {
        // The header text is built from the card's month and year, each with a unit suffix.
        tvMonth.setText("" + date.month + "月");
        tvYear.setText("" + date.year + "年");
    }

    //获取预约上门的最早时间
    public void orderAppointmentTimeMin(final Context context) {
        // The request sends an empty parameter map, encoded together with the stored "tel"
        // preference.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/orderAppointmentTimeMin.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelData>(context, true, ResultModelData.class) {
            @Override
            public void doWork(ResultModelData data, String isOne) {
                // The returned string becomes the lower bound that the confirm button checks in
                // updatesmsj mode.
                yy_sm_date = data.getData();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);

    }

    //更新预约服务开始时间
    public void updateOrderAppointmentTime(final Context context, String appointmentTime) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/updateOrderAppointmentTime.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        // orderId comes from the launching intent in onCreate. appointmentTime is the combined
        // yyyy-MM-dd HH:mm pick.
        prams.put("orderId", orderId);
        prams.put("appointmentTime", appointmentTime);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String isOne) {
                // Only result code "0" closes the screen. Any other code leaves it open for
                // another attempt.
                if (data.getResult().getCode().equals("0")) {
                    finish();
                }

            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);

    }
}
