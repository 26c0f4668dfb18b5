/*
 * Connects the views of JieDanSpecialActivity2's inflated layout to that activity's fields and to
 * its click handler. bind looks up each id with findRequiredView, casts the view to the field's
 * type and assigns it. The description string ends up in ButterKnife's error message if the id is
 * missing from the layout. Six views, shaixuan_view among them, get a DebouncingOnClickListener
 * that forwards to target.onClick, so every click lands in the activity's single switch on the
 * view id. unbind nulls the ten view fields but leaves the listeners on the views.
 */
package com.ixreren.antworker.yijia.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;
import com.ixreren.antworker.view.MyGridView;

public class JieDanSpecialActivity2$$ViewBinder<T extends JieDanSpecialActivity2> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs from ButterKnife.bind(this) in the activity's onCreate, with the activity as source.
     * Every lookup goes through finder, so the same code works for whichever source kind
     * ButterKnife passes.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.no_order_layout, "field 'no_order_layout'");
        target.no_order_layout = finder.castView(view, R.id.no_order_layout, "field 'no_order_layout'");
        view = finder.findRequiredView(source, R.id.status_layout, "field 'status_layout'");
        target.status_layout = finder.castView(view, R.id.status_layout, "field 'status_layout'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        // shaixuan_view is both a field and a click source, so one lookup serves both uses and the
        // description names both.
        view = finder.findRequiredView(source, R.id.shaixuan_view, "field 'shaixuan_view' and method 'onClick'");
        target.shaixuan_view = finder.castView(view, R.id.shaixuan_view, "field 'shaixuan_view'");
        // The debouncing listener ignores further clicks until a re-enable posted to the main
        // thread has run, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.shaixuan_layout, "field 'shaixuan_layout'");
        target.shaixuan_layout = finder.castView(view, R.id.shaixuan_layout, "field 'shaixuan_layout'");
        view = finder.findRequiredView(source, R.id.order_address_search, "field 'order_address_search'");
        target.order_address_search = finder.castView(view, R.id.order_address_search, "field 'order_address_search'");
        view = finder.findRequiredView(source, R.id.order_orderid_search, "field 'order_orderid_search'");
        target.order_orderid_search = finder.castView(view, R.id.order_orderid_search, "field 'order_orderid_search'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.popWind_gridview, "field 'popWind_gridview'");
        target.popWind_gridview = finder.castView(view, R.id.popWind_gridview, "field 'popWind_gridview'");
        view = finder.findRequiredView(source, R.id.popWind_gridview2, "field 'popWind_gridview2'");
        target.popWind_gridview2 = finder.castView(view, R.id.popWind_gridview2, "field 'popWind_gridview2'");
        // The remaining five views are click sources only and have no field, so the local view is
        // simply reused for each listener.
        view = finder.findRequiredView(source, R.id.view_dialog, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_delete_chongzhi, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_delete_sure, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_dialog2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.caozuoshouce, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    /**
     * Only the ten fields are cleared; the listeners still reference target until the views
     * themselves are released.
     */
    @Override public void unbind(T target) {
        target.no_order_layout = null;
        target.status_layout = null;
        target.scrollView = null;
        target.shaixuan_view = null;
        target.shaixuan_layout = null;
        target.order_address_search = null;
        target.order_orderid_search = null;
        target.viewpager = null;
        target.popWind_gridview = null;
        target.popWind_gridview2 = null;
    }
}
