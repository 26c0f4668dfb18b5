/*
 * Opens the manager's profile as account "2" with blank head image, years and phone extras and a
 * name extra. The test expects the screen to show the backend's values instead, because the name
 * shown differs from the one passed. Changing the years goes through an input dialog and ends with
 * a success toast. A picked gallery picture is uploaded as the head image.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** The manager's own profile, as the account page opens it from the head image. */
@RunWith(RobolectricTestRunner.class)
public class ManagerInfoActivityTest {

    private ManagerInfoActivity open() throws Exception {
        // The blank extras leave phone, years and image to the server's answer. The name later
        // shown is not this workerName.
        return JobKit.open(ManagerInfoActivity.class, "2",
                JobKit.extras("workerHeadImg", "", "cy_year", "", "workerTel", "", "workerName", "李经理"));
    }

    @Test
    public void showsTheManagersProfile() throws Exception {
        ManagerInfoActivity screen = open();
        Backend.waitUntil(() -> "李建国".equals(JobKit.text(screen, R.id.tv_name)));
        assertEquals("13800000002", JobKit.text(screen, R.id.tv_phone));
        // The years show as the number with 年 appended.
        assertEquals("12年", JobKit.text(screen, R.id.tv_year));
    }

    @Test
    public void changingTheYearsInTheTradeSavesAndShowsThem() throws Exception {
        ManagerInfoActivity screen = open();
        Backend.waitUntil(() -> "12年".equals(JobKit.text(screen, R.id.tv_year)));
        JobKit.click(screen, R.id.update_nianxian);
        Dialog ask = ScreenKit.dialogWith(R.id.et_input_content);
        ((EditText) ask.findViewById(R.id.et_input_content)).setText("15");
        JobKit.click(ask.findViewById(R.id.tv_input_sure));

        Backend.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("15年", JobKit.text(screen, R.id.tv_year));

        // Opened again, the profile answers the years saved.
        ManagerInfoActivity again = Robolectric.buildActivity(ManagerInfoActivity.class, screen.getIntent()).setup().get();
        // A new screen built from the same intent reads 15 back, so the change was saved on the
        // backend and not only on the first screen.
        Backend.waitUntil(() -> "15年".equals(JobKit.text(again, R.id.tv_year)));
    }

    @Test
    public void aPickedPictureIsUploadedAndBecomesTheHeadImage() throws Exception {
        ManagerInfoActivity screen = open();
        // Tapping the head image starts a picker for a result, and its intent is then answered
        // with a picture file.
        JobKit.click(screen, R.id.ploygonImage);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;

        // The gallery's answer: one picture file.
        JobKit.answerWithPicture(screen, pick, "head.jpg");
        Backend.waitUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
