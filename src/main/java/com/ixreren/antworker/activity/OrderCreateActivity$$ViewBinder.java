/*
 * Wires OrderCreateActivity's layout to its fields and its click handler. bind looks up each
 * required view by id in source, casts it into the matching target field, and for the clickable
 * ids installs a debouncing listener that forwards to target.onClick. Three ids
 * (lay_shigong_huanjing2, tv_create_order, lay_wuliu) get only a listener and no field. unbind
 * clears every field that bind set, so bind must run before the activity touches those fields; the
 * listeners stay attached to the views.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;
import com.ixreren.antworker.view.MyGridView;

/**
 * The bound T lets one binder serve OrderCreateActivity and its subclasses; fields are assigned
 * directly, so by Java access rules they must not be private on the activity.
 */
public class OrderCreateActivity$$ViewBinder<T extends OrderCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that failure message, so editing it changes only the message.
    view = finder.findRequiredView(source, R.id.lay_order_type, "field 'layOrderType' and method 'onClick'");
    target.layOrderType = (LinearLayout) finder.castView(view, R.id.lay_order_type, "field 'layOrderType'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the previous one, so a quick double tap calls target.onClick once; every clickable view here
    // goes through the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lay_shigong_time, lay_shigong_huanjing, pinpai_layout and lay_weixiushuliang are cast to
    // RelativeLayout while the other rows are LinearLayouts; each cast must agree with the layout
    // file or castView fails.
    view = finder.findRequiredView(source, R.id.lay_shigong_time, "field 'layShigongTime' and method 'onClick'");
    target.layShigongTime = (RelativeLayout) finder.castView(view, R.id.lay_shigong_time, "field 'layShigongTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_shigong_address, "field 'layShigongAddress' and method 'onClick'");
    target.layShigongAddress = (LinearLayout) finder.castView(view, R.id.lay_shigong_address, "field 'layShigongAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_mobile, "field 'layMobile' and method 'onClick'");
    target.layMobile = (LinearLayout) finder.castView(view, R.id.lay_mobile, "field 'layMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_shigong_huanjing, "field 'layShigongHuanjing' and method 'onClick'");
    target.layShigongHuanjing = (RelativeLayout) finder.castView(view, R.id.lay_shigong_huanjing, "field 'layShigongHuanjing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_shigong_picture, "field 'layShigongPicture' and method 'onClick'");
    target.layShigongPicture = (LinearLayout) finder.castView(view, R.id.lay_shigong_picture, "field 'layShigongPicture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_shigong_total, "field 'layShigongTotal' and method 'onClick'");
    target.layShigongTotal = (LinearLayout) finder.castView(view, R.id.lay_shigong_total, "field 'layShigongTotal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lay_shigong_beizhu and the views after it up to tv_weixiu_number, apart from pinpai_layout,
    // are only stored as fields; no listener is set on them here.
    view = finder.findRequiredView(source, R.id.lay_shigong_beizhu, "field 'layShigongBeizhu'");
    target.layShigongBeizhu = (LinearLayout) finder.castView(view, R.id.lay_shigong_beizhu, "field 'layShigongBeizhu'");
    view = finder.findRequiredView(source, R.id.tv_peoplenum, "field 'tvPeoplenum'");
    target.tvPeoplenum = (TextView) finder.castView(view, R.id.tv_peoplenum, "field 'tvPeoplenum'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (GridView) finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_construction_time, "field 'tvConstructionTime'");
    target.tvConstructionTime = (TextView) finder.castView(view, R.id.tv_construction_time, "field 'tvConstructionTime'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = (EditText) finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.et_beizhu, "field 'etBeizhu'");
    target.etBeizhu = (EditText) finder.castView(view, R.id.et_beizhu, "field 'etBeizhu'");
    view = finder.findRequiredView(source, R.id.lay_image, "field 'layImage'");
    target.layImage = (LinearLayout) finder.castView(view, R.id.lay_image, "field 'layImage'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.wuliu_select, "field 'wuliu_select'");
    target.wuliu_select = (TextView) finder.castView(view, R.id.wuliu_select, "field 'wuliu_select'");
    // pinpai_layout is the one view in this later group that also gets a listener; its click
    // reaches the pinpai_layout case in target.onClick.
    view = finder.findRequiredView(source, R.id.pinpai_layout, "field 'pinpai_layout' and method 'onClick'");
    target.pinpai_layout = (RelativeLayout) finder.castView(view, R.id.pinpai_layout, "field 'pinpai_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pinpai_name, "field 'pinpai_name'");
    target.pinpai_name = (TextView) finder.castView(view, R.id.pinpai_name, "field 'pinpai_name'");
    view = finder.findRequiredView(source, R.id.tv_shigonggaodu, "field 'tv_shigonggaodu'");
    target.tv_shigonggaodu = (TextView) finder.castView(view, R.id.tv_shigonggaodu, "field 'tv_shigonggaodu'");
    // The field name gridView_master differs from its id gridView_master1, and the cast to
    // MyGridView must match the class used in the layout.
    view = finder.findRequiredView(source, R.id.gridView_master1, "field 'gridView_master'");
    target.gridView_master = (MyGridView) finder.castView(view, R.id.gridView_master1, "field 'gridView_master'");
    view = finder.findRequiredView(source, R.id.tv_shigonggaodu2, "field 'tv_shigonggaodu2'");
    target.tv_shigonggaodu2 = (TextView) finder.castView(view, R.id.tv_shigonggaodu2, "field 'tv_shigonggaodu2'");
    view = finder.findRequiredView(source, R.id.lay_weixiushuliang, "field 'lay_weixiushuliang'");
    target.lay_weixiushuliang = (RelativeLayout) finder.castView(view, R.id.lay_weixiushuliang, "field 'lay_weixiushuliang'");
    view = finder.findRequiredView(source, R.id.tv_weixiu_number, "field 'tv_weixiu_number'");
    // tv_weixiu_number is cast to EditText despite its tv_ prefix, so the layout must declare an
    // EditText or a subclass under that id.
    target.tv_weixiu_number = (EditText) finder.castView(view, R.id.tv_weixiu_number, "field 'tv_weixiu_number'");
    // These three ids have listeners but no field, so the activity reaches their views only
    // through the View passed to onClick.
    view = finder.findRequiredView(source, R.id.lay_shigong_huanjing2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_create_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_wuliu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 24 fields that bind assigned, in the same order, so the activity holds no
   * views through them after unbinding; the click listeners are not removed.
   */
  @Override
  public void unbind(T target) {
    target.layOrderType = null;
    target.layShigongTime = null;
    target.layShigongAddress = null;
    target.layMobile = null;
    target.layShigongHuanjing = null;
    target.layShigongPicture = null;
    target.layShigongTotal = null;
    target.layShigongBeizhu = null;
    target.tvPeoplenum = null;
    target.tvType = null;
    target.gridView = null;
    target.tvConstructionTime = null;
    target.etMoney = null;
    target.etBeizhu = null;
    target.layImage = null;
    target.tvAddress = null;
    target.wuliu_select = null;
    target.pinpai_layout = null;
    target.pinpai_name = null;
    target.tv_shigonggaodu = null;
    target.gridView_master = null;
    target.tv_shigonggaodu2 = null;
    target.lay_weixiushuliang = null;
    target.tv_weixiu_number = null;
  }
}
