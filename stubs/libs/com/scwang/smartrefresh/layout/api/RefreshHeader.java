// Stand-in for SmartRefreshLayout's api.RefreshHeader: the view shown above the content while it is pulled down.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {
    View getView();

    SpinnerStyle getSpinnerStyle();

    /** The content is pulled down by percent of the header height (1 = release now refreshes). */
    void onPulling(float percent);

    void onRefreshing();

    void onFinish(boolean success);
}
