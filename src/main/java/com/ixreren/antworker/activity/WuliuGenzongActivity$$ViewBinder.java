/*
 * Binds each view of the logistics tracking screen to the matching field of the target activity,
 * and clears those fields again on unbind. bind looks every view up by id through the finder,
 * which requires the view to exist, then casts it to the field's type and assigns it. The
 * description strings name the field in the error raised when a lookup or cast fails. Only the
 * copy view also gets a click listener.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class WuliuGenzongActivity$$ViewBinder<T extends WuliuGenzongActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_listview, "field 'comment_listview'");
    target.comment_listview = finder.castView(view, R.id.comment_listview, "field 'comment_listview'");
    view = finder.findRequiredView(source, R.id.wuliuinfo_layout, "field 'wuliuinfo_layout'");
    target.wuliuinfo_layout = finder.castView(view, R.id.wuliuinfo_layout, "field 'wuliuinfo_layout'");
    view = finder.findRequiredView(source, R.id.nowuliu_layout, "field 'nowuliu_layout'");
    target.nowuliu_layout = finder.castView(view, R.id.nowuliu_layout, "field 'nowuliu_layout'");
    view = finder.findRequiredView(source, R.id.wuliu_State, "field 'wuliu_State'");
    target.wuliu_State = finder.castView(view, R.id.wuliu_State, "field 'wuliu_State'");
    view = finder.findRequiredView(source, R.id.ShipperName, "field 'ShipperName'");
    target.ShipperName = finder.castView(view, R.id.ShipperName, "field 'ShipperName'");
    view = finder.findRequiredView(source, R.id.LogisticCode, "field 'LogisticCode'");
    target.LogisticCode = finder.castView(view, R.id.LogisticCode, "field 'LogisticCode'");
    // The description names both the field and the onClick method because this one view is also
    // wired for clicks below.
    view = finder.findRequiredView(source, R.id.LogisticCodeCopy, "field 'LogisticCodeCopy' and method 'onClick'");
    target.LogisticCodeCopy = finder.castView(view, R.id.LogisticCodeCopy, "field 'LogisticCodeCopy'");
    // The debouncing listener drops rapid repeat taps before forwarding to target.onClick, which
    // copies the tracking number and opens a page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ShipperName2, "field 'ShipperName2'");
    target.ShipperName2 = finder.castView(view, R.id.ShipperName2, "field 'ShipperName2'");
  }

  /**
   * Nulls exactly the eight fields that bind assigned, so the activity no longer holds its views;
   * the click listener on the copy view is not removed here.
   */
  @Override public void unbind(T target) {
    target.comment_listview = null;
    target.wuliuinfo_layout = null;
    target.nowuliu_layout = null;
    target.wuliu_State = null;
    target.ShipperName = null;
    target.LogisticCode = null;
    target.LogisticCodeCopy = null;
    target.ShipperName2 = null;
  }
}
