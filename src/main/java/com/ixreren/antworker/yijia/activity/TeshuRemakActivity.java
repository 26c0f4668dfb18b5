/*
 * Shows an order's special-case remark and, when the caller allows it, lets the worker type a new
 * remark and post it to the server. onCreate reads the order id, the current remark and a
 * permission flag from the launching intent. It fills the read-only text and shows or hides the
 * input and button rows. Tapping the save text checks for non-blank input and calls
 * updateOrderSpecCaseRemark, whose listener closes the screen on a success code.
 */
package com.ixreren.antworker.yijia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.CommentView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.CommentPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class TeshuRemakActivity extends BaseActivity<CommentView, CommentPresenter> implements CommentView,View.OnClickListener {
    @Bind(R.id.comment_remark)
    TextView comment_remark;
    @Bind(R.id.remark_content)
    EditText remark_content;
    @Bind(R.id.tv_vave_button)
    TextView tv_vave_button;

    @Bind(R.id.input_layout)
    LinearLayout input_layout;
    @Bind(R.id.button_layout)
    LinearLayout button_layout;

    private String orderId;
    private String remarkContent;

    /**
     * Raw intent string that decides whether editing is offered; only the exact value "true"
     * enables it.
     */
    private String couldShowSpecCaseRemark;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teshu_remark_layout);
        ButterKnife.bind(this);
        transparentStatusBar();
        orderId = getIntent().getStringExtra("orderId");
        remarkContent = getIntent().getStringExtra("remarkContent");
        couldShowSpecCaseRemark = getIntent().getStringExtra("couldShowSpecCaseRemark");
        comment_remark.setText(remarkContent);
        // A missing extra (null) or any other text, such as "True" or "1", takes the else branch
        // and hides both the input row and the save row, leaving the screen read-only.
        if (couldShowSpecCaseRemark != null && couldShowSpecCaseRemark.equals("true")){
            input_layout.setVisibility(View.VISIBLE);
            button_layout.setVisibility(View.VISIBLE);
        }else {
            input_layout.setVisibility(View.GONE);
            button_layout.setVisibility(View.GONE);
        }

        changeTitle("特殊情况描述");
        ((TextView) findViewById(R.id.tv_common_title)).setTextColor(getResources().getColor(R.color.black));
        initView();
        tv_vave_button.setOnClickListener(this);
    }

    public void initView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The trimmed length rejects whitespace-only input, such as three spaces, and shows
            // the prompt toast instead; the text actually sent keeps its original surrounding
            // spaces.
            case R.id.tv_vave_button:
                //保存
                if (remark_content.getText().toString().trim().length()>0){
               updateOrderSpecCaseRemark(this,remark_content.getText().toString());
                }else {
                    ToastUtil.show(this,"请输入情况描述");
                }
                break;
        }
    }

    @Override
    protected CommentPresenter initPresenter() {
        return new CommentPresenter();
    }


    /*
    * 师傅更新订单特殊情况备注
    * */
    public void updateOrderSpecCaseRemark(Context context, String specCaseRemark) {
        // Posts orderId and the new remark as a JSON body built by encodeParameterNoEncrip
        // together with the phone number stored under the "tel" preference; the request is kept in
        // the inherited mRequest field.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/updateOrderSpecCaseRemark.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId",orderId);
        prams.put("specCaseRemark",specCaseRemark);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson((RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel"))));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String isOne) {
                // Only result code "0" shows the success toast and finishes the activity; any
                // other code leaves the screen open with the typed text intact.
                if (data.getResult().getCode().equals("0")) {
                    ToastUtil.show(TeshuRemakActivity.this, "添加特殊情况描述成功");
                    TeshuRemakActivity.this.finish();
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * The CommentView callbacks are left empty here; this screen reports results only through the
     * request listener above.
     */
    @Override
    public void showMessage(ResultModel resultModel) {

    }


    @Override
    public void cancleSuccse() {

    }


    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
