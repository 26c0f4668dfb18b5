/*
 * Binds HelpListActivity's RecyclerView field to the rv_help_list view on bind and clears it on
 * unbind.
 */
package com.ixreren.antworker.activity.orderDeposit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class HelpListActivity$$ViewBinder<T extends HelpListActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // A missing id, or a view that is not a RecyclerView, stops binding with an error.
    View view = (View)finder.findRequiredView(source, R.id.rv_help_list, "field 'rv_help_list'");
    target.rv_help_list = ((RecyclerView)finder.castView(view, R.id.rv_help_list, "field 'rv_help_list'"));
  }

  @Override
  public void unbind(T target)
  {
    // Clearing the field drops the activity's reference to the view once it is unbound.
    target.rv_help_list = null;
  }
}
