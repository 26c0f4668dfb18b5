/*
 * Opens HistoryBaoEditActivity with a person's fields as extras and checks that the phone field is
 * prefilled and the baoxian_data_layout section is hidden. It then saves a new phone through the
 * add_baoxian button. The save finishes the screen with result code 100 and the edited phone in
 * the telphone extra, the pair HistoryBaoActivity receives back.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
public class HistoryBaoEditActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theChangedPersonIsSavedAndHandedBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryBaoEditActivity.class)
                .putExtra("address_title", "编辑保障人").putExtra("workerId", "30001").putExtra("name", "王小明")
                .putExtra("telphone", "13900000011").putExtra("idcard", "330100199001010011");
        HistoryBaoEditActivity screen = Robolectric.buildActivity(HistoryBaoEditActivity.class, intent).setup().get();
        EditText phone = (EditText) screen.findViewById(R.id.baozhang_tel);
        assertEquals("13900000011", phone.getText().toString());
        // In this edit mode the baoxian_data_layout section stays GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.baoxian_data_layout).getVisibility());

        phone.setText("13900000021");
        ShownViews.click(screen.findViewById(R.id.add_baoxian));
        // Finishing is polled rather than asserted right after the click, because the screen
        // closes only after a later step, not within the click itself.
        Backend.waitUntil(screen::isFinishing);
        assertEquals(100, shadowOf(screen).getResultCode());
        assertEquals("13900000021", shadowOf(screen).getResultIntent().getStringExtra("telphone"));
    }
}
