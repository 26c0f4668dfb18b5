/*
 * Lets the user pick a new date on a paged calendar, choose one of two time stages, pick a change
 * reason and type a remark, then posts the change for the order to the server. onCreate binds the
 * views and sets today as the default date in init. It also fires requests whose callbacks fill in
 * the stage labels and codes, the minimum date, the reason list and the tip shown after submit.
 * Taps on calendar cells update time through clickDate, and onClick checks and sends time,
 * preTimeStage and modiTimeReasonCode when the confirm button is pressed. A successful submit
 * shows the tip and closes the screen.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.RelativeLayout;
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
import com.ixreren.antworker.utils.DialogYiJiaUtil;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.view.CalendarCard;
import com.ixreren.antworker.yijia.model.OrderDateModel;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * Serves both as the view for ConstructionTimeSelectPresenter (saveData and the loading hooks) and
 * as the cell listener passed to each CalendarCard, which calls clickDate and changeDate back.
 */
public class UpdateTimeActivity extends BaseActivity<ConstructionTimeSelectIView, ConstructionTimeSelectPresenter>
        implements ConstructionTimeSelectIView, CalendarCard.OnCellClickListener {
    @Bind(R.id.month_pre)
    ImageView monthPre;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.month_next)
    ImageView monthNext;

    private int screenWidth;// 屏幕宽度
    private int screenHeight;// 屏幕高度

    @Bind(R.id.vp_calendar)
    ViewPager mViewPager;

    @Bind(R.id.shangwu_time)
    TextView shangwu_time;
    @Bind(R.id.xiawu_time)
    TextView xiawu_time;

    @Bind(R.id.update_time_descrite)
    EditText update_time_descrite;
    @Bind(R.id.update_resaonLayout)
    RelativeLayout update_resaonLayout;
    @Bind(R.id.update_resaon_tv)
    TextView update_resaon_tv;
    /**
     * Codes of the two time stages from the timePreForm response. They stay null until that
     * response arrives, so tapping a stage before then sets preTimeStage to null.
     */
    String shangwu_code,xiawu_code;

    TextView tv_Right;

    private CalendarViewAdapter<CalendarCard> adapter;

    /**
     * 每次添加的view
     */
    private CalendarCard[] views;

    /**
     * Must equal the start page set in setViewPager so that the first page change is measured
     * against the right index.
     */
    private int mCurrentIndex = 498;

    /**
     * Set by measureDirection, then read and reset to NO_SILDE by updateCalendarView.
     */
    private SildeDirection mDirection = SildeDirection.NO_SILDE;

    /**
     * One list instance shared by all three CalendarCard pages.
     */
    private List<CustomDate> mListShowDate = new ArrayList<>();

    // 手势滑动方向
    enum SildeDirection {
        RIGHT, LEFT, NO_SILDE;
    }

    private CalendarCard[] mShowViews;
    String BeginDate;
    String BeginTime;
    /**
     * Selected date as yyyy-MM-dd, the format the confirm check parses. init seeds it with today
     * and clickDate overwrites it.
     */
    private String time;
    /**
     * Hour labels such as 07:00; saveData and initHours append to this list.
     */
    private List<String> hours = new ArrayList<>();
    /**
     * Earliest allowed date from timePreForm, compared against time on confirm. It is null until
     * that response arrives.
     */
    String minDate;
    String afterSubmitTip;
    private String orderId;
    private String type;
    List<OrderDateModel.ModiTimeReasonList> modiTimeReasonList;
    private String yy_sm_date;
    /**
     * Time stage code sent on submit. It is empty until the timePreForm response sets it to the
     * first stage or a stage view is tapped.
     */
    String preTimeStage = "";
    /**
     * Empty means no reason has been chosen yet, which blocks submit; the reason dialog fills it.
     */
    String modiTimeReasonCode="";
    /**
     * App Indexing API 客户端
     */
    private GoogleApiClient client;

    /**
     * * 点击事件处理
     * @param v
     */
    @OnClick({R.id.month_pre, R.id.month_next,R.id.sure_button,R.id.shangwu_time,R.id.xiawu_time,R.id.update_resaonLayout,R.id.cancle})
    public void onClick(View v) {
        // Dispatches on the view id; each id listed in @OnClick reaches this method through the
        // binder's listeners.
        switch (v.getId()) {
            case R.id.month_pre:
                // Moving one page fires onPageSelected, which sets the slide direction and
                // refreshes the card. month_next works the same way, moving forward.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                break;
            case R.id.month_next:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                break;
            case R.id.sure_button:
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

                    // Dates are parsed at day precision, so a date equal to minDate passes the
                    // comparison below. A string that fails to parse lands in the catch, and
                    // nothing is shown or sent.
                    Date date  = formatter.parse(time);
                    // This break leaves the whole switch, so nothing is submitted until
                    // timePreForm has delivered minDate.
                    if(minDate == null){
                        ToastUtil.show(UpdateTimeActivity.this,"暂未获取到上门时间信息");
                        break;
                    }
                    Date time_min = formatter.parse(minDate);
                    if(date.getTime()<time_min.getTime()){
                        ToastUtil.show(UpdateTimeActivity.this,"时间不能小于"+minDate);
                    }else {
                        // The checks run in the order date, reason, remark, and the first one that
                        // fails shows its toast. Only when all three pass is the request sent,
                        // with the untrimmed remark text.
                        if(modiTimeReasonCode.equals("")){
                            ToastUtil.show(UpdateTimeActivity.this,"请选择更改原因");
                        }else {
                            if(update_time_descrite.getText().toString().trim().equals("")){
                                ToastUtil.show(UpdateTimeActivity.this,"请输入更改上门时间原因");
                            }else {
                                setOrderPretime(UpdateTimeActivity.this,orderId,time,preTimeStage,update_time_descrite.getText().toString(),modiTimeReasonCode);
                            }
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.shangwu_time:
                // The two stage views toggle: the tapped one gets the red background, the other
                // gets the plain one, and preTimeStage takes the tapped stage's code.
                shangwu_time.setBackgroundResource(R.drawable.buttonr_black_red);
                xiawu_time.setBackgroundResource(R.drawable.buttonr_black_bg);
                preTimeStage = shangwu_code;
                break;
            case R.id.xiawu_time:
                shangwu_time.setBackgroundResource(R.drawable.buttonr_black_bg);
                xiawu_time.setBackgroundResource(R.drawable.buttonr_black_red);
                preTimeStage = xiawu_code;
                break;
            case R.id.update_resaonLayout:
                if(modiTimeReasonList == null){
                    ToastUtil.show(UpdateTimeActivity.this,"暂未获取到更改原因");
                }else {
                    // The dialog callback hands back the chosen reason's code in parmar[0] and its
                    // display text in parmar[1]. The code is the value that gets submitted.
                    DialogYiJiaUtil.getInstance(UpdateTimeActivity.this).showUpdateReasonDialog("",modiTimeReasonList, new DialogYiJiaUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            modiTimeReasonCode = parmar[0];
                            update_resaon_tv.setText(parmar[1]);
                        }
                    });
                }
                break;
            case R.id.cancle:
                // Closes without setting a result, unlike onBackPressed.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * App Indexing API 的页面动作
     */
    public Action getIndexApiAction() {
        // Describes this screen as a viewed page for App Indexing; onStart and onStop each build a
        // fresh one.
        Thing object = new Thing.Builder()
                .setName("UpdateTime Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client must be connected before start is called. It is created in onCreate, which
        // runs before onStart.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        // end is reported while the client is still connected, and only then is the client
        // disconnected.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_time);
        // Paired with unregister in onDestroy. EventBus rejects a subscriber that has no
        // @Subscribe methods, so this call succeeds only while onEventBus keeps its annotation.
        EventBus.getDefault().register(this);

        // Views must be bound before init, which uses mViewPager, and before any response callback
        // touches the stage views.
        ButterKnife.bind(this);
        changeTitle("顾客更改上门时间");
        initHours();
        presenter.allowTimeInfo(this);
        init();

        orderId = this.getIntent().getStringExtra("orderId");
        type = this.getIntent().getStringExtra("type");
        // The minimum-time request is made only when the type extra is exactly updatesmsj.
        // timePreForm runs for every order id, even a null one.
        if(!TextUtils.isEmpty(type)){
            if(type.equals("updatesmsj")){
                orderAppointmentTimeMin(UpdateTimeActivity.this);
            }
        }
        timePreForm(this,orderId);
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    @Override
    public void saveData(AllowTimeInfoM data) {
        // A missing or empty list from the server falls back to the 24 default hour labels.
        // Otherwise the server's labels are appended after whatever hours already holds.
        if (data.getData().getInsuranceBeginTimes() == null
                || data.getData().getInsuranceBeginTimes().isEmpty()) {
            initHours();
        }else {
            hours.addAll(data.getData().getInsuranceBeginTimes());
        }


        // checkDate joins BeginDate and BeginTime when it is given an empty time.
        BeginDate = data.getData().getBeginDate();
        BeginTime = data.getData().getBeginTime();
        System.out.println("-----hours----"+hours);
    }

    @Override
    public void init() {
        Calendar calendar = Calendar.getInstance();
       // Calendar.MONTH is zero-based, hence the +1. A month or day below 10 gets a leading zero
       // so the string matches yyyy-MM-dd; for example, month index 2 and day 5 give -03-05.
       if(calendar.get(Calendar.MONTH) + 1 > 9){
           if(calendar.get(Calendar.DAY_OF_MONTH)>9){
               time = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
           }else {
               time = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+"0"+calendar.get(Calendar.DAY_OF_MONTH);
           }

       }else {
           if(calendar.get(Calendar.DAY_OF_MONTH)>9){
               time = calendar.get(Calendar.YEAR)+"-"+"0"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
           }else {
               time = calendar.get(Calendar.YEAR)+"-"+"0"+(calendar.get(Calendar.MONTH)+1)+"-"+"0"+calendar.get(Calendar.DAY_OF_MONTH);
           }
       }

        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                screenWidth - CommonUtil.dip2px(this, 80),
                ((screenWidth - CommonUtil.dip2px(this, 80)) * 6 / 7));

        // 初始化
        views = new CalendarCard[3];
        // Three cards are created and reused by the adapter; updateCalendarView picks one by
        // position % 3.
        for (int i = 0; i < 3; i++) {
            views[i] = new CalendarCard(this, this, mListShowDate);
        }

        adapter = new CalendarViewAdapter<CalendarCard>(views);
        setViewPager();

        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(0xFF37B8FC);

        // This listener is empty, so taps on the right title view have no effect.
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The caller receives an empty startDate extra. The result code is the int type extra when
        // it is nonzero, and 1 otherwise.
        Intent intent = new Intent();
        intent.putExtra("startDate", "");
        if(getIntent().getIntExtra("type",0) != 0){
            setResult(getIntent().getIntExtra("type",0), intent);
        }else {
            setResult(1, intent);
        }

        finish();
    }

    /**
     * Delivered on the main thread; an OrderContent event matches the branch but triggers nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.OrderContent) {

        }

    }
    private boolean checkDate(String time) {
        // startDate is overwritten by the parsed value while startDate_b keeps the current time,
        // so the method answers whether that moment is not after now.
        Calendar startDate = Calendar.getInstance();
        Calendar startDate_b = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // An empty time falls back to BeginDate and BeginTime joined by a space, in yyyy-MM-dd
            // HH:mm form. If parsing fails, startDate keeps the time it was created with, which is
            // not later than startDate_b, so the result is true.
            if (!time.equals("")) {
                startDate.setTime(dateFormat.parse(time));
            } else {
                startDate.setTime(dateFormat.parse(BeginDate+" "+BeginTime));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (startDate_b.getTimeInMillis() < startDate.getTimeInMillis()) {
            return false;
        }
        return true;
    }

    private void initHours() {
        // Fills hours with 00:00 to 23:00 and zero-pads single digits, so 7 gives 07:00 and 15
        // gives 15:00. Entries are appended, not replaced.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i + ":00");
            } else {
                hours.add(i + ":00");
            }
        }
    }

    private void initHourstow() {
        // Appends the same 24 labels as initHours to the same list.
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
    @SuppressWarnings("deprecation")
    private void setViewPager() {
        mViewPager.setAdapter(adapter);
        // Opening page index; changing it also requires changing mCurrentIndex.
        mViewPager.setCurrentItem(498);

        // 添加page改变事件监听
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The direction must be computed before the update, because updateCalendarView
                // reads it and then clears it.
                measureDirection(position);

                // 更新日历视图
                updateCalendarView(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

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
     * @param position
     */
    protected void updateCalendarView(int position) {
        mShowViews = adapter.getAllItems();

        // 向右滑动
        if (mDirection == SildeDirection.RIGHT) {
            // position % 3 maps the page to one of the three reused cards; for example, page 499
            // maps to card 1 and page 497 to card 2. That card's rightSlide or leftSlide is then
            // called.
            mShowViews[position % mShowViews.length].rightSlide();
        }
        // 向左滑动
        else if (mDirection == SildeDirection.LEFT) {
            mShowViews[position % mShowViews.length].leftSlide();
        }

        // Reset here so that a later selection that does not change the index does not repeat the
        // slide.
        mDirection = SildeDirection.NO_SILDE;
    }

    /**
     * 计算方向
     *
     * @param position
     */
    protected void measureDirection(int position) {

        // An equal position leaves mDirection unchanged, and updateCalendarView will already have
        // reset it to NO_SILDE.
        if (position > mCurrentIndex) {
            mDirection = SildeDirection.RIGHT;

        } else if (position < mCurrentIndex) {
            mDirection = SildeDirection.LEFT;
        }
        mCurrentIndex = position;
    }

    @Override
    public void clickDate(CustomDate date) {
        // CustomDate's month is used as it is, without the +1 that init applies. A single-digit
        // month or day is zero-padded to fit yyyy-MM-dd; for example, month 10 and day 3 give
        // -10-03.
        if(date.getMonth()>9){
            if(date.getDay() > 9){
                time = date.getYear()+"-"+date.getMonth()+"-"+date.getDay();
            }else {
                time = date.getYear()+"-"+date.getMonth()+"-0"+date.getDay();
            }

        }else {
            if(date.getDay() > 9){
                time = date.getYear()+"-0"+date.getMonth()+"-"+date.getDay();
            }else {
                time = date.getYear()+"-0"+date.getMonth()+"-0"+date.getDay();
            }
        }

    }

    @Override
    public void changeDate(CustomDate date) {
        // Header labels for the card now in view, each followed by its month or year suffix
        // character.
        tvMonth.setText(date.month+"月");
        tvYear.setText(date.year+"年");
    }

    /**获取最小预约时间 */
    public void orderAppointmentTimeMin(final Context context) {

        // Overwrites mRequest and posts an empty parameter map, encoded with the tel value stored
        // in preferences. The returned string is stored in yy_sm_date.
        mRequest = NoHttp
                .createStringRequest(RequesterUtil.httpUrl + "order/orderAppointmentTimeMin.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<ResultModelData>(context, true,
                        ResultModelData.class) {

                    @Override
                    public void doWork(ResultModelData data, String showMessage) {
                        yy_sm_date = data.getData();

                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isSucess) {
                        super.onFinally(obj, isSucess);
                    }
                }, true, true);
    }

    /**根据id更新上门时间*/
    public void updateOrderAppointmentTime(final Context context, final String appointmentTime) {

        // Sends orderId and appointmentTime. The screen closes only when the result code is the
        // string 0.
        mRequest = NoHttp
                .createStringRequest(RequesterUtil.httpUrl + "orderOperation/updateOrderAppointmentTime.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        prams.put("orderId",orderId);
        prams.put("appointmentTime",appointmentTime);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<ResultModel>(context, true,
                        ResultModel.class) {

                    @Override
                    public void doWork(ResultModel data, String showMessage) {
                       if(data.getResult().getCode().equals("0")){
                           finish();
                       }
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isSucess) {
                        super.onFinally(obj, isSucess);
                    }
                }, true, true);
    }

    /*获取上门时间表单信息*/
    public void timePreForm(final Context context,String orderId)
    {

        // Requests the form data for orderId. The callback fills in the stage labels and codes,
        // minDate, the submit tip and the reason list.
        mRequest = NoHttp
                .createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrder/timePreForm.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId",orderId);
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<OrderDateModel>(context, true,
                        OrderDateModel.class) {

                    @Override
                    public void doWork(OrderDateModel data, String showMessage) {
                        try {
                            // Expects at least two time stages: index 0 for shangwu_time and index
                            // 1 for xiawu_time. If the list is shorter or data is null, the
                            // exception is only printed; fields set before it keep their new
                            // values and the rest stay as they were.
                            shangwu_time.setText(data.getData().getTimeStages().get(0).getName());
                            xiawu_time.setText(data.getData().getTimeStages().get(1).getName());
                            shangwu_code = data.getData().getTimeStages().get(0).getCode();
                            xiawu_code = data.getData().getTimeStages().get(1).getCode();
                            // Defaults the submitted stage to the first one.
                            preTimeStage = shangwu_code;
                            minDate = data.getData().getMinDate();
                            afterSubmitTip = data.getData().getAfterSubmitTip();
                            modiTimeReasonList = data.getData().getModiTimeReasonList();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isSucess) {
                        super.onFinally(obj, isSucess);
                    }
                }, true, false);
    }

    /*设置上门时间（顾客更改上门时间）*/
    public void setOrderPretime(final Context context,String orderId,String preDate,String preTimeStage,String preTimeRemark,String modiTimeReasonCode)
    {

        // Posts the chosen date, stage code, remark and reason code for orderId, and logs the map
        // first.
        mRequest = NoHttp
                .createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/setOrderPretime.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId",orderId);
        prams.put("preDate",preDate);
        prams.put("preTimeStage",preTimeStage);
        prams.put("preTimeRemark",preTimeRemark);
        prams.put("modiTimeReasonCode",modiTimeReasonCode);
        Log.i("obj++++",prams.toString());
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<ResultModel>(context, true,
                        ResultModel.class) {

                    @Override
                    public void doWork(ResultModel data, String showMessage) {
                        // Any response that reaches doWork shows afterSubmitTip from timePreForm
                        // and closes the screen, with no result-code check of the kind
                        // updateOrderAppointmentTime makes.
                        ToastUtil.show(UpdateTimeActivity.this,afterSubmitTip);
                        finish();

                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isSucess) {
                        super.onFinally(obj, isSucess);
                    }
                }, true, false);
    }

}
