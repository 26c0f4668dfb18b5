/*
 * Shows the activity_person_mana layout titled "我的师傅" and runs the inherited init before making
 * the status bar transparent. It supplies AssignmentTwoPresenter as its presenter and adds no view
 * logic of its own.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;
import com.ixreren.antworker.persenter.AssignmentTwoPresenter;

import org.greenrobot.eventbus.EventBus;

public class AssignmentTwoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_mana);
        ButterKnife.bind(this);
        changeTitle("我的师傅");
        init();
        transparentStatusBar();
    }
    @Override
    protected AssignmentTwoPresenter initPresenter() {
        return new AssignmentTwoPresenter();
    }

}
