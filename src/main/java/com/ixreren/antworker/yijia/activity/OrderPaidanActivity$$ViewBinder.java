/*
 * Connects the views of an OrderPaidanActivity layout to the activity's fields and sends clicks on
 * seven views to the activity's single onClick(View). bind looks up each id in source, casts the
 * view to the field's type and stores it, and gives every clickable id a listener that forwards
 * the clicked view to target.onClick. unbind sets the same sixteen fields back to null. bind has
 * to run before the activity reads any of these fields.
 */
package com.ixreren.antworker.yijia.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.CustomListView;
import com.ixreren.antworker.utils.HexagonImageView;

public class OrderPaidanActivity$$ViewBinder<T extends com.ixreren.antworker.yijia.activity.OrderPaidanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = finder.<RelativeLayout>castView(view, R.id.lay_empty, "field 'layEmpty'");
    view = finder.findRequiredView(source, R.id.shifu_listview, "field 'shifuListview'");
    target.shifuListview = finder.<CustomListView>castView(view, R.id.shifu_listview, "field 'shifuListview'");
    // The description names both the field and the method, so an error for a missing id reports
    // both uses of this view.
    view = finder.findRequiredView(source, R.id.addLinshiToubaoren, "field 'addLinshiToubaoren' and method 'onClick'");
    target.addLinshiToubaoren = finder.<TextView>castView(view, R.id.addLinshiToubaoren, "field 'addLinshiToubaoren'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhipai_master, "field 'zhipai_master' and method 'onClick'");
    target.zhipai_master = finder.<TextView>castView(view, R.id.zhipai_master, "field 'zhipai_master'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.insuranceName, "field 'insuranceName'");
    target.insuranceName = finder.<TextView>castView(view, R.id.insuranceName, "field 'insuranceName'");
    view = finder.findRequiredView(source, R.id.insuranceIntro, "field 'insuranceIntro'");
    target.insuranceIntro = finder.<TextView>castView(view, R.id.insuranceIntro, "field 'insuranceIntro'");
    view = finder.findRequiredView(source, R.id.insurerMoney, "field 'insurerMoney'");
    target.insurerMoney = finder.<TextView>castView(view, R.id.insurerMoney, "field 'insurerMoney'");
    view = finder.findRequiredView(source, R.id.gzzrxState, "field 'gzzrxState'");
    target.gzzrxState = finder.<TextView>castView(view, R.id.gzzrxState, "field 'gzzrxState'");
    view = finder.findRequiredView(source, R.id.gzzrxTakeAffectTime, "field 'gzzrxTakeAffectTime'");
    target.gzzrxTakeAffectTime = finder.<TextView>castView(view, R.id.gzzrxTakeAffectTime, "field 'gzzrxTakeAffectTime'");
    view = finder.findRequiredView(source, R.id.master_number, "field 'master_number'");
    target.master_number = finder.<TextView>castView(view, R.id.master_number, "field 'master_number'");
    view = finder.findRequiredView(source, R.id.ploygonImage, "field 'ploygonImage'");
    target.ploygonImage = finder.<HexagonImageView>castView(view, R.id.ploygonImage, "field 'ploygonImage'");
    view = finder.findRequiredView(source, R.id.baoxian_status, "field 'baoxian_status'");
    target.baoxian_status = finder.<TextView>castView(view, R.id.baoxian_status, "field 'baoxian_status'");
    // view_head is declared as a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.view_head, "field 'view_head'");
    target.view_head = view;
    view = finder.findRequiredView(source, R.id.rel_title, "field 'rel_title'");
    target.rel_title = finder.<RelativeLayout>castView(view, R.id.rel_title, "field 'rel_title'");
    view = finder.findRequiredView(source, R.id.buy_baoxian, "field 'buy_baoxian' and method 'onClick'");
    target.buy_baoxian = finder.<TextView>castView(view, R.id.buy_baoxian, "field 'buy_baoxian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_layout, "field 'scroll_layout'");
    target.scroll_layout = finder.<ScrollView>castView(view, R.id.scroll_layout, "field 'scroll_layout'");
    // This id and the three after it get only a click listener; no field keeps a reference to
    // them.
    view = finder.findRequiredView(source, R.id.look_guize, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup runs against the activity layout while bind runs in onCreate. The adapter rows
    // reuse the baozhang_layout id but are inflated later, so this id must also exist in the
    // activity layout.
    view = finder.findRequiredView(source, R.id.baozhang_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mybaoxian_layout, "method 'onClick'");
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
  }

  @Override
  public void unbind(T target) {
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
    target.ploygonImage = null;
    target.baoxian_status = null;
    target.view_head = null;
    target.rel_title = null;
    target.buy_baoxian = null;
    target.scroll_layout = null;
  }
}
