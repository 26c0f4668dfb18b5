/*
 * Binds the join-team screen's views to its fields and routes taps on four views to its single
 * onClick handler. bind looks up each view by id in the source, casts it to the field's type and
 * assigns it. manage_layout and joinManage_tv get both a field and a listener, while
 * to_title_right and search_button only get a listener. unbind clears the eight fields set in
 * bind.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.HexagonImageView;

public class JoinManageActivity$$ViewBinder<T extends JoinManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the layout, and
    // the quoted description names the field in that error; castView uses the same description if
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.organCode_tv, "field 'organCode_tv'");
    target.organCode_tv = finder.castView(view, R.id.organCode_tv, "field 'organCode_tv'");
    view = finder.findRequiredView(source, R.id.ploygonImage, "field 'ploygonImage'");
    target.ploygonImage = finder.castView(view, R.id.ploygonImage, "field 'ploygonImage'");
    view = finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.companyName, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.organization_code, "field 'organization_code'");
    target.organization_code = finder.castView(view, R.id.organization_code, "field 'organization_code'");
    view = finder.findRequiredView(source, R.id.adminName, "field 'adminName'");
    target.adminName = finder.castView(view, R.id.adminName, "field 'adminName'");
    view = finder.findRequiredView(source, R.id.employeeNum, "field 'employeeNum'");
    target.employeeNum = finder.castView(view, R.id.employeeNum, "field 'employeeNum'");
    view = finder.findRequiredView(source, R.id.manage_layout, "field 'manage_layout' and method 'onClick'");
    target.manage_layout = finder.castView(view, R.id.manage_layout, "field 'manage_layout'");
    // Each listener is a debouncing one, so a repeat tap that arrives before the previous click
    // has been handled is dropped; every tap ends in the same target.onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.joinManage_tv, "field 'joinManage_tv' and method 'onClick'");
    target.joinManage_tv = finder.castView(view, R.id.joinManage_tv, "field 'joinManage_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared here; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.organCode_tv = null;
    target.ploygonImage = null;
    target.companyName = null;
    target.organization_code = null;
    target.adminName = null;
    target.employeeNum = null;
    target.manage_layout = null;
    target.joinManage_tv = null;
  }
}
