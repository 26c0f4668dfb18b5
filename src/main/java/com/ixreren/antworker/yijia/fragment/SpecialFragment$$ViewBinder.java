/*
 * Copies the two views of SpecialFragment's layout into its package-visible fields once the layout
 * is found, and clears them again on unbind. Each lookup is required, so a missing id stops
 * binding with an error naming the field given in the quoted text.
 */
package com.ixreren.antworker.yijia.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SpecialFragment$$ViewBinder<T extends SpecialFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.order_listvew, "field 'order_listvew'");
        target.order_listvew = (PullToRefreshListView) finder.castView(view, R.id.order_listvew, "field 'order_listvew'");
        view = (View) finder.findRequiredView(source, R.id.no_order_layout, "field 'no_order_layout'");
        target.no_order_layout = (LinearLayout) finder.castView(view, R.id.no_order_layout, "field 'no_order_layout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields drops the fragment's references to a view that has been destroyed.
        target.order_listvew = null;
        target.no_order_layout = null;
    }
}
