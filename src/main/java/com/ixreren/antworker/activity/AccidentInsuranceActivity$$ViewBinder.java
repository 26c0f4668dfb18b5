/*
 * Butter Knife binder for AccidentInsuranceActivity. bind fetches each required view by resource
 * id and casts it into the matching activity field. On the three clickable views (lay_renyuan,
 * lay_shenqing and tv_xuanbaoxian) it also installs a DebouncingOnClickListener that forwards to
 * the activity's onClick. unbind clears every bound field to null.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class AccidentInsuranceActivity$$ViewBinder<T extends AccidentInsuranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_renyuan, "field 'tvRenyuan'");
    target.tvRenyuan = finder.castView(view, R.id.tv_renyuan, "field 'tvRenyuan'");
    // The description string names both the field and the click method, so a failed lookup reports
    // both uses of this id.
    view = finder.findRequiredView(source, R.id.lay_renyuan, "field 'layRenyuan' and method 'onClick'");
    target.layRenyuan = finder.castView(view, R.id.lay_renyuan, "field 'layRenyuan'");
    // DebouncingOnClickListener drops rapid repeat clicks; doClick passes the clicked view through
    // so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shenqing, "field 'tvShenqing'");
    target.tvShenqing = finder.castView(view, R.id.tv_shenqing, "field 'tvShenqing'");
    view = finder.findRequiredView(source, R.id.iv_shenqing, "field 'ivShenqing'");
    target.ivShenqing = finder.castView(view, R.id.iv_shenqing, "field 'ivShenqing'");
    view = finder.findRequiredView(source, R.id.lay_shenqing, "field 'layShenqing' and method 'onClick'");
    target.layShenqing = finder.castView(view, R.id.lay_shenqing, "field 'layShenqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewLeft and viewRight are declared as plain View, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewLeft = view;
    view = finder.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.viewRight = view;
    view = finder.findRequiredView(source, R.id.tv_zhipai, "field 'tvZhipai'");
    target.tvZhipai = finder.castView(view, R.id.tv_zhipai, "field 'tvZhipai'");
    view = finder.findRequiredView(source, R.id.tv_daiqueren, "field 'tvDaiqueren'");
    target.tvDaiqueren = finder.castView(view, R.id.tv_daiqueren, "field 'tvDaiqueren'");
    view = finder.findRequiredView(source, R.id.tv_baoxian, "field 'tvBaoxian'");
    target.tvBaoxian = finder.castView(view, R.id.tv_baoxian, "field 'tvBaoxian'");
    view = finder.findRequiredView(source, R.id.tv_xuanbaoxian, "field 'tvXuanbaoxian' and method 'onClick'");
    target.tvXuanbaoxian = finder.castView(view, R.id.tv_xuanbaoxian, "field 'tvXuanbaoxian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field recruitmentRecl is bound to the message_recl id; the names differ, but the id
    // alone decides which view is used.
    view = finder.findRequiredView(source, R.id.message_recl, "field 'recruitmentRecl'");
    target.recruitmentRecl = finder.castView(view, R.id.message_recl, "field 'recruitmentRecl'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    view = finder.findRequiredView(source, R.id.rl_message_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_message_refresh, "field 'mRefresh'");
  }

  /**
   * Nulls every field set in bind, including the click-wired ones; the listeners themselves stay
   * attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvRenyuan = null;
    target.layRenyuan = null;
    target.tvShenqing = null;
    target.ivShenqing = null;
    target.layShenqing = null;
    target.viewLeft = null;
    target.viewRight = null;
    target.tvZhipai = null;
    target.tvDaiqueren = null;
    target.tvBaoxian = null;
    target.tvXuanbaoxian = null;
    target.recruitmentRecl = null;
    target.layEmpty = null;
    target.mRefresh = null;
  }
}
