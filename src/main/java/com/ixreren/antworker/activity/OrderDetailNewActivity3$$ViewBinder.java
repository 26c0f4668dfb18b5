/*
 * Binds the view fields of OrderDetailNewActivity3 to views in its inflated layout, and clears
 * them again. bind looks up each required view by resource id through the ButterKnife Finder and
 * casts it to the field's declared type. unbind sets the same fields back to null. The activity
 * calls bind through ButterKnife.bind right after setContentView, because every lookup here is
 * required. A missing id or a view of the wrong type stops binding with an error that names the
 * field.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.CustomListView;
import com.ixreren.antworker.view.CustomGridView;
import com.ixreren.antworker.view.MyLinearLayout;
import com.ixreren.antworker.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The binder is generic over T, so a subclass of the activity can use it too. It writes straight
 * into the activity's package-visible fields, which is possible because both classes share the
 * activity package.
 */
public class OrderDetailNewActivity3$$ViewBinder<T extends com.ixreren.antworker.activity.OrderDetailNewActivity3> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs an id with a field-name string. The string goes only into the error raised
   * when the view is missing or cannot be cast, so it names the field, not the id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused as scratch for every lookup. Each value is stored into its field before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.buttom_layout, "field 'buttom_layout'");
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
    view = finder.findRequiredView(source, R.id.tv_bottom_right2, "field 'tv_bottom_right2'");
    target.tv_bottom_right2 = finder.castView(view, R.id.tv_bottom_right2, "field 'tv_bottom_right2'");
    view = finder.findRequiredView(source, R.id.weixiu_num, "field 'weixiu_num'");
    target.weixiu_num = finder.castView(view, R.id.weixiu_num, "field 'weixiu_num'");
    view = finder.findRequiredView(source, R.id.weixiu_layout, "field 'weixiu_layout'");
    target.weixiu_layout = finder.castView(view, R.id.weixiu_layout, "field 'weixiu_layout'");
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
    // map_layout is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.map_layout, "field 'map_layout'");
    target.map_layout = view;
    view = finder.findRequiredView(source, R.id.image_layout, "field 'image_layout'");
    target.image_layout = finder.castView(view, R.id.image_layout, "field 'image_layout'");
    // The id and the field name differ here. The view with id contact_layout fills
    // contact_listview, and error text refers to the field name.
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
    // line_view is a plain View, so like map_layout it needs no cast.
    view = finder.findRequiredView(source, R.id.line_view, "field 'line_view'");
    target.line_view = view;
    view = finder.findRequiredView(source, R.id.statusDesc, "field 'statusDesc'");
    target.statusDesc = finder.castView(view, R.id.statusDesc, "field 'statusDesc'");
    view = finder.findRequiredView(source, R.id.statusDescTime, "field 'statusDescTime'");
    target.statusDescTime = finder.castView(view, R.id.statusDescTime, "field 'statusDescTime'");
    // The view with id rl_pj becomes mRefresh. The activity later casts this layout's refresh
    // header to MyselfHeader, so the layout must declare that header.
    view = finder.findRequiredView(source, R.id.rl_pj, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.rl_pj, "field 'mRefresh'");
    // mapView must be bound before the activity calls mapView.onCreate. That call comes right
    // after ButterKnife.bind, which runs this method.
    view = finder.findRequiredView(source, R.id.orderMap, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.orderMap, "field 'mapView'");
  }

  /**
   * Nulls every bound field. rightTitle is found with findViewById in init instead, so it is
   * neither bound nor cleared here.
   */
  @Override
  public void unbind(T target) {
    // Each line clears one field assigned in bind. The order does not matter, because nothing here
    // reads the views.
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
    // By the time this runs, the activity's onDestroy has already called mapView.onDestroy. It
    // does that first, while the field is still set, and only then calls ButterKnife.unbind.
    target.mRefresh = null;
    target.mapView = null;
  }
}
