// Stand-in for SmartRefreshLayout's api.RefreshLayout (1.0.x "Loadmore" API): what a refresh container offers.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout setEnableAutoLoadmore(boolean enabled);

    RefreshLayout setLoadmoreFinished(boolean finished);

    /**
     * The library also offers finishRefresh(int delayed). This stub declares no delayed form.
     */
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadmore();

    RefreshLayout finishLoadmore(boolean success);

    boolean isRefreshing();

    RefreshHeader getRefreshHeader();

    RefreshFooter getRefreshFooter();
}
