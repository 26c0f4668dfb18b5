/*
 * Shows the people-detail layout and supplies a CommonPresenter through initPresenter. The loading
 * callbacks required by CommonIView are left empty.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;

import com.ixreren.antworker.IView.CommonIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.persenter.CommonPresenter;

public class PeopleDetailActivity extends BaseActivity<CommonIView, CommonPresenter> implements CommonIView{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_detail);
    }


    @Override
    protected CommonPresenter initPresenter() {
        return new CommonPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
