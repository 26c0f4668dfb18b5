package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Identity verification, as the master's home and own page open it. */
@RunWith(RobolectricTestRunner.class)
public class ManaAuthenticationActivityTest {

    private static ManaAuthenticationActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return JobKit.open(ManaAuthenticationActivity.class, "1", new Intent().putExtra("isFormMana", 1));
    }

    @Test
    public void showsTheCardOnFileAndResubmitsIt() throws Exception {
        ManaAuthenticationActivity screen = open();
        Backend.waitUntil(() -> "姓名：王建军".equals(JobKit.text(screen, R.id.tv_name)));
        assertEquals("身份证号：340104198503120000", JobKit.text(screen, R.id.tv_shenfenhao));
        assertEquals("性别：男 民族：汉", JobKit.text(screen, R.id.tv_xingbie));
        assertEquals("合肥市公安局蜀山分局", JobKit.text(screen, R.id.tv_jiguan));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_zheng_you).getVisibility());

        JobKit.click(screen, R.id.to_title_right);
        Backend.waitUntil(screen::isFinishing);
        assertEquals("0", PreferencesUtils.getString(screen, "identityStatus"));
    }

    @Test
    public void whileASubmissionIsReviewedTheCaptureStartsEmptyAndIsRequired() throws Exception {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "identityStatus", "0");
        ManaAuthenticationActivity screen = open();
        JobKit.answered();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_zheng).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lay_zheng_you).getVisibility());
        JobKit.click(screen, R.id.to_title_right);
        assertEquals("请先完善信息", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theCardsFrontIsPhotographedAndSentForRecognition() throws Exception {
        ManaAuthenticationActivity screen = open();
        Backend.waitUntil(() -> screen.findViewById(R.id.tv_chongpai_zheng).isShown());
        JobKit.click(screen, R.id.tv_chongpai_zheng);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(com.baidu.ocr.ui.camera.CameraActivity.class, JobKit.screenOf(camera));
        assertEquals("IDCardFront", camera.getStringExtra("contentType"));

        // The camera screen's answer; the recognition service's stand-in then reports it isn't here.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_CANCELED, new Intent().putExtra("contentType", "IDCardFront"));
        Backend.waitUntil(() -> "此版本未接入证件识别服务".equals(ShadowToast.getTextOfLatestToast()));
    }
}
