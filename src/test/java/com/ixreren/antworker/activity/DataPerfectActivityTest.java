/*
 * Tests DataPerfectActivity for an account whose information isn't complete. Setup logs in with
 * role "2" and then writes three preference marks that the screen's status rows show. The test
 * checks each status, opens the service range screen from the area row, and submits twice. With no
 * company name, submitting toasts and keeps the screen. With a name, it starts MainActivity,
 * finishes, and stores the name under "companyName".
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataPerfectActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // What log in stored for an account whose information isn't complete.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "identityStatus", "0");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "businessTypeMark", "1");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "serviceAreaMark", "0");
    }

    /**
     * Reads the text of the TextView with the given id; the cast throws if that id isn't a
     * TextView.
     */
    private static String text(DataPerfectActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsWhatIsDoneAndSubmitsTheCompanyThenOpensTheMainScreen() throws Exception {
        DataPerfectActivity screen = Robolectric.buildActivity(DataPerfectActivity.class).setup().get();
        // Traced from setup: identityStatus "0" shows as under review, businessTypeMark "1" shows
        // as set, and serviceAreaMark "0" shows as still to set.
        assertEquals("审核中", text(screen, R.id.tv_identity_status));
        assertEquals("已设置", text(screen, R.id.tv_business_status));
        assertEquals("去设置", text(screen, R.id.tv_area_status));

        ShownViews.click(screen.findViewById(R.id.lay_area));
        assertEquals(ServiceRangeActivity.class.getName(), Backend.waitForNextScreen(screen).getComponent().getClassName());

        // An empty company name stops the submit: only the toast appears and the screen stays
        // open.
        ShownViews.click(screen.findViewById(R.id.tv_submit));
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.et_company_name)).setText("杭州安居装饰有限公司");
        ShownViews.click(screen.findViewById(R.id.tv_submit));
        // With a name typed, the submit starts MainActivity and finishes this screen.
        assertEquals(MainActivity.class.getName(), Backend.waitForNextScreen(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("杭州安居装饰有限公司", PreferencesUtils.getString(screen, "companyName"));
    }
}
