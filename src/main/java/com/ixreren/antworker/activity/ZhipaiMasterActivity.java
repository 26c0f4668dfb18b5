/*
 * Shows the workers for an order in a grid, lets the user toggle each one, and sends the chosen
 * worker ids to the presenter. onCreate builds the adapter over the shared list before asking the
 * presenter for people, so savePersonData fills that same list and refreshes it. A tap flips an
 * item's check flag: 1 means chosen and 1 becomes 2. The confirm button joins the ids of items
 * with check 1 into a comma list and sends it with the order id. A result code of "0" in
 * succseDate closes the screen.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.PersonIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.ZhiPaiAdapter;
import com.ixreren.antworker.model.ApplyDataM;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.CompanyPersonM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.PersonPresenter;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 指派师傅界面
 */
public class ZhipaiMasterActivity extends BaseActivity<PersonIView, PersonPresenter> implements PersonIView {


    @Bind(R.id.zhipai_gridview)
    GridView zhipai_gridview;
    @Bind(R.id.zhipai_cancle)
    TextView zhipai_cancle;
    ZhiPaiAdapter adapter;
    @Bind(R.id.sure_zhipai)
    TextView sure_zhipai;
    /**
     * This is the adapter's backing list. It is only changed in place and never replaced, so the
     * adapter always sees the current items.
     */
    private List<CompanyPersonM.DataBean> list = new ArrayList<>();

    private String orderId;
    private TextView tv_Right;
    private int count = 0;//指派数量

    /**
     * Rebuilt on each confirm tap, for example "a,b,c" when three workers are checked.
     */
    private String workerId = "";//选中的工人id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhipai);
        ButterKnife.bind(this);
        transparentStatusBar();

        // init has to run before the request, because it builds the adapter that savePersonData
        // refreshes.
        init();
        orderId = getIntent().getStringExtra("orderId");
        presenter.getPerson(this, orderId);
    }

    @Override
    protected PersonPresenter initPresenter() {
        return new PersonPresenter();
    }

    @Override
    public void init() {
        changeTitle("指派师傅");
        showRight("团队管理");
        ImageView btnBack = (ImageView) findViewById(R.id.btn_back);

        adapter = new ZhiPaiAdapter(this, R.layout.item_zhipai, list);
        zhipai_gridview.setAdapter(adapter);

        zhipai_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The item is removed and put back at index i, so its place in the grid is kept
                // and only its check flag changes. A value of 1 becomes 2, and any other value
                // becomes 1.
                CompanyPersonM.DataBean data = list.get(i);
                list.remove(i);
                if (data.getCheck() == 1) {//点击到已选择的取消选择
                    data.setCheck(2);
                    count--;
                } else {
                    count++;
                    data.setCheck(1);
                }
                list.add(i, data);
                adapter.notifyDataSetChanged();
            }
        });

        //团队管理
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        // Opens the team screen with the stored worker id and empty order, organ and quote fields.
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZhipaiMasterActivity.this, PersonManaActivity.class);
                intent.putExtra("role", "my");
                intent.putExtra("workid", PreferencesUtils.getString(ZhipaiMasterActivity.this, "workerId"));
                intent.putExtra("orderId", "");
                intent.putExtra("type", "td");
                intent.putExtra("type2", "");
                intent.putExtra("organCode", "");
                intent.putExtra("quoteType", "");
                startActivity(intent);

            }
        });
    }


    @Override
    public void savePersonData(CompanyPersonM data) {

        // Workers whose isContractor is "1" are skipped. Each response is appended, so a second
        // call adds to the items already shown.
        for (int i = 0; i < data.getData().size(); i++) {
            if (!data.getData().get(i).getIsContractor().equals("1")) {
                list.add(data.getData().get(i));
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void saveHongDianData(ApplyDataM data) {

    }

    @Override
    public void succseDate(ResultModel data) {

        // Only code "0" closes the screen. Any other code keeps it open with the current
        // selection.
        if (data.getResult().getCode().equals("0")) {
            finish();
        }
    }

    @Override
    public void saveApplyData(ApplyDataM data) {

    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void setApplyChange(CommonStringM data) {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.sure_zhipai, R.id.zhipai_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zhipai_cancle:

                break;
            case R.id.sure_zhipai:
                // Cleared first, so a second tap does not append to the ids from the previous tap.
                workerId = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCheck() == 1) {

                        // The first checked id is taken as is, and each later id gets a leading
                        // comma. For checked ids 7 and 9 this gives "7,9", with no comma at either
                        // end.
                        if (workerId.equals("")) {
                            workerId = list.get(i).getWorkerId();
                        } else {
                            workerId += "," + list.get(i).getWorkerId();
                        }
                    }
                }

                // The string is empty only when no item has check 1. In that case nothing is sent
                // and a toast asks the user to choose.
                if (workerId.length() == 0) {
                    ToastUtil.show(this, "请选择要指派的师傅");
                } else {
                    presenter.innerOrderPerson(this, orderId, workerId);
                }

                break;
        }
    }

}
