/*
 * Connects the address screen's layout views to fields of WorkAddressActivity2 and sends clicks on
 * nine of them to its single onClick(View) handler. bind looks up each view by resource id through
 * the ButterKnife Finder and casts it to the field's declared type. For each clickable view it
 * installs a DebouncingOnClickListener that passes the clicked view to target.onClick. unbind
 * nulls every field bind assigned, so the activity keeps no view references afterwards. bind has
 * to run after the activity's content view is set, because every lookup is required and fails when
 * the id is missing from the layout.
 */
package com.ixreren.antworker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixreren.antworker.R;

/**
 * The bound type may be WorkAddressActivity2 or a subclass; fields are written directly, so the
 * activity's bound fields must not be private.
 */
public class WorkAddressActivity2$$ViewBinder<T extends WorkAddressActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each block overwrites it, so a listener has to be
        // attached before the next findRequiredView call.
        View view;
        // The third argument only describes the binding for the error raised when the id is not
        // found in source; it does not affect a successful lookup.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // Each listener captures the final target and passes the clicked view on, so onClick tells
        // the buttons apart by view id; the debouncing base class drops a repeated click arriving
        // in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound without a method get only the field assignment and no listener; laySearch
        // and the other plain references below work this way.
        view = (View) finder.findRequiredView(source, R.id.lay_search, "field 'laySearch'");
        target.laySearch = finder.castView(view, R.id.lay_search, "field 'laySearch'");
        view = (View) finder.findRequiredView(source, R.id.to_title_right, "field 'toTitleRight' and method 'onClick'");
        target.toTitleRight = finder.castView(view, R.id.to_title_right, "field 'toTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rel_title, "field 'relTitle'");
        target.relTitle = finder.castView(view, R.id.rel_title, "field 'relTitle'");
        // The cast uses the field's declared type, so a layout element of another class fails here
        // with the description string rather than later in the activity.
        view = (View) finder.findRequiredView(source, R.id.map, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
        view = (View) finder.findRequiredView(source, R.id.message_recl, "field 'recruitmentRecl'");
        target.recruitmentRecl = finder.castView(view, R.id.message_recl, "field 'recruitmentRecl'");
        view = (View) finder.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
        target.layEmpty = finder.castView(view, R.id.lay_empty, "field 'layEmpty'");
        view = (View) finder.findRequiredView(source, R.id.lay_list, "field 'layList'");
        target.layList = finder.castView(view, R.id.lay_list, "field 'layList'");
        view = (View) finder.findRequiredView(source, R.id.tv_address_xuan, "field 'tvAddressXuan'");
        target.tvAddressXuan = finder.castView(view, R.id.tv_address_xuan, "field 'tvAddressXuan'");
        view = (View) finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
        target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_cer, "field 'tvCer' and method 'onClick'");
        target.tvCer = finder.castView(view, R.id.tv_cer, "field 'tvCer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_fujin, "field 'tvFujin' and method 'onClick'");
        target.tvFujin = finder.castView(view, R.id.tv_fujin, "field 'tvFujin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lay_queren, "field 'layQueren'");
        target.layQueren = finder.castView(view, R.id.lay_queren, "field 'layQueren'");
        view = (View) finder.findRequiredView(source, R.id.et_site, "field 'etSite'");
        target.etSite = finder.castView(view, R.id.et_site, "field 'etSite'");
        view = (View) finder.findRequiredView(source, R.id.search_recl, "field 'searchRecl'");
        target.searchRecl = finder.castView(view, R.id.search_recl, "field 'searchRecl'");
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = (View) finder.findRequiredView(source, R.id.iv_address, "field 'ivAddress'");
        target.ivAddress = finder.castView(view, R.id.iv_address, "field 'ivAddress'");
        view = (View) finder.findRequiredView(source, R.id.lay_xuan_address, "field 'layXuanAddress' and method 'onClick'");
        target.layXuanAddress = finder.castView(view, R.id.lay_xuan_address, "field 'layXuanAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lay_view, "field 'layView'");
        target.layView = finder.castView(view, R.id.lay_view, "field 'layView'");
        // work_address_edite is the search box whose text drives the activity's input-tip queries;
        // init attaches its TextWatcher only after this binding has filled the field.
        view = (View) finder.findRequiredView(source, R.id.work_address_edite, "field 'work_address_edite'");
        target.work_address_edite = finder.castView(view, R.id.work_address_edite, "field 'work_address_edite'");
        view = (View) finder.findRequiredView(source, R.id.work_gridview, "field 'work_gridview'");
        target.work_gridview = finder.castView(view, R.id.work_gridview, "field 'work_gridview'");
        view = (View) finder.findRequiredView(source, R.id.search_layout, "field 'search_layout'");
        target.search_layout = finder.castView(view, R.id.search_layout, "field 'search_layout'");
        view = (View) finder.findRequiredView(source, R.id.city_address1, "field 'city_address1'");
        target.city_address1 = finder.castView(view, R.id.city_address1, "field 'city_address1'");
        view = (View) finder.findRequiredView(source, R.id.history_search, "field 'history_search'");
        target.history_search = finder.castView(view, R.id.history_search, "field 'history_search'");
        // work_address_layout and searh_tv are bound for clicks only, so the activity has no field
        // for them and unbind has nothing to clear for these two.
        view = (View) finder.findRequiredView(source, R.id.work_address_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.searh_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Runs when the binding is released; it removes only the field references and leaves the click
     * listeners on the views themselves.
     */
    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order bind assigned them, which makes it easy to
        // check that a newly bound field is also cleared.
        target.back = null;
        target.ivSearch = null;
        target.ivDelete = null;
        target.laySearch = null;
        target.toTitleRight = null;
        target.relTitle = null;
        target.mapView = null;
        target.recruitmentRecl = null;
        target.layEmpty = null;
        target.layList = null;
        target.tvAddressXuan = null;
        target.etAddress = null;
        target.tvCer = null;
        target.tvFujin = null;
        target.layQueren = null;
        target.etSite = null;
        target.searchRecl = null;
        target.tvAddress = null;
        target.ivAddress = null;
        target.layXuanAddress = null;
        target.layView = null;
        target.work_address_edite = null;
        target.work_gridview = null;
        target.search_layout = null;
        target.city_address1 = null;
        target.history_search = null;
    }
}
