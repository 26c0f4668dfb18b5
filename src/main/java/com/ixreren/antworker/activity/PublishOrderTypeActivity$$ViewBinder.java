/*
 * Implements the ButterKnife ViewBinder for PublishOrderTypeActivity. bind finds each required
 * view by id in source, casts it into the matching field on target, and puts a debouncing click
 * listener on six views, each of which forwards to the single target.onClick. unbind clears those
 * fields afterwards. bind has to run once the activity's layout is set, because every lookup is
 * required and fails when the id is missing.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class PublishOrderTypeActivity$$ViewBinder<T extends com.ixreren.antworker.activity.PublishOrderTypeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local variable, view, is reused for each lookup. Each setOnClickListener call must
   * come right after the lookup it belongs to, or the listener would land on a different view. The
   * description strings name the field or method in the error raised when an id is not found in
   * source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yikoujia_layout, "field 'yikoujia_layout' and method 'onClick'");
    target.yikoujia_layout = finder.castView(view, R.id.yikoujia_layout, "field 'yikoujia_layout'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current click's frame
    // has been handled. So a fast double tap on an option runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yikoujia_txt, "field 'yikoujia_txt'");
    target.yikoujia_txt = finder.castView(view, R.id.yikoujia_txt, "field 'yikoujia_txt'");
    view = finder.findRequiredView(source, R.id.yikoujia_img, "field 'yikoujia_img'");
    target.yikoujia_img = finder.castView(view, R.id.yikoujia_img, "field 'yikoujia_img'");
    view = finder.findRequiredView(source, R.id.yikoujia_remark, "field 'yikoujia_remark'");
    target.yikoujia_remark = finder.castView(view, R.id.yikoujia_remark, "field 'yikoujia_remark'");
    view = finder.findRequiredView(source, R.id.yikoujia_edite, "field 'yikoujia_edite'");
    target.yikoujia_edite = finder.castView(view, R.id.yikoujia_edite, "field 'yikoujia_edite'");
    // Same pattern as yikoujia_layout: the field is bound and its clicks are routed to onClick,
    // which switches on the view id.
    view = finder.findRequiredView(source, R.id.jingjia_layout, "field 'jingjia_layout' and method 'onClick'");
    target.jingjia_layout = finder.castView(view, R.id.jingjia_layout, "field 'jingjia_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jingjia_tex, "field 'jingjia_tex'");
    target.jingjia_tex = finder.castView(view, R.id.jingjia_tex, "field 'jingjia_tex'");
    view = finder.findRequiredView(source, R.id.jingjia_img, "field 'jingjia_img'");
    target.jingjia_img = finder.castView(view, R.id.jingjia_img, "field 'jingjia_img'");
    view = finder.findRequiredView(source, R.id.jingjia_remark, "field 'jingjia_remark'");
    target.jingjia_remark = finder.castView(view, R.id.jingjia_remark, "field 'jingjia_remark'");
    view = finder.findRequiredView(source, R.id.message_info, "field 'message_info'");
    target.message_info = finder.castView(view, R.id.message_info, "field 'message_info'");
    view = finder.findRequiredView(source, R.id.neibu_layout, "field 'neibu_layout' and method 'onClick'");
    target.neibu_layout = finder.castView(view, R.id.neibu_layout, "field 'neibu_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.neibu_tex, "field 'neibu_tex'");
    target.neibu_tex = finder.castView(view, R.id.neibu_tex, "field 'neibu_tex'");
    view = finder.findRequiredView(source, R.id.neibu_img, "field 'neibu_img'");
    target.neibu_img = finder.castView(view, R.id.neibu_img, "field 'neibu_img'");
    view = finder.findRequiredView(source, R.id.neibu_remark, "field 'neibu_remark'");
    target.neibu_remark = finder.castView(view, R.id.neibu_remark, "field 'neibu_remark'");
    // Debouncing matters most here: one double tap on publish would otherwise start two
    // affordability checks and two payment flows.
    view = finder.findRequiredView(source, R.id.publish, "field 'publish' and method 'onClick'");
    target.publish = finder.castView(view, R.id.publish, "field 'publish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.baojia_tv, "field 'baojia_tv'");
    target.baojia_tv = finder.castView(view, R.id.baojia_tv, "field 'baojia_tv'");
    view = finder.findRequiredView(source, R.id.neibu_tishi, "field 'neibu_tishi'");
    target.neibu_tishi = finder.castView(view, R.id.neibu_tishi, "field 'neibu_tishi'");
    // The invoice toggle also goes through onClick. Without debouncing, a double tap would flip
    // isSelect twice and leave it unchanged.
    view = finder.findRequiredView(source, R.id.nokaipiao_layout, "field 'nokaipiao_layout' and method 'onClick'");
    target.nokaipiao_layout = finder.castView(view, R.id.nokaipiao_layout, "field 'nokaipiao_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feilv_text, "field 'feilv_text'");
    target.feilv_text = finder.castView(view, R.id.feilv_text, "field 'feilv_text'");
    view = finder.findRequiredView(source, R.id.select_kaipiao, "field 'select_kaipiao'");
    target.select_kaipiao = finder.castView(view, R.id.select_kaipiao, "field 'select_kaipiao'");
    // to_title_right gets only a listener and no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.to_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the twenty view fields are nulled. The click listeners stay on the views, so the views
   * still hold a reference to target.
   */
  @Override public void unbind(T target) {
    target.yikoujia_layout = null;
    target.yikoujia_txt = null;
    target.yikoujia_img = null;
    target.yikoujia_remark = null;
    target.yikoujia_edite = null;
    target.jingjia_layout = null;
    target.jingjia_tex = null;
    target.jingjia_img = null;
    target.jingjia_remark = null;
    target.message_info = null;
    target.neibu_layout = null;
    target.neibu_tex = null;
    target.neibu_img = null;
    target.neibu_remark = null;
    target.publish = null;
    target.baojia_tv = null;
    target.neibu_tishi = null;
    target.nokaipiao_layout = null;
    target.feilv_text = null;
    target.select_kaipiao = null;
  }
}
