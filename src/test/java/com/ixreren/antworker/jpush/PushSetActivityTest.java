/*
 * Opens PushSetActivity with no intent extras, then turns its push switch off and on. After each
 * change it checks both JPush's stopped state for the application context and the status text
 * beside the switch.
 */
package com.ixreren.antworker.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;
import android.widget.TextView;

import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class PushSetActivityTest {

    @Test
    public void theSwitchStopsAndResumesThePushMessages() {
        // SettingActivity2 opens it without extras
        PushSetActivity screen = Robolectric.buildActivity(PushSetActivity.class).setup().get();
        Switch push = (Switch) screen.findViewById(R.id.push_switch);
        TextView state = (TextView) screen.findViewById(R.id.tv_push_state);
        // In a fresh test environment push has not been stopped, so the switch starts checked.
        assertTrue(push.isChecked());

        // setChecked fires the switch's change listener synchronously, so the JPush state and the
        // text are already updated when the next line runs.
        push.setChecked(false);
        assertTrue(JPushInterface.isPushStopped(screen.getApplicationContext()));
        assertEquals("已关闭，将不再收到消息推送", state.getText().toString());

        push.setChecked(true);
        assertFalse(JPushInterface.isPushStopped(screen.getApplicationContext()));
        assertEquals("已开启，新订单和消息会及时通知您", state.getText().toString());
    }
}
