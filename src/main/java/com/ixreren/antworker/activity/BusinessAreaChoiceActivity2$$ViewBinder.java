/*
 * Finds the two views of a BusinessAreaChoiceActivity2 by id and stores them in its fields. bind
 * uses findRequiredView, which fails when a view is absent, and unbind sets both fields back to
 * null.
 */
package com.ixreren.antworker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

import me.yokeyword.indexablelistview.IndexableStickyListView;

public class BusinessAreaChoiceActivity2$$ViewBinder<T extends BusinessAreaChoiceActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is passed only for the finder's error message when the id is not
    // found.
    view = (View) finder.findRequiredView(source, R.id.my_sview, "field 'mySview'");
    target.mySview = (IndexableStickyListView) finder.castView(view, R.id.my_sview, "field 'mySview'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recruitmentRecl'");
    target.recruitmentRecl = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recruitmentRecl'");
  }

  @Override
  public void unbind(T target) {
    target.mySview = null;
    target.recruitmentRecl = null;
  }
}
