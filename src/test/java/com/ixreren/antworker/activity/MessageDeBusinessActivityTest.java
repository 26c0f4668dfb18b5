package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A team message (a join application); nothing in the app opens it, so it is started with the id it reads. */
@RunWith(RobolectricTestRunner.class)
public class MessageDeBusinessActivityTest {

    @Test
    public void showsTheApplicationAndLeadsToTheTeamsMembers() throws Exception {
        MessageDeBusinessActivity screen = JobKit.open(MessageDeBusinessActivity.class, "2", JobKit.extras("messageId", "9004"));
        JobKit.waitForText(screen, "申请加入您的团队");
        assertEquals("王建军", JobKit.text(screen, R.id.tv_name));
        assertEquals("组织消息", JobKit.text(screen, R.id.tv_common_title));

        JobKit.click(screen, R.id.tv_liji);
        Intent team = Backend.waitForNextScreen(screen);
        assertEquals(PersonManaActivity.class, JobKit.screenOf(team));
        assertEquals(1, team.getIntExtra("isFromDetail", 0));
    }
}
