/*
 * Binds the identity-verification screen's views to the activity's fields and sends clicks on six
 * of them to its single onClick handler. bind looks up each view by id in source through the
 * finder and casts it to the field's type, then assigns it to target. For iv_1, tv_chongpai_zheng,
 * iv_2, tv_chongpai_fan, iv_3 and tv_chongpai_photo it also attaches a debouncing listener that
 * forwards to target.onClick, which then switches on the view id. unbind sets all 25 bound fields
 * back to null.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class ManaAuthenticationActivity$$ViewBinder<T extends com.ixreren.antworker.activity.ManaAuthenticationActivity> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup. Each listener is attached right after its lookup,
    // while view still points at that element.
    View view;
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onClick'");
    target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap cannot start two camera or picker launches.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // target is captured as a final parameter. Every wired view reaches the same onClick,
          // and that method tells the views apart by id.
          target.onClick(p0);
        }
      });
        view = finder.findRequiredView(source, R.id.lay_zheng, "field 'layZheng'");
    target.layZheng = finder.castView(view, R.id.lay_zheng, "field 'layZheng'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_xingbie, "field 'tvXingbie'");
    target.tvXingbie = finder.castView(view, R.id.tv_xingbie, "field 'tvXingbie'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.iv_zheng, "field 'ivZheng'");
    target.ivZheng = finder.castView(view, R.id.iv_zheng, "field 'ivZheng'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_shenfenhao, "field 'tvShenfenhao'");
    target.tvShenfenhao = finder.castView(view, R.id.tv_shenfenhao, "field 'tvShenfenhao'");
    // The re-shoot label for the card front gets both a field and a click listener, the same as
    // the front image iv_1.
    view = finder.findRequiredView(source, R.id.tv_chongpai_zheng, "field 'tvChongpaiZheng' and method 'onClick'");
    target.tvChongpaiZheng = finder.castView(view, R.id.tv_chongpai_zheng, "field 'tvChongpaiZheng'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
        view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.lay_zheng_you, "field 'layZhengYou'");
    target.layZhengYou = finder.castView(view, R.id.lay_zheng_you, "field 'layZhengYou'");
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'onClick'");
    target.iv2 = finder.castView(view, R.id.iv_2, "field 'iv2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
        view = finder.findRequiredView(source, R.id.lay_fan, "field 'layFan'");
    target.layFan = finder.castView(view, R.id.lay_fan, "field 'layFan'");
    view = finder.findRequiredView(source, R.id.tv_jiguan, "field 'tvJiguan'");
    target.tvJiguan = finder.castView(view, R.id.tv_jiguan, "field 'tvJiguan'");
    view = finder.findRequiredView(source, R.id.iv_fan, "field 'ivFan'");
    target.ivFan = finder.castView(view, R.id.iv_fan, "field 'ivFan'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_chongpai_fan, "field 'tvChongpaiFan' and method 'onClick'");
    target.tvChongpaiFan = finder.castView(view, R.id.tv_chongpai_fan, "field 'tvChongpaiFan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
        view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.lay_fan_you, "field 'layFanYou'");
    target.layFanYou = finder.castView(view, R.id.lay_fan_you, "field 'layFanYou'");
    // iv_3 and tv_chongpai_photo open the portrait picker rather than the camera; that choice is
    // made in target.onClick.
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iv3' and method 'onClick'");
    target.iv3 = finder.castView(view, R.id.iv_3, "field 'iv3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
        view = finder.findRequiredView(source, R.id.lay_photo, "field 'layPhoto'");
    target.layPhoto = finder.castView(view, R.id.lay_photo, "field 'layPhoto'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tv_chongpai_photo, "field 'tvChongpaiPhoto' and method 'onClick'");
    target.tvChongpaiPhoto = finder.castView(view, R.id.tv_chongpai_photo, "field 'tvChongpaiPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
        view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.lay_photo_you, "field 'layPhotoYou'");
    target.layPhotoYou = finder.castView(view, R.id.lay_photo_you, "field 'layPhotoYou'");
  }

  @Override
  public void unbind(T target) {
    target.iv1 = null;
    target.layZheng = null;
    target.tvName = null;
    target.tvXingbie = null;
    target.tvBirthday = null;
    target.ivZheng = null;
    target.tvAddress = null;
    target.tvShenfenhao = null;
    target.tvChongpaiZheng = null;
    target.image1 = null;
    target.layZhengYou = null;
    target.iv2 = null;
    target.layFan = null;
    target.tvJiguan = null;
    target.ivFan = null;
    target.tvDate = null;
    target.tvChongpaiFan = null;
    target.image2 = null;
    target.layFanYou = null;
    target.iv3 = null;
    target.layPhoto = null;
    target.ivPhoto = null;
    target.tvChongpaiPhoto = null;
    target.image3 = null;
    target.layPhotoYou = null;
  }
}
