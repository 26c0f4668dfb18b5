/*
 * Binds the views of VipActivity2 to its fields and click handler. bind looks up each required
 * view by id in source and casts it into the same-named field of target. For five of those views
 * it also attaches a debounced listener, and every one of those listeners forwards to
 * target.onClick. unbind sets back to null every field that bind assigned. bind only works after
 * the activity's layout is set, because each lookup is a required one.
 */
package com.ixreren.antworker.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;
import com.ixreren.antworker.view.ObservableScrollView;

/**
 * ButterKnife finds this binder by the activity's class name plus the $$ViewBinder suffix, so the
 * class name has to stay in step with VipActivity2.
 */
public class VipActivity2$$ViewBinder<T extends VipActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views; when the activity calls ButterKnife.bind(this),
   * source is the activity itself. The quoted description strings show up only in the error that
   * ButterKnife raises when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.monthNum, "field 'monthNum'");
    target.monthNum = finder.castView(view, R.id.monthNum, "field 'monthNum'");
    view = finder.findRequiredView(source, R.id.endTime, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.endTime, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.rightTitle, "field 'rightTitle'");
    target.rightTitle = finder.castView(view, R.id.rightTitle, "field 'rightTitle'");
    // liji_shop is needed both as a field and as a click source, so its description names both
    // uses and a missing view reports both.
    view = finder.findRequiredView(source, R.id.liji_shop, "field 'liji_shop' and method 'onClick'");
    target.liji_shop = finder.castView(view, R.id.liji_shop, "field 'liji_shop'");
    // The debouncing listener filters rapid repeat taps before doClick runs, so a double tap on
    // the buy button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vip_bg, "field 'vip_bg'");
    target.vip_bg = finder.castView(view, R.id.vip_bg, "field 'vip_bg'");
    view = finder.findRequiredView(source, R.id.vip_layout_child, "field 'vip_layout_child'");
    target.vip_layout_child = finder.castView(view, R.id.vip_layout_child, "field 'vip_layout_child'");
    view = finder.findRequiredView(source, R.id.vip_image, "field 'vip_image'");
    target.vip_image = finder.castView(view, R.id.vip_image, "field 'vip_image'");
    view = finder.findRequiredView(source, R.id.remak_vip, "field 'remak_vip'");
    target.remak_vip = finder.castView(view, R.id.remak_vip, "field 'remak_vip'");
    view = finder.findRequiredView(source, R.id.feeOrigin, "field 'feeOrigin'");
    target.feeOrigin = finder.castView(view, R.id.feeOrigin, "field 'feeOrigin'");
    view = finder.findRequiredView(source, R.id.monthNum2, "field 'monthNum2'");
    target.monthNum2 = finder.castView(view, R.id.monthNum2, "field 'monthNum2'");
    view = finder.findRequiredView(source, R.id.endTime2, "field 'endTime2'");
    target.endTime2 = finder.castView(view, R.id.endTime2, "field 'endTime2'");
    view = finder.findRequiredView(source, R.id.vip_image2, "field 'vip_image2'");
    target.vip_image2 = finder.castView(view, R.id.vip_image2, "field 'vip_image2'");
    view = finder.findRequiredView(source, R.id.contentRemark, "field 'contentRemark'");
    target.contentRemark = finder.castView(view, R.id.contentRemark, "field 'contentRemark'");
    view = finder.findRequiredView(source, R.id.contentRemark2, "field 'contentRemark2'");
    target.contentRemark2 = finder.castView(view, R.id.contentRemark2, "field 'contentRemark2'");
    view = finder.findRequiredView(source, R.id.feeOrigin2, "field 'feeOrigin2'");
    target.feeOrigin2 = finder.castView(view, R.id.feeOrigin2, "field 'feeOrigin2'");
    view = finder.findRequiredView(source, R.id.scroll_layout, "field 'scroll_layout'");
    target.scroll_layout = finder.castView(view, R.id.scroll_layout, "field 'scroll_layout'");
    view = finder.findRequiredView(source, R.id.vipchild_layout, "field 'vipchild_layout'");
    target.vipchild_layout = finder.castView(view, R.id.vipchild_layout, "field 'vipchild_layout'");
    view = finder.findRequiredView(source, R.id.vip_viewpage, "field 'vip_viewpage'");
    target.vip_viewpage = finder.castView(view, R.id.vip_viewpage, "field 'vip_viewpage'");
    // The two arrow images are bound as fields because the activity toggles their visibility, and
    // they are bound for clicks because they page the ViewPager.
    view = finder.findRequiredView(source, R.id.image_left, "field 'image_left' and method 'onClick'");
    target.image_left = finder.castView(view, R.id.image_left, "field 'image_left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_rigth, "field 'image_rigth' and method 'onClick'");
    target.image_rigth = finder.castView(view, R.id.image_rigth, "field 'image_rigth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // to_title_right and tv_tiaokuan2 are bound only for clicks, so no field is assigned for them
    // and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.to_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tiaokuan2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind nulls the same twenty fields that bind assigned and drops only the activity's
   * references. The views and the listeners set on them are left as they are.
   */
  @Override public void unbind(T target) {
    target.monthNum = null;
    target.endTime = null;
    target.rightTitle = null;
    target.liji_shop = null;
    target.vip_bg = null;
    target.vip_layout_child = null;
    target.vip_image = null;
    target.remak_vip = null;
    target.feeOrigin = null;
    target.monthNum2 = null;
    target.endTime2 = null;
    target.vip_image2 = null;
    target.contentRemark = null;
    target.contentRemark2 = null;
    target.feeOrigin2 = null;
    target.scroll_layout = null;
    target.vipchild_layout = null;
    target.vip_viewpage = null;
    target.image_left = null;
    target.image_rigth = null;
  }
}
