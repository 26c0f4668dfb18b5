/*
 * Binds the insurance detail screen's views and click handlers to its activity, and clears them
 * again. bind() repeats one step per view id: it finds the view under the given source, which must
 * exist, casts it to the field's type and stores it on the target. For the add button, the
 * insurance-type row and the title's right button, it also attaches a click listener that sends
 * the click to target.onClick. unbind() sets the stored fields back to null.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

/**
 * The generic bound lets one binder serve this activity or a subclass, because every field it
 * writes is declared on the activity.
 */
public class BaozhangDetailActivity$$ViewBinder<T extends BaozhangDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, so a renamed or removed id
    // fails at bind time rather than later as a null field. The description string appears only in
    // that error message.
    view = finder.findRequiredView(source, R.id.add_baoxian, "field 'add_baoxian' and method 'onClick'");
    target.add_baoxian = finder.castView(view, R.id.add_baoxian, "field 'add_baoxian'");
    // The debouncing listener drops a repeat click that arrives before it re-enables, so a double
    // tap does not open two screens or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.baoxian_type, "field 'baoxian_type' and method 'onClick'");
    target.baoxian_type = finder.castView(view, R.id.baoxian_type, "field 'baoxian_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here on only display data, so they get a field and no listener.
    view = finder.findRequiredView(source, R.id.recognizee, "field 'recognizee'");
    target.recognizee = finder.castView(view, R.id.recognizee, "field 'recognizee'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.idCard, "field 'idCard'");
    target.idCard = finder.castView(view, R.id.idCard, "field 'idCard'");
    view = finder.findRequiredView(source, R.id.insuranceKind, "field 'insuranceKind'");
    target.insuranceKind = finder.castView(view, R.id.insuranceKind, "field 'insuranceKind'");
    view = finder.findRequiredView(source, R.id.insurerMoney, "field 'insurerMoney'");
    target.insurerMoney = finder.castView(view, R.id.insurerMoney, "field 'insurerMoney'");
    view = finder.findRequiredView(source, R.id.insurer, "field 'insurer'");
    target.insurer = finder.castView(view, R.id.insurer, "field 'insurer'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.tv_insurance_time, "field 'tv_insurance_time'");
    target.tv_insurance_time = finder.castView(view, R.id.tv_insurance_time, "field 'tv_insurance_time'");
    view = finder.findRequiredView(source, R.id.beibaoren_layout, "field 'beibaoren_layout'");
    target.beibaoren_layout = finder.castView(view, R.id.beibaoren_layout, "field 'beibaoren_layout'");
    view = finder.findRequiredView(source, R.id.idcard_layout, "field 'idcard_layout'");
    target.idcard_layout = finder.castView(view, R.id.idcard_layout, "field 'idcard_layout'");
    view = finder.findRequiredView(source, R.id.buttom_layout, "field 'buttom_layout'");
    target.buttom_layout = finder.castView(view, R.id.buttom_layout, "field 'buttom_layout'");
    // The title's right button gets a click handler but is never stored, which is why unbind has
    // no line for it.
    view = finder.findRequiredView(source, R.id.to_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the 13 stored fields are cleared; click listeners already set on the views stay attached.
   */
  @Override
  public void unbind(T target) {
    target.add_baoxian = null;
    target.baoxian_type = null;
    target.recognizee = null;
    target.address = null;
    target.idCard = null;
    target.insuranceKind = null;
    target.insurerMoney = null;
    target.insurer = null;
    target.state = null;
    target.tv_insurance_time = null;
    target.beibaoren_layout = null;
    target.idcard_layout = null;
    target.buttom_layout = null;
  }
}
