/*
 * Binds the four view fields of DocumentsActivity for ButterKnife: bind looks up each view by id
 * in source, casts it where the field needs a typed view, and assigns it to the target; unbind
 * clears the same fields.
 */
package com.ixreren.antworker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DocumentsActivity$$ViewBinder<T extends DocumentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_document, "field 'viewDocument'");
    target.viewDocument = view;
    view = finder.findRequiredView(source, R.id.rv_document, "field 'rvDocument'");
    target.rvDocument = finder.castView(view, R.id.rv_document, "field 'rvDocument'");
    view = finder.findRequiredView(source, R.id.rl_document_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_document_refresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.tv_document_null, "field 'tvDocumentNull'");
    target.tvDocumentNull = finder.castView(view, R.id.tv_document_null, "field 'tvDocumentNull'");
  }

  @Override
  public void unbind(T target) {
    target.viewDocument = null;
    target.rvDocument = null;
    target.mRefresh = null;
    target.tvDocumentNull = null;
  }
}
