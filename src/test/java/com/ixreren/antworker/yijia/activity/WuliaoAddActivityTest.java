/*
 * Robolectric tests for the add-material screen of order 20200101, built after Backend is started
 * and user "1" is signed in. The ActivityController is kept so the test can pause and resume the
 * screen after WuliaoListActivity, built from the intent this screen started, picks a material.
 * Saving with no material or with a zero width gives toasts; a valid save finishes the screen, and
 * a freshly built material list then shows the added item first with its length.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WuliaoAddActivityTest {

    /**
     * Kept so the screen can be paused and resumed, as when the user comes back from another
     * screen.
     */
    private ActivityController<WuliaoAddActivity> controller;
    private WuliaoAddActivity screen;

    @Before
    public void openFromTheMaterials() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // WuliaoB2fActivity's 添加 button
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WuliaoAddActivity.class).putExtra("orderId", "20200101");
        controller = Robolectric.buildActivity(WuliaoAddActivity.class, intent).setup();
        screen = controller.get();
    }

    /**
     * Unlike the other test files, this click only idles the looper and returns no intent.
     */
    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savingNeedsAMaterial() {
        click(R.id.save_button);
        assertEquals("请选择物料", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLengthWithALeadingZeroIsKeptAsTyped() {
        EditText length = (EditText) screen.findViewById(R.id.et_length);
        length.setText("012");
        // The text stays "012", so the leading zero is not stripped.
        assertEquals("012", length.getText().toString());
    }

    @Test
    public void aMaterialChosenFromTheListIsSavedWithItsSize() throws Exception {
        click(R.id.wuliao_layout);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // Skips intents without a component; unlike nextScreen elsewhere, this loop expects an
        // explicit intent and would throw NullPointerException if the queue ran out.
        while (pick.getComponent() == null) {
            pick = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(WuliaoListActivity.class.getName(), pick.getComponent().getClassName());
        // Building the list from the very intent the screen started gives it the same extras.
        WuliaoListActivity list = Robolectric.buildActivity(WuliaoListActivity.class, pick).setup().get();
        ListView materials = (ListView) list.findViewById(R.id.contact_listview);
        Backend.waitUntil(() -> materials.getAdapter().getCount() == 2);
        // Picks the second of the two materials, and the list finishes after the pick.
        materials.performItemClick(materials.getAdapter().getView(1, null, materials), 1, 1);
        assertEquals(true, list.isFinishing());

        // The chosen code and name are read only after the pause and resume.
        controller.pause().resume();
        assertEquals("WL003", ((TextView) screen.findViewById(R.id.wuliao_code)).getText().toString());
        assertEquals("纱帘", ((TextView) screen.findViewById(R.id.wuliao_name)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_length)).setText("2.4");
        ((EditText) screen.findViewById(R.id.et_width)).setText("0");
        click(R.id.save_button);
        // A width of 0 is refused even though the length 2.4 is valid.
        assertEquals("请输入有效宽度", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_width)).setText("2.5");
        click(R.id.save_button);
        Backend.waitUntil(screen::isFinishing);
        assertEquals("添加物料成功", ShadowToast.getTextOfLatestToast());

        // back on the order's materials, the added one heads the list
        WuliaoB2fActivity back = Robolectric.buildActivity(WuliaoB2fActivity.class, new Intent(screen, WuliaoB2fActivity.class)
                .putExtra("orderId", "20200101")).setup().get();
        ListView rows = (ListView) back.findViewById(R.id.comment_listview);
        // Three rows are expected, with the newly added material at position 0.
        Backend.waitUntil(() -> rows.getAdapter().getCount() == 3);
        View added = rows.getAdapter().getView(0, null, rows);
        assertEquals("纱帘", ((TextView) added.findViewById(R.id.tv_wuliao_name)).getText().toString());
        assertEquals("长度（米）：2.4", ((TextView) added.findViewById(R.id.tv_changdu2)).getText().toString());
    }
}
