/*
 * Connects the pay-insurance screen to its layout. bind looks up each view by resource id inside
 * source and stores it in the matching package-visible field of the target activity; unbind clears
 * those same fields. The activity declares these fields with the same ids in its annotations, so
 * an id added or removed there has to be mirrored in both methods here. bind has to run after the
 * activity's content view is set, because every lookup is required and fails when the id is
 * absent. unbind drops the references so these fields no longer hold views of a finished screen.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

/**
 * The bound T accepts the activity or any subclass, so every assignment below compiles against the
 * activity's own field types.
 */
public class PayInsuranceNewActivity$$ViewBinder<T extends com.ixreren.antworker.activity.PayInsuranceNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first finds the view under source, failing with the quoted description when
   * the id is absent. It then casts the view to the type of the receiving field, so a view of a
   * different class fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the failure message and plays no part in the lookup
    // itself.
    view = finder.findRequiredView(source, R.id.tv_insurance_name_can_select, "field 'tv_insurance_name_can_select'");
    target.tv_insurance_name_can_select = finder.castView(view, R.id.tv_insurance_name_can_select, "field 'tv_insurance_name_can_select'");
    view = finder.findRequiredView(source, R.id.tv_insurance_can_select_detail, "field 'tv_insurance_can_select_detail'");
    target.tv_insurance_can_select_detail = finder.castView(view, R.id.tv_insurance_can_select_detail, "field 'tv_insurance_can_select_detail'");
    view = finder.findRequiredView(source, R.id.tv_insurance_type_can_select, "field 'tv_insurance_type_can_select'");
    target.tv_insurance_type_can_select = finder.castView(view, R.id.tv_insurance_type_can_select, "field 'tv_insurance_type_can_select'");
    view = finder.findRequiredView(source, R.id.tv_insurance_date_can_select_ywx, "field 'tv_insurance_date_can_select_ywx'");
    target.tv_insurance_date_can_select_ywx = finder.castView(view, R.id.tv_insurance_date_can_select_ywx, "field 'tv_insurance_date_can_select_ywx'");
    view = finder.findRequiredView(source, R.id.tv_insurance_can_select_amount_ywx, "field 'tv_insurance_can_select_amount_ywx'");
    target.tv_insurance_can_select_amount_ywx = finder.castView(view, R.id.tv_insurance_can_select_amount_ywx, "field 'tv_insurance_can_select_amount_ywx'");
    view = finder.findRequiredView(source, R.id.tv_can_select_insurance_remark_ywx, "field 'tv_can_select_insurance_remark_ywx'");
    target.tv_can_select_insurance_remark_ywx = finder.castView(view, R.id.tv_can_select_insurance_remark_ywx, "field 'tv_can_select_insurance_remark_ywx'");
    view = finder.findRequiredView(source, R.id.tv_can_select_insurance_content_ywx, "field 'tv_can_select_insurance_content_ywx'");
    target.tv_can_select_insurance_content_ywx = finder.castView(view, R.id.tv_can_select_insurance_content_ywx, "field 'tv_can_select_insurance_content_ywx'");
    view = finder.findRequiredView(source, R.id.tv_insurance_status, "field 'tv_insurance_status'");
    target.tv_insurance_status = finder.castView(view, R.id.tv_insurance_status, "field 'tv_insurance_status'");
    // layout_insurance_detail and layout_insurance_detail_zrx receive RelativeLayout and the two
    // iv_ fields receive ImageView, so castView must yield those types for these ids. The text
    // fields take TextView.
    view = finder.findRequiredView(source, R.id.layout_insurance_detail, "field 'layout_insurance_detail'");
    target.layout_insurance_detail = finder.castView(view, R.id.layout_insurance_detail, "field 'layout_insurance_detail'");
    // From here on, the fields ending in _zrx are the views the activity fills from its second
    // insurance entry. The fields above, ending in _ywx or with no suffix, are filled from the
    // first.
    view = finder.findRequiredView(source, R.id.tv_insurance_name_can_select_zrx, "field 'tv_insurance_name_can_select_zrx'");
    target.tv_insurance_name_can_select_zrx = finder.castView(view, R.id.tv_insurance_name_can_select_zrx, "field 'tv_insurance_name_can_select_zrx'");
    view = finder.findRequiredView(source, R.id.tv_insurance_can_select_detail_zrx, "field 'tv_insurance_can_select_detail_zrx'");
    target.tv_insurance_can_select_detail_zrx = finder.castView(view, R.id.tv_insurance_can_select_detail_zrx, "field 'tv_insurance_can_select_detail_zrx'");
    view = finder.findRequiredView(source, R.id.layout_insurance_detail_zrx, "field 'layout_insurance_detail_zrx'");
    target.layout_insurance_detail_zrx = finder.castView(view, R.id.layout_insurance_detail_zrx, "field 'layout_insurance_detail_zrx'");
    view = finder.findRequiredView(source, R.id.iv_insurance_select_zrx, "field 'iv_insurance_select_zrx'");
    target.iv_insurance_select_zrx = finder.castView(view, R.id.iv_insurance_select_zrx, "field 'iv_insurance_select_zrx'");
    view = finder.findRequiredView(source, R.id.tv_insurance_date_can_select_zrx, "field 'tv_insurance_date_can_select_zrx'");
    target.tv_insurance_date_can_select_zrx = finder.castView(view, R.id.tv_insurance_date_can_select_zrx, "field 'tv_insurance_date_can_select_zrx'");
    view = finder.findRequiredView(source, R.id.tv_insurance_can_select_amount_zrx, "field 'tv_insurance_can_select_amount_zrx'");
    target.tv_insurance_can_select_amount_zrx = finder.castView(view, R.id.tv_insurance_can_select_amount_zrx, "field 'tv_insurance_can_select_amount_zrx'");
    view = finder.findRequiredView(source, R.id.tv_can_select_insurance_remark_zrx, "field 'tv_can_select_insurance_remark_zrx'");
    target.tv_can_select_insurance_remark_zrx = finder.castView(view, R.id.tv_can_select_insurance_remark_zrx, "field 'tv_can_select_insurance_remark_zrx'");
    view = finder.findRequiredView(source, R.id.tv_can_select_insurance_content_zrx, "field 'tv_can_select_insurance_content_zrx'");
    target.tv_can_select_insurance_content_zrx = finder.castView(view, R.id.tv_can_select_insurance_content_zrx, "field 'tv_can_select_insurance_content_zrx'");
    view = finder.findRequiredView(source, R.id.tv_can_select_zrx, "field 'tv_can_select_zrx'");
    target.tv_can_select_zrx = finder.castView(view, R.id.tv_can_select_zrx, "field 'tv_can_select_zrx'");
    view = finder.findRequiredView(source, R.id.tv_insurance_status_zrx, "field 'tv_insurance_status_zrx'");
    target.tv_insurance_status_zrx = finder.castView(view, R.id.tv_insurance_status_zrx, "field 'tv_insurance_status_zrx'");
    // Here the id tv_lay_set2 feeds the LinearLayout field lv_cancle. The description names the
    // field, not the id, so a failure for this view reports lv_cancle.
    view = finder.findRequiredView(source, R.id.tv_lay_set2, "field 'lv_cancle'");
    target.lv_cancle = finder.castView(view, R.id.tv_lay_set2, "field 'lv_cancle'");
    view = finder.findRequiredView(source, R.id.tv_insurance_text, "field 'tv_insurance_text'");
    target.tv_insurance_text = finder.castView(view, R.id.tv_insurance_text, "field 'tv_insurance_text'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    // iv_isRead is the last view bound, and every field assigned in this method is nulled again in
    // unbind.
    view = finder.findRequiredView(source, R.id.iv_isRead, "field 'iv_isRead'");
    target.iv_isRead = finder.castView(view, R.id.iv_isRead, "field 'iv_isRead'");
  }

  /**
   * Nulls every field that bind set, in the same order, and nothing else. Click listeners the
   * activity attached to these views are not removed here.
   */
  @Override public void unbind(T target) {
    target.tv_insurance_name_can_select = null;
    target.tv_insurance_can_select_detail = null;
    target.tv_insurance_type_can_select = null;
    target.tv_insurance_date_can_select_ywx = null;
    target.tv_insurance_can_select_amount_ywx = null;
    target.tv_can_select_insurance_remark_ywx = null;
    target.tv_can_select_insurance_content_ywx = null;
    target.tv_insurance_status = null;
    target.layout_insurance_detail = null;
    target.tv_insurance_name_can_select_zrx = null;
    target.tv_insurance_can_select_detail_zrx = null;
    target.layout_insurance_detail_zrx = null;
    target.iv_insurance_select_zrx = null;
    target.tv_insurance_date_can_select_zrx = null;
    target.tv_insurance_can_select_amount_zrx = null;
    target.tv_can_select_insurance_remark_zrx = null;
    target.tv_can_select_insurance_content_zrx = null;
    target.tv_can_select_zrx = null;
    target.tv_insurance_status_zrx = null;
    target.lv_cancle = null;
    target.tv_insurance_text = null;
    target.tv_pay = null;
    target.iv_isRead = null;
  }
}
