/*
 * Tests DocumentsActivity, the certificate list of a role "1" login, opened with "isFormMana" set
 * to 1. Setup waits for two certificates. Helpers add a type through the title-bar popup, wait for
 * a new row or for a row under review, and find a row by its name. Tests check the shown statuses
 * and that a type already added is refused. They delete a certificate and see it gone after
 * reopening and from the master's profile, and send a picture and see it under review at the head
 * of the list. Two tests check how a sent or deleted certificate decides whether a skill can be
 * saved on CanDoActivity.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DocumentsActivityTest {

    /**
     * Reassigned by open(), so after a reopen every later read and helper works on the new screen
     * and list.
     */
    private DocumentsActivity screen;
    private RecyclerView certs;

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        open();
        Backend.waitUntil(() -> ShownViews.texts(certs, R.id.tv_document_name).size() == 2);
    }

    /**
     * Rebuilding the screen makes it read its list again; the wait for rows is left to the caller.
     */
    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentsActivity.class).putExtra("isFormMana", 1);
        screen = Robolectric.buildActivity(DocumentsActivity.class, intent).setup().get();
        certs = (RecyclerView) screen.findViewById(R.id.rv_document);
    }

    /**
     * Both the add popup and the delete popup are read from the latest PopupWindow that
     * Robolectric recorded for the application.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Picks a certificate type in the add popup; its rows start at adapter position 0. */
    private void add(int type) throws Exception {
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        // The popup's list is read only once a popup exists and is showing.
        Backend.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        RecyclerView types = (RecyclerView) popup().findViewById(R.id.rv_document_type);
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView bind its rows,
        // which getChildAt needs; type is then a child index.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 1920);
        ShownViews.click(types.getChildAt(type));
    }

    /** Adds the third type, 焊工证; the new row is the third, so the list is scrolled to it. */
    private void addWelderCertificate() throws Exception {
        add(2);
        Backend.waitUntil(() -> {
            // Scrolling to position 2 on each pass brings the new third row into the attached
            // children that ShownViews.texts reads.
            certs.scrollToPosition(2);
            return ShownViews.texts(certs, R.id.tv_document_name).contains("焊工证");
        });
    }

    /** The list read again after a picture is sent holds a certificate under review, at its head. */
    private void waitForReview() throws Exception {
        Backend.waitUntil(() -> {
            // Scrolling to the top on each pass keeps the head row, where the certificate under
            // review is expected, attached.
            certs.scrollToPosition(0);
            return ShownViews.texts(certs, R.id.tv_document_statue).contains("审核中");
        });
    }

    private View rowOf(String name) {
        // Only attached child rows are searched, so a row outside the laid-out part is not found
        // and the AssertionError names it.
        for (int i = 0; i < certs.getChildCount(); i++) {
            TextView title = (TextView) certs.getChildAt(i).findViewById(R.id.tv_document_name);
            if (title != null && name.equals(title.getText().toString())) {
                return certs.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void showsTheCertificatesWithTheirReviewAndAddsANewTypeOnce() throws Exception {
        assertEquals("[电工证, 登高证]", ShownViews.texts(certs, R.id.tv_document_name).toString());
        // The two rows show a single status text between them, a failed review.
        assertEquals("[审核失败]", ShownViews.texts(certs, R.id.tv_document_statue).toString());

        addWelderCertificate();
        assertEquals("未上传", ((TextView) rowOf("焊工证").findViewById(R.id.tv_document_statue)).getText().toString());

        // Type 0 is already in the list, so adding it again gives the toast and no new row.
        add(0);
        assertEquals("您已添加过该证件！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSavedCertificateIsDeletedOnTheServerAfterConfirming() throws Exception {
        ShownViews.click(rowOf("登高证").findViewById(R.id.tv_document_del));
        // The delete popup names the certificate it will delete; tv_clear_little confirms the
        // delete.
        assertEquals("确定删除登高证吗？", ((TextView) popup().findViewById(R.id.tv_pop_little)).getText().toString());
        ShownViews.click(popup().findViewById(R.id.tv_clear_little));
        Backend.waitUntil(() -> ShownViews.texts(certs, R.id.tv_document_name).size() == 1);
        assertEquals("[电工证]", ShownViews.texts(certs, R.id.tv_document_name).toString());
        JobKit.answered();

        // Opened again, the list the server answers no longer holds it.
        open();
        Backend.waitUntil(() -> !ShownViews.texts(certs, R.id.tv_document_name).isEmpty());
        assertEquals("[电工证]", ShownViews.texts(certs, R.id.tv_document_name).toString());
        // nor does the master's profile.
        assertEquals("电工证 | 已认证", JobKit.texts(ScreenKit.masterPage(ScreenKit.ownProfile()).findViewById(R.id.scroll_skill_layout)));
    }

    @Test
    public void aPictureForANewTypeIsSavedAndTheListReadAgainShowsItUnderReview() throws Exception {
        addWelderCertificate();
        ShownViews.click(rowOf("焊工证").findViewById(R.id.tv_document_again));
        // Sending a picture starts a GET_CONTENT pick for a result; that intent and the screen are
        // handed to JobKit.answerWithPicture.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        JobKit.answerWithPicture(screen, pick, "cert.jpg");

        // The list the screen reads again holds it, under review, ahead of the others.
        waitForReview();
        assertEquals("[焊工证, 电工证]", ShownViews.texts(certs, R.id.tv_document_name).toString());
        assertEquals("审核中", ((TextView) rowOf("焊工证").findViewById(R.id.tv_document_statue)).getText().toString());
        JobKit.answered();
        // So does the master's profile.
        assertEquals("焊工证 | 证件审核中 | 电工证 | 已认证 | 登高证 | 证件未通过",
                JobKit.texts(ScreenKit.masterPage(ScreenKit.ownProfile()).findViewById(R.id.scroll_skill_layout)));
    }

    /** The skill screen, ticking the skill at that position, then saving. */
    private static CanDoActivity tickAndSave(int skill) throws Exception {
        CanDoActivity skills = ScreenKit.skillScreen();
        ShownViews.clickItem((GridView) skills.findViewById(R.id.gv_cando), skill);
        ShownViews.click(skills.findViewById(R.id.to_title_right));
        return skills;
    }

    @Test
    public void aFailedCertificateSentAgainCountsForItsSkill() throws Exception {
        ShownViews.click(rowOf("登高证").findViewById(R.id.tv_document_again));
        JobKit.answerWithPicture(screen, shadowOf(screen).getNextStartedActivityForResult().intent, "cert.jpg");
        waitForReview();
        JobKit.answered();
        // 高空安装 needs 登高证.
        CanDoActivity skills = tickAndSave(2);
        Backend.waitUntil(skills::isFinishing);
    }

    @Test
    public void aDeletedCertificateNoLongerCountsForItsSkill() throws Exception {
        ShownViews.click(rowOf("电工证").findViewById(R.id.tv_document_del));
        ShownViews.click(popup().findViewById(R.id.tv_clear_little));
        Backend.waitUntil(() -> ShownViews.texts(certs, R.id.tv_document_name).size() == 1);
        JobKit.answered();
        // 电路改造 needs 电工证.
        CanDoActivity skills = tickAndSave(1);
        assertEquals("请上传相应的证件", ShadowToast.getTextOfLatestToast());
        assertFalse(skills.isFinishing());
    }
}
