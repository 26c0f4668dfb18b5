/*
 * Binds MyMasterActivity's worker list, no-data label and tip label from the layout, and nulls
 * those fields again on unbind.
 */
package com.ixreren.antworker.yijia.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class MyMasterActivity$$ViewBinder<T extends MyMasterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails if its id is absent from the bound view tree, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.zhipai_gridview, "field 'zhipai_gridview'");
    target.zhipai_gridview = finder.castView(view, R.id.zhipai_gridview, "field 'zhipai_gridview'");
    view = finder.findRequiredView(source, R.id.noDate, "field 'noDate'");
    target.noDate = finder.castView(view, R.id.noDate, "field 'noDate'");
    view = finder.findRequiredView(source, R.id.masterTip, "field 'masterTip'");
    target.masterTip = finder.castView(view, R.id.masterTip, "field 'masterTip'");
  }

  @Override public void unbind(T target) {
    target.zhipai_gridview = null;
    target.noDate = null;
    target.masterTip = null;
  }
}
