/*
 * Binds the views and click handlers of SelectWaipianMasterActivity's layout into an instance of
 * that activity. bind looks up each required view by resource id, casts it to the field's declared
 * type and stores it on the target. It then wires two more views to the target's single onClick
 * method. unbind clears the thirteen view fields that bind filled.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;
import com.ixreren.antworker.view.MyLinearLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * The type parameter lets one binder serve the activity or any subclass of it, since every access
 * goes through the target's package-visible fields.
 */
public class SelectWaipianMasterActivity$$ViewBinder<T extends com.ixreren.antworker.activity.SelectWaipianMasterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the description string when source has no view
    // with the id, so binding stops at the first id the layout lacks; castView then casts the
    // found view to the field's type.
    view = finder.findRequiredView(source, R.id.mailaddress_listview, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.mailaddress_listview, "field 'pullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.tv_select_title, "field 'tv_select_title'");
    target.tv_select_title = finder.castView(view, R.id.tv_select_title, "field 'tv_select_title'");
    view = finder.findRequiredView(source, R.id.weixin_order_layout, "field 'weixin_order_layout'");
    target.weixin_order_layout = finder.castView(view, R.id.weixin_order_layout, "field 'weixin_order_layout'");
    view = finder.findRequiredView(source, R.id.close_wp, "field 'close_wp'");
    target.close_wp = finder.castView(view, R.id.close_wp, "field 'close_wp'");
    view = finder.findRequiredView(source, R.id.tv_myinvite_ordernum, "field 'tv_myinvite_ordernum'");
    target.tv_myinvite_ordernum = finder.castView(view, R.id.tv_myinvite_ordernum, "field 'tv_myinvite_ordernum'");
    view = finder.findRequiredView(source, R.id.tv_myinvite_name, "field 'tv_myinvite_name'");
    target.tv_myinvite_name = finder.castView(view, R.id.tv_myinvite_name, "field 'tv_myinvite_name'");
    view = finder.findRequiredView(source, R.id.tv_myinvite_starttime, "field 'tv_myinvite_starttime'");
    target.tv_myinvite_starttime = finder.castView(view, R.id.tv_myinvite_starttime, "field 'tv_myinvite_starttime'");
    view = finder.findRequiredView(source, R.id.tv_myinvite_location, "field 'tv_myinvite_location'");
    target.tv_myinvite_location = finder.castView(view, R.id.tv_myinvite_location, "field 'tv_myinvite_location'");
    view = finder.findRequiredView(source, R.id.tv_gaodu, "field 'tv_gaodu'");
    target.tv_gaodu = finder.castView(view, R.id.tv_gaodu, "field 'tv_gaodu'");
    view = finder.findRequiredView(source, R.id.buttom_layout, "field 'buttom_layout'");
    target.buttom_layout = finder.castView(view, R.id.buttom_layout, "field 'buttom_layout'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.order_imageview, "field 'order_imageview'");
    target.order_imageview = finder.castView(view, R.id.order_imageview, "field 'order_imageview'");
    view = finder.findRequiredView(source, R.id.master_renshu, "field 'master_renshu'");
    target.master_renshu = finder.castView(view, R.id.master_renshu, "field 'master_renshu'");
    // These two views are looked up only to attach listeners, and no field keeps them; both route
    // to the same target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.to_title_right, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one is handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_waipian, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so the target stops referencing these views; the click
    // listeners attached in bind stay on their views.
    target.pullToRefreshListView = null;
    target.tv_select_title = null;
    target.weixin_order_layout = null;
    target.close_wp = null;
    target.tv_myinvite_ordernum = null;
    target.tv_myinvite_name = null;
    target.tv_myinvite_starttime = null;
    target.tv_myinvite_location = null;
    target.tv_gaodu = null;
    target.buttom_layout = null;
    target.price = null;
    target.order_imageview = null;
    target.master_renshu = null;
  }
}
