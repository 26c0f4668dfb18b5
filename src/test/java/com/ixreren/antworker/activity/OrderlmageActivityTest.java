package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The pictures of an order by kind, as the master's order detail opens them. */
@RunWith(RobolectricTestRunner.class)
public class OrderlmageActivityTest {

    private OrderlmageActivity open() throws Exception {
        OrderlmageActivity screen = JobKit.open(OrderlmageActivity.class, "1", JobKit.extras("orderId", "DD20240501005"));
        JobKit.waitForText(screen, "1.施工前照片");
        return screen;
    }

    @Test
    public void showsThePictureKindsAndSubmittingForAcceptanceClosesTheScreen() throws Exception {
        OrderlmageActivity screen = open();
        assertTrue(JobKit.texts(screen).contains("2.完工照片"));
        assertEquals("提交验收", JobKit.text(screen, R.id.ys_button));

        JobKit.click(screen, R.id.ys_button);
        Backend.waitUntil(screen::isFinishing);
    }

    @Test
    public void editingAsksForPicturesBeforeDeleting() throws Exception {
        OrderlmageActivity screen = open();
        JobKit.click(screen, R.id.to_title_right);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button_layout).getVisibility());
        JobKit.click(screen, R.id.sure_delete_button);
        assertEquals("请选择要删除的图片", ShadowToast.getTextOfLatestToast());

        JobKit.click(screen, R.id.cancle_button);
        assertEquals(View.GONE, screen.findViewById(R.id.button_layout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.to_title_right).getVisibility());
    }
}
