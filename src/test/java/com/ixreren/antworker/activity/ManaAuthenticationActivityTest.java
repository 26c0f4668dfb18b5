/*
 * Drives identity verification as opened from the master's pages. open grants camera and storage
 * permissions, then builds the screen with isFormMana 1. photograph stands in for the camera: it
 * writes bytes at the path the camera intent named, returns the card side and hands back the
 * dialog where the read words are checked or typed. When identityStatus "0" is stored before
 * opening, the capture views start empty and submitting is refused. For the account with a card on
 * file, the card is shown, and submitting finishes the screen with identityStatus set to "0".
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Identity verification, as the master's home and own page open it. */
@RunWith(RobolectricTestRunner.class)
public class ManaAuthenticationActivityTest {

    private static ManaAuthenticationActivity open() throws Exception {
        return open("1");
    }

    /** As the role's account, or (null) as the session stored before. */
    private static ManaAuthenticationActivity open(String roleType) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the screen is built, so the tests can click the camera and gallery
        // buttons and read the intents they start.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return JobKit.open(ManaAuthenticationActivity.class, roleType, new Intent().putExtra("isFormMana", 1));
    }

    /** The camera's part: the photo at the path it was given, then its answer with the side; the app's check of the words shows. */
    private static Dialog photograph(ManaAuthenticationActivity screen, Intent camera, String side) throws Exception {
        // Writes a small file at the path the screen put in outputFilePath, before the result is
        // delivered.
        Files.write(new File(camera.getStringExtra("outputFilePath")).toPath(), new byte[]{1, 2, 3});
        // The side travels in contentType. The test answers with RESULT_CANCELED and still expects
        // the check dialog to open.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_CANCELED, new Intent().putExtra("contentType", side));
        return JobKit.dialog();
    }

    private static Dialog photographTheFront(ManaAuthenticationActivity screen, Intent camera) throws Exception {
        return photograph(screen, camera, "IDCardFront");
    }

    @Test
    public void showsTheCardOnFileAndResubmitsIt() throws Exception {
        ManaAuthenticationActivity screen = open();
        Backend.waitUntil(() -> "姓名：王建军".equals(JobKit.text(screen, R.id.tv_name)));
        assertEquals("身份证号：340104198503120000", JobKit.text(screen, R.id.tv_shenfenhao));
        assertEquals("性别：男 民族：汉", JobKit.text(screen, R.id.tv_xingbie));
        assertEquals("合肥市公安局蜀山分局", JobKit.text(screen, R.id.tv_jiguan));
        // The filled front view is visible, showing that a card is on file.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_zheng_you).getVisibility());

        JobKit.click(screen, R.id.to_title_right);
        Backend.waitUntil(screen::isFinishing);
        // Resubmitting the card stores "0" under identityStatus.
        assertEquals("0", PreferencesUtils.getString(screen, "identityStatus"));
    }

    @Test
    public void whileASubmissionIsReviewedTheCaptureStartsEmptyAndIsRequired() throws Exception {
        // With "0" stored before opening, the capture views start empty, as the checks below show.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "identityStatus", "0");
        ManaAuthenticationActivity screen = open();
        JobKit.answered();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_zheng).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lay_zheng_you).getVisibility());
        JobKit.click(screen, R.id.to_title_right);
        // Submitting with nothing captured is refused by a toast, and the screen stays open.
        assertEquals("请先完善信息", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theCardsFrontReadsNoWordsSoTheUserTypesNameAndNumberAndItIsUploaded() throws Exception {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "identityStatus", "0");
        ManaAuthenticationActivity screen = open();
        JobKit.answered();
        JobKit.click(screen, R.id.iv_1);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(com.baidu.ocr.ui.camera.CameraActivity.class, JobKit.screenOf(camera));
        // The front button asks the camera for the IDCardFront side.
        assertEquals("IDCardFront", camera.getStringExtra("contentType"));

        Dialog check = photographTheFront(screen, camera);
        EditText name = (EditText) check.findViewById(R.id.et_info_name);
        // No words were read from the photo, so the name field starts empty and the user types it.
        assertEquals("", name.getText().toString());
        name.setText("李四");
        ((EditText) check.findViewById(R.id.et_info_number)).setText("330102199001011234");
        JobKit.click(check.findViewById(R.id.tv_info_sure));

        // After confirming, the filled front view appears, showing the typed name and number.
        Backend.waitUntil(() -> screen.findViewById(R.id.lay_zheng_you).getVisibility() == View.VISIBLE);
        assertEquals("姓名：李四", JobKit.text(screen, R.id.tv_name));
        assertEquals("身份证号：330102199001011234", JobKit.text(screen, R.id.tv_shenfenhao));
    }

    @Test
    public void aRetakenFrontWithoutANameIsRefusedByTheServer() throws Exception {
        ManaAuthenticationActivity screen = open();
        Backend.waitUntil(() -> "姓名：王建军".equals(JobKit.text(screen, R.id.tv_name)));
        JobKit.click(screen, R.id.tv_chongpai_zheng);
        // Retaking the front leaves the name empty and types only a number. The new number shows
        // on the screen, but the server refuses the submission by asking for the name.
        Dialog check = photographTheFront(screen, shadowOf(screen).getNextStartedActivityForResult().intent);
        ((EditText) check.findViewById(R.id.et_info_number)).setText("330102199001011234");
        JobKit.click(check.findViewById(R.id.tv_info_sure));
        Backend.waitUntil(() -> "身份证号：330102199001011234".equals(JobKit.text(screen, R.id.tv_shenfenhao)));

        JobKit.click(screen, R.id.to_title_right);
        Backend.waitUntil(() -> "请填写身份证姓名".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aNewMastersSubmissionShowsOnHisHomeAsUnderReview() throws Exception {
        // The new master, with nothing on file.
        Application app = RuntimeEnvironment.getApplication();
        Backend.loggedIn(app, "1");
        PreferencesUtils.putString(app, "tel", "13800000001");
        PreferencesUtils.putString(app, "workerId", "10010");
        // A null role opens the screen with the master's session set just above.
        ManaAuthenticationActivity screen = open(null);
        JobKit.answered();

        // The portrait from the gallery; its upload answer shows the picture.
        JobKit.click(screen, R.id.iv_3);
        // A small file in the cache is returned as the gallery pick. Once it is uploaded, the
        // portrait view gets a picture.
        File face = new File(screen.getCacheDir(), "face.jpg");
        Files.write(face.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(face)));
        Backend.waitUntil(() -> ((ImageView) screen.findViewById(R.id.iv_photo)).getDrawable() != null);

        JobKit.click(screen, R.id.iv_1);
        Dialog front = photographTheFront(screen, shadowOf(screen).getNextStartedActivityForResult().intent);
        ((EditText) front.findViewById(R.id.et_info_name)).setText("郑新民");
        ((EditText) front.findViewById(R.id.et_info_number)).setText("330102199001011234");
        JobKit.click(front.findViewById(R.id.tv_info_sure));
        Backend.waitUntil(() -> screen.findViewById(R.id.lay_zheng_you).getVisibility() == View.VISIBLE);
        JobKit.click(screen, R.id.iv_2);
        // The back side is answered with IDCardBack, and its dialog takes the issuing authority.
        Dialog back = photograph(screen, shadowOf(screen).getNextStartedActivityForResult().intent, "IDCardBack");
        ((EditText) back.findViewById(R.id.et_info_authority)).setText("杭州市公安局西湖分局");
        JobKit.click(back.findViewById(R.id.tv_info_sure));
        Backend.waitUntil(() -> screen.findViewById(R.id.lay_fan_you).getVisibility() == View.VISIBLE);

        JobKit.click(screen, R.id.to_title_right);
        // Submission finishing the screen is the signal before the home screen is built.
        Backend.waitUntil(screen::isFinishing);

        // Back on the home, the drawer shows the review and no longer offers 去认证.
        MasterIndexActivity home = Robolectric.buildActivity(MasterIndexActivity.class).setup().get();
        // The new home shows the review status and hides both the verify link and its layout.
        Backend.waitUntil(() -> "审核中".equals(JobKit.text(home, R.id.identityStatus_status)));
        assertEquals(View.GONE, home.findViewById(R.id.identityStatus_tv).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.identityStatus_layout).getVisibility());
        JobKit.answered();
    }
}
