package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The person detail page a master's insurance row opens; it only shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class PeopleDetailActivityTest {

    @Test
    public void showsThePersonDetailPage() throws Exception {
        PeopleDetailActivity screen = JobKit.open(PeopleDetailActivity.class, "2", null);
        assertEquals("人员详情", JobKit.text(screen, R.id.tv_common_title));
    }
}
