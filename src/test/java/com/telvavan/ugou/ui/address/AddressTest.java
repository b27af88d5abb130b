/*
 * Tests the address list and the address editor for the user signed in with 13800000001, against a
 * fresh stub server. list opens AddressManagementActivity with a madsid extra and waits until the
 * row for "望京 SOHO" is shown, and rowOf climbs from a row's text to the row's data binding. The
 * tests pick an address and read it back from the result intent. They delete rows through the
 * swipe menu, check the server's rows, and drive the editor's binding to create an address and to
 * change one. Every server-side check reads the StubServer store through OrderTestSupport.
 */
package com.telvavan.ugou.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.databinding.AddEditAddressBinding;
import com.telvavan.ugou.databinding.ItemAddressLayoutBinding;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.address.activity.AddEditAddressActivity;
import com.telvavan.ugou.ui.address.activity.AddressManagementActivity;
import com.telvavan.ugou.ui.order.OrderTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The addresses of member 10001 (1: default, Shenzhen; 2: Beijing): list, pick, delete, add and edit. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h2000dp")
public class AddressTest {
    /**
     * Started in setUp, which also signs in, and shut down in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * madsid goes straight into the intent as an extra; the tests pass 1 when picking and 0 when
     * deleting.
     */
    private AddressManagementActivity list(int madsid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressManagementActivity.class).putExtra("madsid", madsid);
        AddressManagementActivity activity = Robolectric.buildActivity(AddressManagementActivity.class, intent).setup().get();
        // Rows come from the server, so the list is ready only once address 2's text shows.
        assertTrue("list loads", OrderTestSupport.await(() -> OrderTestSupport.shows(activity.getWindow().getDecorView(), "望京 SOHO")));
        return activity;
    }

    private ItemAddressLayoutBinding rowOf(Activity activity, String text) {
        // Climbs from the view showing the text through its parents until one is bound to a row
        // layout, since the clickable parts hang off that row's binding.
        View v = OrderTestSupport.find(activity.getWindow().getDecorView(), text);
        while (!(DataBindingUtil.getBinding(v) instanceof ItemAddressLayoutBinding)) v = (View) v.getParent();
        return DataBindingUtil.getBinding(v);
    }

    @Test
    public void pickingAnAddressReturnsItToTheOrder() throws Exception {
        AddressManagementActivity activity = list(1);
        // Taps the content part of address 2's row; the activity finishes with that address as its
        // result.
        rowOf(activity, "望京 SOHO").contentBinding.contentRoot.performClick();
        assertTrue(activity.isFinishing());
        AddressDatasBean picked = (AddressDatasBean) org.robolectric.Shadows.shadowOf(activity).getResultIntent()
                .getSerializableExtra("addressDatasBean");
        // 2 is the madsid of the "望京 SOHO" row.
        assertEquals(2, picked.getMadsid());
    }

    @Test
    public void swipeDeleteRemovesAnAddressButNotTheDefault() throws Exception {
        AddressManagementActivity activity = list(0);
        // "科技园南路" is the default address 1, so deleting it only raises a toast and no dialog.
        rowOf(activity, "科技园南路").menuBinding.delete.performClick();
        assertEquals("默认地址不能删除", ShadowToast.getTextOfLatestToast());
        rowOf(activity, "望京 SOHO").menuBinding.delete.performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Deletion is asynchronous, so the test waits for row 2 to leave the store, then checks
        // that row 1 stays.
        assertTrue(OrderTestSupport.await(() -> OrderTestSupport.row(server, "addresses", "madsid", 2) == null));
        assertNotNull(OrderTestSupport.row(server, "addresses", "madsid", 1));
    }

    private AddEditAddressBinding editor(AddEditAddressActivity activity) {
        // The editor's binding is read by reflection through its "binding" field.
        return ReflectionHelpers.getField(activity, "binding");
    }

    @Test
    public void newAddressNeedsARegionThenIsSaved() throws Exception {
        AddEditAddressActivity activity = Robolectric.buildActivity(AddEditAddressActivity.class).setup().get();
        AddEditAddressBinding b = editor(activity);
        b.consigneeEdit.setText("林小雨");
        b.phoneEdit.setText("13800000001");
        b.addressEdit.setText("高新南一道 9 号");
        b.saveButton.performClick();
        // Saving without a region is refused with this toast before anything is sent.
        assertEquals("输选择所在区域", ShadowToast.getTextOfLatestToast());

        // The region picker needs the city list, so the test waits for its request.
        assertTrue(OrderTestSupport.await(() -> server.lastRequest("i/member/loadAllCityInfo") != null));
        // The condition is never true, so this waits the full time and ignores the result, letting
        // the city data settle.
        OrderTestSupport.await(() -> false);
        ((View) ReflectionHelpers.getField(b, "addressDetailLayout")).performClick();
        // Confirms the region picker with its "确定" button.
        OrderTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The picker's choice must fill in the region text.
        assertTrue(b.regionText.getText().length() > 0);
        b.addressEdit.setText("高新南一道 9 号");
        b.saveButton.performClick();
        assertTrue(OrderTestSupport.await(() -> activity.isFinishing()));
        // The save must leave four rows in the store's order addresses list.
        assertEquals(4, server.store().list("order", "addresses").size());
    }

    @Test
    public void editingAnAddressStoresTheNewStreetAddress() throws Exception {
        // Builds the bean from the stored row with Gson, so the editor opens on the server's own
        // values for address 2.
        AddressDatasBean bean = new com.google.gson.Gson().fromJson(OrderTestSupport.row(server, "addresses", "madsid", 2), AddressDatasBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditAddressActivity.class)
                .putExtra("isEdit", true).putExtra("addressDatasBean", bean);
        AddEditAddressActivity activity = Robolectric.buildActivity(AddEditAddressActivity.class, intent).setup().get();
        AddEditAddressBinding b = editor(activity);
        // The phone field is filled from the bean.
        assertEquals("13800000001", b.phoneEdit.getText().toString());
        b.addressEdit.setText("望京 SOHO T2 0909");
        b.saveButton.performClick();
        // Waits until the stored row 2 holds the new street address.
        assertTrue(OrderTestSupport.await(() -> "望京 SOHO T2 0909".equals(
                OrderTestSupport.row(server, "addresses", "madsid", 2).get("address").getAsString())));
    }
}
