package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The older business-scope screen (no screen of the app starts it). city/selectedCityInfos.do answers in the list
 * form ServiceRangeActivity reads, which this screen's object model does not take, so it starts with no range.
 */
@RunWith(RobolectricTestRunner.class)
public class ScopeBusinessActivityTest {

    @Test
    public void withoutARangeNothingIsSubmittedAndAddingOpensTheAreaPicker() throws Exception {
        ScopeBusinessActivity screen = JobKit.open(ScopeBusinessActivity.class, "1", null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_add).getVisibility());
        JobKit.click(screen, R.id.to_title_right);
        assertEquals("请先选择服务范围", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        JobKit.click(screen, R.id.tv_add);
        assertEquals(BusinessAreaChoiceActivity.class, JobKit.screenOf(Backend.waitForNextScreen(screen)));
    }
}
