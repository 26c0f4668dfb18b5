/*
 * Looks up each view the activity needs in the source view tree and stores it in the matching
 * field, then clears those fields on unbind. bind has to run after the layout is set, because
 * every lookup is required.
 */
package com.ixreren.antworker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterMoneyListActivity$$ViewBinder<T extends MasterMoneyListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is not in the
        // inflated layout. castView converts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.rv_wdd_detail_list, "field 'rv_wdd_detail_list'");
        target.rv_wdd_detail_list = finder.castView(view, R.id.rv_wdd_detail_list, "field 'rv_wdd_detail_list'");
        view = finder.findRequiredView(source, R.id.tv_jyrecord_null, "field 'tv_jyrecord_null'");
        target.tv_jyrecord_null = finder.castView(view, R.id.tv_jyrecord_null, "field 'tv_jyrecord_null'");
        // The refresh layout's id differs from its field name. The quoted text only labels error
        // messages.
        view = finder.findRequiredView(source, R.id.rl_pj, "field 'mRefresh'");
        target.mRefresh = finder.castView(view, R.id.rl_pj, "field 'mRefresh'");

        view = finder.findRequiredView(source, R.id.remarks, "field 'remarks'");
        target.remarks = finder.castView(view, R.id.remarks, "field 'remarks'");

        view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tv_total_money'");
        target.tv_total_money = finder.castView(view, R.id.tv_total_money, "field 'tv_total_money'");

        view = finder.findRequiredView(source, R.id.titleDescrite, "field 'titleDescrite'");
        target.titleDescrite = finder.castView(view, R.id.titleDescrite, "field 'titleDescrite'");

    }

    @Override
    public void unbind(T target) {
        // Nulling each bound field drops the activity's references to its views.
        target.rv_wdd_detail_list = null;
        target.tv_jyrecord_null = null;
        target.mRefresh = null;
        target.remarks = null;
        target.tv_total_money = null;
        target.titleDescrite = null;
    }
}
