/*
 * Connects DeleteManageActivity to its layout through ButterKnife: bind finds four views by id in
 * the source, casts each to its field's type and stores it on the target, and also routes clicks
 * on the two buttons to target.onClick. unbind clears the same four fields.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

public class DeleteManageActivity$$ViewBinder<T extends DeleteManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error ButterKnife raises when the layout has no
        // view with this id.
        view = finder.findRequiredView(source, R.id.zhipai_gridview, "field 'zhipai_gridview'");
        target.zhipai_gridview = finder.castView(view, R.id.zhipai_gridview, "field 'zhipai_gridview'");
        view = finder.findRequiredView(source, R.id.zhipai_cancle, "field 'zhipai_cancle' and method 'onClick'");
        target.zhipai_cancle = finder.castView(view, R.id.zhipai_cancle, "field 'zhipai_cancle'");
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so one burst of taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sure_zhipai, "field 'sure_zhipai' and method 'onClick'");
        target.sure_zhipai = finder.castView(view, R.id.sure_zhipai, "field 'sure_zhipai'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.no_message, "field 'no_message'");
        target.no_message = finder.castView(view, R.id.no_message, "field 'no_message'");
    }

    @Override public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views.
        target.zhipai_gridview = null;
        target.zhipai_cancle = null;
        target.sure_zhipai = null;
        target.no_message = null;
    }
}
