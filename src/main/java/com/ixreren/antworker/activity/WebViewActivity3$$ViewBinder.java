/*
 * When bound, looks up the view with id webview in the source, casts it and stores it in the
 * target's webview field. Unbind sets that field back to null, so the target stops holding the
 * view.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class WebViewActivity3$$ViewBinder<T extends WebViewActivity3> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
