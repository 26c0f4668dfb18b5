/*
 * Robolectric test of the about screen. Setup calls Backend.start, loggedIn and exchangeKey before
 * the screen is built. The test then waits for the content text to load and checks the
 * introduction and the version label.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsTheVersionAndThePlatformIntroduction() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView content = (TextView) about.findViewById(R.id.tv_content);
        // The content text is filled after setup() returns, so asserting at once could read an
        // empty view. Waiting for a non-empty length avoids that race.
        Backend.waitUntil(() -> content.getText().length() > 0);
        assertEquals("本平台为家居安装师傅和发单企业提供订单撮合、施工管理与结算服务。", content.getText().toString());
        assertEquals("版本：V1.0", ((TextView) about.findViewById(R.id.tv_banben)).getText().toString());
    }
}
