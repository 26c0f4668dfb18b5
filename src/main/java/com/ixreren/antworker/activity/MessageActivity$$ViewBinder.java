/*
 * Connects MessageActivity's tab strip, pager and delete icon to their views. bind looks up each
 * required view by resource id in the source, casts it and stores it on the target. unbind nulls
 * the same three fields.
 */
package com.ixreren.antworker.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'iv_Delete'");
    target.iv_Delete = finder.castView(view, R.id.btn_delete, "field 'iv_Delete'");
  }

  /**
   * Clearing the three references stops the target from holding views after its layout is gone; it
   * must list every field that bind assigns.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.iv_Delete = null;
  }
}
