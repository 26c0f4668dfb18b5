/*
 * Connects WuliaoB2fActivity's five view fields to views in its layout by resource id and casts
 * each one to the field's type; unbind clears them all. Every lookup is required, so a missing id
 * fails at bind time, and the quoted field name appears in the error message.
 */
package com.ixreren.antworker.yijia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WuliaoB2fActivity$$ViewBinder<T extends WuliaoB2fActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.comment_listview, "field 'comment_listview'");
    target.comment_listview = (ListView) finder.castView(view, R.id.comment_listview, "field 'comment_listview'");
    view = (View) finder.findRequiredView(source, R.id.add_layout, "field 'add_layout'");
    target.add_layout = (LinearLayout) finder.castView(view, R.id.add_layout, "field 'add_layout'");
    view = (View) finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.nodata = (TextView) finder.castView(view, R.id.nodata, "field 'nodata'");
    view = (View) finder.findRequiredView(source, R.id.viewbuttom, "field 'viewbuttom'");
    // viewbuttom is declared as a plain View, so it is assigned without a cast.
    target.viewbuttom = view;
    view = (View) finder.findRequiredView(source, R.id.rl_pj, "field 'mRefresh'");
    target.mRefresh = (SmartRefreshLayout) finder.castView(view, R.id.rl_pj, "field 'mRefresh'");
  }

  /**
   * Setting every bound field to null stops the target from holding the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.comment_listview = null;
    target.add_layout = null;
    target.nodata = null;
    target.viewbuttom = null;
    target.mRefresh = null;
  }
}
