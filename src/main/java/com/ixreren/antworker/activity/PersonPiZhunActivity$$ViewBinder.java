/*
 * Binds PersonPiZhunActivity's list and empty-state text fields to views found in its source by
 * id; unbind sets both to null so the activity stops holding view references.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class PersonPiZhunActivity$$ViewBinder<T extends com.ixreren.antworker.activity.PersonPiZhunActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and its message names the quoted field.
    view = finder.findRequiredView(source, R.id.listview_person, "field 'listview_person'");
    target.listview_person = finder.castView(view, R.id.listview_person, "field 'listview_person'");
    view = finder.findRequiredView(source, R.id.noDate, "field 'noDate'");
    target.noDate = finder.castView(view, R.id.noDate, "field 'noDate'");
  }

  @Override
  public void unbind(T target) {
    target.listview_person = null;
    target.noDate = null;
  }
}
