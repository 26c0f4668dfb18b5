/*
 * Shows one invitation-style order message. onCreate inflates the layout, binds the text views and
 * asks the presenter to load the message whose id arrived in the intent. The presenter then hands
 * the result back through saveOrderData, which fills the views, or through setError, which shows a
 * toast. The loading callbacks do nothing here.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.MessageDeInviteIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MyMessXQM;
import com.ixreren.antworker.persenter.MessageDeInvitePresenter;

public class MessageDeInviteActivity extends BaseActivity<MessageDeInviteIView, MessageDeInvitePresenter> implements MessageDeInviteIView {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_content)
    TextView tvContent;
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
    String messageType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which looks the bound views up in it.
        // Binding has to finish before getMessage so that saveOrderData finds non-null fields.
        setContentView(R.layout.activity_message_de_invite);
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("订单消息");
        // The id comes from the "messageId" extra; if the caller left it out, null is passed on to
        // the presenter.
        presenter.getMessage(this, getIntent().getStringExtra("messageId"));
    }

    @Override
    protected MessageDeInvitePresenter initPresenter() {
        return new MessageDeInvitePresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void saveOrderData(MyMessXQM data) {

        // Each field is written only when its value is non-empty, so a missing value leaves the
        // layout's own text in place instead of blanking it.
        if (!TextUtils.isEmpty(data.getData().getTitle())){
            tvTitle.setText(data.getData().getTitle());
        }
        if (!TextUtils.isEmpty(data.getData().getSendTime())){
            tvDate.setText(data.getData().getSendTime());
        }
        if (!TextUtils.isEmpty(data.getData().getContent())){
            tvContent.setText(data.getData().getContent());
        }
        messageType = data.getData().getMessage_type();
        // Order details are optional: without msgInfo, the type, address, times, day count and
        // order number views keep their defaults.
        if (data.getData().getMsgInfo() != null) {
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
                // Wraps the day count in a prefix and suffix, so a value of "3" is shown as 共3天.
                tvNum.setText("共" + data.getData().getMsgInfo().getWorkDays() + "天");
            }
            if (!TextUtils.isEmpty(data.getData().getMsgInfo().getOrderId())) {
                tvOrder.setText("订单号：" + data.getData().getMsgInfo().getOrderId());
            }
        }
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }


}
