/*
 * Fills the address form and saves it, then checks what the address list shows afterwards. type
 * writes all four fields at once. listAfter waits for the screen the save starts, checks that it
 * is the address list and that the form is finishing, then builds that list from the same intent
 * and returns its ListView. The validation test's table shows the fields are checked in order, and
 * the toast names the first one that fails.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Adding or editing a mailing address. */
@RunWith(RobolectricTestRunner.class)
public class MailAddressEditActivityTest {

    /**
     * Writes all four fields each time, so every validation case overwrites whatever the previous
     * case typed.
     */
    private static void type(MailAddressEditActivity screen, String name, String tel, String address, String code) {
        ((EditText) screen.findViewById(R.id.address_name)).setText(name);
        ((EditText) screen.findViewById(R.id.address_telphone)).setText(tel);
        ((EditText) screen.findViewById(R.id.address_detail)).setText(address);
        ((EditText) screen.findViewById(R.id.address_code)).setText(code);
    }

    /** The address list the saved form returns to, once its list is in. */
    private static ListView listAfter(MailAddressEditActivity screen) throws Exception {
        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(MailAddressActivity.class, JobKit.screenOf(next));
        assertTrue(screen.isFinishing());
        // The list is built from the very intent the form started, then its answer is awaited
        // before the rows are read.
        MailAddressActivity list = Robolectric.buildActivity(MailAddressActivity.class, next).setup().get();
        JobKit.answered();
        return (ListView) list.findViewById(R.id.mailaddress_listview);
    }

    @Test
    public void savingAFilledFormReturnsToTheAddressListWhichHoldsTheNewAddress() throws Exception {
        // Adding needs only the title extra, which also becomes the screen's title.
        MailAddressEditActivity screen = JobKit.open(MailAddressEditActivity.class, "2", JobKit.extras("address_title", "添加地址"));
        assertEquals("添加地址", JobKit.text(screen, R.id.tv_common_title));
        type(screen, "陈晓明", "13800000002", "上海市黄浦区南京东路1号", "200001");
        JobKit.click(screen, R.id.save_address);

        ListView rows = listAfter(screen);
        // The list had two addresses before the save, so the new one makes three.
        assertEquals(3, rows.getAdapter().getCount());
        assertTrue(JobKit.texts(rows).contains("上海市黄浦区南京东路1号"));
    }

    /** The list's 编辑 of the company's address 60002. */
    private static MailAddressEditActivity openEditing() throws Exception {
        // Editing passes every field as an extra, plus the address id.
        return JobKit.open(MailAddressEditActivity.class, "2", JobKit.extras(
                "address_title", "编辑地址", "name", "陈晓明", "telphone", "13800000002",
                "address_detail", "浙江省杭州市西湖区文三路100号", "postalCode", "310012", "mailAddressId", "60002"));
    }

    @Test
    public void anEditedAddressShowsItsNewFieldsInTheList() throws Exception {
        MailAddressEditActivity screen = openEditing();
        ((EditText) screen.findViewById(R.id.address_detail)).setText("浙江省杭州市西湖区文三路200号");
        JobKit.click(screen, R.id.save_address);

        ListView rows = listAfter(screen);
        // An edit keeps the count at two and shows the new detail in place of the old one.
        assertEquals(2, rows.getAdapter().getCount());
        assertTrue(JobKit.texts(rows).contains("浙江省杭州市西湖区文三路200号"));
        assertFalse(JobKit.texts(rows).contains("文三路100号"));
    }

    @Test
    public void editingStartsFromTheAddressFields() throws Exception {
        MailAddressEditActivity screen = openEditing();
        assertEquals("陈晓明", JobKit.text(screen, R.id.address_name));
        assertEquals("浙江省杭州市西湖区文三路100号", JobKit.text(screen, R.id.address_detail));
        assertEquals("310012", JobKit.text(screen, R.id.address_code));
        // The clear button beside the phone field empties it.
        JobKit.click(screen, R.id.delete_tel);
        assertEquals("", JobKit.text(screen, R.id.address_telphone));
    }

    @Test
    public void eachMissingFieldIsAskedForInOrderAndAPostcodeNeedsSixDigits() throws Exception {
        MailAddressEditActivity screen = JobKit.open(MailAddressEditActivity.class, "2", JobKit.extras("address_title", "添加地址"));
        // Each row holds name, phone, address and postcode, then the expected toast. The last
        // row's postcode has five digits, one short of the six required.
        String[][] cases = {
            {"", "13800000002", "上海市", "200001", "请填写收件人姓名"},
            {"陈晓明", "", "上海市", "200001", "请填写收件人联系电话"},
            {"陈晓明", "13800000002", "", "200001", "请填写收件人地址"},
            {"陈晓明", "13800000002", "上海市", "", "请填写邮政编码"},
            {"陈晓明", "13800000002", "上海市", "20000", "请填写正确的邮政编码"},
        };
        for (String[] c : cases) {
            type(screen, c[0], c[1], c[2], c[3]);
            JobKit.click(screen, R.id.save_address);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // After the loop, a sleep and an idle let any stray request finish. Then the test checks
        // that no screen started and the form is still open.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ScreenKit.assertNoScreenStarted(screen);
        assertFalse(screen.isFinishing());
    }
}
