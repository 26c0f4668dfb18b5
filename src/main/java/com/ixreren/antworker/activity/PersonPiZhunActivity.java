/*
 * Lists ApplyDataM entries awaiting a decision and lets the user accept or decline each one
 * through the presenter. onCreate binds the views, registers with EventBus, asks the presenter for
 * the entries, and then attaches a PersonDaipiAdapter over the shared listData, setting itself as
 * the adapter's click listener. saveHongDianData appends the received entries and shows or hides
 * the empty-state text. The accept and decline callbacks send the info and worker ids of the
 * clicked entry, and setApplyChange closes the screen.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.PersonIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.PersonDaipiAdapter;
import com.ixreren.antworker.model.ApplyDataM;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.CompanyPersonM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.PersonPresenter;
import com.ixreren.antworker.share.Const;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonPiZhunActivity extends BaseActivity<PersonIView,PersonPresenter> implements PersonIView,PersonDaipiAdapter.MyOnclicklistener{
    @Bind(R.id.noDate)
    TextView noDate;
    /**
     * The adapter is given this same list by reference, so entries added here appear after
     * notifyDataSetChanged without rebuilding the adapter.
     */
    private List<ApplyDataM.DataBean> listData = new ArrayList<>();
    PersonDaipiAdapter daipiAdapter;
    @Bind(R.id.listview_person)
    ListView listview_person;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_daipi);
        ButterKnife.bind(this);
        // This registration pairs with the unregister in onDestroy, so the activity does not stay
        // subscribed after it is gone.
        EventBus.getDefault().register(this);
        changeTitle("待批准列表");
        init();
        transparentStatusBar();
        presenter.getShenQing(this);
        daipiAdapter = new PersonDaipiAdapter(this,listData);
        daipiAdapter.setMyOnclicklistener(this);
        listview_person.setAdapter(daipiAdapter);
    }

    @Override
    protected PersonPresenter initPresenter() {
        return new PersonPresenter();
    }

    @Override
    public void init() {

    }

    @Override
    public void saveApplyData(ApplyDataM data) {

    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void setApplyChange(CommonStringM data) {
      finish();
    }

    @Override
    public void savePersonData(CompanyPersonM data) {

    }

    @Override
    public void succseDate(ResultModel data) {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void saveHongDianData(ApplyDataM data) {
        listData.addAll(data.getData());
        daipiAdapter.notifyDataSetChanged();
        // Visibility follows the accumulated list, not the latest response: an empty response that
        // arrives after earlier entries still leaves noDate hidden.
        if(listData.size()>0){
            noDate.setVisibility(View.GONE);
        }else{
            noDate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickTongyi(int position) {
        // The position comes from the adapter and indexes listData directly, so both must see the
        // same list; the last argument selects accept or decline.
        presenter.agree(this,listData.get(position).getInfoId(),listData.get(position).getWorkerId(),"accept");
    }

    @Override
    public void onClickRefuse(int position) {
        presenter.agree(this,listData.get(position).getInfoId(),listData.get(position).getWorkerId(),"decline");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message){
        if (message.type == Const.HistoryContent) {

        }
    }
}
