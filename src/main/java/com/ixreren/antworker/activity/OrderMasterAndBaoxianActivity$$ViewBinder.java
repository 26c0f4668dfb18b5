/*
 * Binds OrderMasterAndBaoxianActivity's layout views to its fields and to its click handler. bind
 * finds each id in source, casts the view to its field's type and stores it. For nine ids it also
 * installs a click listener that passes the clicked view to target.onClick; three of those ids are
 * also stored as fields, and six are clickable layouts only. unbind later sets all fifteen view
 * fields back to null and leaves the listeners in place.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

/**
 * The bound type is the parameter T, so the binder also serves subclasses of
 * OrderMasterAndBaoxianActivity. Because it writes their fields directly from another class, those
 * fields cannot be private.
 */
public class OrderMasterAndBaoxianActivity$$ViewBinder<T extends OrderMasterAndBaoxianActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception when the id is missing from source. The quoted text
    // names the field and handler, so the error says which binding was absent.
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    // castView converts the found view to the declared type of layEmpty. If the layout element has
    // another type, it throws instead of assigning.
    target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    view = finder.findRequiredView(source, R.id.shifu_listview, "field 'shifuListview'");
    target.shifuListview = finder.castView(view, R.id.shifu_listview, "field 'shifuListview'");
    view = finder.findRequiredView(source, R.id.addLinshiToubaoren, "field 'addLinshiToubaoren' and method 'onClick'");
    target.addLinshiToubaoren = finder.castView(view, R.id.addLinshiToubaoren, "field 'addLinshiToubaoren'");
    // DebouncingOnClickListener drops further clicks until the main thread has processed the first
    // one, so a fast double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // zhipai_master and addLinshiToubaoren both call the same target.onClick, so that method can
    // tell them apart only by the view it receives.
    view = finder.findRequiredView(source, R.id.zhipai_master, "field 'zhipai_master' and method 'onClick'");
    target.zhipai_master = finder.castView(view, R.id.zhipai_master, "field 'zhipai_master'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.insuranceName, "field 'insuranceName'");
    target.insuranceName = finder.castView(view, R.id.insuranceName, "field 'insuranceName'");
    view = finder.findRequiredView(source, R.id.insuranceIntro, "field 'insuranceIntro'");
    target.insuranceIntro = finder.castView(view, R.id.insuranceIntro, "field 'insuranceIntro'");
    view = finder.findRequiredView(source, R.id.insurerMoney, "field 'insurerMoney'");
    target.insurerMoney = finder.castView(view, R.id.insurerMoney, "field 'insurerMoney'");
    view = finder.findRequiredView(source, R.id.gzzrxState, "field 'gzzrxState'");
    target.gzzrxState = finder.castView(view, R.id.gzzrxState, "field 'gzzrxState'");
    view = finder.findRequiredView(source, R.id.gzzrxTakeAffectTime, "field 'gzzrxTakeAffectTime'");
    target.gzzrxTakeAffectTime = finder.castView(view, R.id.gzzrxTakeAffectTime, "field 'gzzrxTakeAffectTime'");
    view = finder.findRequiredView(source, R.id.master_number, "field 'master_number'");
    target.master_number = finder.castView(view, R.id.master_number, "field 'master_number'");
    view = finder.findRequiredView(source, R.id.buttom_layout, "field 'buttom_layout'");
    target.buttom_layout = finder.castView(view, R.id.buttom_layout, "field 'buttom_layout'");
    view = finder.findRequiredView(source, R.id.view_head, "field 'view_head'");
    // view_head is stored uncast because its field accepts a plain View.
    target.view_head = view;
    view = finder.findRequiredView(source, R.id.rel_title, "field 'rel_title'");
    target.rel_title = finder.castView(view, R.id.rel_title, "field 'rel_title'");
    view = finder.findRequiredView(source, R.id.buy_baoxian, "field 'buy_baoxian' and method 'onClick'");
    target.buy_baoxian = finder.castView(view, R.id.buy_baoxian, "field 'buy_baoxian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_layout, "field 'scroll_layout'");
    target.scroll_layout = finder.castView(view, R.id.scroll_layout, "field 'scroll_layout'");
    // Ids bound only to a method get a listener but no field, which is why they do not appear in
    // unbind.
    view = finder.findRequiredView(source, R.id.look_guize, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.baozhang_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mymaster_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pingtaimaster_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linshi_master_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views. The click listeners set in
    // bind stay on the views and still call target.onClick.
    target.layEmpty = null;
    target.shifuListview = null;
    target.addLinshiToubaoren = null;
    target.zhipai_master = null;
    target.insuranceName = null;
    target.insuranceIntro = null;
    target.insurerMoney = null;
    target.gzzrxState = null;
    target.gzzrxTakeAffectTime = null;
    target.master_number = null;
    target.buttom_layout = null;
    target.view_head = null;
    target.rel_title = null;
    target.buy_baoxian = null;
    target.scroll_layout = null;
  }
}
