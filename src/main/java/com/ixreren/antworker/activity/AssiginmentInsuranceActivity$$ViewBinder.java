/*
 * Binds the views of AssiginmentInsuranceActivity to its fields and wires its click listeners,
 * then clears those fields on unbind. bind looks up each view by resource id in source and fails
 * through findRequiredView if one is absent. It casts each view into the matching target field.
 * For tv_xuanbaoxian, tv_bottom_left and tv_bottom_right it also attaches a listener that forwards
 * the tapped view to target.onClick. unbind nulls the same eight fields so the activity stops
 * holding view references.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;
import com.ixreren.antworker.view.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AssiginmentInsuranceActivity$$ViewBinder<T extends AssiginmentInsuranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method the view is for, so a missing or wrongly
    // typed view is reported by that name.
    view = finder.findRequiredView(source, R.id.tv_zhipai, "field 'tvZhipai'");
    target.tvZhipai = finder.castView(view, R.id.tv_zhipai, "field 'tvZhipai'");
    view = finder.findRequiredView(source, R.id.tv_xuanbaoxian, "field 'tvXuanbaoxian' and method 'onClick'");
    target.tvXuanbaoxian = finder.castView(view, R.id.tv_xuanbaoxian, "field 'tvXuanbaoxian'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then hands the view to target.onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_recl, "field 'recruitmentRecl'");
    target.recruitmentRecl = finder.castView(view, R.id.message_recl, "field 'recruitmentRecl'");
    view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
    view = finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.tv_bottom_left, "field 'tvBottomLeft' and method 'onClick'");
    target.tvBottomLeft = finder.castView(view, R.id.tv_bottom_left, "field 'tvBottomLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onClick'");
    target.tvBottomRight = finder.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_num, "field 'layNum'");
    target.layNum = finder.castView(view, R.id.lay_num, "field 'layNum'");
  }

  /**
   * Pass the same target that was given to bind. This only drops field references; the click
   * listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvZhipai = null;
    target.tvXuanbaoxian = null;
    target.recruitmentRecl = null;
    target.layEmpty = null;
    target.mRefresh = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
    target.layNum = null;
  }
}
