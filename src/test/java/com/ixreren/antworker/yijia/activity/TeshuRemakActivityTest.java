/*
 * Robolectric tests for the special-remark screen, opened as the order detail's row opens it, with
 * a fixed orderId, remark and couldShowSpecCaseRemark flag. With the flag "true" the remark shows,
 * saving an empty description is refused with a toast, and a typed one is saved and closes the
 * screen. With "false", the input and button layouts are gone.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeshuRemakActivityTest {

    /**
     * Only signs in; each test builds its own screen through open(), because the flag differs
     * between them.
     */
    @Before
    public void signedInMaster() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    /** As OrderDetailSpecialActivity's 特殊标注 row opens it. */
    private TeshuRemakActivity open(String couldEdit) {
        // The flag travels as the String "true" or "false", not as a boolean extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeshuRemakActivity.class)
                .putExtra("orderId", "20200101").putExtra("remarkContent", "客户家有老人，请提前到达")
                .putExtra("couldShowSpecCaseRemark", couldEdit);
        return Robolectric.buildActivity(TeshuRemakActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheRemarkAndSavesANewDescription() throws Exception {
        TeshuRemakActivity screen = open("true");
        assertEquals("客户家有老人，请提前到达", ((TextView) screen.findViewById(R.id.comment_remark)).getText().toString());
        screen.findViewById(R.id.tv_vave_button).performClick();
        // The empty save is refused at once with no wait, and the screen stays open.
        assertEquals("请输入情况描述", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.remark_content)).setText("楼道狭窄，需小件搬运");
        screen.findViewById(R.id.tv_vave_button).performClick();
        // A successful save is recognised by the activity finishing; its toast is checked
        // afterwards.
        Backend.waitUntil(screen::isFinishing);
        assertEquals("添加特殊情况描述成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheRightToDescribeOnlyTheRemarkShows() {
        TeshuRemakActivity screen = open("false");
        assertEquals(View.GONE, screen.findViewById(R.id.input_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.button_layout).getVisibility());
    }
}
