/*
 * Wires the account page's layout to AccountFragment. bind looks up each required view by resource
 * id in source and stores it in the fragment field of the same name. For clickable views it also
 * installs a listener that forwards to the fragment's single onClick. ButterKnife.bind(this, view)
 * in the fragment's onCreateView reaches bind, and ButterKnife.unbind(this) in onDestroyView
 * reaches unbind. Neither method keeps state of its own; everything lives in the target's fields.
 * So bind must run before the fragment touches any bound field, and unbind leaves those fields
 * null until the next bind.
 */
package com.ixreren.antworker.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

/**
 * T is bounded by AccountFragment so that bind and unbind can assign its package-visible view
 * fields directly, which requires this class to stay in the fragment's package.
 */
public class AccountFragment$$ViewBinder<T extends com.ixreren.antworker.fragment.AccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target, not view, so
    // reassigning view between lookups does not change what the earlier listeners call.
    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent
    // from the inflated layout. A layout without ploygonImage therefore stops bind here and leaves
    // every later field unset.
    view = finder.findRequiredView(source, R.id.ploygonImage, "field 'ploygonImage' and method 'onClick'");
    // The found view is assigned to the field of the same name. If the layout holds a different
    // view type under that id, the assignment fails here during bind rather than at first use.
    target.ploygonImage = finder.castView(view, R.id.ploygonImage, "field 'ploygonImage'");
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts to the
    // main thread has run, so a double tap cannot open the same screen twice. The flag it checks
    // is shared by every such listener, so a tap on one view also briefly blocks the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this binder calls the same target.onClick with the clicked view, and
        // the fragment tells the views apart by id.
        target.onClick(p0);
      }
    });
    // Views whose description names no method, such as my_name, are display targets only and get
    // no listener.
    view = finder.findRequiredView(source, R.id.my_name, "field 'my_name'");
    target.my_name = finder.castView(view, R.id.my_name, "field 'my_name'");
    view = finder.findRequiredView(source, R.id.my_zhiwei_text, "field 'my_zhiwei_text'");
    target.my_zhiwei_text = finder.castView(view, R.id.my_zhiwei_text, "field 'my_zhiwei_text'");
    view = finder.findRequiredView(source, R.id.qiehuan_juese, "field 'qiehuan_juese' and method 'onClick'");
    target.qiehuan_juese = finder.castView(view, R.id.qiehuan_juese, "field 'qiehuan_juese'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_lock, "field 'money_lock'");
    target.money_lock = finder.castView(view, R.id.money_lock, "field 'money_lock'");
    view = finder.findRequiredView(source, R.id.daiShoukuan, "field 'daiShoukuan'");
    target.daiShoukuan = finder.castView(view, R.id.daiShoukuan, "field 'daiShoukuan'");
    view = finder.findRequiredView(source, R.id.balance_view, "field 'balance_view'");
    target.balance_view = finder.castView(view, R.id.balance_view, "field 'balance_view'");
    // tixian_button and chongzhi forward like the rest; the fragment's onClick turns them into a
    // server check before opening the money screens.
    view = finder.findRequiredView(source, R.id.tixian_button, "field 'tixian_button' and method 'onClick'");
    target.tixian_button = finder.castView(view, R.id.tixian_button, "field 'tixian_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'onClick'");
    target.chongzhi = finder.castView(view, R.id.chongzhi, "field 'chongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.manage_info, "field 'manage_info' and method 'onClick'");
    target.manage_info = finder.castView(view, R.id.manage_info, "field 'manage_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_manage, "field 'person_manage'");
    target.person_manage = finder.castView(view, R.id.person_manage, "field 'person_manage'");
    view = finder.findRequiredView(source, R.id.master_location, "field 'master_location' and method 'onClick'");
    target.master_location = finder.castView(view, R.id.master_location, "field 'master_location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yajin_text, "field 'yajin_text'");
    target.yajin_text = finder.castView(view, R.id.yajin_text, "field 'yajin_text'");
    view = finder.findRequiredView(source, R.id.baozhengjin_text, "field 'baozhengjin_text'");
    target.baozhengjin_text = finder.castView(view, R.id.baozhengjin_text, "field 'baozhengjin_text'");
    view = finder.findRequiredView(source, R.id.manage_info2, "field 'manage_info2'");
    target.manage_info2 = finder.castView(view, R.id.manage_info2, "field 'manage_info2'");
    view = finder.findRequiredView(source, R.id.itemSize, "field 'itemSize'");
    target.itemSize = finder.castView(view, R.id.itemSize, "field 'itemSize'");
    view = finder.findRequiredView(source, R.id.yajin_manage, "field 'yajin_manage' and method 'onClick'");
    target.yajin_manage = finder.castView(view, R.id.yajin_manage, "field 'yajin_manage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.baozhengjin_manage, "field 'baozhengjin_manage' and method 'onClick'");
    target.baozhengjin_manage = finder.castView(view, R.id.baozhengjin_manage, "field 'baozhengjin_manage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each managed row below follows the same three steps: find the view, store it, then attach
    // the forwarding listener. The field is already set when the listener is added.
    view = finder.findRequiredView(source, R.id.zhanghu_safe_manage, "field 'zhanghu_safe_manage' and method 'onClick'");
    target.zhanghu_safe_manage = finder.castView(view, R.id.zhanghu_safe_manage, "field 'zhanghu_safe_manage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_detail, "field 'money_detail' and method 'onClick'");
    target.money_detail = finder.castView(view, R.id.money_detail, "field 'money_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mail_address_manage, "field 'mail_address_manage' and method 'onClick'");
    target.mail_address_manage = finder.castView(view, R.id.mail_address_manage, "field 'mail_address_manage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fapiao_manage, "field 'fapiao_manage' and method 'onClick'");
    target.fapiao_manage = finder.castView(view, R.id.fapiao_manage, "field 'fapiao_manage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yanshoudan_manage, "field 'yanshoudan_manage' and method 'onClick'");
    target.yanshoudan_manage = finder.castView(view, R.id.yanshoudan_manage, "field 'yanshoudan_manage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shouchang_manage, "field 'shouchang_manage'");
    target.shouchang_manage = finder.castView(view, R.id.shouchang_manage, "field 'shouchang_manage'");
    view = finder.findRequiredView(source, R.id.finish_layout, "field 'finish_layout' and method 'onClick'");
    target.finish_layout = finder.castView(view, R.id.finish_layout, "field 'finish_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_manage, "field 'setting_manage' and method 'onClick'");
    target.setting_manage = finder.castView(view, R.id.setting_manage, "field 'setting_manage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.master_jf_layout, "field 'master_jf_layout' and method 'onClick'");
    target.master_jf_layout = finder.castView(view, R.id.master_jf_layout, "field 'master_jf_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // idcar_status is stored for saveData to fill and reveal; it has no click handling.
    view = finder.findRequiredView(source, R.id.idcar_status, "field 'idcar_status'");
    target.idcar_status = finder.castView(view, R.id.idcar_status, "field 'idcar_status'");
    view = finder.findRequiredView(source, R.id.vip_layout, "field 'vip_layout' and method 'onClick'");
    target.vip_layout = finder.castView(view, R.id.vip_layout, "field 'vip_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vipflage and vipflageCp are the two badges that saveData shows or hides according to the VIP
    // flag and member type.
    view = finder.findRequiredView(source, R.id.vipflage, "field 'vipflage'");
    target.vipflage = finder.castView(view, R.id.vipflage, "field 'vipflage'");
    view = finder.findRequiredView(source, R.id.vipflageCp, "field 'vipflageCp'");
    target.vipflageCp = finder.castView(view, R.id.vipflageCp, "field 'vipflageCp'");
    // From here on, views are looked up only to attach listeners and are never stored in fields.
    // unbind therefore has nothing to clear for them, and their listeners stay set on the views.
    view = finder.findRequiredView(source, R.id.manage_info_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myyouuhiujuan_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lock_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daishou_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shouchang_master_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myinvite_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tuijian_layout is the last required view. The order of lookups only decides which missing id
    // is reported first.
    view = finder.findRequiredView(source, R.id.tuijian_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind stored, so the fragment holds no view references once its
    // view is destroyed. It removes no listeners and does not touch the listener-only views.
    target.ploygonImage = null;
    target.my_name = null;
    target.my_zhiwei_text = null;
    target.qiehuan_juese = null;
    target.money_lock = null;
    target.daiShoukuan = null;
    target.balance_view = null;
    target.tixian_button = null;
    target.chongzhi = null;
    target.manage_info = null;
    target.person_manage = null;
    target.master_location = null;
    target.yajin_text = null;
    target.baozhengjin_text = null;
    target.manage_info2 = null;
    target.itemSize = null;
    target.yajin_manage = null;
    target.baozhengjin_manage = null;
    target.zhanghu_safe_manage = null;
    target.money_detail = null;
    target.mail_address_manage = null;
    target.fapiao_manage = null;
    target.yanshoudan_manage = null;
    target.shouchang_manage = null;
    target.finish_layout = null;
    target.setting_manage = null;
    target.master_jf_layout = null;
    target.idcar_status = null;
    target.vip_layout = null;
    target.vipflage = null;
    target.vipflageCp = null;
  }
}
