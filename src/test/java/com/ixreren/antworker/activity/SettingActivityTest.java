/*
 * Tests the settings screen, waiting for the service phone to load before each test. The version
 * check answers up to date, or shows the update dialog when the installed version name is lowered.
 * Log out clears tel, roleType and workerId, and the main screen then asks for a log in before it
 * leaves the home tab. The role switch either fails and keeps the session, or changes roleType and
 * starts the home screen for the new role.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Settings (from the account tab or the master home): service contacts, version, role switch, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static SettingActivity open(String roleType) throws Exception {
        SettingActivity screen = JobKit.open(SettingActivity.class, roleType, null);
        // The service phone showing marks that the settings data has loaded.
        JobKit.waitForText(screen, "400-800-1234");
        return screen;
    }

    @Test
    public void showsTheServiceContactsAndTheAppIsUpToDate() throws Exception {
        SettingActivity screen = open("1");
        assertEquals("安装师傅服务号", JobKit.text(screen, R.id.tv_gongzhonghao));
        JobKit.click(screen, R.id.lay_banben);
        Backend.waitUntil(() -> "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void versionsAreComparedPartByPart() throws Exception {
        SettingActivity screen = open("1");
        // Overwrites the installed version name that the version check reads, so the backend's
        // version is compared with 0.10; the test passes only if that comparison finds an update.
        shadowOf(screen.getPackageManager()).getInternalMutablePackageInfo(screen.getPackageName()).versionName = "0.10";
        JobKit.click(screen, R.id.lay_banben);
        // The update dialog is recognised by its content view rather than by its text.
        ScreenKit.dialogWith(R.id.tv_update_content);
    }

    @Test
    public void logOutClearsTheSessionAndTheMainScreenAsksToLogInBeforeItsOtherTabs() throws Exception {
        SettingActivity screen = open("1");
        JobKit.click(screen, R.id.tv_logout);
        // Log out asks first; only the sure button clears the session and starts the main screen.
        JobKit.click(JobKit.dialog().findViewById(R.id.tv_popup_sure));
        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(MainActivity.class, JobKit.screenOf(next));
        assertEquals("", PreferencesUtils.getString(screen, "tel"));
        assertEquals("", PreferencesUtils.getString(screen, "roleType"));
        assertEquals("", PreferencesUtils.getString(screen, "workerId"));

        // The main screen is built from the very intent log out started, so it sees the session as
        // log out left it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // With no session the account tab shows the log in prompt instead of switching, so the
        // home tab stays selected.
        JobKit.click(main.get(), R.id.tab_account);
        Dialog ask = JobKit.dialog();
        assertEquals("您还没有登录，请先登录", ((TextView) ask.findViewById(R.id.tv_popup_content)).getText().toString());
        assertTrue(main.get().findViewById(R.id.tab_home).isSelected());
        assertFalse(main.get().findViewById(R.id.tab_account).isSelected());
        JobKit.click(ask.findViewById(R.id.tv_popup_sure));
        assertEquals(LoginActivity.class, JobKit.screenOf(Backend.waitForNextScreen(main.get())));
        // Lets outstanding requests finish, then tears down the main screen this test built.
        JobKit.answered();
        main.pause().stop().destroy();
    }

    /** Switches the role through the settings' 切换角色 and its confirmation; the next screen follows the new role. */
    private static void switchRole(SettingActivity screen, Class<?> next, String roleType) throws Exception {
        // The switch asks first; its update_tv button confirms it, and which screen starts next
        // depends on the role held before the switch.
        JobKit.click(screen, R.id.role_qiehuan);
        JobKit.click(JobKit.dialog().findViewById(R.id.update_tv));
        assertEquals(next, JobKit.screenOf(Backend.waitForNextScreen(screen)));
        assertEquals(roleType, PreferencesUtils.getString(screen, "roleType"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSwitchAnsweredWithoutARoleKeepsTheSession() throws Exception {
        SettingActivity screen = open("1");
        // A distinct stored worker id lets the test check that the failed switch left the session
        // untouched.
        PreferencesUtils.putString(screen, "workerId", "10099");
        JobKit.click(screen, R.id.role_qiehuan);
        Dialog ask = JobKit.dialog();
        ((EditText) ask.findViewById(R.id.et_ma)).setText("未登记的单位");
        // An unregistered unit name is sent, and the switch is answered without a role.
        JobKit.click(ask.findViewById(R.id.tv_cer));
        Backend.waitUntil(() -> "角色切换失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10099", PreferencesUtils.getString(screen, "workerId"));
        assertEquals("13800000000", PreferencesUtils.getString(screen, "tel"));
        assertEquals("1", PreferencesUtils.getString(screen, "roleType"));
    }

    @Test
    public void aMasterSwitchesToManagingAndAManagerToMasterAndEachSwitchesBack() throws Exception {
        // Each switch is reversed from a fresh settings screen built in the same run, so it starts
        // from the role the previous switch stored.
        switchRole(open("1"), MainActivity.class, "2");
        switchRole(Robolectric.buildActivity(SettingActivity.class).setup().get(), MasterIndexActivity.class, "1");

        switchRole(open("2"), MasterIndexActivity.class, "1");
        switchRole(Robolectric.buildActivity(SettingActivity.class).setup().get(), MainActivity.class, "2");
    }
}
