/*
 * Binds the views of an order-detail layout to fields of an OrderDetailNewActivity and clears them
 * later. bind resolves each resource id against a source root and casts the result to the field's
 * type. It does this one field at a time in a fixed order, reusing one local View. unbind nulls
 * the same set of fields, so the two methods must list the same fields, and code in the activity
 * can read them only between a bind and an unbind.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

/**
 * Bounding T by the activity lets subclasses reuse this binder and gives direct access to the
 * target's non-private view fields.
 */
public class OrderDetailNewActivity$$ViewBinder<T extends OrderDetailNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step calls findRequiredView, which throws when the id is missing under source, and then
   * castView, which raises an error when the found view is not of the field's type. Either failure
   * stops bind partway, leaving the fields bound so far set and the rest untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument appears only in failure messages, naming the field being bound.
    view = finder.findRequiredView(source, R.id.buttom_layout, "field 'buttom_layout'");
    target.buttom_layout = finder.castView(view, R.id.buttom_layout, "field 'buttom_layout'");
    view = finder.findRequiredView(source, R.id.tx_shigong_heigth, "field 'tx_shigong_heigth'");
    target.tx_shigong_heigth = finder.castView(view, R.id.tx_shigong_heigth, "field 'tx_shigong_heigth'");
    view = finder.findRequiredView(source, R.id.tv_address_de, "field 'tv_address_de'");
    target.tv_address_de = finder.castView(view, R.id.tv_address_de, "field 'tv_address_de'");
    view = finder.findRequiredView(source, R.id.tv_bottom_money, "field 'tv_bottom_money'");
    target.tv_bottom_money = finder.castView(view, R.id.tv_bottom_money, "field 'tv_bottom_money'");
    // tv_bottom_statue through tv_bottom_right2 and lay_bottom1 are bound here by the same ids
    // that OrderDetailMasterActivity's binder uses. So both layouts must define them.
    view = finder.findRequiredView(source, R.id.tv_bottom_statue, "field 'tv_bottom_statue'");
    target.tv_bottom_statue = finder.castView(view, R.id.tv_bottom_statue, "field 'tv_bottom_statue'");
    view = finder.findRequiredView(source, R.id.tv_bottom_right, "field 'tv_bottom_right'");
    target.tv_bottom_right = finder.castView(view, R.id.tv_bottom_right, "field 'tv_bottom_right'");
    view = finder.findRequiredView(source, R.id.tv_bottom_right1, "field 'tv_bottom_right1'");
    target.tv_bottom_right1 = finder.castView(view, R.id.tv_bottom_right1, "field 'tv_bottom_right1'");
    // order_remark is bound between tv_bottom_right1 and tv_bottom_right2. Order is irrelevant to
    // the result because each step is independent, but unbind mirrors this order.
    view = finder.findRequiredView(source, R.id.order_remark, "field 'order_remark'");
    target.order_remark = finder.castView(view, R.id.order_remark, "field 'order_remark'");
    view = finder.findRequiredView(source, R.id.tv_bottom_right2, "field 'tv_bottom_right2'");
    target.tv_bottom_right2 = finder.castView(view, R.id.tv_bottom_right2, "field 'tv_bottom_right2'");
    view = finder.findRequiredView(source, R.id.weixiu_num, "field 'weixiu_num'");
    target.weixiu_num = finder.castView(view, R.id.weixiu_num, "field 'weixiu_num'");
    view = finder.findRequiredView(source, R.id.weixiu_layout, "field 'weixiu_layout'");
    target.weixiu_layout = finder.castView(view, R.id.weixiu_layout, "field 'weixiu_layout'");
    view = finder.findRequiredView(source, R.id.lay_bottom1, "field 'lay_bottom1'");
    target.lay_bottom1 = finder.castView(view, R.id.lay_bottom1, "field 'lay_bottom1'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_type_name, "field 'tv_waitOrder_type_name'");
    target.tv_waitOrder_type_name = finder.castView(view, R.id.tv_waitOrder_type_name, "field 'tv_waitOrder_type_name'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_orderId, "field 'tv_waitOrder_orderId'");
    target.tv_waitOrder_orderId = finder.castView(view, R.id.tv_waitOrder_orderId, "field 'tv_waitOrder_orderId'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_store_name, "field 'tv_waitOrder_store_name'");
    target.tv_waitOrder_store_name = finder.castView(view, R.id.tv_waitOrder_store_name, "field 'tv_waitOrder_store_name'");
    view = finder.findRequiredView(source, R.id.tv_waitOrder_time, "field 'tv_waitOrder_time'");
    target.tv_waitOrder_time = finder.castView(view, R.id.tv_waitOrder_time, "field 'tv_waitOrder_time'");
    view = finder.findRequiredView(source, R.id.gv_image_list, "field 'gv_image_list'");
    target.gv_image_list = finder.castView(view, R.id.gv_image_list, "field 'gv_image_list'");
    // map_layout is stored as a plain View with no castView, so the field must be declared as
    // View.
    view = finder.findRequiredView(source, R.id.map_layout, "field 'map_layout'");
    target.map_layout = view;
    view = finder.findRequiredView(source, R.id.image_layout, "field 'image_layout'");
    target.image_layout = finder.castView(view, R.id.image_layout, "field 'image_layout'");
    // The contact_layout id feeds the contact_listview field. Renaming either side means editing
    // the id, the field and the description together.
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
    // line_view, like map_layout, takes the found View without a type check.
    view = finder.findRequiredView(source, R.id.line_view, "field 'line_view'");
    target.line_view = view;
    // statusDesc and statusDescTime are bound here, but unlike the master binder there is no
    // statusName lookup. A statusName view in this layout stays unbound.
    view = finder.findRequiredView(source, R.id.statusDesc, "field 'statusDesc'");
    target.statusDesc = finder.castView(view, R.id.statusDesc, "field 'statusDesc'");
    view = finder.findRequiredView(source, R.id.statusDescTime, "field 'statusDescTime'");
    target.statusDescTime = finder.castView(view, R.id.statusDescTime, "field 'statusDescTime'");
    view = finder.findRequiredView(source, R.id.layout_wuliu, "field 'layout_wuliu'");
    target.layout_wuliu = finder.castView(view, R.id.layout_wuliu, "field 'layout_wuliu'");
    view = finder.findRequiredView(source, R.id.imagenumber, "field 'imagenumber'");
    target.imagenumber = finder.castView(view, R.id.imagenumber, "field 'imagenumber'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
    target.tv_contact = finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
    view = finder.findRequiredView(source, R.id.biaoqian, "field 'biaoqian'");
    target.biaoqian = finder.castView(view, R.id.biaoqian, "field 'biaoqian'");
    view = finder.findRequiredView(source, R.id.tv_yuyue_time, "field 'tv_yuyue_time'");
    target.tv_yuyue_time = finder.castView(view, R.id.tv_yuyue_time, "field 'tv_yuyue_time'");
    view = finder.findRequiredView(source, R.id.yuyue_layout, "field 'yuyue_layout'");
    target.yuyue_layout = finder.castView(view, R.id.yuyue_layout, "field 'yuyue_layout'");
    // The rl_pj id fills mRefresh, the same pairing as in the master binder.
    view = finder.findRequiredView(source, R.id.rl_pj, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_pj, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.copy_image, "field 'copy_image'");
    target.copy_image = finder.castView(view, R.id.copy_image, "field 'copy_image'");
    // The orderMap view goes into mapView as the final binding. A field added above also needs a
    // matching null line in unbind.
    view = finder.findRequiredView(source, R.id.orderMap, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.orderMap, "field 'mapView'");
  }

  /**
   * Clears each field bound in bind, one line per field, so the activity drops its references to
   * the layout's views. A field left out here would keep its view after unbind.
   */
  @Override public void unbind(T target) {
    target.buttom_layout = null;
    target.tx_shigong_heigth = null;
    target.tv_address_de = null;
    target.tv_bottom_money = null;
    target.tv_bottom_statue = null;
    target.tv_bottom_right = null;
    target.tv_bottom_right1 = null;
    target.order_remark = null;
    target.tv_bottom_right2 = null;
    target.weixiu_num = null;
    target.weixiu_layout = null;
    target.lay_bottom1 = null;
    target.tv_waitOrder_type_name = null;
    target.tv_waitOrder_orderId = null;
    target.tv_waitOrder_store_name = null;
    target.tv_waitOrder_time = null;
    target.gv_image_list = null;
    target.map_layout = null;
    target.image_layout = null;
    target.contact_listview = null;
    target.layout_file_onLines = null;
    target.rv_files_list = null;
    target.tv_address_copy = null;
    target.tv_jiangli_money = null;
    target.line_view = null;
    target.statusDesc = null;
    target.statusDescTime = null;
    target.layout_wuliu = null;
    target.imagenumber = null;
    target.tv_contact = null;
    target.biaoqian = null;
    target.tv_yuyue_time = null;
    target.yuyue_layout = null;
    target.mRefresh = null;
    target.copy_image = null;
    // mapView is cleared last, matching its position as the final binding in bind.
    target.mapView = null;
  }
}
