// Stand-in for SmartRefreshLayout's api.RefreshFooter: the view shown below the content while it is pulled up.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** The content is pulled up by percent of the footer height (1 = release now loads more). */
    void onPulling(float percent);

    void onLoading();

    void onFinish(boolean success);

    /** True when there is no more data: the footer says so and stays put. */
    void setLoadmoreFinished(boolean finished);
}
