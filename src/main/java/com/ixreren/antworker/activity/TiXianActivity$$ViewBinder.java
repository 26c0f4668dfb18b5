/*
 * Connects TiXianActivity's five view fields to the views in its layout: bind looks up each id in
 * the given source, casts the view to the field's type and stores it, and unbind sets the same
 * fields back to null.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class TiXianActivity$$ViewBinder<T extends TiXianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewLime is a plain View, so it is stored as found, with no cast. findRequiredView fails the
    // whole bind if any of the five ids is absent from the layout.
    view = finder.findRequiredView(source, R.id.view_lime, "field 'viewLime'");
    target.viewLime = view;
    view = finder.findRequiredView(source, R.id.ed_tx, "field 'edTx'");
    target.edTx = finder.castView(view, R.id.ed_tx, "field 'edTx'");
    view = finder.findRequiredView(source, R.id.tv_txmess_mark, "field 'tvTxmessMark'");
    target.tvTxmessMark = finder.castView(view, R.id.tv_txmess_mark, "field 'tvTxmessMark'");
    view = finder.findRequiredView(source, R.id.tv_account_money, "field 'tvAccountMoney'");
    target.tvAccountMoney = finder.castView(view, R.id.tv_account_money, "field 'tvAccountMoney'");
    view = finder.findRequiredView(source, R.id.tv_tx_ok, "field 'tv_tx_ok'");
    target.tv_tx_ok = finder.castView(view, R.id.tv_tx_ok, "field 'tv_tx_ok'");
  }

  @Override public void unbind(T target) {
    target.viewLime = null;
    target.edTx = null;
    target.tvTxmessMark = null;
    target.tvAccountMoney = null;
    target.tv_tx_ok = null;
  }
}
