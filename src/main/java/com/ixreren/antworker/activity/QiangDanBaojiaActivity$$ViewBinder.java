/*
 * Wires the nine views of the quote screen's layout into the matching fields of the activity, and
 * connects its submit button to the activity's click handler. bind looks up each view by id in the
 * given source, casts it to the field's declared type and stores it. unbind clears the same nine
 * fields so the activity no longer holds the views.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class QiangDanBaojiaActivity$$ViewBinder<T extends QiangDanBaojiaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so every one of
    // these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.person_price, "field 'person_price'");
    target.person_price = finder.castView(view, R.id.person_price, "field 'person_price'");
    view = finder.findRequiredView(source, R.id.cailiao_price, "field 'cailiao_price'");
    target.cailiao_price = finder.castView(view, R.id.cailiao_price, "field 'cailiao_price'");
    view = finder.findRequiredView(source, R.id.jixie_price, "field 'jixie_price'");
    target.jixie_price = finder.castView(view, R.id.jixie_price, "field 'jixie_price'");
    view = finder.findRequiredView(source, R.id.translation_price, "field 'translation_price'");
    target.translation_price = finder.castView(view, R.id.translation_price, "field 'translation_price'");
    view = finder.findRequiredView(source, R.id.other_price, "field 'other_price'");
    target.other_price = finder.castView(view, R.id.other_price, "field 'other_price'");
    view = finder.findRequiredView(source, R.id.yewan_price, "field 'yewan_price'");
    target.yewan_price = finder.castView(view, R.id.yewan_price, "field 'yewan_price'");
    view = finder.findRequiredView(source, R.id.commit_price, "field 'commit_price' and method 'onClick'");
    target.commit_price = finder.castView(view, R.id.commit_price, "field 'commit_price'");
    // Clicks go through a debouncing listener, which drops a click that arrives too soon after the
    // previous one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.totlal_money, "field 'totlal_money'");
    target.totlal_money = finder.castView(view, R.id.totlal_money, "field 'totlal_money'");
    view = finder.findRequiredView(source, R.id.tv_bottom_statue, "field 'tv_bottom_statue'");
    target.tv_bottom_statue = finder.castView(view, R.id.tv_bottom_statue, "field 'tv_bottom_statue'");
  }

  @Override public void unbind(T target) {
    target.person_price = null;
    target.cailiao_price = null;
    target.jixie_price = null;
    target.translation_price = null;
    target.other_price = null;
    target.yewan_price = null;
    target.commit_price = null;
    target.totlal_money = null;
    target.tv_bottom_statue = null;
  }
}
