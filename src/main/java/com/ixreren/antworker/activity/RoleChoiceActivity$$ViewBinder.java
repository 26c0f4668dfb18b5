/*
 * Butter Knife binder for RoleChoiceActivity. bind finds each view by id in source through the
 * finder and casts it into the matching field of target. It also gives three views debouncing
 * click listeners that all forward to target.onClick. unbind nulls the twelve view fields and
 * leaves the click listeners on their views. The ids and field names here must stay in step with
 * the @Bind and @OnClick annotations in the activity.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

/**
 * T is bounded by RoleChoiceActivity so that its package-visible fields and onClick can be
 * assigned and called directly from this same package.
 */
public class RoleChoiceActivity$$ViewBinder<T extends RoleChoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries each view from findRequiredView to the
    // cast or listener setup.
    View view;
    // findRequiredView fails, reporting the quoted description, when the id is absent from the
    // views in source. Each id here must therefore exist in the layout the activity sets before
    // binding.
    view = finder.findRequiredView(source, R.id.company_and_team, "field 'company_and_team'");
    // castView converts the View to the field's declared type; an element of an incompatible class
    // fails here with the same description.
    target.company_and_team = finder.castView(view, R.id.company_and_team, "field 'company_and_team'");
    view = finder.findRequiredView(source, R.id.person_master, "field 'person_master'");
    target.person_master = finder.castView(view, R.id.person_master, "field 'person_master'");
    view = finder.findRequiredView(source, R.id.company_and_team_check, "field 'company_and_team_check'");
    target.company_and_team_check = finder.castView(view, R.id.company_and_team_check, "field 'company_and_team_check'");
    view = finder.findRequiredView(source, R.id.master_check, "field 'master_check'");
    target.master_check = finder.castView(view, R.id.master_check, "field 'master_check'");
    view = finder.findRequiredView(source, R.id.xiadan_check, "field 'xiadan_check'");
    target.xiadan_check = finder.castView(view, R.id.xiadan_check, "field 'xiadan_check'");
    view = finder.findRequiredView(source, R.id.jiedan_check, "field 'jiedan_check'");
    target.jiedan_check = finder.castView(view, R.id.jiedan_check, "field 'jiedan_check'");
    view = finder.findRequiredView(source, R.id.zhaomaster_check, "field 'zhaomaster_check'");
    target.zhaomaster_check = finder.castView(view, R.id.zhaomaster_check, "field 'zhaomaster_check'");
    view = finder.findRequiredView(source, R.id.customer_requirment, "field 'customer_requirment'");
    target.customer_requirment = finder.castView(view, R.id.customer_requirment, "field 'customer_requirment'");
    view = finder.findRequiredView(source, R.id.master_layout, "field 'master_layout'");
    target.master_layout = finder.castView(view, R.id.master_layout, "field 'master_layout'");
    view = finder.findRequiredView(source, R.id.team_code, "field 'team_code'");
    target.team_code = finder.castView(view, R.id.team_code, "field 'team_code'");
    view = finder.findRequiredView(source, R.id.master_layout1, "field 'master_layout1'");
    target.master_layout1 = finder.castView(view, R.id.master_layout1, "field 'master_layout1'");
    view = finder.findRequiredView(source, R.id.team_code2, "field 'team_code2'");
    target.team_code2 = finder.castView(view, R.id.team_code2, "field 'team_code2'");
    // team_layout and master_layout2 have no fields; they are looked up only so listeners can be
    // attached.
    view = finder.findRequiredView(source, R.id.team_layout, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // released on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.master_layout2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // btn_save shares the same onClick, which tells the three views apart by id.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields assigned in bind, so the activity no longer holds those views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.company_and_team = null;
    target.person_master = null;
    target.company_and_team_check = null;
    target.master_check = null;
    target.xiadan_check = null;
    target.jiedan_check = null;
    target.zhaomaster_check = null;
    target.customer_requirment = null;
    target.master_layout = null;
    target.team_code = null;
    target.master_layout1 = null;
    target.team_code2 = null;
  }
}
