/*
 * Runs a purchase screen for two insurance entries tied to one order. On creation it posts the
 * order id to choiceInsurance.do and stores the returned entries in Temp_list. It then posts to
 * insuranceTypeList.do, copies the types into Type_list and into every entry, preselects defaults
 * and fills the views through setView. Picking a type in the popup, or returning from
 * ConstructionTimeSelectActivity with a start date and day count, updates an entry and asks
 * figure_up_premium.do for its price. The pay button checks the notice box and both entries, sums
 * the selected prices, shows a confirmation dialog and posts the selected entries to
 * buyInsurance.do. Most handlers read Temp_list indexes 0 and 1 directly, so they need both
 * entries loaded.
 */
package com.ixreren.antworker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.OrderFragIView;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ChoiceInsurance;
import com.ixreren.antworker.model.InsuranceJsonBean;
import com.ixreren.antworker.model.InsurancePriceM;
import com.ixreren.antworker.model.InsuranceTypeListM;
import com.ixreren.antworker.model.OrderListM;
import com.ixreren.antworker.model.OrderSearchModel;
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.OrderStateModel;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultOrderTagModel;
import com.ixreren.antworker.model.SelectOrderAreaM;
import com.ixreren.antworker.model.SelectOrderTypeM;
import com.ixreren.antworker.persenter.OrderFragPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.utils.ToastUtils;
import com.ixreren.antworker.utils.ToolUtils;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

public class PayInsuranceNewActivity extends BaseActivity<OrderFragIView, OrderFragPresenter> implements OrderFragIView, View.OnClickListener {

    @Bind(R.id.tv_insurance_name_can_select)
    TextView tv_insurance_name_can_select;
    @Bind(R.id.tv_insurance_can_select_detail)
    TextView tv_insurance_can_select_detail;
    @Bind(R.id.tv_insurance_type_can_select)
    TextView tv_insurance_type_can_select;
    @Bind(R.id.tv_insurance_date_can_select_ywx)
    TextView tv_insurance_date_can_select_ywx;
    @Bind(R.id.tv_insurance_can_select_amount_ywx)
    TextView tv_insurance_can_select_amount_ywx;
    @Bind(R.id.tv_can_select_insurance_remark_ywx)
    TextView tv_can_select_insurance_remark_ywx;
    @Bind(R.id.tv_can_select_insurance_content_ywx)
    TextView tv_can_select_insurance_content_ywx;
    @Bind(R.id.tv_insurance_status)
    TextView tv_insurance_status;
    @Bind(R.id.layout_insurance_detail)
    RelativeLayout layout_insurance_detail;

    @Bind(R.id.tv_insurance_name_can_select_zrx)
    TextView tv_insurance_name_can_select_zrx;
    @Bind(R.id.tv_insurance_can_select_detail_zrx)
    TextView tv_insurance_can_select_detail_zrx;
    @Bind(R.id.layout_insurance_detail_zrx)
    RelativeLayout layout_insurance_detail_zrx;
    @Bind(R.id.iv_insurance_select_zrx)
    ImageView iv_insurance_select_zrx;
    @Bind(R.id.tv_insurance_date_can_select_zrx)
    TextView tv_insurance_date_can_select_zrx;
    @Bind(R.id.tv_insurance_can_select_amount_zrx)
    TextView tv_insurance_can_select_amount_zrx;
    @Bind(R.id.tv_can_select_insurance_remark_zrx)
    TextView tv_can_select_insurance_remark_zrx;
    @Bind(R.id.tv_can_select_insurance_content_zrx)
    TextView tv_can_select_insurance_content_zrx;
    @Bind(R.id.tv_can_select_zrx)
    TextView tv_can_select_zrx;
    @Bind(R.id.tv_insurance_status_zrx)
    TextView tv_insurance_status_zrx;

    @Bind(R.id.tv_lay_set2)
    LinearLayout lv_cancle;


    @Bind(R.id.tv_insurance_text)
    TextView tv_insurance_text;
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    @Bind(R.id.iv_isRead)
    ImageView iv_isRead;
    /**
     * Holds the type popup so its item and close handlers can dismiss it; showInsurancePop
     * replaces it on each call.
     */
    private PopupWindow pop;
    /**
     * Shared state: getStartDate writes the current time plus one hour before a date pick, and
     * onActivityResult overwrites it with the start the picker returned.
     */
    private String startDate;
    /**
     * Last day count returned by the picker, kept as text.
     */
    private String days;
    private String insurance_notice_url;
    /**
     * Entries from choiceInsurance.do in server order. Entry 0 feeds the _ywx views and the type
     * picker, and entry 1 feeds the _zrx views.
     */
    List<ChoiceInsurance.DataBean.InsuranceInfo> Temp_list = new ArrayList<>();
    /**
     * Types shown by TypeListAdapter. It is filled in the same order as each entry's type list, so
     * a popup position indexes both.
     */
    List<InsuranceTypeListM.InsuranceTypeListBean> Type_list = new ArrayList<>();
    /**
     * Sum of the selected entries' prices in whole units. getTotalPrice recomputes it and
     * showPayPop displays it.
     */
    int totalPrice = 0;
    /**
     * Mirrors entry 1's selection flag and is flipped by the toggle image; it starts false.
     */
    private boolean isSelect;
    /**
     * Whether the notice box is ticked; it starts false, so payment is refused until the user taps
     * the box.
     */
    private boolean isRead;
    private String insurance_type;
    private String orderId;
    /**
     * Intent extra that decides where the screen goes, both on the back row and after a purchase.
     * "1" and "2" open MainActivity, "3" only closes, and any other value keeps the screen open.
     */
    private String data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_insurance_new);
        ButterKnife.bind(this);
        transparentStatusBar();
        // initView attaches listeners to the bound fields, so it has to follow ButterKnife.bind.
        initView();
        //得到orderId去请求详情
        if(!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))){
            // Stays null when the extra is missing or empty, and getData then sends a null
            // orderId. pay and getInsurancePrice read the extra again instead of this field.
            orderId=getIntent().getStringExtra("orderId");
        }
        changeTitle("保障购买");
        //页面数据填充
        getData();
        // getData's reply handler never reads data, so assigning it after the request is queued
        // changes nothing.
        data = getIntent().getStringExtra("data");
    }

    @Override
    protected OrderFragPresenter initPresenter() {
        // Supplies the presenter the base class asks for; none of this class's methods call it.
        return new OrderFragPresenter();
    }

    /**
     * Routes every clickable view except the back row to onClick. The back row gets its own
     * listener, which leaves according to data.
     */
    private void initView() {
        tv_insurance_text.setOnClickListener(this);
        iv_isRead.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        tv_insurance_can_select_detail.setOnClickListener(this);
        tv_insurance_can_select_detail_zrx.setOnClickListener(this);
        tv_insurance_type_can_select.setOnClickListener(this);
        tv_insurance_date_can_select_ywx.setOnClickListener(this);
        tv_insurance_date_can_select_zrx.setOnClickListener(this);
        iv_insurance_select_zrx.setOnClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        lv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(data)){
                    switch (data) {
                        // Cases "1" and "2" behave the same: they open MainActivity, then finish
                        // this screen so back does not return here.
                        case "1":
                            Intent intent = new Intent(PayInsuranceNewActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                            break;
                        case "2":
                            Intent intent2 = new Intent(PayInsuranceNewActivity.this, MainActivity.class);
                            startActivity(intent2);
                            finish();
                            break;
                        case "3":
                            finish();
                            break;
                        default:
                            break;
                    }

                }

            }
        });

    }

    /**
     * Dispatches taps by view id. Only the pay case checks that Temp_list holds two entries. The
     * detail, date and toggle cases index entry 0 or 1 directly, so they throw if tapped before
     * the data request has filled the list.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay://购买保障
                // Checks run in this order: notice read, mandatory entry 1 chosen, chosen entry 1
                // dated, chosen entry 0 dated, then a positive total. Entry 1 skips both of its
                // checks when its status is "1" or "3".
                if (Temp_list.size() < 2) {
                    // Nothing has loaded yet, so the tap is ignored without a message.
                    break;
                }
                if (isRead) {
                    if (Temp_list.get(1).getIs_must().equals("1")//若公共责任险为必须购买
                            && !Temp_list.get(1).getStatusCode().equals("3")
                            && !Temp_list.get(1).getStatusCode().equals("1")
                            && !Temp_list.get(1).isSelect()) {//公共责任险没选中状态
                        ToastUtil.show(PayInsuranceNewActivity.this, "该订单必须购买公众责任保障");
                    } else if (Temp_list.get(1).isSelect()//公共责任险被选中状态
                            && !Temp_list.get(1).getStatusCode().equals("3")
                            && !Temp_list.get(1).getStatusCode().equals("1")
                            && TextUtils.isEmpty(Temp_list.get(1).getBegin_time())) {//公共责任险没有保障日期
                        ToastUtil.show(PayInsuranceNewActivity.this, "公共责任保障尚未选择保障天数");
                    } else if (Temp_list.get(0).isSelect()
                            && TextUtils.isEmpty(Temp_list.get(0).getBegin_time())) {
                        ToastUtil.show(PayInsuranceNewActivity.this, Temp_list.get(0).getName() + "尚未选择保障天数");
                    } else {//可以进行保障支付
                        // getTotalPrice also refreshes totalPrice, which showPayPop prints. It
                        // returns false when no selected entry has a price yet, for example when a
                        // date was picked but the premium reply has not arrived.
                        if (getTotalPrice()) {
                            showPayPop();
                        } else {
                            ToastUtil.show(PayInsuranceNewActivity.this, "保障费用计算有误,请重新选择保障类型");
                        }
                    }
                } else {
                    ToastUtil.show(PayInsuranceNewActivity.this, "请阅读并勾选<<保障须知>>");

                }
                break;
            case R.id.iv_isRead://保障须知
                // Flips the notice flag and swaps both the tick image and the pay button's
                // background to match.
                if (isRead) {
                    isRead = false;
                    iv_isRead.setImageResource(R.mipmap.order_unselect);
                    tv_pay.setBackgroundResource(R.drawable.bg_pay_insurance_button_grey);
                } else {
                    isRead = true;
                    iv_isRead.setImageResource(R.mipmap.order_select);
                    tv_pay.setBackgroundResource(R.drawable.bg_insurance_detail_button_green);
                }
                break;
            case R.id.tv_insurance_text://保障须知文本
                if(!TextUtils.isEmpty(insurance_notice_url)){
                    Intent intent=new Intent(PayInsuranceNewActivity.this,PdfWebViewActivity.class);
                    intent.putExtra("pdfTitle","保障须知");
                    intent.putExtra("pdfUrl",insurance_notice_url);
                    startActivity(intent);
                }
                break;
            case R.id.tv_insurance_can_select_detail://点击营装文本
                // Opens the entry's terms in PdfWebViewActivity only when a details url exists;
                // otherwise the tap does nothing.
                if(!TextUtils.isEmpty(Temp_list.get(0).getDetails_url())){
                    Intent intent=new Intent(PayInsuranceNewActivity.this,PdfWebViewActivity.class);
                    intent.putExtra("pdfTitle",Temp_list.get(0).getName());
                    intent.putExtra("pdfUrl",Temp_list.get(0).getDetails_url());
                    startActivity(intent);
                }
                break;
            case R.id.tv_insurance_type_can_select://点击保障类型
                showInsurancePop();
                break;
            case R.id.tv_insurance_date_can_select_ywx://选择营责险天数
                // selectDate picks the request code from the entry's kind code. onActivityResult
                // writes code 10 results into entry 0 and code 11 results into entry 1.
                selectDate(Temp_list.get(0));
                break;
            case R.id.tv_insurance_can_select_detail_zrx://点击公共责任险文本
                if(!TextUtils.isEmpty(Temp_list.get(1).getDetails_url())){
                    Intent intent=new Intent(PayInsuranceNewActivity.this,PdfWebViewActivity.class);
                    intent.putExtra("pdfTitle",Temp_list.get(1).getName());
                    intent.putExtra("pdfUrl",Temp_list.get(1).getDetails_url());
                    startActivity(intent);
                }
                break;
            case R.id.iv_insurance_select_zrx://选择公共责任险
                // When entry 1 is mandatory, getInsuranceType selects it while isSelect stays
                // false. setView hides this toggle in that case, so taps never act on that
                // mismatch.
                if (isSelect) {
                    isSelect = false;
                    Temp_list.get(1).setSelect(isSelect);
                    iv_insurance_select_zrx.setImageResource(R.drawable.icon_baozj);
                } else {
                    isSelect = true;
                    Temp_list.get(1).setSelect(isSelect);
                    iv_insurance_select_zrx.setImageResource(R.mipmap.order_select);
                }
                break;
            case R.id.tv_insurance_date_can_select_zrx://选择公共责任险天数
                selectDate(Temp_list.get(1));
                break;
        }
    }

    /**
     * Builds a bottom-anchored confirmation dialog from pop_pay_insurance showing totalPrice,
     * which the pay branch has just recomputed. Submitting starts the purchase request and closes
     * the dialog at once without waiting for the reply. The close image or a touch outside
     * dismisses it without paying.
     */
    private void showPayPop() {
        final Dialog dialog = new Dialog(PayInsuranceNewActivity.this, R.style.DialogBg);
        View v = LayoutInflater.from(PayInsuranceNewActivity.this).inflate(R.layout.pop_pay_insurance, null);
        ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
        TextView tv_submit = (TextView) v.findViewById(R.id.tv_submit);
        TextView tv_insurance_amount = (TextView) v.findViewById(R.id.tv_insurance_amount);
        TextView tv_insurance_amount_value = (TextView) v.findViewById(R.id.tv_insurance_amount_value);
        // This view comes from the dialog layout and hides the activity field of the same name
        // inside this method.
        TextView tv_insurance_text = (TextView) v.findViewById(R.id.tv_insurance_text);
        tv_insurance_amount_value.setText(totalPrice + "元");
        tv_insurance_text.setText("保障费用直接从工程款中自动扣除");

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击确定，请求接口
                pay();
                dialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

        }
        dialog.setContentView(v);
        Window window1 = dialog.getWindow();

        window1.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Builds the jsonStr purchase parameter from selected entries only. Each one contributes its
     * kind, start time and day count. Kind "10" also sends its type as a 1-based position, so the
     * second type in the list becomes "2". The serialised text then loses its first eight
     * characters and its last one. Text shorter than nine characters makes substring throw.
     */
    public String getJson() {
        List<InsuranceJsonBean.InsuranceBean> list = new ArrayList<>();
        for (int i = 0; i < Temp_list.size(); i++) {
            InsuranceJsonBean.InsuranceBean bean = new InsuranceJsonBean.InsuranceBean();
            if (Temp_list.get(i).isSelect()) {
                bean.kind = Temp_list.get(i).getKind_code();
                bean.begin_time = Temp_list.get(i).getBegin_time();
                bean.total_days = Temp_list.get(i).getDays();
                if (Temp_list.get(i).getKind_code().equals("10")) {
                    // If several types were flagged, the last flagged position wins.
                    for (int j = 0; j < Temp_list.get(i).getInsuranceTypeList().size(); j++) {
                        if (Temp_list.get(i).getInsuranceTypeList().get(j).isSelect()) {
                            int type = j + 1;
                            bean.type = type + "";
                        }
                    }
                }
                list.add(bean);
            }
        }
        String str = ToolUtils.getJson(list);
        return str.substring(8, str.length() - 1);
    }

    /**
     * 购买保障
     * insurance/buyInsurance.do
     */
    private void pay() {
        // 创建请求枚举 GET POST
        com.yolanda.nohttp.rest.Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/buyInsurance.do", Const.POST);
        // Sends the orderId intent extra rather than the field, along with the JSON built from the
        // selections as they stand when the user submits.
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", getIntent().getStringExtra("orderId"));
        prams.put("jsonStr", getJson());
        InterfaceHead head = new InterfaceHead();
        // The parameter map is encoded together with the stored "tel" preference to form the JSON
        // body. The other three requests build theirs the same way.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM model, String isOne) {
                // After the toast, data decides navigation exactly as the back row does. With
                // empty or unknown data the screen stays open and keeps its selections.
                ToastUtils.with(PayInsuranceNewActivity.this).show("购买保障成功");

                if(!TextUtils.isEmpty(PayInsuranceNewActivity.this.data)){
                    switch (PayInsuranceNewActivity.this.data) {
                        case "1":
                            Intent intent = new Intent(PayInsuranceNewActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                            break;
                        case "2":
                            Intent intent2 = new Intent(PayInsuranceNewActivity.this, MainActivity.class);
                            startActivity(intent2);
                            finish();
                            break;
                        case "3":
                            finish();
                            break;
                        default:
                            break;
                    }
                }
            }
        }, true, true);
    }

    /**
     * Resets a positive totalPrice to zero, then adds Integer.parseInt of each selected entry's
     * non-empty price. For selected prices "30" and "50" it yields 80 and returns true. A price
     * that is not a plain integer, such as "12.5", throws NumberFormatException uncaught. A list
     * with nothing selected or priced returns false.
     */
    private boolean getTotalPrice() {
        if (totalPrice > 0) {
            totalPrice = 0;
        }
        for (int i = 0; i < Temp_list.size(); i++) {
            if (Temp_list.get(i).isSelect()) {
                if (!TextUtils.isEmpty(Temp_list.get(i).getPrice())) {
                    totalPrice = totalPrice + Integer.parseInt(Temp_list.get(i).getPrice());
                }
            }
        }
        if (totalPrice > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens ConstructionTimeSelectActivity with a start one hour from now, the entry's current day
     * count and a remark. Kind "10" passes the _ywx content text and kind "11" passes the entry's
     * high coverage text. Any other kind starts nothing. The request code equals the kind code so
     * onActivityResult can tell which entry to update.
     */
    private void selectDate(ChoiceInsurance.DataBean.InsuranceInfo insuranceInfo) {
        getStartDate();
        Intent intent = new Intent(PayInsuranceNewActivity.this, ConstructionTimeSelectActivity.class);
        intent.putExtra("startDate", startDate);
        intent.putExtra("days", insuranceInfo.getDays());
        intent.putExtra("title", "工程天数");
        switch (insuranceInfo.getKind_code()) {
            case "10":
                intent.putExtra("tv_remark", tv_can_select_insurance_content_ywx.getText());
                intent.putExtra("kind_code", insuranceInfo.getKind_code());
                startActivityForResult(intent, 10);
                break;
            case "11":
                intent.putExtra("tv_remark", insuranceInfo.getHigh_coverage());
                intent.putExtra("kind_code", insuranceInfo.getKind_code());
                startActivityForResult(intent, 11);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is never examined. A picker that finishes without setting a result delivers a
        // null Intent, and its getStringExtra throws inside the try, leaving the entry as it was.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                try {
                    startDate = data.getStringExtra("startDate");
                    days = data.getStringExtra("days");
                    // Begin time and days go into the entry before pricing, because
                    // getInsurancePrice reads both from the entry.
                    Temp_list.get(0).setBegin_time(startDate);
                    Temp_list.get(0).setDays(days);
                    tv_insurance_date_can_select_ywx.setText(startDate + "  保" + days + "天");
                    getInsurancePrice(Temp_list.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case 11:
                try {
                    startDate = data.getStringExtra("startDate");
                    days = data.getStringExtra("days");
                    Temp_list.get(1).setBegin_time(startDate);
                    Temp_list.get(1).setDays(days);
                    // The label shows days times seven while the entry keeps the raw count, so "2"
                    // is stored and sent as 2 but shown as 14. A missing or non-numeric count
                    // throws here after begin time and days were already stored, which skips the
                    // label and the price request.
                    int dayss = Integer.parseInt(days) * 7;
                    tv_insurance_date_can_select_zrx.setText(startDate + "  保" + dayss + "天");
                    getInsurancePrice(Temp_list.get(1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sets startDate to the current time plus one hour in yyyy-MM-dd HH:mm form. Adding to
     * HOUR_OF_DAY rolls the date over, so 23:30 becomes 00:30 of the next day.
     */
    private void getStartDate() {
        StringBuffer sb = new StringBuffer();
        Calendar cNow = Calendar.getInstance(Locale.CHINA);
        cNow.setTime(new Date());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        cNow.add(Calendar.HOUR_OF_DAY, 1);
        startDate = dateFormat.format(cNow.getTime());
    }

    /**
     * Shows the type list below the type label. Picking a row flags that position in entry 0's
     * type list and clears the rest, then shows the bare name. It also resets entry 0's day count
     * to "1" and requests a new price, sent with whatever begin time entry 0 already holds,
     * possibly none.
     */
    private void showInsurancePop() {
        View v = LayoutInflater.from(PayInsuranceNewActivity.this).inflate(R.layout.pop_select_insurance_type, null);
        ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
        ListView lv_type = (ListView) v.findViewById(R.id.lv_type_list);

        TypeListAdapter typeListAdapter = new TypeListAdapter();
        lv_type.setAdapter(typeListAdapter);

        pop = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions line up because Type_list and each entry's type list were built from
                // the same reply in the same order.
                for (int i = 0; i < Temp_list.get(0).getInsuranceTypeList().size(); i++) {
                    if (position == i) {
                        Temp_list.get(0).getInsuranceTypeList().get(i).setSelect(true);
                        tv_insurance_type_can_select.setText(Temp_list.get(0).getInsuranceTypeList().get(i).getName());

                    } else {
                        Temp_list.get(0).getInsuranceTypeList().get(i).setSelect(false);
                    }
                }
                ChoiceInsurance.DataBean.InsuranceInfo insuranceInfo = Temp_list.get(0);
                insuranceInfo.setDays("1");
                getInsurancePrice(insuranceInfo);
                pop.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        pop.setFocusable(true);
        // A background drawable together with setOutsideTouchable lets a tap outside the popup
        // close it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.showAsDropDown(tv_insurance_type_can_select);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

        }

    }

    /**
     * Lists type names from Type_list. getView inflates a fresh row on every call and ignores
     * convertView.
     */
    public class TypeListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The null check covers only the list itself; getItem and getView still index it
            // directly.
            return Type_list == null ? 0 : Type_list.size();
        }

        @Override
        public Object getItem(int position) {
            return Type_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view = LayoutInflater.from(PayInsuranceNewActivity.this).inflate(R.layout.item_insurance_pob_listview, null);
            TextView tv_type_name = (TextView) view.findViewById(R.id.tv_type_name);
            tv_type_name.setText(Type_list.get(position).getName());

            return view;
        }
    }


    /**
     * Posts the entry's kind, start time and day count, plus, for kind "10", the 1-based position
     * of its flagged type. The returned premium text is stored as the entry's price, which
     * getTotalPrice later sums. The latest reply to arrive replaces any earlier price.
     */
    private void getInsurancePrice(final ChoiceInsurance.DataBean.InsuranceInfo insuranceInfo) {
        // 创建请求枚举 GET POST
        com.yolanda.nohttp.rest.Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/figure_up_premium.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", getIntent().getStringExtra("orderId"));
        prams.put("kind", insuranceInfo.getKind_code());
        if (insuranceInfo.getKind_code().equals("10")) {
            for (int i = 0; i < insuranceInfo.getInsuranceTypeList().size(); i++) {
                if (insuranceInfo.getInsuranceTypeList().get(i).isSelect()) {
                    int code = i + 1;
                    prams.put("type", code + "");
                }
            }
        }
        prams.put("begin_time", insuranceInfo.getBegin_time());
        prams.put("total_days", insuranceInfo.getDays());
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsurancePriceM>(this, true, InsurancePriceM.class) {
            @Override
            public void doWork(InsurancePriceM model, String isOne) {
                // The premium stays as text here and is parsed only when totals are summed.
                insuranceInfo.setPrice(model.getData());
                if (insuranceInfo.getKind_code().equals("10")) {
                    // Only kinds "10" and "11" update a label; the price is stored for any kind.
                    tv_insurance_can_select_amount_ywx.setText("保障费用共计:" + model.getData() + "元");
                }
                if (insuranceInfo.getKind_code().equals("11")) {
                    tv_insurance_can_select_amount_zrx.setText("保障费用共计:" + model.getData() + "元");
                }

            }
        }, true, true);
    }

    /**
     * First link of the loading chain. It posts the order id and keeps the notice url when one is
     * present. Only when at least one entry comes back does it append the entries and continue
     * with getInsuranceType. An empty reply leaves the layout defaults in place, and the pay
     * button then does nothing.
     */
    private void getData() {
        // 创建请求枚举 GET POST
        com.yolanda.nohttp.rest.Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/choiceInsurance.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ChoiceInsurance>(this, true, ChoiceInsurance.class) {
            @Override
            public void doWork(ChoiceInsurance model, String isOne) {
                if(!TextUtils.isEmpty(model.getData().getInsurance_notice_url())){
                    insurance_notice_url=model.getData().getInsurance_notice_url();
                }
                if (model.getData().getInsuranceInfo() != null && model.getData().getInsuranceInfo().size() > 0) {
                    // Entries are appended, not replaced, so indexes 0 and 1 refer to the first
                    // two entries ever added.
                    Temp_list.addAll(model.getData().getInsuranceInfo());
                    getInsuranceType();
                }


            }
        }, true, true);
    }

    /**
     * Second link of the chain. It fetches the types with an empty parameter map and copies each
     * type's code and name into a new bean list given to every entry. It then applies the default
     * selections and calls setView.
     */
    private void getInsuranceType() {
        // 创建请求枚举 GET POST
        com.yolanda.nohttp.rest.Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/insuranceTypeList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsuranceTypeListM>(this, true, InsuranceTypeListM.class) {
            @Override
            public void doWork(InsuranceTypeListM model, String isOne) {
                List<ChoiceInsurance.DataBean.InsuranceInfo.InsuranceTypeListBean> list = new ArrayList<>();
                if (model.getData() != null && model.getData().size() > 0) {
                    Type_list.addAll(model.getData());
                    for (int i = 0; i < model.getData().size(); i++) {
                        ChoiceInsurance.DataBean.InsuranceInfo.InsuranceTypeListBean bean = new ChoiceInsurance.DataBean.InsuranceInfo.InsuranceTypeListBean();
                        bean.setCode(model.getData().get(i).getCode());
                        bean.setName(model.getData().get(i).getName());
                        list.add(bean);
                    }
                }
                if (Temp_list != null && Temp_list.size() > 0) {
                    //赋值
                    for (int i = 0; i < Temp_list.size(); i++) {
                        Temp_list.get(i).setInsuranceTypeList(list);
                    }
                    //默认勾选营责险条款
                    if (Temp_list.get(0).getStatusCode().equals("0") || Temp_list.get(0).getStatusCode().equals("2")) {
                        Temp_list.get(0).setSelect(true);
                        Temp_list.get(0).getInsuranceTypeList().get(1).setSelect(true);
                    }
                    // This check and setView read Temp_list.get(1), so the first reply must hold
                    // two entries.
                    if (Temp_list.get(1).getIs_must().equals("1")//若公共责任险为必须购买
                            && !Temp_list.get(1).getStatusCode().equals("1")
                            && !Temp_list.get(1).getStatusCode().equals("3")) {
                        Temp_list.get(1).setSelect(true);
                    }
                    setView();

                }
            }
        }, true, true);
    }

    /**
     * Fills both cards from Temp_list after the defaults are applied. The date and amount labels
     * go back to their prompts, because no date or price has been chosen in this pass.
     */
    private void setView() {
        //营责险内容
        if (!TextUtils.isEmpty(Temp_list.get(0).getStatusCode())) {
            // Status "1" or "3" hides entry 0's detail block, and any other non-empty status shows
            // it. An empty status leaves the layout's own visibility.
            if (Temp_list.get(0).getStatusCode().equals("1") || Temp_list.get(0).getStatusCode().equals("3")) {
                layout_insurance_detail.setVisibility(View.GONE);
            } else {
                layout_insurance_detail.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(Temp_list.get(0).getStatusDesc())) {
            tv_insurance_status.setText(Temp_list.get(0).getStatusDesc());
        }
        if (!TextUtils.isEmpty(Temp_list.get(0).getName())) {
            tv_insurance_name_can_select.setText(Temp_list.get(0).getName());
        }
        if (!TextUtils.isEmpty(Temp_list.get(0).getIntro())) {
            tv_can_select_insurance_remark_ywx.setText(Temp_list.get(0).getIntro());
        } else {
            tv_can_select_insurance_remark_ywx.setVisibility(View.GONE);
        }

        if (Temp_list.get(0).getInsuranceTypeList() != null && Temp_list.get(0).getInsuranceTypeList().size() > 0) {
            for (int i = 0; i < Temp_list.get(0).getInsuranceTypeList().size(); i++) {
                if (Temp_list.get(0).getInsuranceTypeList().get(i).isSelect()) {
                    // Appends a hint to the type label; after a popup pick the label shows only
                    // the bare name.
                    tv_insurance_type_can_select.setText(Temp_list.get(0).getInsuranceTypeList().get(i).getName() + " (点击更换保障类型)");
                }
            }
        }

        tv_insurance_date_can_select_ywx.setText("请选择保障日期");
        tv_insurance_can_select_amount_ywx.setText("保障费用共计:");
        //公共责任险

        if (!TextUtils.isEmpty(Temp_list.get(1).getIs_must())) {
            // A mandatory entry 1 hides its selection toggle and label, since getInsuranceType has
            // already selected it.
            if (Temp_list.get(1).getIs_must().equals("1")) {
                iv_insurance_select_zrx.setVisibility(View.GONE);
                tv_can_select_zrx.setVisibility(View.GONE);
            } else {
                tv_can_select_zrx.setVisibility(View.VISIBLE);
                iv_insurance_select_zrx.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(Temp_list.get(1).getStatusCode())) {
            if (Temp_list.get(1).getStatusCode().equals("1") || Temp_list.get(1).getStatusCode().equals("3")) {
                iv_insurance_select_zrx.setVisibility(View.GONE);
                tv_can_select_zrx.setVisibility(View.GONE);
            } else {
                // For other statuses the detail block is forced visible only when entry 1 is
                // mandatory. Otherwise its visibility stays as the layout defines it.
                if (Temp_list.get(1).getIs_must().equals("1")) {
                    layout_insurance_detail_zrx.setVisibility(View.VISIBLE);
                }
            }
        }
        if (!TextUtils.isEmpty(Temp_list.get(1).getStatusDesc())) {
            tv_insurance_status_zrx.setText(Temp_list.get(1).getStatusDesc());
        }
        if (!TextUtils.isEmpty(Temp_list.get(1).getName())) {
            tv_insurance_name_can_select_zrx.setText(Temp_list.get(1).getName());
        }

        tv_insurance_date_can_select_zrx.setText("请选择保障日期");
        tv_insurance_can_select_amount_zrx.setText("保障费用共计:");
        if (!TextUtils.isEmpty(Temp_list.get(1).getHigh_coverage())) {
            tv_can_select_insurance_content_zrx.setText(Temp_list.get(1).getHigh_coverage());
        }
        if (!TextUtils.isEmpty(Temp_list.get(1).getIntro())) {
            tv_can_select_insurance_remark_zrx.setText(Temp_list.get(1).getIntro());
        } else {
            tv_can_select_insurance_remark_zrx.setVisibility(View.GONE);
        }

    }

    /**
     * The OrderFragIView callbacks from here on have empty bodies; this screen issues its requests
     * itself through CallServer.
     */
    @Override
    public void saveOrderData(int ye, OrderListM data) {

    }

    @Override
    public void setLoadMore() {

    }

    @Override
    public void setErrorData(int ye) {

    }

    @Override
    public void setAddPage() {

    }

    @Override
    public void setFinally() {

    }

    @Override
    public void setArea(SelectOrderAreaM data) {

    }

    @Override
    public void setOrderType(SelectOrderTypeM data) {

    }

    @Override
    public void setOrderState(OrderStateModel data) {

    }

    @Override
    public void searchType(OrderSearchModel searchModel) {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void sharedContent(OrderSharM sharM) {

    }

    @Override
    public void showMessage(ResultModel resultModel) {

    }


    @Override
    public void getOrdertagSuccse(ResultOrderTagModel tagModel) {

    }
}
