/*
 * Binds seven views of the target by id and casts each to its field type. Three of them
 * (release_wp, layout_number and weixin_share_wp) also get a debouncing click listener that
 * forwards to the target's single onClick, which then switches on the view id. Unbind nulls all
 * seven fields.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class WeixinActivity$$ViewBinder<T extends WeixinActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description if an id is missing from the layout, so the
   * layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price_noney, "field 'price_noney'");
    target.price_noney = finder.castView(view, R.id.price_noney, "field 'price_noney'");
    view = finder.findRequiredView(source, R.id.select_number, "field 'select_number'");
    target.select_number = finder.castView(view, R.id.select_number, "field 'select_number'");
    view = finder.findRequiredView(source, R.id.applyTotal, "field 'applyTotal'");
    target.applyTotal = finder.castView(view, R.id.applyTotal, "field 'applyTotal'");
    // The description names both the field and the method so that a failure message covers both
    // bindings.
    view = finder.findRequiredView(source, R.id.release_wp, "field 'release_wp' and method 'onClick'");
    target.release_wp = finder.castView(view, R.id.release_wp, "field 'release_wp'");
    // Wrapped in a debouncing listener so that rapid repeated taps reach onClick once instead of
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_number, "field 'layout_number' and method 'onClick'");
    target.layout_number = finder.castView(view, R.id.layout_number, "field 'layout_number'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_wp_descriter, "field 'close_wp_descriter'");
    target.close_wp_descriter = finder.castView(view, R.id.close_wp_descriter, "field 'close_wp_descriter'");
    view = finder.findRequiredView(source, R.id.weixin_share_wp, "field 'weixin_share_wp' and method 'onClick'");
    target.weixin_share_wp = finder.castView(view, R.id.weixin_share_wp, "field 'weixin_share_wp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.price_noney = null;
    target.select_number = null;
    target.applyTotal = null;
    target.release_wp = null;
    target.layout_number = null;
    target.close_wp_descriter = null;
    target.weixin_share_wp = null;
  }
}
