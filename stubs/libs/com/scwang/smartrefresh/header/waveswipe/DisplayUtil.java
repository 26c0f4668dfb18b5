// Stand-in for SmartRefreshLayout's header.waveswipe.DisplayUtil: dp to pixels for a context's display.
package com.scwang.smartrefresh.header.waveswipe;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
