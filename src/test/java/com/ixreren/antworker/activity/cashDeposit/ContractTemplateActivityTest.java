/*
 * Checks the tip text that ContractTemplateActivity shows when its template address is empty and
 * when the template cannot be downloaded. Both tests go through tipOf, which builds the activity
 * with a "pdfUrl" extra and "type" 1, checks the fixed title text and returns the tip view for the
 * test to read.
 */
package com.ixreren.antworker.activity.cashDeposit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drawing the PDF needs the device's renderer; here the screen's messages around it are checked. */
@RunWith(RobolectricTestRunner.class)
public class ContractTemplateActivityTest {

    private TextView tipOf(String pdfUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractTemplateActivity.class)
                .putExtra("pdfUrl", pdfUrl).putExtra("type", 1);
        ContractTemplateActivity screen = Robolectric.buildActivity(ContractTemplateActivity.class, intent).setup().get();
        // This check runs inside the shared helper, so every test also confirms the title.
        assertEquals("合同模板", ((TextView) screen.findViewById(R.id.tv_common_title)).getText().toString());
        return (TextView) screen.findViewById(R.id.tv_contract_tip);
    }

    @Test
    public void withoutATemplateAddressSaysThereIsNone() {
        assertEquals("暂无合同模板", tipOf("").getText().toString());
    }

    @Test
    public void aTemplateThatCannotBeDownloadedSaysLoadingFailed() throws Exception {
        // This address is not expected to serve the file, so the download fails. The failure text
        // appears only later, which is why the next line polls for it instead of asserting once.
        TextView tip = tipOf("http://127.0.0.1:1/cash_deposit.pdf");
        Backend.waitUntil(() -> "合同加载失败".equals(tip.getText().toString()));
    }
}
