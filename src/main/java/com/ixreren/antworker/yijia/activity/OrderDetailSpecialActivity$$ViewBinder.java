/*
 * Copies views from an inflated layout into the fields of the order detail screen, and later
 * clears those fields. bind() runs one lookup per field: the finder finds the view by its resource
 * id inside source, and most views are then cast to the declared type of their field before being
 * stored on target. unbind() sets each of those same fields back to null, in the same order, so
 * target stops holding view references. The two methods share no state of their own; all state
 * lives in the target's fields. Because bind() writes the fields directly, target must expose them
 * to this package rather than keep them private.
 */
package com.ixreren.antworker.yijia.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

/**
 * Bound to OrderDetailSpecialActivity or a subclass, so the same binder works for subclasses that
 * inherit these fields. The class keeps no fields, so one instance can bind several targets one
 * after another. ButterKnife finds this class by the activity's class name with the $$ViewBinder
 * suffix. Renaming the activity therefore also means renaming this class.
 */
public class OrderDetailSpecialActivity$$ViewBinder<T extends com.ixreren.antworker.yijia.activity.OrderDetailSpecialActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups strictly in order. If any required id is absent from source, or a view's real
   * type does not fit its field, ButterKnife throws at that point. Fields set earlier keep their
   * views, and every field after the failing one keeps whatever value it had before. The third
   * argument of each call is the description ButterKnife puts in that error, so a missing
   * buttom_layout is reported by that field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only carries each found view from findRequiredView
    // to castView or to the field, and it holds nothing once the method returns.
    View view;
    // findRequiredView, unlike an optional lookup, never stores null into a field. Every field
    // below therefore either gets a real view or bind() stops with an exception.
    view = finder.findRequiredView(source, R.id.buttom_layout, "field 'buttom_layout'");
    // castView infers the target type from the field being assigned, so changing a field's
    // declared type also changes the cast. No edit is needed here unless the id changes.
    target.buttom_layout = finder.castView(view, R.id.buttom_layout, "field 'buttom_layout'");
    view = finder.findRequiredView(source, R.id.tx_shigong_heigth, "field 'tx_shigong_heigth'");
    target.tx_shigong_heigth = finder.castView(view, R.id.tx_shigong_heigth, "field 'tx_shigong_heigth'");
    view = finder.findRequiredView(source, R.id.tv_address_de, "field 'tv_address_de'");
    target.tv_address_de = finder.castView(view, R.id.tv_address_de, "field 'tv_address_de'");
    view = finder.findRequiredView(source, R.id.tv_bottom_money, "field 'tv_bottom_money'");
    target.tv_bottom_money = finder.castView(view, R.id.tv_bottom_money, "field 'tv_bottom_money'");
    view = finder.findRequiredView(source, R.id.tv_bottom_statue, "field 'tv_bottom_statue'");
    target.tv_bottom_statue = finder.castView(view, R.id.tv_bottom_statue, "field 'tv_bottom_statue'");
    view = finder.findRequiredView(source, R.id.tv_bottom_right, "field 'tv_bottom_right'");
    target.tv_bottom_right = finder.castView(view, R.id.tv_bottom_right, "field 'tv_bottom_right'");
    view = finder.findRequiredView(source, R.id.tv_bottom_right1, "field 'tv_bottom_right1'");
    target.tv_bottom_right1 = finder.castView(view, R.id.tv_bottom_right1, "field 'tv_bottom_right1'");
    view = finder.findRequiredView(source, R.id.order_remark, "field 'order_remark'");
    target.order_remark = finder.castView(view, R.id.order_remark, "field 'order_remark'");
    view = finder.findRequiredView(source, R.id.weixiu_num, "field 'weixiu_num'");
    target.weixiu_num = finder.castView(view, R.id.weixiu_num, "field 'weixiu_num'");
    view = finder.findRequiredView(source, R.id.weixiu_layout, "field 'weixiu_layout'");
    target.weixiu_layout = finder.castView(view, R.id.weixiu_layout, "field 'weixiu_layout'");
    view = finder.findRequiredView(source, R.id.timeValue, "field 'timeValue'");
    target.timeValue = finder.castView(view, R.id.timeValue, "field 'timeValue'");
    view = finder.findRequiredView(source, R.id.timeName, "field 'timeName'");
    target.timeName = finder.castView(view, R.id.timeName, "field 'timeName'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_orderId, "field 'tv_waitOrder_orderId'");
    target.tv_waitOrder_orderId = finder.castView(view, R.id.tv_waitOrder_orderId, "field 'tv_waitOrder_orderId'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_store_name, "field 'tv_waitOrder_store_name'");
    target.tv_waitOrder_store_name = finder.castView(view, R.id.tv_waitOrder_store_name, "field 'tv_waitOrder_store_name'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_time, "field 'tv_waitOrder_time'");
    target.tv_waitOrder_time = finder.castView(view, R.id.tv_waitOrder_time, "field 'tv_waitOrder_time'");
    view = finder.findRequiredView(source, R.id.gv_image_list, "field 'gv_image_list'");
    target.gv_image_list = finder.castView(view, R.id.gv_image_list, "field 'gv_image_list'");
    // map_layout is stored as the plain View returned by the lookup, with no castView step. Its
    // field can therefore only be View (or a type View can be assigned to without a cast). If its
    // declared type were narrowed, this line would need a cast to compile.
    view = finder.findRequiredView(source, R.id.map_layout, "field 'map_layout'");
    target.map_layout = view;
    view = finder.findRequiredView(source, R.id.image_layout, "field 'image_layout'");
    target.image_layout = finder.castView(view, R.id.image_layout, "field 'image_layout'");
    // The id and the field name differ here. The view with id contact_layout is stored in
    // contact_listview, and the error text names the field contact_listview rather than the id.
    // Searching the layout for contact_listview will find nothing.
    view = finder.findRequiredView(source, R.id.contact_layout, "field 'contact_listview'");
    target.contact_listview = finder.castView(view, R.id.contact_layout, "field 'contact_listview'");
    view = finder.findRequiredView(source, R.id.layout_file_onLines, "field 'layout_file_onLines'");
    target.layout_file_onLines = finder.castView(view, R.id.layout_file_onLines, "field 'layout_file_onLines'");
    view = finder.findRequiredView(source, R.id.rv_files_list, "field 'rv_files_list'");
    target.rv_files_list = finder.castView(view, R.id.rv_files_list, "field 'rv_files_list'");
    view = finder.findRequiredView(source, R.id.tv_address_copy, "field 'tv_address_copy'");
    target.tv_address_copy = finder.castView(view, R.id.tv_address_copy, "field 'tv_address_copy'");
    view = finder.findRequiredView(source, R.id.tv_jiangli_money, "field 'tv_jiangli_money'");
    target.tv_jiangli_money = finder.castView(view, R.id.tv_jiangli_money, "field 'tv_jiangli_money'");
    view = finder.findRequiredView(source, R.id.notice_tv, "field 'notice_tv'");
    target.notice_tv = finder.castView(view, R.id.notice_tv, "field 'notice_tv'");
    // view_head, like map_layout and line_view, is assigned uncast. Any code that needs a subtype
    // from it must cast it there, not here.
    view = finder.findRequiredView(source, R.id.view_head, "field 'view_head'");
    target.view_head = view;
    view = finder.findRequiredView(source, R.id.rel_title, "field 'rel_title'");
    target.rel_title = finder.castView(view, R.id.rel_title, "field 'rel_title'");
    view = finder.findRequiredView(source, R.id.order_detail_head_layout, "field 'order_detail_head_layout'");
    target.order_detail_head_layout = finder.castView(view, R.id.order_detail_head_layout, "field 'order_detail_head_layout'");
    view = finder.findRequiredView(source, R.id.statusName, "field 'statusName'");
    target.statusName = finder.castView(view, R.id.statusName, "field 'statusName'");
    view = finder.findRequiredView(source, R.id.lay_bottom1, "field 'lay_bottom1'");
    target.lay_bottom1 = finder.castView(view, R.id.lay_bottom1, "field 'lay_bottom1'");
    view = finder.findRequiredView(source, R.id.look_genzong, "field 'look_genzong'");
    target.look_genzong = finder.castView(view, R.id.look_genzong, "field 'look_genzong'");
    view = finder.findRequiredView(source, R.id.masterOrbaoxian, "field 'masterOrbaoxian'");
    target.masterOrbaoxian = finder.castView(view, R.id.masterOrbaoxian, "field 'masterOrbaoxian'");
    view = finder.findRequiredView(source, R.id.imageUpload, "field 'imageUpload'");
    target.imageUpload = finder.castView(view, R.id.imageUpload, "field 'imageUpload'");
    view = finder.findRequiredView(source, R.id.myfade_order_layout, "field 'myfade_order_layout'");
    target.myfade_order_layout = finder.castView(view, R.id.myfade_order_layout, "field 'myfade_order_layout'");
    view = finder.findRequiredView(source, R.id.master_layout, "field 'master_layout'");
    target.master_layout = finder.castView(view, R.id.master_layout, "field 'master_layout'");
    view = finder.findRequiredView(source, R.id.look_master, "field 'look_master'");
    target.look_master = finder.castView(view, R.id.look_master, "field 'look_master'");
    view = finder.findRequiredView(source, R.id.ploygonImage, "field 'ploygonImage'");
    target.ploygonImage = finder.castView(view, R.id.ploygonImage, "field 'ploygonImage'");
    // iv_1 through iv_5 are five separate ids bound to five separate fields. Adding a sixth needs
    // a matching lookup here and a matching null line in unbind().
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
    view = finder.findRequiredView(source, R.id.orderQuantity, "field 'orderQuantity'");
    target.orderQuantity = finder.castView(view, R.id.orderQuantity, "field 'orderQuantity'");
    view = finder.findRequiredView(source, R.id.positiveRating, "field 'positiveRating'");
    target.positiveRating = finder.castView(view, R.id.positiveRating, "field 'positiveRating'");
    view = finder.findRequiredView(source, R.id.master_name, "field 'master_name'");
    target.master_name = finder.castView(view, R.id.master_name, "field 'master_name'");
    view = finder.findRequiredView(source, R.id.statusDesc, "field 'statusDesc'");
    target.statusDesc = finder.castView(view, R.id.statusDesc, "field 'statusDesc'");
    view = finder.findRequiredView(source, R.id.statusDescTime, "field 'statusDescTime'");
    target.statusDescTime = finder.castView(view, R.id.statusDescTime, "field 'statusDescTime'");
    view = finder.findRequiredView(source, R.id.lianxi_master, "field 'lianxi_master'");
    target.lianxi_master = finder.castView(view, R.id.lianxi_master, "field 'lianxi_master'");
    // line_view is the last of the three uncast views in this method. Code that uses it can rely
    // only on View methods.
    view = finder.findRequiredView(source, R.id.line_view, "field 'line_view'");
    target.line_view = view;
    view = finder.findRequiredView(source, R.id.layout_wuliu, "field 'layout_wuliu'");
    target.layout_wuliu = finder.castView(view, R.id.layout_wuliu, "field 'layout_wuliu'");
    view = finder.findRequiredView(source, R.id.imagenumber, "field 'imagenumber'");
    target.imagenumber = finder.castView(view, R.id.imagenumber, "field 'imagenumber'");
    view = finder.findRequiredView(source, R.id.factoryTip, "field 'factoryTip'");
    target.factoryTip = finder.castView(view, R.id.factoryTip, "field 'factoryTip'");
    view = finder.findRequiredView(source, R.id.wuliao_layout, "field 'wuliao_layout'");
    target.wuliao_layout = finder.castView(view, R.id.wuliao_layout, "field 'wuliao_layout'");
    view = finder.findRequiredView(source, R.id.celiang_layout, "field 'celiang_layout'");
    target.celiang_layout = finder.castView(view, R.id.celiang_layout, "field 'celiang_layout'");
    view = finder.findRequiredView(source, R.id.celiang_layout2, "field 'celiang_layout2'");
    target.celiang_layout2 = finder.castView(view, R.id.celiang_layout2, "field 'celiang_layout2'");
    view = finder.findRequiredView(source, R.id.changjia_tishi, "field 'changjia_tishi'");
    target.changjia_tishi = finder.castView(view, R.id.changjia_tishi, "field 'changjia_tishi'");
    view = finder.findRequiredView(source, R.id.layout_contact, "field 'layout_contact'");
    target.layout_contact = finder.castView(view, R.id.layout_contact, "field 'layout_contact'");
    view = finder.findRequiredView(source, R.id.tv_orderType, "field 'tv_orderType'");
    target.tv_orderType = finder.castView(view, R.id.tv_orderType, "field 'tv_orderType'");
    view = finder.findRequiredView(source, R.id.layout_wuliao, "field 'layout_wuliao'");
    target.layout_wuliao = finder.castView(view, R.id.layout_wuliao, "field 'layout_wuliao'");
    view = finder.findRequiredView(source, R.id.tv_service_layout, "field 'tv_service_layout'");
    target.tv_service_layout = finder.castView(view, R.id.tv_service_layout, "field 'tv_service_layout'");
    view = finder.findRequiredView(source, R.id.tv_service_project, "field 'tv_service_project'");
    target.tv_service_project = finder.castView(view, R.id.tv_service_project, "field 'tv_service_project'");
    // The id rl_pj is stored in the field mRefresh. Layout and code use different names for the
    // same view, and the failure text names the field.
    view = finder.findRequiredView(source, R.id.rl_pj, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_pj, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.layout_teshu_remark, "field 'layout_teshu_remark'");
    target.layout_teshu_remark = finder.castView(view, R.id.layout_teshu_remark, "field 'layout_teshu_remark'");
    view = finder.findRequiredView(source, R.id.tv_bottom_more, "field 'tv_bottom_more'");
    target.tv_bottom_more = finder.castView(view, R.id.tv_bottom_more, "field 'tv_bottom_more'");
    // current_location, current_location2 and current_location_layout are three distinct ids. Each
    // is required, so the layout must contain all three even on screens that may hide some of
    // them.
    view = finder.findRequiredView(source, R.id.current_location, "field 'current_location'");
    target.current_location = finder.castView(view, R.id.current_location, "field 'current_location'");
    view = finder.findRequiredView(source, R.id.current_location2, "field 'current_location2'");
    target.current_location2 = finder.castView(view, R.id.current_location2, "field 'current_location2'");
    view = finder.findRequiredView(source, R.id.current_location_layout, "field 'current_location_layout'");
    target.current_location_layout = finder.castView(view, R.id.current_location_layout, "field 'current_location_layout'");
    // The map view has id orderMap but lives in the field mapView, and it is the last lookup. So
    // mapView is assigned only when every earlier required view was found and cast.
    view = finder.findRequiredView(source, R.id.orderMap, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.orderMap, "field 'mapView'");
  }

  /**
   * Assigns null to every field that bind() set, in the same order, and does nothing else. It does
   * not touch the views themselves, so anything already attached to them stays with them. After
   * this call, any target code that reads one of these fields without a null check will throw
   * NullPointerException. A target can be bound again by calling bind() a second time.
   */
  @Override public void unbind(T target) {
    // Each field added to bind() needs a matching null line here; a field left out would keep its
    // view after unbinding.
    target.buttom_layout = null;
    target.tx_shigong_heigth = null;
    target.tv_address_de = null;
    target.tv_bottom_money = null;
    target.tv_bottom_statue = null;
    target.tv_bottom_right = null;
    target.tv_bottom_right1 = null;
    target.order_remark = null;
    target.weixiu_num = null;
    target.weixiu_layout = null;
    target.timeValue = null;
    target.timeName = null;
    target.tv_waitOrder_orderId = null;
    target.tv_waitOrder_store_name = null;
    target.tv_waitOrder_time = null;
    target.gv_image_list = null;
    // The uncast fields (map_layout, view_head, line_view) are cleared the same way as the cast
    // ones. Whether a view was cast in bind() makes no difference here.
    target.map_layout = null;
    target.image_layout = null;
    target.contact_listview = null;
    target.layout_file_onLines = null;
    target.rv_files_list = null;
    target.tv_address_copy = null;
    target.tv_jiangli_money = null;
    target.notice_tv = null;
    target.view_head = null;
    target.rel_title = null;
    target.order_detail_head_layout = null;
    target.statusName = null;
    target.lay_bottom1 = null;
    target.look_genzong = null;
    target.masterOrbaoxian = null;
    target.imageUpload = null;
    target.myfade_order_layout = null;
    target.master_layout = null;
    target.look_master = null;
    target.ploygonImage = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.iv_5 = null;
    target.orderQuantity = null;
    target.positiveRating = null;
    target.master_name = null;
    target.statusDesc = null;
    target.statusDescTime = null;
    target.lianxi_master = null;
    target.line_view = null;
    target.layout_wuliu = null;
    target.imagenumber = null;
    target.factoryTip = null;
    target.wuliao_layout = null;
    target.celiang_layout = null;
    target.celiang_layout2 = null;
    target.changjia_tishi = null;
    target.layout_contact = null;
    target.tv_orderType = null;
    target.layout_wuliao = null;
    target.tv_service_layout = null;
    target.tv_service_project = null;
    // The field name mRefresh is used, not the id rl_pj. unbind() works only with target fields
    // and never looks at ids or at source.
    target.mRefresh = null;
    target.layout_teshu_remark = null;
    target.tv_bottom_more = null;
    target.current_location = null;
    target.current_location2 = null;
    target.current_location_layout = null;
    // mapView is the last field cleared, mirroring its place as the last lookup in bind(). Once
    // this line has run, none of the fields written by bind() still refers to a view.
    target.mapView = null;
  }
}
