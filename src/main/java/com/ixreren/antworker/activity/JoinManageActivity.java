/*
 * Lets the user find a team by its organization code, either typed or read from a scanned QR code,
 * show its details and send a request to join it. A search or a scan first hides the result card
 * and the join button. searchMange then posts the code and, if the response has data, shows them
 * again filled in and stores the server's code in organCodeStr. Tapping join calls joinMange with
 * organCodeStr when it is set, and with the typed text otherwise; tapping the card opens
 * MasterDetailActivity for that code.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.OrderFragIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.OrderListM;
import com.ixreren.antworker.model.OrderSearchModel;
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.OrderStateModel;
import com.ixreren.antworker.model.ResultManageModel;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultOrderTagModel;
import com.ixreren.antworker.model.SelectOrderAreaM;
import com.ixreren.antworker.model.SelectOrderTypeM;
import com.ixreren.antworker.persenter.OrderFragPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.HexagonImageView;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class JoinManageActivity extends BaseActivity<OrderFragIView, OrderFragPresenter>
        implements OrderFragIView {
    @Bind(R.id.organCode_tv)
    EditText organCode_tv;
    @Bind(R.id.ploygonImage)
    HexagonImageView ploygonImage;
    @Bind(R.id.companyName)
    TextView companyName;
    @Bind(R.id.organization_code)
    TextView organization_code;
    @Bind(R.id.adminName)
    TextView adminName;
    @Bind(R.id.employeeNum)
    TextView employeeNum;
    @Bind(R.id.manage_layout)
    LinearLayout manage_layout;
    @Bind(R.id.joinManage_tv)
    TextView joinManage_tv;
    /**
     * Empty until a scan returns text or a search returns data; while it is non-empty it wins over
     * whatever is typed in organCode_tv when joining.
     */
    String organCodeStr = "";
    int page = 1;
    /**
     * Passed to startActivityForResult for the scanner and matched in onActivityResult to pick out
     * its reply.
     */
    public static final int REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks the views up in it.
        setContentView(R.layout.activity_join_manage);
        ButterKnife.bind(this);
        transparentStatusBar();
        init();
        changeTitle("加入团队");
    }

    @Override
    protected OrderFragPresenter initPresenter() {
        return new OrderFragPresenter();
    }

    @Override
    public void init() {
        linearLayoutManager = new LinearLayoutManager(this);
    }

    @OnClick({R.id.to_title_right, R.id.search_button, R.id.manage_layout, R.id.joinManage_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_title_right:
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.search_button:
                // Any non-empty text passes, spaces included; the card and join button are hidden
                // first so stale details from an earlier search are not shown while the request
                // runs or if it returns no data.
                if(organCode_tv.getText().toString().length()>0){
                    manage_layout.setVisibility(View.GONE);
                    joinManage_tv.setVisibility(View.GONE);
                    searchMange(this,organCode_tv.getText().toString());
                }else{
                    ToastUtil.show(this,"请输入组织代码");
                }
                break;
            case R.id.manage_layout:
                Intent intent2 = new Intent(this, MasterDetailActivity.class);
                intent2.putExtra("workid", "");
                intent2.putExtra("orderId", "");
                intent2.putExtra("type", "td");
                intent2.putExtra("type2", "join");
                intent2.putExtra("organCode", organCodeStr);
                intent2.putExtra("quoteType", "");
                startActivity(intent2);
                break;
            case R.id.joinManage_tv:
                // Typed text must have at least two characters after trimming, so " a " is
                // rejected with a prompt while "ab" goes through; the untrimmed text is what gets
                // sent.
                if(organCodeStr.equals("")){
                    if(organCode_tv.getText().toString().trim().length()>1){
                        joinMange(this,organCode_tv.getText().toString());
                    }else{
                        ToastUtil.show(this,"请输入组织代码");
                    }
                }else{
                    joinMange(this,organCodeStr);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // result_type 1 carries the decoded text in result_string, 2 means decoding failed
                // and shows a long toast, and any other value does nothing.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    if (!TextUtils.isEmpty(result)) {
                        // The scanned text is stored before the search runs, so joining uses it
                        // even if the search finds nothing.
                        organCodeStr = result;
                        manage_layout.setVisibility(View.GONE);
                        joinManage_tv.setVisibility(View.GONE);
                        searchMange(this, result);
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * The OrderFragIView callbacks below are left empty; this screen updates its views only from
     * the two request methods at the end of the file.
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
    public void joinMange(final Context context, String organCode) {

        // Reuses the inherited mRequest, so each call replaces the request built by the previous
        // one.
        mRequest = NoHttp
                .createStringRequest(RequesterUtil.httpUrl + "workerSpace/joinCompanySubmit.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        new InterfaceHead();
        prams.put("organCode", organCode);
        Log.i("obj++", prams.toString() + "");
        // Parameters go out as a JSON body built by RequesterUtil together with the "tel" value
        // saved in preferences for this context.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(((HashMap) prams),
                PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context,
                true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                // Only result code "0" gives feedback here; any other code produces nothing in
                // this method.
                if(data.getResult().getCode().equals("0")){
                    ToastUtil.show(JoinManageActivity.this,"申请发送成功");
                }
            }

            @Override
            public void onFinally(JSONObject result, boolean isSuccess) {
            }
        }, true, true);
    }

    public void searchMange(final Context context, String organCode) {

        mRequest = NoHttp
                .createStringRequest(RequesterUtil.httpUrl + "workerSpace/searchCompany.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        new InterfaceHead();
        prams.put("organCode", organCode);

        Log.i("obj++", prams.toString() + "");
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(((HashMap) prams),
                PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultManageModel>(context,
                true, ResultManageModel.class) {
            @Override
            public void doWork(ResultManageModel data, String code) {
                // With no data, the card and join button stay hidden from the earlier click or
                // scan.
                if (data.getData() != null) {
                    manage_layout.setVisibility(View.VISIBLE);
                    joinManage_tv.setVisibility(View.VISIBLE);
                    // Glide loads the head image cropped to fill the hexagon view, shows the
                    // default head while loading or on failure, and caches on disk.
                    Glide.with(JoinManageActivity.this)
                            .load(data.getData().getHeadImg()) // load image url
                            .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.defualt_head).error(R.mipmap.defualt_head).diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(ploygonImage);
                    // Replaces any typed or scanned code with the one the server returned, which
                    // joinMange will then send.
                    organCodeStr = data.getData().getOrganization_code();
                    companyName.setText(data.getData().getCompanyName());
                    organization_code.setText("组织代码:" + data.getData().getOrganization_code());
                    adminName.setText("管理员:" + data.getData().getAdminName());
                    employeeNum.setText("规模:" + data.getData().getEmployeeNum() + "人");
                }

            }

            @Override
            public void onFinally(JSONObject result, boolean isSuccess) {
            }
        }, true, true);
    }

    //生命周期方法
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
