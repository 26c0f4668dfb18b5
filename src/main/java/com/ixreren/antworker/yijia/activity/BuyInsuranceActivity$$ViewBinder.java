/*
 * Connects the views of a BuyInsuranceActivity to its fields and sends their clicks to its onClick
 * method. bind looks up each required view by id in the source and casts it into the matching
 * target field. On six of the views it also installs a DebouncingOnClickListener, whose doClick
 * passes the clicked view to target.onClick, which then switches on the view id. unbind later
 * clears the seventeen view fields that bind filled, so bind must run before the activity reads
 * any of them.
 */
package com.ixreren.antworker.yijia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

/**
 * T is bounded by BuyInsuranceActivity so that each castView result can be stored straight into
 * that class's package-visible fields.
 */
public class BuyInsuranceActivity$$ViewBinder<T extends BuyInsuranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup, so each listener has to be attached right
    // after its own lookup, before the next findRequiredView replaces the reference.
    View view;
    // findRequiredView fails when the id is absent from the source layout; the last string only
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.add_baoxian, "field 'add_baoxian' and method 'onClick'");
    target.add_baoxian = finder.castView(view, R.id.add_baoxian, "field 'add_baoxian'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap on add_baoxian does not start two purchase requests.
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
    // The id is baoxian_day1 while the field is baoxian_day, so the id used here must match the
    // @Bind annotation on that field, not the field's name.
    view = finder.findRequiredView(source, R.id.baoxian_day1, "field 'baoxian_day'");
    target.baoxian_day = finder.castView(view, R.id.baoxian_day1, "field 'baoxian_day'");
    view = finder.findRequiredView(source, R.id.koufei_remark, "field 'koufei_remark'");
    target.koufei_remark = finder.castView(view, R.id.koufei_remark, "field 'koufei_remark'");
    view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
    target.intro = finder.castView(view, R.id.intro, "field 'intro'");
    view = finder.findRequiredView(source, R.id.high_coverage, "field 'high_coverage'");
    target.high_coverage = finder.castView(view, R.id.high_coverage, "field 'high_coverage'");
    view = finder.findRequiredView(source, R.id.unit_price, "field 'unit_price'");
    target.unit_price = finder.castView(view, R.id.unit_price, "field 'unit_price'");
    view = finder.findRequiredView(source, R.id.intro2, "field 'intro2'");
    target.intro2 = finder.castView(view, R.id.intro2, "field 'intro2'");
    view = finder.findRequiredView(source, R.id.high_coverage2, "field 'high_coverage2'");
    target.high_coverage2 = finder.castView(view, R.id.high_coverage2, "field 'high_coverage2'");
    view = finder.findRequiredView(source, R.id.unit_price2, "field 'unit_price2'");
    target.unit_price2 = finder.castView(view, R.id.unit_price2, "field 'unit_price2'");
    // to_title_right, baoxian_data_layout and tv_tiaoguo get only a click listener and no field,
    // which is why unbind has nothing to clear for them.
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
    view = finder.findRequiredView(source, R.id.tv_tiaoguo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the seventeen fields that bind assigned; the click listeners stay on their
   * views and keep their reference to target.
   */
  @Override
  public void unbind(T target) {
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
    target.intro = null;
    target.high_coverage = null;
    target.unit_price = null;
    target.intro2 = null;
    target.high_coverage2 = null;
    target.unit_price2 = null;
  }
}
