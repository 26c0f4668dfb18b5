/*
 * Shows the details of one usage record. onCreate inflates and binds the layout, reads the record
 * id from the launching Intent and asks the presenter to load it. setErrorData, one of the
 * RecordDetailsIView callbacks, fills every label from a RecordDetailsM and makes the detail row
 * clickable. Tapping that row opens the full order screen and posts an event on the EventBus. The
 * other view callbacks have empty bodies here.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.RecordDetailsIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.RecordDetailsM;
import com.ixreren.antworker.persenter.RecordDetailsPresenter;
import com.ixreren.antworker.share.Const;

import org.greenrobot.eventbus.EventBus;

/**
 * Supplies RecordDetailsPresenter as the BaseActivity presenter and implements the view interface
 * it reports back through.
 */
public class RecordDetailsActivity  extends BaseActivity <RecordDetailsIView, RecordDetailsPresenter> implements RecordDetailsIView{
    @Bind(R.id.tv_record_baoxiaocishu)
    TextView tvRecordBaoxiaocishu;
    @Bind(R.id.tv_record_chuanjian)
    TextView tvRecordChuanjian;
    @Bind(R.id.tv_record_fukuan)
    TextView tvRecordFukuan;
    @Bind(R.id.tv_record_xiaofei)
    TextView tvRecordXiaofei;
    @Bind(R.id.tv_record_leixin)
    TextView tvRecordLeixin;
    @Bind(R.id.tv_record_dindanhao)
    TextView tvRecordDindanhao;
    @Bind(R.id.tv_record_shigonshijian)
    TextView tvRecordShigonshijian;
    @Bind(R.id.tv_record_jiesushij)
    TextView tvRecordJiesushij;
    @Bind(R.id.tv_record_tianshu)
    TextView tvRecordTianshu;
    @Bind(R.id.tv_record_xianxidz)
    TextView tvRecordXianxidz;
    @Bind(R.id.tv_record_shigorenshu)
    TextView tvRecordShigorenshu;
    @Bind(R.id.tv_record_baoxianrenshu)
    TextView tvRecordBaoxianrenshu;
    @Bind(R.id.lay_record_xianqin)
    LinearLayout layRecordXianqin;
    /**
     * Record id sent to the presenter; it starts empty and is replaced in init, which stores null
     * when the Intent carries no "infoId" extra.
     */
    private String orderId="";
    @Override
    protected RecordDetailsPresenter initPresenter() {
        return new RecordDetailsPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_details);
        transparentStatusBar();
        showTitle();
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout; until this line every @Bind field is null.
        ButterKnife.bind(this);
        changeTitle("使用记录");
        // init must run before the request so that orderId holds the Intent value rather than the
        // empty default.
        init();
        presenter.getRDList(RecordDetailsActivity.this,orderId,true);
    }

    @Override
    public void init() {
        orderId = getIntent().getStringExtra("infoId");
    }

    @Override
    public void setLoadMore() {

    }

    /**
     * Every label reads through data.getData(), and all labels after the first four also go
     * through getOrderInfo(), so both must be non-null or this throws NullPointerException. Count
     * fields get a unit appended, e.g. an exchange number of 3 is shown as "3次".
     */
    @Override
    public void setErrorData(final RecordDetailsM data) {
        tvRecordBaoxiaocishu.setText(data.getData().getExchange_num() + "次");
        tvRecordChuanjian.setText(data.getData().getUsedTime());
        tvRecordFukuan.setText(data.getData().getPayWay());
        tvRecordXiaofei.setText(data.getData().getExchange_num() + "次");
        tvRecordLeixin.setText(data.getData().getOrderInfo().getOrderType());
        tvRecordDindanhao.setText(data.getData().getOrderInfo().getOrderId());
        tvRecordShigonshijian.setText(data.getData().getOrderInfo().getWorkStartTime());
        tvRecordJiesushij.setText(data.getData().getOrderInfo().getWorkEndTime());
        tvRecordTianshu.setText(data.getData().getOrderInfo().getWorkDays());
        tvRecordXianxidz.setText(data.getData().getOrderInfo().getAddress());
        tvRecordShigorenshu.setText(data.getData().getOrderInfo().getWorkPeopleNum() + "人");
        tvRecordBaoxianrenshu.setText(data.getData().getOrderInfo().getBxPeopleNum() + "人");
        // The listener captures this call's data, so a later call replaces it and a click always
        // opens the order id of the most recent record.
        layRecordXianqin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(RecordDetailsActivity.this, OrderDetailNewActivity2.class);
                intent.putExtra("orderId",data.getData().getOrderInfo().getOrderId());
                startActivity(intent);
                // After starting the order screen, posts a MessageEvent carrying
                // Const.CompanyManagerChange to the default EventBus so that any subscriber
                // registered for it can react.
                EventBus.getDefault().post(new MessageEvent(Const.CompanyManagerChange));
            }
        });
    }

    @Override
    public void setAddPage() {

    }

    @Override
    public void setFinally() {

    }

    @Override
    public void saveRecordData(String ye, RecordDetailsM data) {

    }
}
