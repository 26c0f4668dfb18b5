/*
 * Exercises the skill screen for user "1", built through ScreenKit.skillScreen(). Its grid lists
 * three skills and its strip lists a certificate. A skill that needs a certificate can be saved
 * only once a picture for it exists. Saving stores "skillMark", and the choice shows again on a
 * new screen and on the master's profile. Two tests write "tel" and "workerId" first and then
 * build their own screen, answering the picker started from the strip with
 * JobKit.answerWithPicture.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CanDoActivityTest {

    /**
     * Built in setUp; tests that change preferences build a second screen after the change instead
     * of reusing this one.
     */
    private CanDoActivity screen;
    /**
     * The grid of this setUp screen; the tests that build their own screen use their own grid.
     */
    private GridView skills;

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        screen = ScreenKit.skillScreen();
        skills = (GridView) screen.findViewById(R.id.gv_cando);
    }

    @Test
    public void skillsWithTheirCertificatesAreSaved() throws Exception {
        // State before any tap: three skills, and one certificate already in the strip.
        assertEquals("[窗帘安装, 电路改造, 高空安装]", ShownViews.texts(skills, R.id.tv_cando_name).toString());
        assertEquals("[电工证]", ShownViews.texts(screen.findViewById(R.id.rv_cando), R.id.tv_cando_jd).toString());

        // Index 1 is the second skill; the first must already be chosen, since the saved read
        // below shows both of them on.
        ShownViews.clickItem(skills, 1);
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        Backend.waitUntil(screen::isFinishing);
        // Saving finishes the screen and writes the "1" mark.
        assertEquals("1", PreferencesUtils.getString(screen, "skillMark"));

        // Read again, the skills chosen are 窗帘安装 and 电路改造.
        GridView read = (GridView) ScreenKit.skillScreen().findViewById(R.id.gv_cando);
        List<Integer> marks = new ArrayList<>();
        // Each cell's mark is identified by the resource its background was created from, which
        // the shadow exposes.
        for (int i = 0; i < read.getChildCount(); i++) {
            marks.add(shadowOf(read.getChildAt(i).findViewById(R.id.imv_cando_choose).getBackground()).getCreatedFromResId());
        }
        int on = R.mipmap.icon_cash_deposit_select;
        int off = R.mipmap.icon_cash_deposit_unselect;
        // Worked: on, on, off means the first two skills are chosen and the third is not.
        assertEquals(Arrays.asList(on, on, off), marks);
        // So does the master's profile.
        assertEquals("窗帘安装 | 电路改造", JobKit.texts(ScreenKit.masterPage(ScreenKit.ownProfile()).findViewById(R.id.skill_layout)));
    }

    @Test
    public void aSkillWhoseCertificateIsMissingIsNotSaved() throws Exception {
        // Index 2, the third skill, needs a certificate that is not present, so the hint shows and
        // saving is refused.
        ShownViews.clickItem(skills, 2);
        assertEquals("所选技能需上传相应的证件", JobKit.text(screen, R.id.tv_cando_text));
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        assertEquals("请上传相应的证件", ShadowToast.getTextOfLatestToast());
        // The screen stays open so the certificate can still be added.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theCertificateHintLeavesOnceTheMissingPictureIsSent() throws Exception {
        // Written before own is built, so the screen exercised here is created after these values
        // exist.
        PreferencesUtils.putString(screen, "tel", "13800000001");
        PreferencesUtils.putString(screen, "workerId", "10010");
        CanDoActivity own = ScreenKit.skillScreen();
        ShownViews.clickItem((GridView) own.findViewById(R.id.gv_cando), 1);
        assertEquals(View.VISIBLE, own.findViewById(R.id.tv_cando_text).getVisibility());
        RecyclerView strip = (RecyclerView) own.findViewById(R.id.rv_cando);
        // The strip is waited on until it holds one item, and tapping that item starts the picker
        // whose intent is answered with a file.
        Backend.waitUntil(() -> strip.getChildCount() == 1);
        ShownViews.click(strip.getChildAt(0));
        JobKit.answerWithPicture(own, shadowOf(own).getNextStartedActivityForResult().intent, "cert.jpg");
        // The hint hides only after the sent picture has been taken in.
        Backend.waitUntil(() -> own.findViewById(R.id.tv_cando_text).getVisibility() == View.GONE);
    }

    @Test
    public void aCertificatePictureSentWithItsSkillCountsOnTheNextVisit() throws Exception {
        PreferencesUtils.putString(screen, "tel", "13800000001");
        PreferencesUtils.putString(screen, "workerId", "10010");
        CanDoActivity own = ScreenKit.skillScreen();
        GridView grid = (GridView) own.findViewById(R.id.gv_cando);
        ShownViews.clickItem(grid, 1);
        RecyclerView strip = (RecyclerView) own.findViewById(R.id.rv_cando);
        Backend.waitUntil(() -> strip.getChildCount() == 1);
        ShownViews.click(strip.getChildAt(0));
        JobKit.answerWithPicture(own, shadowOf(own).getNextStartedActivityForResult().intent, "cert.jpg");
        // Saving is tapped only after the strip item's marker shows for the sent picture.
        Backend.waitUntil(() -> strip.getChildAt(0).findViewById(R.id.imv_cando_jd).getVisibility() == View.VISIBLE);
        ShownViews.click(own.findViewById(R.id.to_title_right));
        Backend.waitUntil(own::isFinishing);

        // Next visit, 电路改造 chosen again takes the kept 电工证 and is saved.
        CanDoActivity again = ScreenKit.skillScreen();
        GridView read = (GridView) again.findViewById(R.id.gv_cando);
        ShownViews.clickItem(read, 1);
        // The skill starts out chosen from the last save, so the first tap clears it and the
        // second picks it again.
        ShownViews.clickItem(read, 1);
        ShownViews.click(again.findViewById(R.id.to_title_right));
        // Finishing proves the save went through, which needs the certificate kept from the
        // previous visit.
        Backend.waitUntil(again::isFinishing);
    }
}
