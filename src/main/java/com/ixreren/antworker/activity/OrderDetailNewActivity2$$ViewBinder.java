/*
 * Connects the view fields of an OrderDetailNewActivity2, or of a subclass, to views in its
 * inflated layout, and later drops those references. bind works through a fixed list of sixty
 * resource IDs. For each one it asks the ButterKnife Finder to find the view in source, checks the
 * view against the field's declared type and stores it on target. unbind sets the same sixty
 * fields back to null. The binder keeps no state of its own, since everything lives in the
 * target's fields. So bind must run after the layout exists in source and before any code reads
 * those fields, and after unbind every such field is null until bind runs again.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.CustomListView;
import com.ixreren.antworker.utils.HexagonImageView;
import com.ixreren.antworker.view.CustomGridView;
import com.ixreren.antworker.view.MyLinearLayout;
import com.ixreren.antworker.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets one binder serve OrderDetailNewActivity2 and any subclass, because every
 * assignment goes through fields declared on the base class. The binder has no fields, so one
 * instance can bind several targets in turn without carrying anything between them.
 */
public class OrderDetailNewActivity2$$ViewBinder<T extends OrderDetailNewActivity2> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run top to bottom, and each is independent of the others. findRequiredView throws an
     * exception naming the field when the ID is not found in source. castView throws in the same
     * way when the found view is not an instance of the field's type. A layout edit that removes
     * or retypes a view therefore fails here, at bind time, rather than later as a null or cast
     * error. Nothing is rolled back, so a failure partway leaves the fields above it assigned and
     * those below it untouched.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Every line follows the same pattern. The quoted description is used only in the error
        // message, the R.id constant picks the view, and the cast on the left must match the
        // field's declared type. Adding a view means adding a line here and a matching null
        // assignment in unbind.
        target.buttom_layout = (MyLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.buttom_layout, "field 'buttom_layout'"), R.id.buttom_layout, "field 'buttom_layout'");
        target.tx_shigong_heigth = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tx_shigong_heigth, "field 'tx_shigong_heigth'"), R.id.tx_shigong_heigth, "field 'tx_shigong_heigth'");
        target.tv_address_de = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_de, "field 'tv_address_de'"), R.id.tv_address_de, "field 'tv_address_de'");
        target.tv_bottom_money = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bottom_money, "field 'tv_bottom_money'"), R.id.tv_bottom_money, "field 'tv_bottom_money'");
        target.tv_bottom_statue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bottom_statue, "field 'tv_bottom_statue'"), R.id.tv_bottom_statue, "field 'tv_bottom_statue'");
        target.tv_bottom_right = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bottom_right, "field 'tv_bottom_right'"), R.id.tv_bottom_right, "field 'tv_bottom_right'");
        target.tv_bottom_right1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bottom_right1, "field 'tv_bottom_right1'"), R.id.tv_bottom_right1, "field 'tv_bottom_right1'");
        target.order_remark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_remark, "field 'order_remark'"), R.id.order_remark, "field 'order_remark'");
        target.weixiu_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.weixiu_num, "field 'weixiu_num'"), R.id.weixiu_num, "field 'weixiu_num'");
        target.weixiu_layout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.weixiu_layout, "field 'weixiu_layout'"), R.id.weixiu_layout, "field 'weixiu_layout'");
        target.tv_waitOrder_type_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_waitOrder_type_name, "field 'tv_waitOrder_type_name'"), R.id.tv_waitOrder_type_name, "field 'tv_waitOrder_type_name'");
        target.tv_waitOrder_orderId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_waitOrder_orderId, "field 'tv_waitOrder_orderId'"), R.id.tv_waitOrder_orderId, "field 'tv_waitOrder_orderId'");
        target.tv_waitOrder_store_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_waitOrder_store_name, "field 'tv_waitOrder_store_name'"), R.id.tv_waitOrder_store_name, "field 'tv_waitOrder_store_name'");
        target.tv_waitOrder_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_waitOrder_time, "field 'tv_waitOrder_time'"), R.id.tv_waitOrder_time, "field 'tv_waitOrder_time'");
        target.gv_image_list = (CustomGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_image_list, "field 'gv_image_list'"), R.id.gv_image_list, "field 'gv_image_list'");
        // map_layout is declared as a plain View, so it needs no castView, and any view type with
        // this ID satisfies it. view_head and line_view below are handled the same way.
        target.map_layout = (View) finder.findRequiredView(source, R.id.map_layout, "field 'map_layout'");
        target.image_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.image_layout, "field 'image_layout'"), R.id.image_layout, "field 'image_layout'");
        // The field name and the ID differ here: contact_listview is read from
        // R.id.contact_layout. That view must be a CustomListView or castView throws, so renaming
        // either the field or the ID means checking the other.
        target.contact_listview = (CustomListView) finder.castView((View) finder.findRequiredView(source, R.id.contact_layout, "field 'contact_listview'"), R.id.contact_layout, "field 'contact_listview'");
        target.layout_file_onLines = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_file_onLines, "field 'layout_file_onLines'"), R.id.layout_file_onLines, "field 'layout_file_onLines'");
        target.rv_files_list = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.rv_files_list, "field 'rv_files_list'"), R.id.rv_files_list, "field 'rv_files_list'");
        target.tv_address_copy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_copy, "field 'tv_address_copy'"), R.id.tv_address_copy, "field 'tv_address_copy'");
        target.tv_jiangli_money = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jiangli_money, "field 'tv_jiangli_money'"), R.id.tv_jiangli_money, "field 'tv_jiangli_money'");
        target.notice_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.notice_tv, "field 'notice_tv'"), R.id.notice_tv, "field 'notice_tv'");
        target.view_head = (View) finder.findRequiredView(source, R.id.view_head, "field 'view_head'");
        target.rel_title = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rel_title, "field 'rel_title'"), R.id.rel_title, "field 'rel_title'");
        target.order_detail_head_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.order_detail_head_layout, "field 'order_detail_head_layout'"), R.id.order_detail_head_layout, "field 'order_detail_head_layout'");
        target.statusName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.statusName, "field 'statusName'"), R.id.statusName, "field 'statusName'");
        target.lay_bottom1 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.lay_bottom1, "field 'lay_bottom1'"), R.id.lay_bottom1, "field 'lay_bottom1'");
        target.look_genzong = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.look_genzong, "field 'look_genzong'"), R.id.look_genzong, "field 'look_genzong'");
        target.masterOrbaoxian = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.masterOrbaoxian, "field 'masterOrbaoxian'"), R.id.masterOrbaoxian, "field 'masterOrbaoxian'");
        target.imageUpload = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.imageUpload, "field 'imageUpload'"), R.id.imageUpload, "field 'imageUpload'");
        target.myfade_order_layout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.myfade_order_layout, "field 'myfade_order_layout'"), R.id.myfade_order_layout, "field 'myfade_order_layout'");
        target.master_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.master_layout, "field 'master_layout'"), R.id.master_layout, "field 'master_layout'");
        target.look_master = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.look_master, "field 'look_master'"), R.id.look_master, "field 'look_master'");
        target.ploygonImage = (HexagonImageView) finder.castView((View) finder.findRequiredView(source, R.id.ploygonImage, "field 'ploygonImage'"), R.id.ploygonImage, "field 'ploygonImage'");
        // The five numbered image views are each required. All five IDs must exist in the layout,
        // however many images the screen ends up showing.
        target.iv_1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_1, "field 'iv_1'"), R.id.iv_1, "field 'iv_1'");
        target.iv_2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_2, "field 'iv_2'"), R.id.iv_2, "field 'iv_2'");
        target.iv_3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_3, "field 'iv_3'"), R.id.iv_3, "field 'iv_3'");
        target.iv_4 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_4, "field 'iv_4'"), R.id.iv_4, "field 'iv_4'");
        target.iv_5 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_5, "field 'iv_5'"), R.id.iv_5, "field 'iv_5'");
        target.orderQuantity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.orderQuantity, "field 'orderQuantity'"), R.id.orderQuantity, "field 'orderQuantity'");
        target.positiveRating = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.positiveRating, "field 'positiveRating'"), R.id.positiveRating, "field 'positiveRating'");
        target.master_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.master_name, "field 'master_name'"), R.id.master_name, "field 'master_name'");
        target.statusDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.statusDesc, "field 'statusDesc'"), R.id.statusDesc, "field 'statusDesc'");
        target.statusDescTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.statusDescTime, "field 'statusDescTime'"), R.id.statusDescTime, "field 'statusDescTime'");
        target.lianxi_master = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lianxi_master, "field 'lianxi_master'"), R.id.lianxi_master, "field 'lianxi_master'");
        target.line_view = (View) finder.findRequiredView(source, R.id.line_view, "field 'line_view'");
        target.button_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.button_layout, "field 'button_layout'"), R.id.button_layout, "field 'button_layout'");
        target.layout_wuliu = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_wuliu, "field 'layout_wuliu'"), R.id.layout_wuliu, "field 'layout_wuliu'");
        target.imagenumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.imagenumber, "field 'imagenumber'"), R.id.imagenumber, "field 'imagenumber'");
        target.tv_contact = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'"), R.id.tv_contact, "field 'tv_contact'");
        target.biaoqian = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.biaoqian, "field 'biaoqian'"), R.id.biaoqian, "field 'biaoqian'");
        // mRefresh comes from R.id.rl_pj, an ID that does not match the field name. The view with
        // that ID must be a SmartRefreshLayout, so replacing it in the layout with another
        // container type fails at bind.
        target.mRefresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_pj, "field 'mRefresh'"), R.id.rl_pj, "field 'mRefresh'");
        target.tv_yuyue_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yuyue_time, "field 'tv_yuyue_time'"), R.id.tv_yuyue_time, "field 'tv_yuyue_time'");
        target.yuyue_layout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.yuyue_layout, "field 'yuyue_layout'"), R.id.yuyue_layout, "field 'yuyue_layout'");
        target.copy_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.copy_image, "field 'copy_image'"), R.id.copy_image, "field 'copy_image'");
        target.current_location = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.current_location, "field 'current_location'"), R.id.current_location, "field 'current_location'");
        target.current_location_layout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.current_location_layout, "field 'current_location_layout'"), R.id.current_location_layout, "field 'current_location_layout'");
        target.current_location2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.current_location2, "field 'current_location2'"), R.id.current_location2, "field 'current_location2'");
        // mapView is read from R.id.orderMap and is the last binding. Only the reference is
        // stored; this binder makes no lifecycle calls on the MapView. Whatever drives its create,
        // resume, pause and destroy has to do so through this field after bind has run.
        target.mapView = (MapView) finder.castView((View) finder.findRequiredView(source, R.id.orderMap, "field 'mapView'"), R.id.orderMap, "field 'mapView'");
    }

    /**
     * Clears every field that bind assigned, in the same order, so the target no longer points at
     * views from a layout it has stopped using. It touches no view and no source, so it can run
     * even after bind failed partway; fields bind never reached are simply set to null again. Once
     * it returns, any code that dereferences these fields without a null check will throw.
     */
    @Override
    public void unbind(T target) {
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
        target.button_layout = null;
        target.layout_wuliu = null;
        target.imagenumber = null;
        target.tv_contact = null;
        target.biaoqian = null;
        // Nulling mRefresh and mapView only drops the references held by target. It calls nothing
        // on the SmartRefreshLayout or the MapView, so releasing them is not done here.
        target.mRefresh = null;
        target.tv_yuyue_time = null;
        target.yuyue_layout = null;
        target.copy_image = null;
        target.current_location = null;
        target.current_location_layout = null;
        target.current_location2 = null;
        // This list must track bind exactly. A field added to bind but left out here stays
        // pointing at its view after unbind. A field dropped from bind but left here only nulls
        // something that was never set.
        target.mapView = null;
    }
}
