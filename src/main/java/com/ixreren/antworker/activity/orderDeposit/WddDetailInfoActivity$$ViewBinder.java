/*
 * Connects the eleven views of the deposit detail layout to the matching fields of
 * WddDetailInfoActivity and releases them again. bind resolves each id in turn with
 * findRequiredView, then castView checks it against the field's type, which is TextView,
 * RelativeLayout or LinearLayout. unbind sets every one of those fields back to null.
 */
package com.ixreren.antworker.activity.orderDeposit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class WddDetailInfoActivity$$ViewBinder<T extends WddDetailInfoActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // A missing id or a view of the wrong type stops binding with an error, and fields bound
    // before it keep their views.
    View view = (View)finder.findRequiredView(source, R.id.tv_orderTypeName, "field 'tv_orderTypeName'");
    target.tv_orderTypeName = ((TextView)finder.castView(view, R.id.tv_orderTypeName, "field 'tv_orderTypeName'"));
    view = (View)finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = ((TextView)finder.castView(view, R.id.tv_date, "field 'tv_date'"));
    view = (View)finder.findRequiredView(source, R.id.tv_wdd_deposit, "field 'tv_wdd_deposit'");
    target.tv_wdd_deposit = ((TextView)finder.castView(view, R.id.tv_wdd_deposit, "field 'tv_wdd_deposit'"));
    view = (View)finder.findRequiredView(source, R.id.tv_wyj, "field 'tv_wyj'");
    target.tv_wyj = ((TextView)finder.castView(view, R.id.tv_wyj, "field 'tv_wyj'"));
    view = (View)finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = ((TextView)finder.castView(view, R.id.tv_reason, "field 'tv_reason'"));
    view = (View)finder.findRequiredView(source, R.id.tv_tx_amount, "field 'tv_tx_amount'");
    target.tv_tx_amount = ((TextView)finder.castView(view, R.id.tv_tx_amount, "field 'tv_tx_amount'"));
    view = (View)finder.findRequiredView(source, R.id.tv_tx_account, "field 'tv_tx_account'");
    target.tv_tx_account = ((TextView)finder.castView(view, R.id.tv_tx_account, "field 'tv_tx_account'"));
    view = (View)finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'");
    target.tv_order_id = ((TextView)finder.castView(view, R.id.tv_order_id, "field 'tv_order_id'"));
    // layout_reason and layout_detail are containers whose visibility the activity switches once
    // the detail arrives.
    view = (View)finder.findRequiredView(source, R.id.layout_reason, "field 'layout_reason'");
    target.layout_reason = ((RelativeLayout)finder.castView(view, R.id.layout_reason, "field 'layout_reason'"));
    // tv_look is the view the activity turns into a link to the order screen.
    view = (View)finder.findRequiredView(source, R.id.tv_look, "field 'tv_look'");
    target.tv_look = ((TextView)finder.castView(view, R.id.tv_look, "field 'tv_look'"));
    view = (View)finder.findRequiredView(source, R.id.layout_detail, "field 'layout_detail'");
    target.layout_detail = ((LinearLayout)finder.castView(view, R.id.layout_detail, "field 'layout_detail'"));
  }

  @Override
  public void unbind(T target)
  {
    // After these assignments any field read from the activity is null, so no view reference
    // outlives the unbind.
    target.tv_orderTypeName = null;
    target.tv_date = null;
    target.tv_wdd_deposit = null;
    target.tv_wyj = null;
    target.tv_reason = null;
    target.tv_tx_amount = null;
    target.tv_tx_account = null;
    target.tv_order_id = null;
    target.layout_reason = null;
    target.tv_look = null;
    target.layout_detail = null;
  }
}
