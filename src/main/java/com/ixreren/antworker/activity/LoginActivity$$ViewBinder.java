/*
 * Binds LoginActivity's views and click handlers. bind looks up each view in the source by id and
 * casts it into the activity's matching field. For the five clickable views it also installs a
 * listener that forwards to the activity's single onClick. unbind clears the fields again.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.denglu_et_phone, "field 'dengluEtPhone'");
    target.dengluEtPhone = finder.castView(view, R.id.denglu_et_phone, "field 'dengluEtPhone'");
    view = finder.findRequiredView(source, R.id.et_pass, "field 'etPass'");
    target.etPass = finder.castView(view, R.id.et_pass, "field 'etPass'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // onClick twice. All five listeners route to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhece, "field 'tvZhece' and method 'onClick'");
    target.tvZhece = finder.castView(view, R.id.tv_zhece, "field 'tvZhece'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_title_right, "field 'to_title_right' and method 'onClick'");
    target.to_title_right = finder.castView(view, R.id.to_title_right, "field 'to_title_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_icon_view, "field 'login_icon_view'");
    target.login_icon_view = finder.castView(view, R.id.login_icon_view, "field 'login_icon_view'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay attached to the views.
    target.dengluEtPhone = null;
    target.etPass = null;
    target.ivScan = null;
    target.tvLogin = null;
    target.tvZhece = null;
    target.tvForget = null;
    target.to_title_right = null;
    target.login_icon_view = null;
  }
}
