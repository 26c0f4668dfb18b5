/*
 * Drives the role choice screen through both roles, opened for an account whose stored roleType
 * starts at 9. The master test picks the master option and saves. It expects the master home,
 * roleType 1 and the screen finishing. The team test first saves with no team name, which is
 * refused with a prompt and leaves roleType at 9. It then types a name and saves again to reach
 * the main screen with roleType 2.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Role 9 (no role yet) after log in: the user picks what the account is for. */
@RunWith(RobolectricTestRunner.class)
public class RoleChoiceActivityTest {

    @Test
    public void choosingMasterStoresRoleOneAndOpensTheMasterHome() throws Exception {
        RoleChoiceActivity screen = JobKit.open(RoleChoiceActivity.class, "9", null);
        // Picking the master layout is what sends the save down the master path; the second test
        // saves without it and is asked for a team name instead.
        JobKit.click(screen, R.id.master_layout2);
        JobKit.click(screen, R.id.btn_save);

        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(MasterIndexActivity.class, JobKit.screenOf(next));
        assertEquals("1", PreferencesUtils.getString(screen, "roleType"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void teamNeedsItsNameThenStoresRoleTwoAndOpensTheMainScreen() throws Exception {
        RoleChoiceActivity screen = JobKit.open(RoleChoiceActivity.class, "9", null);
        JobKit.click(screen, R.id.btn_save);
        assertEquals("请填写团队或企业名称", ShadowToast.getTextOfLatestToast());
        // Gives pending work time and runs the main looper, so the check below sees whatever the
        // refused save might have stored; the role must still be 9.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9", PreferencesUtils.getString(screen, "roleType"));

        ((EditText) screen.findViewById(R.id.team_code2)).setText("安居安装队");
        // The same button now passes the name check and stores role 2 before the main screen
        // starts.
        JobKit.click(screen, R.id.btn_save);
        assertEquals(MainActivity.class, JobKit.screenOf(Backend.waitForNextScreen(screen)));
        assertEquals("2", PreferencesUtils.getString(screen, "roleType"));
    }
}
