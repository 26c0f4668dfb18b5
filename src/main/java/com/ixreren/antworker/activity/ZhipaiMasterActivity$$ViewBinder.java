/*
 * Looks up the grid and the two text views of a ZhipaiMasterActivity by resource id and stores
 * them in its fields. It also routes taps on both text views to the activity's single onClick.
 * findRequiredView fails when an id is missing, so the layout must contain all three views. unbind
 * clears the same three fields, so the activity stops holding the views.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class ZhipaiMasterActivity$$ViewBinder<T extends ZhipaiMasterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhipai_gridview, "field 'zhipai_gridview'");
    target.zhipai_gridview = finder.castView(view, R.id.zhipai_gridview, "field 'zhipai_gridview'");
    view = finder.findRequiredView(source, R.id.zhipai_cancle, "field 'zhipai_cancle' and method 'onClick'");
    target.zhipai_cancle = finder.castView(view, R.id.zhipai_cancle, "field 'zhipai_cancle'");
    // The debouncing listener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.sure_zhipai, "field 'sure_zhipai' and method 'onClick'");
    target.sure_zhipai = finder.castView(view, R.id.sure_zhipai, "field 'sure_zhipai'");
    // Both views share one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.zhipai_gridview = null;
    target.zhipai_cancle = null;
    target.sure_zhipai = null;
  }
}
