// Stand-in for the navigation renderer's route screen (com.amap.api.navi AmapNaviPage): no navigation here, it says so.
package com.amap.api.navi;

import android.content.Context;
import android.widget.Toast;

public class AmapNaviPage {
    private static AmapNaviPage instance;

    private AmapNaviPage() {
    }

    public static synchronized AmapNaviPage getInstance() {
        if (instance == null) {
            instance = new AmapNaviPage();
        }
        return instance;
    }

    /** Tells the user navigation isn't available in this build; the callback is not called. */
    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        Toast.makeText(context, "此版本不支持导航", Toast.LENGTH_SHORT).show();
    }
}
