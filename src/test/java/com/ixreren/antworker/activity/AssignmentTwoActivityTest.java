/*
 * Robolectric test that builds the workers screen without calling Backend.start. It checks only
 * the title and the invite label, which need no loaded data.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssignmentTwoActivityTest {

    @Test
    public void opensAsMyWorkersOnTheTeamLayout() {
        // Only the session is set here, and nothing waits on a server answer.
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        AssignmentTwoActivity screen = Robolectric.buildActivity(AssignmentTwoActivity.class).setup().get();
        assertEquals("我的师傅", ((TextView) screen.findViewById(R.id.tv_common_title)).getText().toString());
        assertEquals("邀请师傅加入", ((TextView) screen.findViewById(R.id.yaoqing_master)).getText().toString());
    }
}
