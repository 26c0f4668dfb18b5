/*
 * Checks that PingJiaListActivity lists a master's reviews when given compUserId and a company's
 * reviews when given companyId. Each row's reviewer, score, time, service and tags appear in the
 * text JobKit.texts gathers.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Review list opened from a master's or a company's detail page. */
@RunWith(RobolectricTestRunner.class)
public class PingJiaListActivityTest {

    @Test
    public void masterReviewsShowReviewerScoreTagsAndText() throws Exception {
        PingJiaListActivity screen = JobKit.open(PingJiaListActivity.class, "2", JobKit.extras("compUserId", "10001"));
        JobKit.waitForText(screen, "师傅很准时，安装得很牢固。");
        String shown = JobKit.texts(screen);
        // Passing shown as the message prints the whole screen text when a contains check fails.
        assertTrue(shown, shown.contains("王女士 | 5.0分 | 2024-05-12 10:20:00 | 窗帘安装"));
        assertTrue(shown, shown.contains("准时上门 | 安装专业"));
        assertTrue(shown, shown.contains("李先生 | 4.0分"));
    }

    @Test
    public void companyReviewsComeFromTheCompanyList() throws Exception {
        PingJiaListActivity screen = JobKit.open(PingJiaListActivity.class, "1", JobKit.extras("companyId", "T1002"));
        JobKit.waitForText(screen, "付款及时，沟通顺畅。");
        String shown = JobKit.texts(screen);
        assertTrue(shown, shown.contains("张师傅 | 3.0分"));
        // The master's reviewer must not appear, so companyId selects a different list rather than
        // adding to the master's.
        assertFalse(shown, shown.contains("王女士"));
    }
}
