/*
 * Looks up each of the activity's eleven bound views by resource id in the given source, casts it
 * to the field's declared type (LinearLayout or TextView) and stores it in the matching field of
 * the target. unbind clears those same eleven fields back to null. The activity calls
 * ButterKnife.bind(this), which reaches bind, so it must run after the layout has been inflated.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class BindApilyActivity2$$ViewBinder<T extends BindApilyActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when an id is absent from the
    // source, so every id listed here must exist in the inflated layout. Only then does castView
    // convert the view to the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.zhifubao_layout, "field 'zhifubao_layout'");
    target.zhifubao_layout = finder.castView(view, R.id.zhifubao_layout, "field 'zhifubao_layout'");
    view = finder.findRequiredView(source, R.id.card_layout, "field 'card_layout'");
    target.card_layout = finder.castView(view, R.id.card_layout, "field 'card_layout'");
    view = finder.findRequiredView(source, R.id.yibanding, "field 'yibanding'");
    target.yibanding = finder.castView(view, R.id.yibanding, "field 'yibanding'");
    view = finder.findRequiredView(source, R.id.bangding, "field 'bangding'");
    target.bangding = finder.castView(view, R.id.bangding, "field 'bangding'");
    view = finder.findRequiredView(source, R.id.genggai_layout, "field 'genggai_layout'");
    target.genggai_layout = finder.castView(view, R.id.genggai_layout, "field 'genggai_layout'");
    view = finder.findRequiredView(source, R.id.cardHolder, "field 'cardHolder'");
    target.cardHolder = finder.castView(view, R.id.cardHolder, "field 'cardHolder'");
    view = finder.findRequiredView(source, R.id.branchBankName, "field 'branchBankName'");
    target.branchBankName = finder.castView(view, R.id.branchBankName, "field 'branchBankName'");
    view = finder.findRequiredView(source, R.id.receiptAccount, "field 'receiptAccount'");
    target.receiptAccount = finder.castView(view, R.id.receiptAccount, "field 'receiptAccount'");
    view = finder.findRequiredView(source, R.id.bangding_status, "field 'bangding_status'");
    target.bangding_status = finder.castView(view, R.id.bangding_status, "field 'bangding_status'");
    view = finder.findRequiredView(source, R.id.tv_bind_ok, "field 'tv_bind_ok'");
    target.tv_bind_ok = finder.castView(view, R.id.tv_bind_ok, "field 'tv_bind_ok'");
    view = finder.findRequiredView(source, R.id.bankName, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.bankName, "field 'bankName'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, every one of these fields reads null, so no code in the target may touch
    // them once it has been unbound.
    target.zhifubao_layout = null;
    target.card_layout = null;
    target.yibanding = null;
    target.bangding = null;
    target.genggai_layout = null;
    target.cardHolder = null;
    target.branchBankName = null;
    target.receiptAccount = null;
    target.bangding_status = null;
    target.tv_bind_ok = null;
    target.bankName = null;
  }
}
