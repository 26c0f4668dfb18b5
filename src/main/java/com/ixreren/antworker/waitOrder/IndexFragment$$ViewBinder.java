/*
 * Generated ButterKnife binder that wires IndexFragment's layout views into its fields and click
 * handlers. bind looks up each required view by resource ID in the source, casts it into the
 * matching field of the target, and for seven IDs attaches a debouncing listener that forwards to
 * the single target.onClick, which tells the views apart by ID. unbind clears only the fields that
 * bind assigned. bind must run before the fragment touches any bound field, and unbind after it is
 * done with them.
 */
package com.ixreren.antworker.waitOrder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class IndexFragment$$ViewBinder<T extends IndexFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error that includes the quoted description if the ID
   * is absent from the inflated layout, so a renamed or removed layout ID breaks binding at bind
   * time rather than later as a null field. The field assignment uses castView, so a layout
   * element whose class does not match the field's declared type also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.viewpager_home, "field 'viewPagerHome'");
    target.viewPagerHome = finder.castView(view, R.id.viewpager_home, "field 'viewPagerHome'");
    view = (View) finder.findRequiredView(source, R.id.bottom_container_home, "field 'bottomContainerHome'");
    target.bottomContainerHome = finder.castView(view, R.id.bottom_container_home, "field 'bottomContainerHome'");
    view = (View) finder.findRequiredView(source, R.id.order_count, "field 'order_count'");
    target.order_count = finder.castView(view, R.id.order_count, "field 'order_count'");
    view = (View) finder.findRequiredView(source, R.id.master_count, "field 'master_count'");
    target.master_count = finder.castView(view, R.id.master_count, "field 'master_count'");
    view = (View) finder.findRequiredView(source, R.id.image_weihuo, "field 'image_weihuo'");
    target.image_weihuo = finder.castView(view, R.id.image_weihuo, "field 'image_weihuo'");
    view = (View) finder.findRequiredView(source, R.id.adTitle, "field 'adTitle'");
    target.adTitle = finder.castView(view, R.id.adTitle, "field 'adTitle'");
    view = (View) finder.findRequiredView(source, R.id.adContent, "field 'adContent'");
    target.adContent = finder.castView(view, R.id.adContent, "field 'adContent'");
    // This ID is both stored in a field and given a click listener, which is why its description
    // names both the field and the method.
    view = (View) finder.findRequiredView(source, R.id.detail_button, "field 'detail_button' and method 'onClick'");
    target.detail_button = finder.castView(view, R.id.detail_button, "field 'detail_button'");
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself, so
    // a fast double tap starts one screen, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.zhuanxiang_order, "field 'zhuanxiang_order' and method 'onClick'");
    target.zhuanxiang_order = finder.castView(view, R.id.zhuanxiang_order, "field 'zhuanxiang_order'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.limitScroll, "field 'limitScroll'");
    target.limitScroll = finder.castView(view, R.id.limitScroll, "field 'limitScroll'");
    view = (View) finder.findRequiredView(source, R.id.toDisposeOrderInviteInfo, "field 'toDisposeOrderInviteInfo'");
    target.toDisposeOrderInviteInfo = finder.castView(view, R.id.toDisposeOrderInviteInfo, "field 'toDisposeOrderInviteInfo'");
    view = (View) finder.findRequiredView(source, R.id.gridview_create, "field 'gridview_create'");
    target.gridview_create = finder.castView(view, R.id.gridview_create, "field 'gridview_create'");
    view = (View) finder.findRequiredView(source, R.id.gridview_jiedan, "field 'gridview_jiedan'");
    target.gridview_jiedan = finder.castView(view, R.id.gridview_jiedan, "field 'gridview_jiedan'");
    // The refresh layout lives under the rl_pj ID but is stored in mRefresh; the description
    // string uses the field name, not the ID.
    view = (View) finder.findRequiredView(source, R.id.rl_pj, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_pj, "field 'mRefresh'");
    // Click-only views like this are not kept in any field, so unbind has nothing to clear for
    // them; the listener stays attached to the view itself.
    view = (View) finder.findRequiredView(source, R.id.create_order_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.jiedan_order_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.zhao_master, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tobaiying_create_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tobaiying_jie_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the fourteen fields that bind assigned, so the target holds no references into
   * the old view hierarchy.
   */
  @Override public void unbind(T target) {
    target.viewPagerHome = null;
    target.bottomContainerHome = null;
    target.order_count = null;
    target.master_count = null;
    target.image_weihuo = null;
    target.adTitle = null;
    target.adContent = null;
    target.detail_button = null;
    target.zhuanxiang_order = null;
    target.limitScroll = null;
    target.toDisposeOrderInviteInfo = null;
    target.gridview_create = null;
    target.gridview_jiedan = null;
    target.mRefresh = null;
  }
}
