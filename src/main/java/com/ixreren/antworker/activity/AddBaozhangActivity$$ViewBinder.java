/*
 * Connects AddBaozhangActivity's view fields and click handling to its inflated layout. bind looks
 * up each required view by id through the Finder and casts it into the matching field on the
 * target. For five of those ids it also attaches a listener that forwards the click to
 * target.onClick. unbind nulls the same eleven fields so the activity stops referencing the views.
 * bind must run after the layout is set, because every lookup here is required.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class AddBaozhangActivity$$ViewBinder<T extends com.ixreren.antworker.activity.AddBaozhangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error findRequiredView raises when the id is
    // absent from the layout. It names both the field and the method that depend on that id.
    view = finder.findRequiredView(source, R.id.add_baoxian, "field 'add_baoxian' and method 'onClick'");
    target.add_baoxian = finder.castView(view, R.id.add_baoxian, "field 'add_baoxian'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on this view
    // reaches onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.baozhang_name, "field 'baozhang_name'");
    target.baozhang_name = finder.castView(view, R.id.baozhang_name, "field 'baozhang_name'");
    view = finder.findRequiredView(source, R.id.baozhang_tel, "field 'baozhang_tel'");
    target.baozhang_tel = finder.castView(view, R.id.baozhang_tel, "field 'baozhang_tel'");
    view = finder.findRequiredView(source, R.id.baozhang_shenNumber, "field 'baozhang_shenNumber'");
    target.baozhang_shenNumber = finder.castView(view, R.id.baozhang_shenNumber, "field 'baozhang_shenNumber'");
    // low_layout and heigth_layout both route to the same onClick, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.low_layout, "field 'low_layout' and method 'onClick'");
    target.low_layout = finder.castView(view, R.id.low_layout, "field 'low_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.heigth_layout, "field 'heigth_layout' and method 'onClick'");
    target.heigth_layout = finder.castView(view, R.id.heigth_layout, "field 'heigth_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.heigth_image, "field 'heigth_image'");
    target.heigth_image = finder.castView(view, R.id.heigth_image, "field 'heigth_image'");
    view = finder.findRequiredView(source, R.id.low_image, "field 'low_image'");
    target.low_image = finder.castView(view, R.id.low_image, "field 'low_image'");
    view = finder.findRequiredView(source, R.id.baozhang_data, "field 'baozhang_data'");
    target.baozhang_data = finder.castView(view, R.id.baozhang_data, "field 'baozhang_data'");
    // The lookup uses id baoxian_day1 but stores into field baoxian_day, so renaming either the id
    // or the field means changing this pair together.
    view = finder.findRequiredView(source, R.id.baoxian_day1, "field 'baoxian_day'");
    target.baoxian_day = finder.castView(view, R.id.baoxian_day1, "field 'baoxian_day'");
    view = finder.findRequiredView(source, R.id.koufei_remark, "field 'koufei_remark'");
    target.koufei_remark = finder.castView(view, R.id.koufei_remark, "field 'koufei_remark'");
    // to_title_right and baoxian_data_layout get only a listener and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.to_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.baoxian_data_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references assigned in bind are dropped here; the click listeners set in bind
    // stay attached to their views.
    target.add_baoxian = null;
    target.baozhang_name = null;
    target.baozhang_tel = null;
    target.baozhang_shenNumber = null;
    target.low_layout = null;
    target.heigth_layout = null;
    target.heigth_image = null;
    target.low_image = null;
    target.baozhang_data = null;
    target.baoxian_day = null;
    target.koufei_remark = null;
  }
}
