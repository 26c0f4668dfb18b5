/*
 * Shows the detail of one message. The presenter fetches it by the "messageId" intent extra in
 * onCreate and again on each onResume. It delivers the result to saveBusinessData, which fills
 * title, date, content and sender. saveBusinessData also sets the approval buttons from the
 * business status and message type. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy. Tapping tv_liji opens PersonManaActivity.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.MessageDeBusinessIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.MyMessXQM;
import com.ixreren.antworker.persenter.MessageDeBusinessPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 简介：消息分类型页面
 */
public class MessageDeBusinessActivity extends BaseActivity<MessageDeBusinessIView, MessageDeBusinessPresenter> implements MessageDeBusinessIView {


    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_yipizun)
    TextView tvYipizun;
    @Bind(R.id.tv_liji)
    TextView tvLiji;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set from each loaded message; "21" picks the approval wording, and "32" switches to the
     * system-message layout.
     */
    String message_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_de_business);
        ButterKnife.bind(this);
        transparentStatusBar();
        // Paired with the unregister in onDestroy; while registered, EventBus holds a reference to
        // this activity.
        EventBus.getDefault().register(this);
        changeTitle("组织消息");
        init();
        // onResume repeats this fetch, so the detail reloads whenever the activity returns to the
        // foreground, including right after onCreate.
        presenter.getMesage(this, getIntent().getStringExtra("messageId"));
    }

    @Override
    protected MessageDeBusinessPresenter initPresenter() {
        return new MessageDeBusinessPresenter();
    }

    @Override
    public void init() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.isShenQingChange) {

        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    protected void onResume() {
        presenter.getMesage(this, getIntent().getStringExtra("messageId"));
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    @Override
    public void saveBusinessData(MyMessXQM data) {
        // A text field is overwritten only when the new value is non-empty; otherwise the earlier
        // text or the layout's text remains.
        Logger.i("Message++", data.toString());
        message_type = data.getData().getMessage_type();
        if (!TextUtils.isEmpty(data.getData().getTitle())) {
            tvTitle.setText(data.getData().getTitle());
        }
        if (!TextUtils.isEmpty(data.getData().getSendTime())) {
            tvDate.setText(data.getData().getSendTime());
        }
        if (!TextUtils.isEmpty(data.getData().getContent())) {
            tvContent.setText(data.getData().getContent());
        }
        if (data.getData().getMsgInfo() != null && !TextUtils.isEmpty(data.getData().getMsgInfo().getSendUserName())) {
            tvName.setText(data.getData().getMsgInfo().getSendUserName());
        }
//        0、待审批 1、同意 2、拒绝
        if (!TextUtils.isEmpty(data.getData().getBusStatus())) {
            // Status values other than "0", "1" and "2" leave both buttons as they were.
            switch (data.getData().getBusStatus()) {
                case "0":
                    tvYipizun.setVisibility(View.GONE);
                    tvLiji.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    // Example: status "1" with type "21" shows "已批准", and with any other type
                    // shows "已同意". Both are green, and tv_liji is hidden.
                    if ("21".equals(message_type)) {
                        tvYipizun.setVisibility(View.VISIBLE);
                        tvYipizun.setText("已批准");
                        tvYipizun.setTextColor(getResources().getColor(R.color.greeng));
                        tvLiji.setVisibility(View.GONE);

                    } else {
                        tvYipizun.setVisibility(View.VISIBLE);
                        tvYipizun.setText("已同意");
                        tvYipizun.setTextColor(getResources().getColor(R.color.greeng));
                        tvLiji.setVisibility(View.GONE);
                    }
                    break;
                case "2":
                    // The text colour is not set here, so it keeps whatever colour the view had
                    // before.
                    tvYipizun.setVisibility(View.VISIBLE);
                    tvYipizun.setText("已拒绝");
                    tvLiji.setVisibility(View.GONE);
                    break;
            }
        }
        //系统消息
        if ("32".equals(message_type)) {
            changeTitle("系统消息");
            tvYipizun.setVisibility(View.GONE);
            tvLiji.setVisibility(View.GONE);

        } else {
            changeTitle("组织消息");
        }

    }


    @OnClick({R.id.tv_liji, R.id.tv_yipizun})
    public void onClick(View view) {
        switch (view.getId()) {
            // tv_liji opens PersonManaActivity with isFromDetail set to 1; a tap on tv_yipizun
            // does nothing.
            case R.id.tv_liji:
                Intent intent = new Intent(this, PersonManaActivity.class);
                intent.putExtra("isFromDetail", 1);
                startActivity(intent);
                break;
            case R.id.tv_yipizun:
                break;

        }
    }
}
