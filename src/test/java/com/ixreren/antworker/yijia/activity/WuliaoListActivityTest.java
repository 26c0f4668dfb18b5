/*
 * Opens the material picker for order 20200101 after Backend is started and user "1" is signed in,
 * waits for two materials, and checks that the first row shows its name in mailaddres_name and its
 * code in mailaddres_zhize.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WuliaoListActivityTest {

    @Test
    public void listsTheOrdersMaterialsByNameAndCode() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // WuliaoAddActivity's material row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WuliaoListActivity.class).putExtra("orderId", "20200101");
        WuliaoListActivity screen = Robolectric.buildActivity(WuliaoListActivity.class, intent).setup().get();
        ListView materials = (ListView) screen.findViewById(R.id.contact_listview);
        // The list fills only after its response arrives, so the count is awaited before any row
        // is read.
        Backend.waitUntil(() -> materials.getAdapter().getCount() == 2);
        // Builds a fresh view for position 0 rather than reading a laid-out child.
        View first = materials.getAdapter().getView(0, null, materials);
        assertEquals("遮光布帘", ((TextView) first.findViewById(R.id.mailaddres_name)).getText().toString());
        assertEquals("WL001", ((TextView) first.findViewById(R.id.mailaddres_zhize)).getText().toString());
    }
}
