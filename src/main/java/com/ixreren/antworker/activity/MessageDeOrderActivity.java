/*
 * Displays one order or organization message and routes the user on to a follow-up screen.
 * onCreate binds the views and asks the presenter for the message named by the "messageId" extra.
 * The presenter's callback saveOrderData keeps the result in dataM, records its type code in
 * messageType and fills the labels, with later writes overriding earlier ones. Tapping tv_liji
 * runs onClick, which reads dataM and messageType together to pick the next activity, so a tap
 * does nothing until saveOrderData has run.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.MessageDeIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MyMessXQM;
import com.ixreren.antworker.persenter.MessageDePresenter;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.yijia.activity.OrderDetailSpecialActivity;

public class MessageDeOrderActivity extends BaseActivity<MessageDeIView, MessageDePresenter> implements MessageDeIView {


    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_liji)
    TextView tvLiji;
    @Bind(R.id.tv_status)
    TextView tv_status;
    @Bind(R.id.layout_message)
    LinearLayout layout_message;
    /**
     * Type code copied from the loaded message in saveOrderData; onClick compares it against fixed
     * codes to choose where to go.
     */
    String messageType = "";
    /**
     * Last message delivered by the presenter; it is null until saveOrderData runs, and onClick
     * ignores taps while it is null.
     */
    private MyMessXQM dataM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up the fields. Binding must finish
        // before the request so that saveOrderData writes to real views.
        setContentView(R.layout.activity_message_de_order);
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("订单消息");
        presenter.getMessage(this, getIntent().getStringExtra("messageId"));
    }

    @Override
    protected MessageDePresenter initPresenter() {
        return new MessageDePresenter();
    }


    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick(R.id.tv_liji)
    public void onClick() {
        if (dataM != null) {
            if (messageType.equals("14")) {
                Intent intent = new Intent(MessageDeOrderActivity.this, MyInviteActivity.class);
                // The worker's role is read from saved preferences: "1" sends role "master", and
                // any other value sends "bgt".
                if (PreferencesUtils.getString(MessageDeOrderActivity.this, "roleType").equals("1")) {
                    intent.putExtra("role", "master");
                } else {
                    intent.putExtra("role", "bgt");
                }
                intent.putExtra("type", "jdyq");
                startActivity(intent);
            } else if (messageType.equals("17")) {
                // Needs a non-null, non-empty order id; otherwise no screen opens and a toast
                // reports that no order number could be found.
                if (dataM.getData().getMsgInfo() != null && dataM.getData().getMsgInfo().getOrderId() != null && !dataM.getData().getMsgInfo().getOrderId().equals("")) {
                    Intent intent = new Intent(MessageDeOrderActivity.this, OrderDetailNewActivity.class);
                    intent.putExtra("orderId", dataM.getData().getMsgInfo().getOrderId());
                    startActivity(intent);
                } else {
                    ToastUtil.show(MessageDeOrderActivity.this, "获取不到订单号");
                }
            } else if (messageType.equals("1B")) {//未付定金订单
                if (dataM.getData().getMsgInfo() != null && dataM.getData().getMsgInfo().getOrderId() != null && !dataM.getData().getMsgInfo().getOrderId().equals("")) {
                    // Uses the same order id check as above but opens OrderDetailNewActivity2,
                    // with most extras set to empty strings, orderType "wfdd" and statusCode
                    // "300".
                    Intent intent = new Intent(MessageDeOrderActivity.this, OrderDetailNewActivity2.class);
                    intent.putExtra("orderId", dataM.getData().getMsgInfo().getOrderId());
                    intent.putExtra("status", "");
                    intent.putExtra("IndexTagFromOrderList", "");
                    intent.putExtra("bizName", "");
                    intent.putExtra("areaId", "");
                    intent.putExtra("Order_No", "");
                    intent.putExtra("detail", "");
                    intent.putExtra("bizName", "");
                    intent.putExtra("orderType", "wfdd");
                    intent.putExtra("statusCode", "300");
                    startActivity(intent);
                } else {
                    ToastUtil.show(MessageDeOrderActivity.this, "获取不到订单号");
                }
            } else if (messageType.equals("21")) {//特定工人,工人详情
                // Needs no data from the message: the worker id comes from saved preferences under
                // "workerId", and the other extras are fixed, with type "td".
                Intent intentPerson = new Intent(MessageDeOrderActivity.this, PersonManaActivity.class);
                intentPerson.putExtra("role", "my");
                intentPerson.putExtra("workid", PreferencesUtils.getString(this, "workerId"));//当前工人id
                intentPerson.putExtra("orderId", "");
                intentPerson.putExtra("type", "td");
                intentPerson.putExtra("type2", "");
                intentPerson.putExtra("organCode", "");
                intentPerson.putExtra("quoteType", "");
                startActivity(intentPerson);
            } else if (messageType.contains("1b2f")) {//邀约订单，订单详情
                if (dataM.getData().getB2fMsgInfo() != null && dataM.getData().getB2fMsgInfo().getOrderId() != null && !dataM.getData().getB2fMsgInfo().getOrderId().equals("")) {
                    Intent intent_to = new Intent(MessageDeOrderActivity.this, OrderDetailSpecialActivity.class);
                    intent_to.putExtra("orderId", dataM.getData().getB2fMsgInfo().getOrderId());
                    startActivity(intent_to);
                } else {
                    ToastUtil.show(MessageDeOrderActivity.this, "获取不到订单号");
                }
            } else if (messageType.equals("16")) {//保单
                Intent intent = new Intent(MessageDeOrderActivity.this, BaozhangDetailActivity.class);
                // A missing msgInfo does not stop navigation: the insuranceId extra is then null
                // and the detail screen opens anyway.
                intent.putExtra("insuranceId", dataM.getData().getMsgInfo() != null ? dataM.getData().getMsgInfo().getInsuranceId() : null);
                startActivity(intent);
            } else {//未接订单,订单详情
                if (dataM.getData().getMsgInfo() != null && dataM.getData().getMsgInfo().getOrderId() != null && !dataM.getData().getMsgInfo().getOrderId().equals("")) {
                    Intent intent =null;
                    // The detail screen chosen here depends on the "roleType" extra this activity
                    // was started with, not on the stored preference used for code "14". Only the
                    // exact value "master" picks OrderDetailMasterActivity.
                    if (getIntent().getStringExtra("roleType")!=null&&getIntent().getStringExtra("roleType").equals("master")){
                        intent = new Intent(MessageDeOrderActivity.this, OrderDetailMasterActivity.class);
                    }else {
                        intent = new Intent(MessageDeOrderActivity.this, OrderDetailNewActivity2.class);
                    }
                    intent.putExtra("orderId", dataM.getData().getMsgInfo().getOrderId());
                    intent.putExtra("status", "");
                    intent.putExtra("IndexTagFromOrderList", "");
                    intent.putExtra("bizName", "");
                    intent.putExtra("areaId", "");
                    intent.putExtra("Order_No", "");
                    intent.putExtra("detail", "");
                    intent.putExtra("bizName", "");
                    intent.putExtra("orderType", "wjdd");
                    intent.putExtra("statusCode", "300");
                    startActivity(intent);
                } else {
                    ToastUtil.show(MessageDeOrderActivity.this, "获取不到订单号");
                }
            }
        }
    }

    @Override
    public void saveOrderData(MyMessXQM data) {
        // Stored first so that onClick can act on it; the rest of the method only fills views.
        dataM = data;
        // isB2fDetailPage is a string flag compared with "true". When it is set, the start, end,
        // address and order labels are filled from b2fMsgInfo. msgInfo values written further down
        // replace them when present.
        if (data.getData().getIsB2fDetailPage() != null && data.getData().getIsB2fDetailPage().equals("true")) {//邀约消息字段更换
            if (data.getData().getB2fMsgInfo() != null) {
                if (!TextUtils.isEmpty(data.getData().getB2fMsgInfo().getConstructType())) {
                    tvStartTime.setText("施工类型：" + data.getData().getB2fMsgInfo().getConstructType());
                }
                if (!TextUtils.isEmpty(data.getData().getB2fMsgInfo().getWorkTime())) {
                    tvEndTime.setText("施工时间：" + data.getData().getB2fMsgInfo().getWorkTime());
                }
                if (!TextUtils.isEmpty(data.getData().getB2fMsgInfo().getAddress())) {
                    tvAddress.setText("地点: " + data.getData().getB2fMsgInfo().getAddress());
                }
                if (!TextUtils.isEmpty(data.getData().getB2fMsgInfo().getOrderCode())) {
                    // Shows the order code here, whereas the msgInfo branch below shows the order
                    // id in the same view.
                    tvOrder.setText("订单号:" + data.getData().getB2fMsgInfo().getOrderCode());
                }
            }
        }
        // For codes 22, 19, 23 and 24, the action button is hidden and the screen title switches
        // to an organization title; every other code shows the button.
        if (data.getData().getMessage_type().equals("22")
                || data.getData().getMessage_type().equals("19")
                || data.getData().getMessage_type().equals("23")
                || data.getData().getMessage_type().equals("24")) {
            tvLiji.setVisibility(View.GONE);
            changeTitle("组织消息");
        } else {
            tvLiji.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.getData().getTitle())) {
            tvTitle.setText(data.getData().getTitle());
        }
        if (!TextUtils.isEmpty(data.getData().getContent())) {
            tv_content.setText(data.getData().getContent());
        }
        if (!TextUtils.isEmpty(data.getData().getSendTime())) {
            tvDate.setText(data.getData().getSendTime());
        }
        messageType = data.getData().getMessage_type();
        if (messageType.equals("14")) {
            layout_message.setVisibility(View.GONE);
        }
        // Business status is checked after the visibility set above, so it takes precedence. A
        // status of "1" or "2" shows a status label and hides the button even for codes that made
        // it visible. For example, code "17" with status "2" shows 已拒绝 and no button.
        if (data.getData().getBusStatus().equals("1")) {
            tv_status.setText("已加入");
            tv_status.setVisibility(View.VISIBLE);
            tvLiji.setVisibility(View.GONE);
        }
        if (data.getData().getBusStatus().equals("2")) {
            tv_status.setText("已拒绝");
            tv_status.setVisibility(View.VISIBLE);
            tvLiji.setVisibility(View.GONE);
        }
        // Content is rewritten up to three times, and the last write stays. Plain text is set
        // above; then coloured HTML when a sender name exists; then the company name in orange
        // before the content when one exists; then, for code "21", the sender name in orange
        // before the content. With both a company name and code "21", the sender-name version is
        // shown.
        if (data.getData().getMsgInfo() != null) {
            if (!TextUtils.isEmpty(data.getData().getMsgInfo().getSendUserName())) {
                String secondInfo;
                if (messageType.equals("1A")) {
                    secondInfo = "<font color=\"#463c4b\">" + data.getData().getContent() + "" + "</font>";
                } else {
                    secondInfo = "<font color=\"#463c4b\">" + data.getData().getContent() + "" + "</font>";
                }
                tv_content.setText(Html.fromHtml(secondInfo));
            }
            if (!TextUtils.isEmpty(data.getData().getMsgInfo().getCompanyName())) {
                String secondInfo = "<font color=\"#FF8752\">" + data.getData().getMsgInfo().getCompanyName() + "" + "</font>" + data.getData().getContent();
                tv_content.setText(Html.fromHtml(secondInfo));
            }
            if (messageType.equals("21")) {
                String secondInfo = "<font color=\"#FF8752\">" + data.getData().getMsgInfo().getSendUserName() + "" + "</font>" + data.getData().getContent();
                tv_content.setText(Html.fromHtml(secondInfo));
            }
            // The remaining labels are overwritten only by non-empty values, so a blank msgInfo
            // field keeps whatever the b2f branch or the layout had set.
            if (!TextUtils.isEmpty(data.getData().getMsgInfo().getOrderTypeName())) {
                tvType.setText(data.getData().getMsgInfo().getOrderTypeName());
            }
            if (!TextUtils.isEmpty(data.getData().getMsgInfo().getAddress())) {
                tvAddress.setText("地点: " + data.getData().getMsgInfo().getAddress());
            }
            if (!TextUtils.isEmpty(data.getData().getMsgInfo().getWorkStartTime())) {
                tvStartTime.setText("施工：" + data.getData().getMsgInfo().getWorkStartTime());
            }
            if (!TextUtils.isEmpty(data.getData().getMsgInfo().getPlanWorkEndTime())) {
                tvEndTime.setText("结束：" + data.getData().getMsgInfo().getPlanWorkEndTime());
            }
            if (!TextUtils.isEmpty(data.getData().getMsgInfo().getWorkDays())) {
                // A day count of "5" is shown as 共5天.
                tvNum.setText("共" + data.getData().getMsgInfo().getWorkDays() + "天");
            }
            if (!TextUtils.isEmpty(data.getData().getMsgInfo().getOrderId())) {
                tvOrder.setText("订单号:" + data.getData().getMsgInfo().getOrderId());
            }
        }
    }


}
