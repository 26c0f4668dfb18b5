/*
 * Checks where QingDongActivity sends a start that has a stored session from Backend.loggedIn.
 * Role "1" logs in again, lands on MasterIndexActivity and saves the identity status and company
 * name to preferences. Role "9" goes to RoleChoiceActivity. Role "2" with a phone the backend
 * refuses still reaches MainActivity, without an identity status saved.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A later run with a stored session: the launcher logs in without password and opens the home of the role. */
@RunWith(RobolectricTestRunner.class)
public class QingDongActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        // The backend has to run before the launcher is built, because setup already sends the
        // login.
        Backend.start();
    }

    private Class<?> homeAfterStart() throws Exception {
        // setup takes the launcher through create, start and resume, which starts the login.
        QingDongActivity launcher = Robolectric.buildActivity(QingDongActivity.class).setup().get();
        Class<?> home = JobKit.screenOf(Backend.waitForNextScreen(launcher));
        // In every case the launcher finishes itself after handing over to the home screen.
        assertTrue(launcher.isFinishing());
        return home;
    }

    @Test
    public void storedSessionLogsInAgainAndOpensTheHomeOfItsRole() throws Exception {
        Backend.loggedIn(app, "1");
        assertEquals(MasterIndexActivity.class, homeAfterStart());
        assertEquals("1", PreferencesUtils.getString(app, "identityStatus"));
        assertEquals("杭州安居装饰有限公司", PreferencesUtils.getString(app, "companyName"));
    }

    @Test
    public void accountWithoutRoleIsAskedForItsRole() throws Exception {
        Backend.loggedIn(app, "9");
        assertEquals(RoleChoiceActivity.class, homeAfterStart());
    }

    @Test
    public void refusedPasswordlessLogInStillOpensTheStoredRolesHome() throws Exception {
        Backend.loggedIn(app, "2");
        // Overwriting tel after loggedIn leaves a phone the passwordless login is refused for.
        PreferencesUtils.putString(app, "tel", "13800000077");
        assertEquals(MainActivity.class, homeAfterStart());
        // A refused login saves nothing, so identityStatus stays unset.
        assertEquals(null, PreferencesUtils.getString(app, "identityStatus"));
    }
}
