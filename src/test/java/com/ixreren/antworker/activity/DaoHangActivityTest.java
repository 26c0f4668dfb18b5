/*
 * Tests DaoHangActivity, which shows a site's name and address from its intent extras and offers a
 * start button. open logs in with role "1" and passes the name, address, latitude and longitude as
 * string extras; Backend.start is not called in this file. One test checks the shown site and the
 * toast from the start button. The other passes empty coordinates and expects the toast about
 * missing location information.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DaoHangActivityTest {

    /**
     * Coordinates travel as strings, so the no-coordinates case uses the same helper with empty
     * values.
     */
    private static DaoHangActivity open(String latitude, String longitude) {
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaoHangActivity.class)
                .putExtra("StoreName", "索菲亚衣柜").putExtra("address", "杭州市拱墅区湖墅南路66号")
                .putExtra("Latitude", latitude).putExtra("Longitude", longitude);
        return Robolectric.buildActivity(DaoHangActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSiteAndHandsItToTheNavigation() {
        DaoHangActivity screen = open("30.29", "120.15");
        assertEquals("索菲亚衣柜", ((TextView) screen.findViewById(R.id.daohang_name)).getText().toString());
        assertEquals("杭州市拱墅区湖墅南路66号", ((TextView) screen.findViewById(R.id.daohang_address)).getText().toString());
        ShownViews.click(screen.findViewById(R.id.daohang_start));
        // The navigation renderer is a device library; its stand-in says it isn't available.
        assertEquals("此版本不支持导航", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSiteWithoutCoordinatesCannotBeNavigatedTo() {
        DaoHangActivity screen = open("", "");
        // Without coordinates the start button only toasts the missing-location message.
        ShownViews.click(screen.findViewById(R.id.daohang_start));
        assertEquals("未获取到施工地址的位置信息", ShadowToast.getTextOfLatestToast());
    }
}
