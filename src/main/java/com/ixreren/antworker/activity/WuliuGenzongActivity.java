/*
 * Shows the tracking of one shipment: the carrier code, express number and a type flag come from
 * the launching intent, are posted to one of two server endpoints, and the reply fills the header
 * text views and a list of trace entries. onCreate binds the views, reads the extras, queues the
 * request and then creates the adapter. The response callback doWork writes the header, stores the
 * web tracking url, appends the traces to wuliuList and switches between the trace layout and the
 * empty layout. Tapping the copy view copies the number and opens that url. The CommentView
 * callbacks are empty.
 */
package com.ixreren.antworker.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.CommentView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.WuliuGenzongModel;
import com.ixreren.antworker.persenter.CommentPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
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

public class WuliuGenzongActivity extends BaseActivity<CommentView, CommentPresenter> implements CommentView {
    @Bind(R.id.comment_listview)
    ListView comment_listview;
    @Bind(R.id.wuliuinfo_layout)
    LinearLayout wuliuinfo_layout;
    @Bind(R.id.nowuliu_layout)
    LinearLayout nowuliu_layout;

    @Bind(R.id.wuliu_State)
    TextView wuliu_State;

    @Bind(R.id.ShipperName)
    TextView ShipperName;
    @Bind(R.id.LogisticCode)
    TextView LogisticCode;
    @Bind(R.id.LogisticCodeCopy)
    TextView LogisticCodeCopy;
    @Bind(R.id.ShipperName2)
    TextView ShipperName2;
    /**
     * Endpoint selector read from the "wuliuTpye" extra; only the exact value "b2f" changes the
     * request path.
     */
    private String wuliuTpye;
    /**
     * Set only by the response callback, so it stays null until the reply arrives.
     */
    private String defaultUrl;
    private String logisticCompanyCode;

    private String expressNo;
    private WuliuAdapter wuliuAdapter;
    /**
     * Backing list for WuliuAdapter; starts empty and only grows when the response holds traces.
     */
    List<WuliuGenzongModel.Traces> wuliuList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wuliu_genzong_layout);
        // Must follow setContentView, since the bound ids are looked up in the layout it inflates.
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("物流跟踪");
        TextView tv_common_title = (TextView) findViewById(R.id.tv_common_title);
        tv_common_title.setTextColor(getResources().getColor(R.color.black));
        initView();
        // The extras are read before getLogisticInfo, because wuliuTpye picks the endpoint there;
        // any of them may be null if the caller did not set it.
        wuliuTpye = getIntent().getStringExtra("wuliuTpye");
        logisticCompanyCode = getIntent().getStringExtra("logisticCompanyCode");
        expressNo = getIntent().getStringExtra("expressNo");

        getLogisticInfo(this, logisticCompanyCode, expressNo);

        wuliuAdapter = new WuliuAdapter();
        comment_listview.setAdapter(wuliuAdapter);
    }

    public void initView() {

    }

    /**
     * Copies whatever text LogisticCodeCopy holds, which is the tracking number once doWork has
     * run, then opens defaultUrl in WebViewActivity2.
     */
    @OnClick({R.id.LogisticCodeCopy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.LogisticCodeCopy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
                cm.setText(LogisticCodeCopy.getText().toString());
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                // Before the response arrives, defaultUrl is still null and is passed as the "url"
                // extra unchanged.
                Intent intent = new Intent(this, WebViewActivity2.class);
                intent.putExtra("url", defaultUrl);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void cancleSuccse() {

    }

    @Override
    public void showMessage(ResultModel resultModel) {
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    protected CommentPresenter initPresenter() {
        return new CommentPresenter();
    }


    /**
     * Builds a POST request, puts the carrier code and express number into a map, encodes it as
     * the JSON body and queues it on CallServer. The listener parses the reply into
     * WuliuGenzongModel before doWork runs.
     */
    public void getLogisticInfo(final Context context, final String logisticCompanyCode, final String expressNo) {
        Request<String> mRequest = null;
        // Example: "b2f" posts to b2f/b2FOrder/queryExpress.do, while null or "B2F" falls through
        // to order/getLogisticInfo.do.
        if (wuliuTpye != null && wuliuTpye.equals("b2f")) {
            mRequest = NoHttp
                    .createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrder/queryExpress.do", Const.POST);
        } else {
            mRequest = NoHttp
                    .createStringRequest(RequesterUtil.httpUrl + "order/getLogisticInfo.do", Const.POST);
        }

        Map<String, String> prams = new HashMap<String, String>();
        prams.put("logisticCompanyCode", logisticCompanyCode);
        prams.put("expressNo", expressNo);
        InterfaceHead head = new InterfaceHead();
        // The body is built from the map together with the "tel" value stored in preferences; the
        // raw HashMap cast holds because prams was created as a HashMap.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WuliuGenzongModel>(context, true, WuliuGenzongModel.class) {

            @Override
            public void doWork(WuliuGenzongModel data, String isone) {
                wuliu_State.setText(data.getData().getState());
                ShipperName.setText(data.getData().getShipperName());
                // The second label is the carrier name followed by the "waybill number" caption
                // text.
                ShipperName2.setText(data.getData().getShipperName() + "运单号");
                LogisticCode.setText(data.getData().getLogisticCode());
                LogisticCodeCopy.setText(data.getData().getLogisticCode());
                defaultUrl = data.getData().getDefaultUrl();
                // A null or empty trace list hides the trace layout and shows the no-logistics
                // layout instead.
                if (data.getData().getTraces() != null && data.getData().getTraces().size() > 0) {
                    wuliuinfo_layout.setVisibility(View.VISIBLE);
                    nowuliu_layout.setVisibility(View.GONE);
                    // Traces are appended to the existing list, and the notify call makes the
                    // ListView re-query getCount and redraw.
                    wuliuList.addAll(data.getData().getTraces());
                    wuliuAdapter.notifyDataSetChanged();
                } else {
                    wuliuinfo_layout.setVisibility(View.GONE);
                    nowuliu_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean bln) {
                super.onFinally(jsonObject, bln);


            }

        }, true, true);
    }

    /**
     * Reads wuliuList directly, so it reflects whatever doWork appended; an item's id is just its
     * position.
     */
    class WuliuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return wuliuList.size();
        }

        @Override
        public Object getItem(int i) {
            return wuliuList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are recycled: a fresh row is inflated only when none is supplied, and the
            // holder stored in its tag avoids repeated findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(WuliuGenzongActivity.this).inflate(R.layout.wuliu_genzong_item, null);
                holder = new ViewHolder();
                holder.tv_orderid = (TextView) convertView.findViewById(R.id.tv_orderid);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.wuliu_location = (ImageView) convertView.findViewById(R.id.wuliu_location);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_title.setText(wuliuList.get(position).getAcceptStation());
            holder.tv_orderid.setText(wuliuList.get(position).getAcceptTime());
            // Every row gets the same gray marker icon, whatever its position.
            holder.wuliu_location.setBackgroundResource(R.mipmap.wuliu_gray_icon);

            return convertView;
        }

        /**
         * Caches the three child views of one row layout.
         */
        class ViewHolder {
            private TextView tv_orderid;
            private TextView tv_title;
            private ImageView wuliu_location;
        }
    }
}
