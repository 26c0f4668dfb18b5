/*
 * Robolectric tests for an order's material list, opened with type orderDetail, orderId and
 * wuliuTpye "b2f" after Backend is started and user "1" is signed in. Setup waits until the
 * adapter holds two rows and both are laid out as child views, because row() reads the shown
 * children and not fresh adapter views. Tests check the actions each row allows, change a measured
 * size through a dialog, and delete a row after confirmation. They then check the order detail and
 * that the add layout opens WuliaoAddActivity.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WuliaoB2fActivityTest {

    private WuliaoB2fActivity screen;
    private ListView materials;

    @Before
    public void openFromTheOrderDetail() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // OrderDetailSpecialActivity's 辅材 row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WuliaoB2fActivity.class)
                .putExtra("type", "orderDetail").putExtra("orderId", "20200101").putExtra("wuliuTpye", "b2f");
        screen = Robolectric.buildActivity(WuliaoB2fActivity.class, intent).setup().get();
        materials = (ListView) screen.findViewById(R.id.comment_listview);
        // Both counts must reach 2: the adapter's count and the children the ListView has laid
        // out.
        Backend.waitUntil(() -> materials.getAdapter().getCount() == 2 && materials.getChildCount() == 2);
    }

    private View row(int position) {
        // Returns the shown child at that position, or null past the last laid-out child.
        return materials.getChildAt(position);
    }

    @Test
    public void listsTheMaterialsWithTheActionsEachAllows() {
        assertEquals("遮光布帘", ((TextView) row(0).findViewById(R.id.tv_wuliao_name)).getText().toString());
        assertEquals("面积（平米）：6.0", ((TextView) row(0).findViewById(R.id.tv_mianji2)).getText().toString());
        // Row 0 can be deleted; row 1 cannot, but it shows baoguan instead.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.delete_button).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.delete_button).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.baoguan).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_layout).getVisibility());
    }

    @Test
    public void aMeasuredSizeChangedInTheDialogShowsInItsRow() throws Exception {
        row(0).findViewById(R.id.celiang_button).performClick();
        Dialog size = ShadowDialog.getLatestDialog();
        ((EditText) size.findViewById(R.id.et_length)).setText("2.5");
        ((EditText) size.findViewById(R.id.et_ma)).setText("2.6");
        // In this dialog et_ma takes the width, as the width line checked below shows.
        size.findViewById(R.id.tv_cer).performClick();
        // The wait is on the length line; once it updates, the width line is asserted directly.
        Backend.waitUntil(() -> "长度（米）：2.5".equals(((TextView) row(0).findViewById(R.id.tv_changdu2)).getText().toString()));
        assertEquals("宽度（米）：2.6", ((TextView) row(0).findViewById(R.id.tv_kuangdu2)).getText().toString());
    }

    @Test
    public void aConfirmedDeletionIsSentAndAddingOpensTheAddScreen() throws Exception {
        row(0).findViewById(R.id.delete_button).performClick();
        // The delete is sent only after tv_popup_sure in the confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup_sure).performClick();
        // Waits for the toast and for both the adapter and the child count to drop to 1, leaving
        // the second material.
        Backend.waitUntil(() -> "删除物料成功".equals(ShadowToast.getTextOfLatestToast())
                && materials.getAdapter().getCount() == 1 && materials.getChildCount() == 1);
        assertEquals("铝合金轨道", ((TextView) row(0).findViewById(R.id.tv_wuliao_name)).getText().toString());
        // The order's detail lists the one left.
        OrderDetailSpecialActivity detail = OrderDetailSpecialActivityTest.detail("20200101", "立即接单");
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.wuliao_layout)).getChildCount());

        screen.findViewById(R.id.add_layout).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        // Skips started intents without a component until the explicit one to WuliaoAddActivity.
        while (add.getComponent() == null) {
            add = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(WuliaoAddActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("20200101", add.getStringExtra("orderId"));
    }
}
