/*
 * Wires SettingActivity2's layout views into its fields and click handling when ButterKnife binds
 * the activity, and releases those fields on unbind. bind looks up each view by resource id under
 * the given source, casts it to the field's type and stores it on the target. Every clickable view
 * routes to the one target.onClick, which tells the views apart by their id. unbind nulls each
 * field that bind set.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class SettingActivity2$$ViewBinder<T extends SettingActivity2> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing, so
        // every id looked up here must exist in the layout the activity inflated.
        view = finder.findRequiredView(source, R.id.tv_gongzhonghao, "field 'tvGongzhonghao'");
        target.tvGongzhonghao = finder.castView(view, R.id.tv_gongzhonghao, "field 'tvGongzhonghao'");
        view = finder.findRequiredView(source, R.id.lay_renzheng, "field 'layRenzheng' and method 'onClick'");
        target.layRenzheng = finder.castView(view, R.id.lay_renzheng, "field 'layRenzheng'");
        // DebouncingOnClickListener drops further clicks on any debounced view until it re-enables
        // itself on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_huancun, "field 'tvHuancun'");
        target.tvHuancun = finder.castView(view, R.id.tv_huancun, "field 'tvHuancun'");
        // layHuancun, tvBoda and lay_banben also forward here, but SettingActivity2.onClick has no
        // case for their ids, so their clicks end in its default branch.
        view = finder.findRequiredView(source, R.id.lay_huancun, "field 'layHuancun' and method 'onClick'");
        target.layHuancun = finder.castView(view, R.id.lay_huancun, "field 'layHuancun'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_about, "field 'layAbout' and method 'onClick'");
        target.layAbout = finder.castView(view, R.id.lay_about, "field 'layAbout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_boda, "field 'tvBoda' and method 'onClick'");
        target.tvBoda = finder.castView(view, R.id.tv_boda, "field 'tvBoda'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lay_suggest, "field 'laySuggest' and method 'onClick'");
        target.laySuggest = finder.castView(view, R.id.lay_suggest, "field 'laySuggest'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_banben, "field 'tvBanben'");
        target.tvBanben = finder.castView(view, R.id.tv_banben, "field 'tvBanben'");
        view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
        target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_help, "field 'layout_help' and method 'onClick'");
        target.layout_help = finder.castView(view, R.id.layout_help, "field 'layout_help'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // lay_banben has no field on the target, so only its listener is set and unbind has
        // nothing of it to clear.
        view = finder.findRequiredView(source, R.id.lay_banben, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * The fields are nulled so the target no longer holds the views, but the listeners set in bind
     * stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.tvGongzhonghao = null;
        target.layRenzheng = null;
        target.tvHuancun = null;
        target.layHuancun = null;
        target.layAbout = null;
        target.tvPhone = null;
        target.tvBoda = null;
        target.laySuggest = null;
        target.tvBanben = null;
        target.tvLogout = null;
        target.layout_help = null;
    }
}
