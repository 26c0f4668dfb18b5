/*
 * Shows the workmates for the order whose orderId came in the launching intent, and lets the user
 * phone one of them. onCreate binds the views and sets up the RecyclerView with ListAdapter over
 * Temp_list, then getData posts the order id, refills Temp_list in place and notifies the adapter,
 * and an empty result swaps in the empty-list text. A row tap always goes to ShowPhone's confirm
 * popup, while the phone icon goes there only for outside workers and otherwise opens the dialer.
 * Confirming in the popup either places a direct ACTION_CALL or, for outside workers or when tags
 * is "1", has editOrderTelx fetch a relay number and open the dialer with it.
 */
package com.ixreren.antworker.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.OrderCreateIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.BaseLoadMoreHeaderAdapter;
import com.ixreren.antworker.model.CityWeatherM;
import com.ixreren.antworker.model.ConstructionHeightM;
import com.ixreren.antworker.model.OrderCreateM;
import com.ixreren.antworker.model.OrderImageM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.OrderTagM;
import com.ixreren.antworker.model.OrderTelxBean;
import com.ixreren.antworker.model.OrderTypeM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.SingleStringM;
import com.ixreren.antworker.model.WorkMateM;
import com.ixreren.antworker.persenter.OrderCreatePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.HexagonImageView;
import com.ixreren.antworker.utils.ImgDataUtil;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.view.SpacesItemDecoration;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class MyWorkMateActivity extends BaseActivity<OrderCreateIView, OrderCreatePresenter>implements OrderCreateIView {

    @Bind(R.id.rv_work_mates)
    RecyclerView rv_work_mates;

    @Bind(R.id.tv_phonelist_null)
    TextView tvPhonelistNull;

    /**
     * Rows for the adapter and the source the click handlers index into; getData clears and
     * refills this same instance rather than assigning a new list.
     */
    private List<WorkMateM.WorkMateBean> Temp_list = new ArrayList<>();

    /**
     * Checked alongside each worker's isOutsideWorker flag; when it equals "1", every call takes
     * the relay-number path and the confirm button reads as a privacy call.
     */
    private String tags = "";

    private ListAdapter mAdapter;

    /**
     * initView has to run before getData, because the response callbacks call
     * mAdapter.notifyDataSetChanged and toggle the bound views, which bind() must already have
     * filled in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work_mate);
        ButterKnife.bind(this);
        changeTitle("我的工友");
        transparentStatusBar();

        initView();
        getData();
    }

    @Override
    protected OrderCreatePresenter initPresenter() {
        return new OrderCreatePresenter();
    }


    /**
     * Posts the intent's orderId to workerOrder/myWorkMate.do, with the JSON body built by
     * RequesterUtil from the params plus the user's tel stored in preferences; the reply is parsed
     * as WorkMateM and handled by the listener below.
     */
    private void getData() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerOrder/myWorkMate.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", getIntent().getStringExtra("orderId"));
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance(). encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this,0, mRequest, new CustomHttpListener<WorkMateM>(this, true, WorkMateM.class) {
            @Override
            public void doWork(WorkMateM model, String isOne) {
                // Clearing before addAll keeps a repeated response from appending a second copy of
                // the rows.
                if (Temp_list.size() > 0) {
                    Temp_list.clear();
                }
                Temp_list.addAll(model.getData());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
                // Visibility follows Temp_list's size at this point: zero rows shows the
                // empty-list text and hides the RecyclerView, any other count does the reverse.
                if (Temp_list.size() == 0) {
                    tvPhonelistNull.setVisibility(View.VISIBLE);
                    rv_work_mates.setVisibility(View.GONE);
                } else {

                    tvPhonelistNull.setVisibility(View.GONE);
                    rv_work_mates.setVisibility(View.VISIBLE);
                }
            }
        }, true, true);
    }

    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_work_mates.setLayoutManager(linearLayoutManager);

        rv_work_mates.addItemDecoration(new SpacesItemDecoration(32));

        mAdapter = new ListAdapter(this, rv_work_mates, Temp_list, R.layout.item_my_workmates_list);
        rv_work_mates.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The number, isBGT flag and outside-worker flag are all read from Temp_list at
                // position + 1; a null number shows a toast instead of opening the popup.
                if (Temp_list != null && Temp_list.size() > 0 && Temp_list.get(position + 1).getWorkerTel() != null) {
                    ShowPhone(Temp_list, Temp_list.get(position + 1).getWorkerTel(),
                            Temp_list.get(position + 1).getIsBGT(), Temp_list.get(position + 1).getIsOutsideWorker());
                } else {
                    Toast.makeText(MyWorkMateActivity.this, "未获取到手机号", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Shows a full-window confirm popup built from dialog_clear. The same test, isOutsideWorker or
     * tags equal to "1", decides both the confirm label and what confirming does: a relay call
     * through editOrderTelx, or a direct call otherwise.
     */
    public void ShowPhone(List<WorkMateM.WorkMateBean> temp_list, String phone, String isBGT, String isOutsideWorker) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clear, null);
        TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        TextView tv_clear = (TextView) view.findViewById(R.id.tv_clear);
        TextView tv_pop = (TextView) view.findViewById(R.id.tv_pop);
        tv_pop.setText("是否拨打电话？");
        if ("1".equals(isOutsideWorker) ||"1".equals(tags)) {
            tv_clear.setText("隐私拨打");
        }else {
            tv_clear.setText("拨打");
        }
        tv_clear.setTextColor(getResources().getColor(R.color.Green));
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        // Focusable lets the popup take the back key, and the background drawable together with
        // outside-touchable lets PopupWindow dismiss itself on such events, not only through the
        // two buttons.
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        // Anchored at 0,0 with NO_GRAVITY over the decor view, and sized MATCH_PARENT both ways,
        // the popup covers the whole window.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);

        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });


        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the popup is gone whichever branch follows, including the
                // early return when the permission is missing.
                pop.dismiss();
                if (!"1".equals(isOutsideWorker) && !"1".equals(tags)) {
                    if (!TextUtils.isEmpty(phone) && phone.length() != 0) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        // ACTION_CALL places the call without the dialer and needs the CALL_PHONE
                        // runtime permission; when it is not granted the handler returns with no
                        // call and no message.
                        if (ActivityCompat.checkSelfPermission(MyWorkMateActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);

                    } else {
                        ToastUtil.show(MyWorkMateActivity.this, "未获取到手机号，请重新拨打");
                    }
                }else {


                    // 在带 Looper 的子线程中取号并发起隐私号请求
                    new Thread(new Runnable() {
                        public void run() {
                            // The handler runs on the main looper; this thread's looper is quit
                            // before Looper.loop(), so loop() returns at once.
                            Looper.prepare();

                            Message message = new Message();
                            Handler handler = new Handler(Looper.getMainLooper()) {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);

                                    // Runs on the main thread; it needs both the user's own
                                    // number, read from preferences under "tel", and the callee's
                                    // number before it requests a relay number, and it passes "sf"
                                    // as both party types.
                                    String caller = PreferencesUtils.getString(MyWorkMateActivity.this, "tel");
                                    String callee = phone;
                                    if (TextUtils.isEmpty(caller)) {
                                        ToastUtil.show(MyWorkMateActivity.this, "用户手机号码获取失败");
                                    }else {
                                        if (!TextUtils.isEmpty(callee)) {

                                            // The order id is read from the launching intent
                                            // again, the same extra that getData sent.
                                            String orderId = getIntent().getStringExtra("orderId");
                                            editOrderTelx(caller, callee, "sf", orderId, "sf");
                                        }else {
                                            ToastUtil.show(MyWorkMateActivity.this, "未获取到拨打用户手机号码");
                                        }
                                    }


                                }
                            };
                            // This message is handled on the main thread.
                            handler.sendMessage(message);
                            Looper.myLooper().quit();
                            Looper.loop();
                        }
                    }).start();

                }
            }
        });

    }

    /**
     * Posts caller, callee, both type codes and the order id to common/getTelx.do, using the same
     * body encoding as getData. A non-empty telX in the reply opens the dialer with that number,
     * and an empty one shows a retry toast; the reply's data object must be non-null for the check
     * to run.
     */
    private void editOrderTelx(String caller, String callee, String callerType, String orderId, String calleeType) {

        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/getTelx.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("caller", caller);
        prams.put("callee", callee);
        prams.put("callerType", callerType);
        prams.put("orderId", orderId);
        prams.put("calleeType", calleeType);

        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance(). encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this,0, mRequest, new CustomHttpListener<OrderTelxBean>(this, true, OrderTelxBean.class) {
            @Override
            public void doWork(OrderTelxBean model, String isOne) {
                if (!TextUtils.isEmpty(model.getData().getTelX())) {


                    // ACTION_DIAL only fills in the dialer, so it needs no CALL_PHONE permission.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.getData().getTelX()));
                    startActivity(intent);
                } else {
                    Toast.makeText(MyWorkMateActivity.this, "未获取到手机号码，请重新拨打", Toast.LENGTH_SHORT).show();
                }
            }
        }, true, true);
    }

    /**
     * These OrderCreateIView callbacks have empty bodies, so any result delivered to them leaves
     * the screen unchanged; the list and the calls come from this class's own direct requests.
     */
    @Override
    public void saveOrderType(OrderTypeM data) {

    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void saveOrderId(SingleStringM data) {

    }

    @Override
    public void saveConstructionHeight(ConstructionHeightM data) {

    }

    @Override
    public void saveOrderCreate(OrderCreateM data) {

    }

    @Override
    public void saveOrderWeather(CityWeatherM data) {

    }

    @Override
    public void saveOrdertag(OrderTagM orderTagM) {

    }

    @Override
    public void publishSuccese(OrderPublishM publishM) {

    }

    @Override
    public void imageSuccse(OrderImageM imageM) {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void succseResult(ResultModel model) {

    }

    /**
     * Adapter for item_my_workmates_list rows; the tap on a whole row is handled by the listener
     * set in initView, and the phone icon by the listener set in convert.
     */
    private class ListAdapter extends BaseLoadMoreHeaderAdapter<WorkMateM.WorkMateBean> {

        public ListAdapter(Context mContext, RecyclerView recyclerView, List<WorkMateM.WorkMateBean> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }


        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, final WorkMateM.WorkMateBean workMateBean) {

           RelativeLayout layout = (RelativeLayout) holder.itemView.findViewById(R.id.layout_workMate);

            HexagonImageView iv_itemplist_pic = (HexagonImageView) holder.itemView.findViewById(R.id.iv_itemplist_pic);

            TextView tv_name = (TextView) holder.itemView.findViewById(R.id.tv_name);

            TextView view = (TextView) holder.itemView.findViewById(R.id.tv_type);

            ImageView image_tel = (ImageView) holder.itemView.findViewById(R.id.image_tel);

            // An empty image or name clears what the recycled view showed.
            if (!TextUtils.isEmpty(workMateBean.getWorkerHeadImg())) {
                ImgDataUtil.loadImage(MyWorkMateActivity.this, workMateBean.getWorkerHeadImg(), iv_itemplist_pic);
            } else {
                iv_itemplist_pic.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(workMateBean.getWorkerName())) {
                tv_name.setText(workMateBean.getWorkerName());
            } else {
                tv_name.setText("");
            }

            image_tel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An outside worker is called through the confirm popup and its privacy path,
                    // as a row tap does. Any other worker's number fills in the dialer.
                    if ("1".equals(workMateBean.getIsOutsideWorker()) || "1".equals(tags)) {
                        // Unlike the row tap, this passes the bound bean's own fields instead of
                        // indexing into Temp_list.
                        ShowPhone(Temp_list, workMateBean.getWorkerTel(),
                                workMateBean.getIsBGT(), workMateBean.getIsOutsideWorker());
                    } else if (!TextUtils.isEmpty(workMateBean.getWorkerTel())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + workMateBean.getWorkerTel()));
                        startActivity(intent);
                    } else {
                        Toast.makeText(MyWorkMateActivity.this, "未获取到手机号", Toast.LENGTH_SHORT).show();
                    }
                }
            });


        }
    }

}
