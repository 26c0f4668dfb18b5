/*
 * Connects the views of a PersonManaActivity-typed target to its fields and click handler for
 * ButterKnife. bind is called with a ButterKnife.Finder and a source object. For each resource id
 * it asks the finder for the required view, casts it to the field's type and stores it on the
 * target. For the interactive views it also installs a DebouncingOnClickListener that forwards to
 * the target's single onClick(View) method. unbind sets the bound fields back to null, and since
 * all state lives on the target, bind must run before any field is read and unbind only once the
 * views are no longer needed.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

/**
 * Generic over T so the same binder serves PersonManaActivity and any subclass. Every field and
 * the onClick method it touches must be reachable from this package, because the binder writes and
 * calls them directly on the target.
 */
public class PersonManaActivity$$ViewBinder<T extends PersonManaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Walks the ids in a fixed order, doing one find, cast and assign per field. findRequiredView
   * throws when the id is absent from source, and the quoted description string is what names the
   * field or method in that error. Because the walk stops at the first failure, fields bound
   * before it keep their views while later ones stay unassigned. target is final so the anonymous
   * listeners below can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Single reusable holder that each lookup overwrites. A listener must be attached right after
    // its own lookup and before the next findRequiredView reassigns it; moving a
    // setOnClickListener further down would hook the wrong view.
    View view;
    // castView infers the cast type from the field being assigned, so changing a field's declared
    // type in the activity changes the cast here without editing this line. A view whose real
    // class does not match raises an error carrying the same description.
    view = finder.findRequiredView(source, R.id.listview_person, "field 'listview_person'");
    target.listview_person = finder.castView(view, R.id.listview_person, "field 'listview_person'");
    // Field and id names need not match: the view with id waitRatifyTotal lands in yiyouRenshu.
    // The description names the field, not the id, so an error here points at yiyouRenshu.
    view = finder.findRequiredView(source, R.id.waitRatifyTotal, "field 'yiyouRenshu'");
    target.yiyouRenshu = finder.castView(view, R.id.waitRatifyTotal, "field 'yiyouRenshu'");
    view = finder.findRequiredView(source, R.id.shenqingren, "field 'shenqingren'");
    target.shenqingren = finder.castView(view, R.id.shenqingren, "field 'shenqingren'");
    view = finder.findRequiredView(source, R.id.shenqingren_hongdian, "field 'shenqingren_hongdian'");
    target.shenqingren_hongdian = finder.castView(view, R.id.shenqingren_hongdian, "field 'shenqingren_hongdian'");
    // The description mentions both the field and onClick because this one view serves both roles:
    // it is stored on the target and also receives a listener.
    view = finder.findRequiredView(source, R.id.tx_ziliao, "field 'tx_ziliao' and method 'onClick'");
    target.tx_ziliao = finder.castView(view, R.id.tx_ziliao, "field 'tx_ziliao'");
    // Each debounced listener only forwards the clicked view to target.onClick, so that one method
    // receives clicks from every interactive view and has to tell them apart, for example by
    // p0.getId(). ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
    // instances. A second tap on any of these views that arrives before the posted reset
    // re-enables the flag is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_manage, "field 'tx_manage' and method 'onClick'");
    target.tx_manage = finder.castView(view, R.id.tx_manage, "field 'tx_manage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // line_ziliao and line_manage skip castView and take the found View as is. This compiles only
    // because their fields are declared with a type that accepts a plain View; narrowing that type
    // would require adding a cast here.
    view = finder.findRequiredView(source, R.id.line_ziliao, "field 'line_ziliao'");
    target.line_ziliao = view;
    view = finder.findRequiredView(source, R.id.line_manage, "field 'line_manage'");
    target.line_manage = view;
    view = finder.findRequiredView(source, R.id.ziliao_layout, "field 'ziliao_layout'");
    target.ziliao_layout = finder.castView(view, R.id.ziliao_layout, "field 'ziliao_layout'");
    view = finder.findRequiredView(source, R.id.manage_layout, "field 'manage_layout'");
    target.manage_layout = finder.castView(view, R.id.manage_layout, "field 'manage_layout'");
    view = finder.findRequiredView(source, R.id.to_title_right, "field 'to_title_right' and method 'onClick'");
    target.to_title_right = finder.castView(view, R.id.to_title_right, "field 'to_title_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Id ploygonImage is stored in the field imageView and is clickable, while ploygonImage2
    // further down is bound without a listener. onClick therefore sees only the first of the two,
    // identified by the ploygonImage id.
    view = finder.findRequiredView(source, R.id.ploygonImage, "field 'imageView' and method 'onClick'");
    target.imageView = finder.castView(view, R.id.ploygonImage, "field 'imageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.master_detail_name, "field 'master_detail_name'");
    target.master_detail_name = finder.castView(view, R.id.master_detail_name, "field 'master_detail_name'");
    view = finder.findRequiredView(source, R.id.positiveRating, "field 'positiveRating'");
    target.positiveRating = finder.castView(view, R.id.positiveRating, "field 'positiveRating'");
    view = finder.findRequiredView(source, R.id.tuandui_number, "field 'tuandui_number'");
    target.tuandui_number = finder.castView(view, R.id.tuandui_number, "field 'tuandui_number'");
    view = finder.findRequiredView(source, R.id.tuandui_fuzeren, "field 'tuandui_fuzeren' and method 'onClick'");
    target.tuandui_fuzeren = finder.castView(view, R.id.tuandui_fuzeren, "field 'tuandui_fuzeren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_number, "field 'order_number'");
    target.order_number = finder.castView(view, R.id.order_number, "field 'order_number'");
    // Id contactTel goes to the field contactTel_tv. Renaming either side means editing both the
    // lookup and the description string, or the error text will name a stale field.
    view = finder.findRequiredView(source, R.id.contactTel, "field 'contactTel_tv'");
    target.contactTel_tv = finder.castView(view, R.id.contactTel, "field 'contactTel_tv'");
    view = finder.findRequiredView(source, R.id.jobAge, "field 'jobAge'");
    target.jobAge = finder.castView(view, R.id.jobAge, "field 'jobAge'");
    view = finder.findRequiredView(source, R.id.identityStatus, "field 'identityStatus'");
    target.identityStatus = finder.castView(view, R.id.identityStatus, "field 'identityStatus'");
    view = finder.findRequiredView(source, R.id.identityStatus2, "field 'identityStatus2'");
    target.identityStatus2 = finder.castView(view, R.id.identityStatus2, "field 'identityStatus2'");
    view = finder.findRequiredView(source, R.id.baozhang_layout, "field 'baozhang_layout'");
    target.baozhang_layout = finder.castView(view, R.id.baozhang_layout, "field 'baozhang_layout'");
    view = finder.findRequiredView(source, R.id.skill_layout, "field 'skill_layout'");
    target.skill_layout = finder.castView(view, R.id.skill_layout, "field 'skill_layout'");
    view = finder.findRequiredView(source, R.id.scroll_skill_layout, "field 'scroll_skill_layout'");
    target.scroll_skill_layout = finder.castView(view, R.id.scroll_skill_layout, "field 'scroll_skill_layout'");
    view = finder.findRequiredView(source, R.id.serivice_distance, "field 'serivice_distance'");
    target.serivice_distance = finder.castView(view, R.id.serivice_distance, "field 'serivice_distance'");
    view = finder.findRequiredView(source, R.id.business_layout, "field 'business_layout'");
    target.business_layout = finder.castView(view, R.id.business_layout, "field 'business_layout'");
    view = finder.findRequiredView(source, R.id.caseIntro, "field 'caseIntro'");
    target.caseIntro = finder.castView(view, R.id.caseIntro, "field 'caseIntro'");
    view = finder.findRequiredView(source, R.id.scroll_layout, "field 'scroll_layout'");
    target.scroll_layout = finder.castView(view, R.id.scroll_layout, "field 'scroll_layout'");
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'comment_tv'");
    target.comment_tv = finder.castView(view, R.id.comment_tv, "field 'comment_tv'");
    view = finder.findRequiredView(source, R.id.master_name, "field 'master_name'");
    target.master_name = finder.castView(view, R.id.master_name, "field 'master_name'");
    view = finder.findRequiredView(source, R.id.skill_tv, "field 'skill_tv'");
    target.skill_tv = finder.castView(view, R.id.skill_tv, "field 'skill_tv'");
    view = finder.findRequiredView(source, R.id.detail_time, "field 'detail_time'");
    target.detail_time = finder.castView(view, R.id.detail_time, "field 'detail_time'");
    view = finder.findRequiredView(source, R.id.positiveRating2, "field 'positiveRating2'");
    target.positiveRating2 = finder.castView(view, R.id.positiveRating2, "field 'positiveRating2'");
    view = finder.findRequiredView(source, R.id.biaoqian_layout, "field 'biaoqian_layout'");
    target.biaoqian_layout = finder.castView(view, R.id.biaoqian_layout, "field 'biaoqian_layout'");
    view = finder.findRequiredView(source, R.id.tv_bottom_tel, "field 'tv_bottom_tel' and method 'onClick'");
    target.tv_bottom_tel = finder.castView(view, R.id.tv_bottom_tel, "field 'tv_bottom_tel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.master_info_layout, "field 'master_info_layout'");
    target.master_info_layout = finder.castView(view, R.id.master_info_layout, "field 'master_info_layout'");
    view = finder.findRequiredView(source, R.id.pj_layout, "field 'pj_layout' and method 'onClick'");
    target.pj_layout = finder.castView(view, R.id.pj_layout, "field 'pj_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vipflage, "field 'vipflage'");
    target.vipflage = finder.castView(view, R.id.vipflage, "field 'vipflage'");
    // Ten image fields are bound in two runs of five, iv_1 to iv_5 and iv_11 to iv_55, each looked
    // up by its own id. All ten ids must exist in the layout or the bind fails at the first one
    // missing.
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv_1'");
    target.iv_1 = finder.castView(view, R.id.iv_1, "field 'iv_1'");
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv_2'");
    target.iv_2 = finder.castView(view, R.id.iv_2, "field 'iv_2'");
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iv_3'");
    target.iv_3 = finder.castView(view, R.id.iv_3, "field 'iv_3'");
    view = finder.findRequiredView(source, R.id.iv_4, "field 'iv_4'");
    target.iv_4 = finder.castView(view, R.id.iv_4, "field 'iv_4'");
    view = finder.findRequiredView(source, R.id.iv_5, "field 'iv_5'");
    target.iv_5 = finder.castView(view, R.id.iv_5, "field 'iv_5'");
    view = finder.findRequiredView(source, R.id.iv_11, "field 'iv_11'");
    target.iv_11 = finder.castView(view, R.id.iv_11, "field 'iv_11'");
    view = finder.findRequiredView(source, R.id.iv_22, "field 'iv_22'");
    target.iv_22 = finder.castView(view, R.id.iv_22, "field 'iv_22'");
    view = finder.findRequiredView(source, R.id.iv_33, "field 'iv_33'");
    target.iv_33 = finder.castView(view, R.id.iv_33, "field 'iv_33'");
    view = finder.findRequiredView(source, R.id.iv_44, "field 'iv_44'");
    target.iv_44 = finder.castView(view, R.id.iv_44, "field 'iv_44'");
    view = finder.findRequiredView(source, R.id.iv_55, "field 'iv_55'");
    target.iv_55 = finder.castView(view, R.id.iv_55, "field 'iv_55'");
    view = finder.findRequiredView(source, R.id.tuandui_layout, "field 'tuandui_layout'");
    target.tuandui_layout = finder.castView(view, R.id.tuandui_layout, "field 'tuandui_layout'");
    view = finder.findRequiredView(source, R.id.tuandui_guimo_layout, "field 'tuandui_guimo_layout'");
    target.tuandui_guimo_layout = finder.castView(view, R.id.tuandui_guimo_layout, "field 'tuandui_guimo_layout'");
    view = finder.findRequiredView(source, R.id.person_jineng_layout, "field 'person_jineng_layout'");
    target.person_jineng_layout = finder.castView(view, R.id.person_jineng_layout, "field 'person_jineng_layout'");
    view = finder.findRequiredView(source, R.id.tuandui_code, "field 'tuandui_code'");
    target.tuandui_code = finder.castView(view, R.id.tuandui_code, "field 'tuandui_code'");
    view = finder.findRequiredView(source, R.id.yaoqing_master, "field 'yaoqing_master' and method 'onClick'");
    target.yaoqing_master = finder.castView(view, R.id.yaoqing_master, "field 'yaoqing_master'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ploygonImage2, "field 'ploygonImage2'");
    target.ploygonImage2 = finder.castView(view, R.id.ploygonImage2, "field 'ploygonImage2'");
    view = finder.findRequiredView(source, R.id.congye_layout, "field 'congye_layout'");
    target.congye_layout = finder.castView(view, R.id.congye_layout, "field 'congye_layout'");
    view = finder.findRequiredView(source, R.id.identity_layout, "field 'identity_layout'");
    target.identity_layout = finder.castView(view, R.id.identity_layout, "field 'identity_layout'");
    view = finder.findRequiredView(source, R.id.jineng_layout, "field 'jineng_layout'");
    target.jineng_layout = finder.castView(view, R.id.jineng_layout, "field 'jineng_layout'");
    // The views from update_fuwu_distance through update_anli are each stored on the target and
    // also made clickable. All of them feed the same onClick, so adding another one here means
    // adding a matching id branch there.
    view = finder.findRequiredView(source, R.id.update_fuwu_distance, "field 'update_fuwu_distance' and method 'onClick'");
    target.update_fuwu_distance = finder.castView(view, R.id.update_fuwu_distance, "field 'update_fuwu_distance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.identity_renzhen, "field 'identity_renzhen' and method 'onClick'");
    target.identity_renzhen = finder.castView(view, R.id.identity_renzhen, "field 'identity_renzhen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_nianxian, "field 'update_nianxian' and method 'onClick'");
    target.update_nianxian = finder.castView(view, R.id.update_nianxian, "field 'update_nianxian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_jineng_update, "field 'person_jineng_update' and method 'onClick'");
    target.person_jineng_update = finder.castView(view, R.id.person_jineng_update, "field 'person_jineng_update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jineng_document, "field 'jineng_document' and method 'onClick'");
    target.jineng_document = finder.castView(view, R.id.jineng_document, "field 'jineng_document'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_kejie_yewu, "field 'update_kejie_yewu' and method 'onClick'");
    target.update_kejie_yewu = finder.castView(view, R.id.update_kejie_yewu, "field 'update_kejie_yewu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_anli, "field 'update_anli' and method 'onClick'");
    target.update_anli = finder.castView(view, R.id.update_anli, "field 'update_anli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining layout and flag fields are plain find, cast and assign steps with no listener.
    view = finder.findRequiredView(source, R.id.lay_bottom1, "field 'lay_bottom1'");
    target.lay_bottom1 = finder.castView(view, R.id.lay_bottom1, "field 'lay_bottom1'");
    view = finder.findRequiredView(source, R.id.yaoqing_layout, "field 'yaoqing_layout'");
    target.yaoqing_layout = finder.castView(view, R.id.yaoqing_layout, "field 'yaoqing_layout'");
    view = finder.findRequiredView(source, R.id.vipflage2, "field 'vipflage2'");
    target.vipflage2 = finder.castView(view, R.id.vipflage2, "field 'vipflage2'");
    view = finder.findRequiredView(source, R.id.vipflageCp, "field 'vipflageCp'");
    target.vipflageCp = finder.castView(view, R.id.vipflageCp, "field 'vipflageCp'");
    view = finder.findRequiredView(source, R.id.vipflagePj, "field 'vipflagePj'");
    target.vipflagePj = finder.castView(view, R.id.vipflagePj, "field 'vipflagePj'");
    view = finder.findRequiredView(source, R.id.service_layout, "field 'service_layout'");
    target.service_layout = finder.castView(view, R.id.service_layout, "field 'service_layout'");
    view = finder.findRequiredView(source, R.id.jiedan_type_layout, "field 'jiedan_type_layout'");
    target.jiedan_type_layout = finder.castView(view, R.id.jiedan_type_layout, "field 'jiedan_type_layout'");
    // daipizhun_layout is required and clickable but has no field. The view is found only so the
    // listener can be attached to it, which is why it has no matching entry in unbind.
    view = finder.findRequiredView(source, R.id.daipizhun_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields set in bind, in the same order, so the target stops referencing its
   * views. It removes no click listeners: those installed in bind stay on their views and keep the
   * captured target reachable for as long as the views are. It only assigns null, so calling it a
   * second time changes nothing.
   */
  @Override public void unbind(T target) {
    // Any code in the activity that reads these fields after this point sees null. Such reads must
    // happen before unbind or check for null first.
    target.listview_person = null;
    target.yiyouRenshu = null;
    target.shenqingren = null;
    target.shenqingren_hongdian = null;
    target.tx_ziliao = null;
    target.tx_manage = null;
    target.line_ziliao = null;
    target.line_manage = null;
    target.ziliao_layout = null;
    target.manage_layout = null;
    target.to_title_right = null;
    target.imageView = null;
    target.master_detail_name = null;
    target.positiveRating = null;
    target.tuandui_number = null;
    target.tuandui_fuzeren = null;
    target.order_number = null;
    target.contactTel_tv = null;
    target.jobAge = null;
    target.identityStatus = null;
    target.identityStatus2 = null;
    target.baozhang_layout = null;
    target.skill_layout = null;
    target.scroll_skill_layout = null;
    target.serivice_distance = null;
    target.business_layout = null;
    target.caseIntro = null;
    target.scroll_layout = null;
    target.comment_tv = null;
    target.master_name = null;
    target.skill_tv = null;
    target.detail_time = null;
    target.positiveRating2 = null;
    target.biaoqian_layout = null;
    target.tv_bottom_tel = null;
    target.master_info_layout = null;
    target.pj_layout = null;
    target.vipflage = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.iv_5 = null;
    target.iv_11 = null;
    target.iv_22 = null;
    target.iv_33 = null;
    target.iv_44 = null;
    target.iv_55 = null;
    target.tuandui_layout = null;
    target.tuandui_guimo_layout = null;
    target.person_jineng_layout = null;
    target.tuandui_code = null;
    target.yaoqing_master = null;
    target.ploygonImage2 = null;
    target.congye_layout = null;
    target.identity_layout = null;
    target.jineng_layout = null;
    target.update_fuwu_distance = null;
    target.identity_renzhen = null;
    target.update_nianxian = null;
    target.person_jineng_update = null;
    target.jineng_document = null;
    target.update_kejie_yewu = null;
    target.update_anli = null;
    target.lay_bottom1 = null;
    target.yaoqing_layout = null;
    target.vipflage2 = null;
    target.vipflageCp = null;
    target.vipflagePj = null;
    target.service_layout = null;
    // This last entry matches the last field assignment in bind. A new field added to bind needs a
    // matching line here, otherwise its view stays referenced by the target after unbind.
    target.jiedan_type_layout = null;
  }
}
