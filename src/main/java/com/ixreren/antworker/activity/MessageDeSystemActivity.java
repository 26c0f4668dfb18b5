package com.ixreren.antworker.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixreren.antworker.IView.MessageDeSystemIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MyMessXQM;
import com.ixreren.antworker.persenter.BasePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * Detail of one system message or notice (message list codes 31/32 and unknown codes, the push
 * type "3G"), loaded by the "messageId" extra like the other message detail screens.
 */
public class MessageDeSystemActivity extends BaseActivity<MessageDeSystemIView, BasePresenter<MessageDeSystemIView>> implements MessageDeSystemIView {

    private TextView tvTitle;
    private TextView tvDate;
    private TextView tvContent;

    /**
     * No view binder is generated for this screen, so its views are looked up here.
     */
    private void bindViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_de_system);
        bindViews();
        transparentStatusBar();
        changeTitle("系统消息");
        getMessage(getIntent().getStringExtra("messageId"));
    }

    @Override
    protected BasePresenter<MessageDeSystemIView> initPresenter() {
        return new BasePresenter<MessageDeSystemIView>() {
        };
    }

    /**
     * The id goes as "message_list_id", as for the order and invite messages.
     */
    private void getMessage(String messageId) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.msgDetailInfo, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("message_list_id", messageId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MyMessXQM>(this, true, MyMessXQM.class) {
            @Override
            public void doWork(MyMessXQM data, String code) {
                saveSystemData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * An empty value leaves the layout's text, as on the other message detail screens.
     */
    @Override
    public void saveSystemData(MyMessXQM data) {
        if (data == null || data.getData() == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.getData().getTitle())) {
            tvTitle.setText(data.getData().getTitle());
        }
        if (!TextUtils.isEmpty(data.getData().getSendTime())) {
            tvDate.setText(data.getData().getSendTime());
        }
        if (!TextUtils.isEmpty(data.getData().getContent())) {
            tvContent.setText(data.getData().getContent());
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

}
