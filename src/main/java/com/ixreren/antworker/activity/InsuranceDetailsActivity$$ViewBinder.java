/*
 * Looks up twenty-three views of InsuranceDetailsActivity by id and stores each in the activity
 * field of matching name, and unbind sets all of them back to null. The views include an insurance
 * date row, label and value pairs for the insured person's name, address and ID card and for the
 * insurance name, amount and insurer, a status text, tv_do, viewLime, a view pager and
 * layout_dialog. No click listeners are attached here.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

public class InsuranceDetailsActivity$$ViewBinder<T extends InsuranceDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so the first missing id throws and the fields after it
   * stay unset. The third argument is the text that error reports.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_lay_insurance_date, "field 'tv_lay_insurance_date'");
    target.tv_lay_insurance_date = finder.castView(view, R.id.tv_lay_insurance_date, "field 'tv_lay_insurance_date'");
    view = finder.findRequiredView(source, R.id.layout_recognizee_name, "field 'layout_recognizee_name'");
    target.layout_recognizee_name = finder.castView(view, R.id.layout_recognizee_name, "field 'layout_recognizee_name'");
    view = finder.findRequiredView(source, R.id.layout_recognizee_idcard, "field 'layout_recognizee_idcard'");
    target.layout_recognizee_idcard = finder.castView(view, R.id.layout_recognizee_idcard, "field 'layout_recognizee_idcard'");
    view = finder.findRequiredView(source, R.id.tv_insurance_date, "field 'tv_insurance_date'");
    target.tv_insurance_date = finder.castView(view, R.id.tv_insurance_date, "field 'tv_insurance_date'");
    view = finder.findRequiredView(source, R.id.tv_insurance_time, "field 'tv_insurance_time'");
    target.tv_insurance_time = finder.castView(view, R.id.tv_insurance_time, "field 'tv_insurance_time'");
    view = finder.findRequiredView(source, R.id.tv_recognizee_name, "field 'tv_recognizee_name'");
    target.tv_recognizee_name = finder.castView(view, R.id.tv_recognizee_name, "field 'tv_recognizee_name'");
    // Each _value view is looked up right after its label view. castView takes its target type
    // from the field being assigned, so the field declarations decide the expected view classes.
    view = finder.findRequiredView(source, R.id.tv_recognizee_name_value, "field 'tv_recognizee_name_value'");
    target.tv_recognizee_name_value = finder.castView(view, R.id.tv_recognizee_name_value, "field 'tv_recognizee_name_value'");
    view = finder.findRequiredView(source, R.id.tv_recognizee_address, "field 'tv_recognizee_address'");
    target.tv_recognizee_address = finder.castView(view, R.id.tv_recognizee_address, "field 'tv_recognizee_address'");
    view = finder.findRequiredView(source, R.id.tv_recognizee_address_value, "field 'tv_recognizee_address_value'");
    target.tv_recognizee_address_value = finder.castView(view, R.id.tv_recognizee_address_value, "field 'tv_recognizee_address_value'");
    view = finder.findRequiredView(source, R.id.tv_recognizee_idcard, "field 'tv_recognizee_idcard'");
    target.tv_recognizee_idcard = finder.castView(view, R.id.tv_recognizee_idcard, "field 'tv_recognizee_idcard'");
    view = finder.findRequiredView(source, R.id.tv_recognizee_idcard_value, "field 'tv_recognizee_idcard_value'");
    target.tv_recognizee_idcard_value = finder.castView(view, R.id.tv_recognizee_idcard_value, "field 'tv_recognizee_idcard_value'");
    view = finder.findRequiredView(source, R.id.tv_insuranceName, "field 'tv_insuranceName'");
    target.tv_insuranceName = finder.castView(view, R.id.tv_insuranceName, "field 'tv_insuranceName'");
    view = finder.findRequiredView(source, R.id.tv_insuranceName_value, "field 'tv_insuranceName_value'");
    target.tv_insuranceName_value = finder.castView(view, R.id.tv_insuranceName_value, "field 'tv_insuranceName_value'");
    view = finder.findRequiredView(source, R.id.tv_insurance_amount, "field 'tv_insurance_amount'");
    target.tv_insurance_amount = finder.castView(view, R.id.tv_insurance_amount, "field 'tv_insurance_amount'");
    view = finder.findRequiredView(source, R.id.tv_insurance_amount_value, "field 'tv_insurance_amount_value'");
    target.tv_insurance_amount_value = finder.castView(view, R.id.tv_insurance_amount_value, "field 'tv_insurance_amount_value'");
    view = finder.findRequiredView(source, R.id.tv_insurance_insurer, "field 'tv_insurance_insurer'");
    target.tv_insurance_insurer = finder.castView(view, R.id.tv_insurance_insurer, "field 'tv_insurance_insurer'");
    view = finder.findRequiredView(source, R.id.tv_insurance_insurer_value, "field 'tv_insurance_insurer_value'");
    target.tv_insurance_insurer_value = finder.castView(view, R.id.tv_insurance_insurer_value, "field 'tv_insurance_insurer_value'");
    // layout_insuranceName is bound after the amount and insurer views rather than beside the
    // other layout fields. The order only decides which missing id is reported first.
    view = finder.findRequiredView(source, R.id.layout_insuranceName, "field 'layout_insuranceName'");
    target.layout_insuranceName = finder.castView(view, R.id.layout_insuranceName, "field 'layout_insuranceName'");
    view = finder.findRequiredView(source, R.id.tv_insurance_status, "field 'tv_insurance_status'");
    target.tv_insurance_status = finder.castView(view, R.id.tv_insurance_status, "field 'tv_insurance_status'");
    view = finder.findRequiredView(source, R.id.tv_do, "field 'tv_do'");
    target.tv_do = finder.castView(view, R.id.tv_do, "field 'tv_do'");
    // view_lime goes into viewLime, the only field whose name differs from its id. It is stored as
    // a plain View, so no castView call is needed.
    view = finder.findRequiredView(source, R.id.view_lime, "field 'viewLime'");
    target.viewLime = view;
    // castView casts to the field's declared type. If the view at this id is of another class, it
    // throws with the field text in the message.
    view = finder.findRequiredView(source, R.id.dialog_viewPager, "field 'dialog_viewPager'");
    target.dialog_viewPager = finder.castView(view, R.id.dialog_viewPager, "field 'dialog_viewPager'");
    view = finder.findRequiredView(source, R.id.layout_dialog, "field 'layout_dialog'");
    target.layout_dialog = finder.castView(view, R.id.layout_dialog, "field 'layout_dialog'");
  }

  /**
   * Clears the same twenty-three fields bind set, in the same order, so the activity keeps none of
   * these views after unbinding. A field added to bind has to be added here too.
   */
  @Override public void unbind(T target) {
    target.tv_lay_insurance_date = null;
    target.layout_recognizee_name = null;
    target.layout_recognizee_idcard = null;
    target.tv_insurance_date = null;
    target.tv_insurance_time = null;
    target.tv_recognizee_name = null;
    target.tv_recognizee_name_value = null;
    target.tv_recognizee_address = null;
    target.tv_recognizee_address_value = null;
    target.tv_recognizee_idcard = null;
    target.tv_recognizee_idcard_value = null;
    target.tv_insuranceName = null;
    target.tv_insuranceName_value = null;
    target.tv_insurance_amount = null;
    target.tv_insurance_amount_value = null;
    target.tv_insurance_insurer = null;
    target.tv_insurance_insurer_value = null;
    target.layout_insuranceName = null;
    target.tv_insurance_status = null;
    target.tv_do = null;
    target.viewLime = null;
    target.dialog_viewPager = null;
    target.layout_dialog = null;
  }
}
