/*
 * Binds the activity's indexed city list and its district RecyclerView from the layout by id, then
 * clears both fields when unbinding.
 */
package com.ixreren.antworker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;

import me.yokeyword.indexablelistview.IndexableStickyListView;

/**
 * 服务范围区域选择
 */
public class BusinessAreaChoiceActivity$$ViewBinder<T extends BusinessAreaChoiceActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * {@inheritDoc}
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so a
        // layout without this view stops binding here.
        view = finder.findRequiredView(source, R.id.my_sview, "field 'mySview'");
        target.mySview = (IndexableStickyListView) finder.castView(view, R.id.my_sview, "field 'mySview'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recruitmentRecl'");
        target.recruitmentRecl = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recruitmentRecl'");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unbind(T target) {

        // Nulling both fields on unbind means the activity no longer holds views from a layout
        // that is going away.
        target.mySview = null;
        target.recruitmentRecl = null;
    }
}
