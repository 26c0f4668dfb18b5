package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A PDF document (rules, insurance notes), as the payment and insurance screens open it. Drawing
 * the pages needs the platform's native PDF renderer, which the test host lacks; what runs here is
 * the fetch and its failure paths.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {

    @Test
    public void aDocumentThatCannotBeFetchedIsReported() throws Exception {
        PdfActivity screen = JobKit.open(PdfActivity.class, "2", JobKit.extras(
                "title", "公共责任保障简介", "pdfUrl", "/nonexistent/notice.pdf"));
        assertEquals("公共责任保障简介", JobKit.text(screen, R.id.tv_common_title));
        Backend.waitUntil(() -> "文件加载失败".equals(JobKit.text(screen, R.id.tv_tishi)));
    }

    @Test
    public void anAnswerWithoutAnAddressSaysSo() throws Exception {
        PdfActivity screen = JobKit.open(PdfActivity.class, "2", JobKit.extras("title", "会员权益条款", "pdfUrl", ""));
        assertEquals("文件地址为空，无法查看", JobKit.text(screen, R.id.tv_tishi));
    }
}
