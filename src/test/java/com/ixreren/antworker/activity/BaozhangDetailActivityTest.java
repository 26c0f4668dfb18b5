/*
 * Robolectric tests of the cover detail screen. open() builds it for an insurance id and order
 * type, then waits until the state label is filled. The tests read labels and check the extras
 * passed to AddBaozhangActivity and BaoxianListActivity. The button text and the bottom bar depend
 * on which cover is opened and on orderType.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaozhangDetailActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    private static BaozhangDetailActivity open(String insuranceId, String orderType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaozhangDetailActivity.class)
                .putExtra("insuranceId", insuranceId).putExtra("orderId", "DD20240501001").putExtra("orderType", orderType);
        BaozhangDetailActivity screen = Robolectric.buildActivity(BaozhangDetailActivity.class, intent).setup().get();
        TextView state = (TextView) screen.findViewById(R.id.state);
        // A non-empty state label is the signal that the detail has loaded. The callers read their
        // labels only after it.
        Backend.waitUntil(() -> state.getText().length() > 0);
        return screen;
    }

    private static String text(BaozhangDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCoverAndAddsMoreForTheSamePerson() throws Exception {
        BaozhangDetailActivity screen = open("7001", "");
        assertEquals("施工意外保障", text(screen, R.id.tv_common_title));
        assertEquals("王小明", text(screen, R.id.recognizee));
        // The period is shown as start and end dates joined by ~.
        assertEquals("2024-05-06~2024-05-12", text(screen, R.id.tv_insurance_time));
        assertEquals("追加保障", text(screen, R.id.add_baoxian));

        // 追加保障 hands the same person's name, ID card and phone to AddBaozhangActivity. Given those
        // extras, that screen opens locked for the named worker.
        ShownViews.click(screen.findViewById(R.id.add_baoxian));
        Intent add = Backend.waitForNextScreen(screen);
        assertEquals(AddBaozhangActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("王小明", add.getStringExtra("name"));
        assertEquals("330100199001010011", add.getStringExtra("idCard"));
        assertEquals("13900000011", add.getStringExtra("telPhone"));

        // The title button opens the worker's cover list for worker 10001 with refType "order",
        // matching the extras that list test uses.
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        Intent more = Backend.waitForNextScreen(screen);
        assertEquals(BaoxianListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("10001", more.getStringExtra("workerId"));
        assertEquals("order", more.getStringExtra("refType"));
    }

    @Test
    public void anExpiredCoverOffersANewOneAndALookHasNoButtons() throws Exception {
        // Cover 7002 offers 购买保障 where cover 7001 offers 追加保障.
        assertEquals("购买保障", text(open("7002", ""), R.id.add_baoxian));
        // orderType "look", which the list screen sends on a row click, hides the bottom button
        // bar.
        assertEquals(View.GONE, open("7001", "look").findViewById(R.id.buttom_layout).getVisibility());
    }
}
