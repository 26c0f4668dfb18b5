/*
 * Screen that shows the same launch layout as the main startup screen, binds views with
 * ButterKnife and subscribes to EventBus for MessageEvent. The event handler, the click handler
 * and each LoginIView callback have empty bodies, so it starts no login and no navigation itself.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.antworker.IView.LoginIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.LoginDataM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.persenter.LoginPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QingDongActivity2 extends BaseActivity<LoginIView, LoginPresenter> implements LoginIView{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qing_dong);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without that, EventBus would keep delivering to and
        // holding a finished activity.
        EventBus.getDefault().register(this);
        transparentStatusBar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent messageEvent) {


    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setSuccess() {

    }

    @Override
    public void setError(String msg) {

    }


    @Override
    public void saveLogin(LoginDataM loginDataM){
    }
}
