/*
 * Generated ButterKnife binder for SuggestActivity. bind finds the grid, the feedback EditText and
 * the submit TextView by id and stores them on the target. It routes submit clicks through a
 * debouncing listener to the no-argument onClick, and unbind nulls the three fields.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class SuggestActivity$$ViewBinder<T extends SuggestActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gridView, "field 'gv'");
        target.gv = finder.castView(view, R.id.gridView, "field 'gv'");
        view = finder.findRequiredView(source, R.id.et_suggest, "field 'etSuggest'");
        target.etSuggest = finder.castView(view, R.id.et_suggest, "field 'etSuggest'");
        view = finder.findRequiredView(source, R.id.tv_jiao, "field 'tvJiao' and method 'onClick'");
        target.tvJiao = finder.castView(view, R.id.tv_jiao, "field 'tvJiao'");
        // The clicked view is dropped because target.onClick takes no parameter and serves only
        // the submit button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.gv = null;
        target.etSuggest = null;
        target.tvJiao = null;
    }
}
