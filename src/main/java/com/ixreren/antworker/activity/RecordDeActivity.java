/*
 * A screen that only sets its layout and creates a RecordDePresenter.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;

import com.ixreren.antworker.IView.RecordDeIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.persenter.RecordDePresenter;


public class RecordDeActivity extends BaseActivity<RecordDeIView, RecordDePresenter> implements RecordDeIView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_de);
    }

    @Override
    protected RecordDePresenter initPresenter() {
        return new RecordDePresenter();
    }

    /**
     * Both loading callbacks are empty, so the presenter's loading requests show nothing on this
     * screen.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }


}
