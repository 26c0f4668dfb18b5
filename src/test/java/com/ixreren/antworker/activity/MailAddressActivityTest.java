/*
 * Checks the address list screen, opened as account "2". open waits until a known address is
 * shown, so the list has loaded before any row is read. Each row carries a checkbox marking the
 * default address and an edit button whose intent carries that row's fields. The title's right
 * button opens the same edit screen for adding.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account's mailing addresses, as the account page opens them. */
@RunWith(RobolectricTestRunner.class)
public class MailAddressActivityTest {

    private MailAddressActivity open() throws Exception {
        MailAddressActivity screen = JobKit.open(MailAddressActivity.class, "2", null);
        JobKit.waitForText(screen, "浙江省杭州市西湖区文三路100号");
        return screen;
    }

    @Test
    public void listsTheAddressesWithTheDefaultCheckedAndEditsOneWithItsFields() throws Exception {
        MailAddressActivity screen = open();
        ListView rows = (ListView) screen.findViewById(R.id.mailaddress_listview);
        // The backend answers two addresses, and only the first row's box is checked.
        assertEquals(2, rows.getAdapter().getCount());
        assertTrue(((CheckBox) rows.getChildAt(0).findViewById(R.id.address_check)).isChecked());
        assertFalse(((CheckBox) rows.getChildAt(1).findViewById(R.id.address_check)).isChecked());

        // Editing the second row passes its title, id, detail and postcode as extras to the edit
        // screen.
        JobKit.click(rows.getChildAt(1).findViewById(R.id.address_update));
        Intent edit = Backend.waitForNextScreen(screen);
        assertEquals(MailAddressEditActivity.class, JobKit.screenOf(edit));
        assertEquals("编辑地址", edit.getStringExtra("address_title"));
        assertEquals("60002", edit.getStringExtra("mailAddressId"));
        assertEquals("浙江省杭州市西湖区文三路100号", edit.getStringExtra("address_detail"));
        assertEquals("310012", edit.getStringExtra("postalCode"));
    }

    @Test
    public void addOpensAnEmptyForm() throws Exception {
        MailAddressActivity screen = open();
        // The no-data notice stays hidden once rows are present.
        assertEquals(View.GONE, screen.findViewById(R.id.nodata_tv).getVisibility());
        JobKit.click(screen, R.id.to_title_right);
        Intent add = Backend.waitForNextScreen(screen);
        assertEquals(MailAddressEditActivity.class, JobKit.screenOf(add));
        assertEquals("添加地址", add.getStringExtra("address_title"));
        // Adding passes the add title and no address id at all.
        assertFalse(add.hasExtra("mailAddressId"));
    }
}
