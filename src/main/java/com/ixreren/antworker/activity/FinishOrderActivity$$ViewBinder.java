/*
 * Connects FinishOrderActivity to its layout through ButterKnife: bind finds five views by id in
 * the source, casts each to its field's type and stores it on the target, with no listeners
 * attached. unbind sets the same five fields back to null; FinishOrderActivity calls it from
 * onDestroy.
 */
package com.ixreren.antworker.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixreren.antworker.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FinishOrderActivity$$ViewBinder<T extends FinishOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error raised when the layout lacks a view with
        // this id.
        view = finder.findRequiredView(source, R.id.tx_wjdd, "field 'tx_wjdd'");
        target.tx_wjdd = finder.castView(view, R.id.tx_wjdd, "field 'tx_wjdd'");
        view = finder.findRequiredView(source, R.id.tx_wfdd, "field 'tx_wfdd'");
        target.tx_wfdd = finder.castView(view, R.id.tx_wfdd, "field 'tx_wfdd'");
        view = finder.findRequiredView(source, R.id.order_listvew, "field 'order_listvew'");
        target.order_listvew = finder.castView(view, R.id.order_listvew, "field 'order_listvew'");
        view = finder.findRequiredView(source, R.id.no_order_layout, "field 'no_order_layout'");
        target.no_order_layout = finder.castView(view, R.id.no_order_layout, "field 'no_order_layout'");
        view = finder.findRequiredView(source, R.id.tdui_name, "field 'tdui_name'");
        target.tdui_name = finder.castView(view, R.id.tdui_name, "field 'tdui_name'");
    }

    @Override public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views.
        target.tx_wjdd = null;
        target.tx_wfdd = null;
        target.order_listvew = null;
        target.no_order_layout = null;
        target.tdui_name = null;
    }
}
