/*
 * Connects the record-details layout to RecordDetailsActivity. bind looks up thirteen views by
 * resource id on the source and stores each one, cast to the field's declared type, in the
 * matching field of the target. unbind sets those same fields back to null. ButterKnife.bind in
 * the activity drives bind, so the layout must already be inflated. Every lookup is required, so a
 * layout missing any of these ids fails during binding rather than later with a null field.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixreren.antworker.R;

/**
 * Bound to RecordDetailsActivity or a subclass; it writes the target's fields directly, so those
 * fields cannot be private.
 */
public class RecordDetailsActivity$$ViewBinder<T extends com.ixreren.antworker.activity.RecordDetailsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the error names
    // the field that could not be bound; castView then converts the View to the declared field
    // type, TextView for each tv field.
    view = finder.findRequiredView(source, R.id.tv_record_baoxiaocishu, "field 'tvRecordBaoxiaocishu'");
    target.tvRecordBaoxiaocishu = finder.castView(view, R.id.tv_record_baoxiaocishu, "field 'tvRecordBaoxiaocishu'");
    view = finder.findRequiredView(source, R.id.tv_record_chuanjian, "field 'tvRecordChuanjian'");
    target.tvRecordChuanjian = finder.castView(view, R.id.tv_record_chuanjian, "field 'tvRecordChuanjian'");
    view = finder.findRequiredView(source, R.id.tv_record_fukuan, "field 'tvRecordFukuan'");
    target.tvRecordFukuan = finder.castView(view, R.id.tv_record_fukuan, "field 'tvRecordFukuan'");
    view = finder.findRequiredView(source, R.id.tv_record_xiaofei, "field 'tvRecordXiaofei'");
    target.tvRecordXiaofei = finder.castView(view, R.id.tv_record_xiaofei, "field 'tvRecordXiaofei'");
    view = finder.findRequiredView(source, R.id.tv_record_leixin, "field 'tvRecordLeixin'");
    target.tvRecordLeixin = finder.castView(view, R.id.tv_record_leixin, "field 'tvRecordLeixin'");
    view = finder.findRequiredView(source, R.id.tv_record_dindanhao, "field 'tvRecordDindanhao'");
    target.tvRecordDindanhao = finder.castView(view, R.id.tv_record_dindanhao, "field 'tvRecordDindanhao'");
    view = finder.findRequiredView(source, R.id.tv_record_shigonshijian, "field 'tvRecordShigonshijian'");
    target.tvRecordShigonshijian = finder.castView(view, R.id.tv_record_shigonshijian, "field 'tvRecordShigonshijian'");
    view = finder.findRequiredView(source, R.id.tv_record_jiesushij, "field 'tvRecordJiesushij'");
    target.tvRecordJiesushij = finder.castView(view, R.id.tv_record_jiesushij, "field 'tvRecordJiesushij'");
    view = finder.findRequiredView(source, R.id.tv_record_tianshu, "field 'tvRecordTianshu'");
    target.tvRecordTianshu = finder.castView(view, R.id.tv_record_tianshu, "field 'tvRecordTianshu'");
    view = finder.findRequiredView(source, R.id.tv_record_xianxidz, "field 'tvRecordXianxidz'");
    target.tvRecordXianxidz = finder.castView(view, R.id.tv_record_xianxidz, "field 'tvRecordXianxidz'");
    view = finder.findRequiredView(source, R.id.tv_record_shigorenshu, "field 'tvRecordShigorenshu'");
    target.tvRecordShigorenshu = finder.castView(view, R.id.tv_record_shigorenshu, "field 'tvRecordShigorenshu'");
    view = finder.findRequiredView(source, R.id.tv_record_baoxianrenshu, "field 'tvRecordBaoxianrenshu'");
    target.tvRecordBaoxianrenshu = finder.castView(view, R.id.tv_record_baoxianrenshu, "field 'tvRecordBaoxianrenshu'");
    // The last entry is a LinearLayout container rather than a TextView; castView returns whatever
    // type the field declares, so the same call pattern covers both.
    view = finder.findRequiredView(source, R.id.lay_record_xianqin, "field 'layRecordXianqin'");
    target.layRecordXianqin = finder.castView(view, R.id.lay_record_xianqin, "field 'layRecordXianqin'");
  }

  /**
   * Clears exactly the thirteen fields set in bind, so the activity no longer holds the old views;
   * a field added to bind needs a matching null assignment here.
   */
  @Override public void unbind(T target) {
    target.tvRecordBaoxiaocishu = null;
    target.tvRecordChuanjian = null;
    target.tvRecordFukuan = null;
    target.tvRecordXiaofei = null;
    target.tvRecordLeixin = null;
    target.tvRecordDindanhao = null;
    target.tvRecordShigonshijian = null;
    target.tvRecordJiesushij = null;
    target.tvRecordTianshu = null;
    target.tvRecordXianxidz = null;
    target.tvRecordShigorenshu = null;
    target.tvRecordBaoxianrenshu = null;
    target.layRecordXianqin = null;
  }
}
