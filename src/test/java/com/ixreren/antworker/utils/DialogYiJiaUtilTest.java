/*
 * Opens DialogYiJiaUtil's size dialog on a bare activity, finds it through ShadowDialog, and edits
 * its length and width fields with setText, so their text watchers run at once. The first test
 * follows the area and the input limits, then both confirm outcomes. The second covers a value
 * typed with a leading zero and passes no listener.
 */
package com.ixreren.antworker.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * WuliaoB2fActivity's size dialog for a material: the measured area is length x width to at most
 * four decimals (cut, not rounded), each side stays below 100 with at most four decimals, and
 * the confirm hands (length, width, protect flag) to the screen's update request.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogYiJiaUtilTest {

    /**
     * Holds the values given to onClickSure, in the order length, width, protect flag.
     */
    private String[] sent;

    @Test
    public void areaFollowsTheSidesAndConfirmSendsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both sides start at 1.1, so the first area is 1.1 × 1.1 = 1.21.
        DialogYiJiaUtil.getInstance(activity).showWuliaoUpdateDialog("尺寸修改", "1.1", "1.1", "true", "false",
                new DialogYiJiaUtil.OnDialogClicklister() {
                    @Override
                    public void onClickSure(String... values) {
                        sent = values;
                    }

                    @Override
                    public void onClickCancle(String... values) {
                    }
                });
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText length = (EditText) dialog.findViewById(R.id.et_length);
        EditText width = (EditText) dialog.findViewById(R.id.et_ma);
        TextView area = (TextView) dialog.findViewById(R.id.shice_mianji);
        assertEquals("1.21", area.getText().toString());

        length.setText("1.2345");
        // 1.2345 × 1.1 = 1.35795. Cutting to four decimals gives 1.3579, where rounding would have
        // given 1.3580.
        assertEquals("1.3579", area.getText().toString());
        length.setText("5.123456");
        // The fifth and sixth decimals are dropped, keeping 5.1234.
        assertEquals("5.1234", length.getText().toString());
        length.setText("123");
        // 123 would pass 99, so the last digit is dropped, leaving 12. The area then becomes 12 ×
        // 1.1 = 13.2.
        assertEquals("12", length.getText().toString());
        assertEquals("13.2", area.getText().toString());

        width.setText("");
        // An empty width blocks the confirm with a toast, and the dialog stays open.
        dialog.findViewById(R.id.tv_cer).performClick();
        assertEquals("请输入实测宽度", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        width.setText("2.5");
        // Clicking the checkbox makes the third value sent "true".
        dialog.findViewById(R.id.checkbaoguan).performClick();
        dialog.findViewById(R.id.tv_cer).performClick();
        // The length goes out as the trimmed "12", not as it was typed.
        assertEquals(Arrays.asList("12", "2.5", "true"), Arrays.asList(sent));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aSideTypedWithALeadingZeroStaysAsTyped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogYiJiaUtil.getInstance(activity).showWuliaoUpdateDialog("尺寸修改", "", "", "false", "false", null);
        EditText length = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_length);
        // A leading zero is not stripped while the value stays below 100.
        length.setText("012");
        assertEquals("012", length.getText().toString());
    }
}
