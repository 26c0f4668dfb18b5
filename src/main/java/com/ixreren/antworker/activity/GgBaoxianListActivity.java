/*
 * Fetches a list of insurance type options for the order described by the launching intent, shows
 * them as a single-choice list, and returns the chosen type's gzzrxCode to the caller. init reads
 * the intent extras, starts the request, then attaches the adapter over the shared list. The
 * network callback appends the response to that same list and refreshes the adapter. A row tap
 * moves the check mark and records the code, and the sure view hands it back with result code 105
 * and finishes the activity.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.AccountingWageIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.BaoFanganListAdapter;
import com.ixreren.antworker.model.InsuranceTypeM;
import com.ixreren.antworker.persenter.AccountingWagePresenter;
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

public class GgBaoxianListActivity extends BaseActivity<AccountingWageIView, AccountingWagePresenter> implements AccountingWageIView {

    @Bind(R.id.mailaddress_listview)
    ListView mailaddress_listview;
    BaoFanganListAdapter adapter;
    @Bind(R.id.sure)
    TextView sure;
    /**
     * Backs the adapter: it is filled only by the network callback and read by the row-tap
     * handler, so both see the same items.
     */
    private List<InsuranceTypeM.TypeListBean> list = new ArrayList<>();
    private String workerId;
    private String orderId;
    private String occasion;
    private String price;
    /**
     * Code of the last tapped row; it stays null until a row is tapped and is returned as is by
     * onClick.
     */
    private String gzzrxCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gg_baoxian);
        ButterKnife.bind(this);
        transparentStatusBar();
        init();
    }

    @Override
    protected AccountingWagePresenter initPresenter() {
        return new AccountingWagePresenter();
    }


    @Override
    public void init() {
        changeTitle("公众责任保障");
        workerId = getIntent().getStringExtra("workerId");
        orderId = getIntent().getStringExtra("orderId");
        occasion = getIntent().getStringExtra("occasion");
        price = getIntent().getStringExtra("price");
        getData();
        adapter = new BaoFanganListAdapter(this, R.layout.item_gg_baoxian, list);
        mailaddress_listview.setAdapter(adapter);
        mailaddress_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Sets the flag on the tapped row and clears it on every other row, so at most one
                // row is checked; tapping position 2 of 4 leaves index 2 true and 0, 1 and 3
                // false.
                for (int j = 0; j < list.size(); j++) {
                    if (i == j) {
                        list.get(i).setCheck(true);
                    } else {
                        list.get(j).setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
                gzzrxCode = list.get(i).getGzzrxCode();
            }
        });
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                Intent intent = new Intent();
                intent.putExtra("gzzrxCode", gzzrxCode);
                // The caller gets result code 105 with a gzzrxCode extra, which is null if no row
                // was picked.
                setResult(105, intent);
                finish();
                break;
        }
    }

    /**
     * Posts workerId, orderId, price and occasion as a JSON body that RequesterUtil builds from
     * the map and the stored tel preference, and parses the reply as InsuranceTypeM.
     */
    private void getData() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/gzzrxTypePicker.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("workerId", workerId);
        prams.put("orderId", orderId);
        prams.put("price", price);
        prams.put("occasion", occasion);
        Log.i("obj++++", prams.toString());
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsuranceTypeM>(GgBaoxianListActivity.this, true, InsuranceTypeM.class) {
            @Override
            public void doWork(InsuranceTypeM data, String json) {

                try {
                    // Types are appended rather than replacing earlier ones; an exception here,
                    // such as from a null data object, is printed and leaves the list as it was.
                    list.addAll(data.getData().getTypeList());
                    adapter.notifyDataSetChanged();
                    Log.i("obj++++", "" + list.size());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinally(JSONObject json, boolean isNoData) {
                super.onFinally(json, isNoData);
            }
        }, true, true);
    }
}
