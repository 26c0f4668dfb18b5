/*
 * Connects MsgFragment2's view fields to its layout and later releases them. bind looks up each
 * required view by resource id in the given source, casts it to the field's type and assigns it to
 * the target. unbind nulls the same five fields.
 */
package com.ixreren.antworker.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;
import com.ixreren.antworker.view.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgFragment2$$ViewBinder<T extends MsgFragment2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an error naming the quoted field when the id is absent from the
        // source, so every one of these five ids must exist in the inflated layout.
        View view;
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'iv_Delete'");
        target.iv_Delete = finder.castView(view, R.id.btn_delete, "field 'iv_Delete'");
        view = finder.findRequiredView(source, R.id.recruitment_recl, "field 'zyRecl'");
        target.zyRecl = finder.castView(view, R.id.recruitment_recl, "field 'zyRecl'");
        view = finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
        target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
        view = finder.findRequiredView(source, R.id.rl_myorder_refresh, "field 'mRefresh'");
        target.mRefresh = finder.castView(view, R.id.rl_myorder_refresh, "field 'mRefresh'");
    }

    @Override
    public void unbind(T target) {
        // After this runs, the fragment holds no references to the views.
        target.tabLayout = null;
        target.iv_Delete = null;
        target.zyRecl = null;
        target.layEmpty = null;
        target.mRefresh = null;
    }
}
