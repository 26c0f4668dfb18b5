/*
 * Connects SettingActivity's layout to its fields and click handler. bind looks up each required
 * view in source and stores thirteen of them in the target's fields. It gives twelve of the
 * looked-up views a listener that forwards to target.onClick. unbind sets the stored fields back
 * to null. bind has to run before the activity reads any of these fields.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class SettingActivity$$ViewBinder<T extends com.ixreren.antworker.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are looked up in source, and target is the activity whose fields are
   * filled. The single local view is reused for each lookup in turn, so each listener is attached
   * to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If source lacks the id, findRequiredView throws with the description string in its message.
    // So a layout missing any of these ids stops bind at that point instead of leaving a null
    // field behind.
    view = finder.findRequiredView(source, R.id.tv_gongzhonghao, "field 'tvGongzhonghao' and method 'onClick'");
    // castView casts to the field's declared type. If the layout widget has another type, for
    // example if tv_gongzhonghao is not a TextView, bind fails here with the same description in
    // the message.
    target.tvGongzhonghao = finder.castView(view, R.id.tv_gongzhonghao, "field 'tvGongzhonghao'");
    // DebouncingOnClickListener drops a further click on any debounced view until the current one
    // has been handled, so a quick double tap runs onClick once. doClick passes on the clicked
    // view so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_renzheng, "field 'layRenzheng' and method 'onClick'");
    target.layRenzheng = finder.castView(view, R.id.lay_renzheng, "field 'layRenzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_huancun, tv_phone and tv_banben are only stored and get no listener; the activity sets
    // their text itself.
    view = finder.findRequiredView(source, R.id.tv_huancun, "field 'tvHuancun'");
    target.tvHuancun = finder.castView(view, R.id.tv_huancun, "field 'tvHuancun'");
    view = finder.findRequiredView(source, R.id.lay_huancun, "field 'layHuancun' and method 'onClick'");
    target.layHuancun = finder.castView(view, R.id.lay_huancun, "field 'layHuancun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_about, "field 'layAbout' and method 'onClick'");
    target.layAbout = finder.castView(view, R.id.lay_about, "field 'layAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_boda, "field 'tvBoda' and method 'onClick'");
    target.tvBoda = finder.castView(view, R.id.tv_boda, "field 'tvBoda'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_suggest, "field 'laySuggest' and method 'onClick'");
    target.laySuggest = finder.castView(view, R.id.lay_suggest, "field 'laySuggest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_banben, "field 'tvBanben'");
    target.tvBanben = finder.castView(view, R.id.tv_banben, "field 'tvBanben'");
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_help, "field 'layout_help' and method 'onClick'");
    target.layout_help = finder.castView(view, R.id.layout_help, "field 'layout_help'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quanxian_yindao, "field 'quanxian_yindao' and method 'onClick'");
    target.quanxian_yindao = finder.castView(view, R.id.quanxian_yindao, "field 'quanxian_yindao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xieyi_yinsi, "field 'xieyi_yinsi' and method 'onClick'");
    target.xieyi_yinsi = finder.castView(view, R.id.xieyi_yinsi, "field 'xieyi_yinsi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lay_banben and role_qiehuan are looked up only to attach the listener. No field keeps them,
    // so unbind has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.lay_banben, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.role_qiehuan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the listeners set in bind stay on the views. Code
   * that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.tvGongzhonghao = null;
    target.layRenzheng = null;
    target.tvHuancun = null;
    target.layHuancun = null;
    target.layAbout = null;
    target.tvPhone = null;
    target.tvBoda = null;
    target.laySuggest = null;
    target.tvBanben = null;
    target.tvLogout = null;
    target.layout_help = null;
    target.quanxian_yindao = null;
    target.xieyi_yinsi = null;
  }
}
