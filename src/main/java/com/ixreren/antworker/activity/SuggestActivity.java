/*
 * Feedback screen that loads the feedback categories from the server into a checkable grid, then
 * submits the typed text together with the chosen category. onCreate binds the views and creates
 * the adapter over the shared list before requesting the options. The response callback fills that
 * same list and refreshes the adapter. The submit handler checks the text and the selection before
 * passing them to SuggestPresenter, which reports back through setError or saveData.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.SuggestIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.SuggestAdapter;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.ItemData;
import com.ixreren.antworker.persenter.SuggestPresenter;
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

public class SuggestActivity extends BaseActivity<SuggestIView, SuggestPresenter> implements SuggestIView {
    @Bind(R.id.gridView)
    GridView gv;
    @Bind(R.id.et_suggest)
    EditText etSuggest;
    @Bind(R.id.tv_jiao)
    TextView tvJiao;
    SuggestAdapter adapter;
    /**
     * Backing list shared with SuggestAdapter. feedbackOption only appends to it, so each call
     * adds another full set of options.
     */
    private List<ItemData> list = new ArrayList<>();
    /**
     * type and typeNeng hold the last checked option's text and its 1-based position, and both are
     * recomputed on every submit.
     */
    String type = "";
    int typeNeng = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("意见反馈");
        // init must run before feedbackOption, because the response callback calls
        // adapter.notifyDataSetChanged.
        init();
        feedbackOption(this);
    }

    @Override
    protected SuggestPresenter initPresenter() {
        return new SuggestPresenter();
    }

    @Override
    public void init() {

        adapter = new SuggestAdapter(this, list);
        gv.setAdapter(adapter);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick(R.id.tv_jiao)
    public void onClick() {
        if (TextUtils.isEmpty(etSuggest.getText().toString())) {
            showToast("请输入您的意见反馈");
        } else {
            type = "";
            typeNeng = -1;
            int sun = 0;
            // The loop scans every option, and if several are checked the last one wins. For
            // example, checks at indexes 0 and 2 give sun 2 and typeNeng 3.
            for (int i = 0; i < adapter.getCurrent().size(); i++) {
                if (adapter.getCurrent().get(i).getCheck() == 1) {
                    sun++;
                    type = adapter.getCurrent().get(i).getItemContent();
                    typeNeng = i + 1;
                }
            }

            // sun counts the checked options. It is also zero when the option request returned no
            // items, because then nothing was preselected.
            if (sun == 0) {
                showToast(" 请选择意见反馈的类型");
            } else {
                // Only the 1-based typeNeng is sent as the category; the option text in type is
                // not passed.
                presenter.suggest(this, etSuggest.getText().toString(), typeNeng);
            }
        }
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void saveData(CommonStringM data) {
        showToast("反馈成功");
        // On success the toast is shown and finish closes the screen.
        finish();
    }

    /**
     * Loads the feedback type options into the grid; the first one is preselected.
     */
    public void feedbackOption(final Context context) {

        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/feedbackOption.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead interfaceHead = new InterfaceHead();

        // The body is built by encodeParameterNoEncrip from the empty parameter map and the stored
        // tel value.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
                    @Override
                    public void doWork(CommonStringM data, String code) {

                        for (int i = 0; i < data.getData().size(); i++) {
                            ItemData itemDate = new ItemData();
                            itemDate.setItemContent(data.getData().get(i).getName());
                            // Preselecting index 0 lets a fresh screen pass the selection check as
                            // soon as the options arrive.
                            if (i == 0) {
                                itemDate.setCheck(1);
                            } else {
                                itemDate.setCheck(0);
                            }
                            list.add(itemDate);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isSuccess) {
                        super.onFinally(obj, isSuccess);
                    }
                }, true, true);
    }
}
