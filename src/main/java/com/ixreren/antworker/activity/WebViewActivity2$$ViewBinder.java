/*
 * Binds the WebView with id webview into WebViewActivity2.webview as a required view, and unbind
 * clears that field so the activity stops referencing it.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class WebViewActivity2$$ViewBinder<T extends WebViewActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
