/*
 * Generated ButterKnife binder for TiXianZhangHuActivity. bind finds each required view by ID,
 * casts it into the matching field, and gives the confirm and change views debounced listeners
 * that call target.onClick. unbind clears every field set in bind.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class TiXianZhangHuActivity$$ViewBinder<T extends TiXianZhangHuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_zhanghao, "field 'etZhanghao'");
    target.etZhanghao = finder.castView(view, R.id.et_zhanghao, "field 'etZhanghao'");
    view = finder.findRequiredView(source, R.id.tv_cer, "field 'tvCer' and method 'onClick'");
    target.tvCer = finder.castView(view, R.id.tv_cer, "field 'tvCer'");
    // The debounced listener drops rapid repeat taps, so the account is not submitted twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_weiwan, "field 'layWeiwan'");
    target.layWeiwan = finder.castView(view, R.id.lay_weiwan, "field 'layWeiwan'");
    view = finder.findRequiredView(source, R.id.tv_yihao, "field 'tvYihao'");
    target.tvYihao = finder.castView(view, R.id.tv_yihao, "field 'tvYihao'");
    view = finder.findRequiredView(source, R.id.tv_gai, "field 'tvGai' and method 'onClick'");
    target.tvGai = finder.castView(view, R.id.tv_gai, "field 'tvGai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_yiwan, "field 'layYiwan'");
    target.layYiwan = finder.castView(view, R.id.lay_yiwan, "field 'layYiwan'");
  }

  /**
   * Must list the same six fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.etZhanghao = null;
    target.tvCer = null;
    target.layWeiwan = null;
    target.tvYihao = null;
    target.tvGai = null;
    target.layYiwan = null;
  }
}
