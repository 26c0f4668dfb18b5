package com.ixreren.antworker.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;

import com.ixreren.antworker.persenter.BasePresenter;

/**
 * Base fragment paired with a presenter for view type V. The presenter from initPresenter() is
 * created and attached in onCreate, before the view exists, so the requests a subclass sends from
 * onViewCreated find their view; it is detached in onDestroy. The subclass must implement V.
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {
    public T presenter;
    public LinearLayoutManager linearLayoutManager;
    public int pageNum = 1;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        presenter.attach((V) this);
    }

    protected abstract T initPresenter();//初始化presenter

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.distach();
    }
}
