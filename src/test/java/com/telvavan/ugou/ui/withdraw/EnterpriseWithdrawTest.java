/*
 * Runs EnterpriseWithdrawActivity for member 10003. setUp signs in, builds the screen, waits until
 * the balance text holds a line break, and checks that the invoice couriers were requested. The
 * long test picks a courier and fills one invoice row with number, detail, amount and an uploaded
 * photo. It then checks three submits: a mismatched invoice total is refused, a wrong pay password
 * saves nothing, and the right one stores one cash record whose money is the withdrawn amount.
 * Last, it opens that record's detail screen. The short tests cover a missing courier and an
 * amount over 10000.
 */
package com.telvavan.ugou.ui.withdraw;

import static com.telvavan.ugou.ui.wealth.WealthTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.databinding.ActivityEnterprisewithdrawBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.wealth.WealthTestSupport;
import com.telvavan.ugou.ui.withdraw.activity.EnterpriseWithdrawActivity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.telvavan.ugou.databinding.OrderViewBinding;
import com.telvavan.ugou.ui.common.adapter.UploadPhotoAdapter;
import com.telvavan.ugou.ui.withdraw.activity.EnterpriseWithdrawDetailActivity;
import com.telvavan.ugou.ui.view.gridpasswordview.GridPasswordView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An enterprise withdrawal for member 10003 (enterprise payee approved): its account, and the checks before paying. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EnterpriseWithdrawTest {
    private StubServer server;
    /**
     * The binding of the content inside llContainer; tests set its fields and click its views
     * directly.
     */
    private ActivityEnterprisewithdrawBinding b;
    private EnterpriseWithdrawActivity page;

    @Before
    public void setUp() throws Exception {
        WealthTestSupport.reset();
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000003", "888888");
        // Built with no intent extras, so the screen loads the signed-in member's company account
        // itself.
        page = Robolectric.buildActivity(EnterpriseWithdrawActivity.class).setup().get();
        b = DataBindingUtil.getBinding(page.getViewBinding().llContainer.getChildAt(0));
        // A line break in balanceText shows that the account answer has been applied.
        assertTrue("company account", settle(() -> b.balanceText.getText().toString().contains("\n")));
        // Checked here because the courier picker in the long test needs that answer.
        assertTrue("invoice couriers", server.lastRequest("i/order/loadShipInfo") != null);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void submitsWithAnInvoicePhotoAndShowsTheDetail() throws Exception {
        // The courier picker opens once the couriers' answer has come; until then a tap does nothing.
        assertTrue("courier picker", settle(() -> { b.accountInfo.performClick(); return ShadowDialog.getLatestDialog() != null; }));
        // getView builds row 0 outside the list and clicks it, choosing the first courier without
        // laying out the dialog's list.
        WealthTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class)
                .getAdapter().getView(0, null, null).performClick();
        b.expressNumberInput.setText("SF1001");
        // The first invoice row is the first child of fapiaoContainer's first child, and its
        // binding is an OrderViewBinding.
        OrderViewBinding o = DataBindingUtil.getBinding(((android.view.ViewGroup) b.fapiaoContainer.getChildAt(0)).getChildAt(0));
        o.etReceiptNumber.setText("No.001");
        o.tvReceiptDetail.performClick();
        android.widget.ListView details = WealthTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
        // performItemClick at position 0, with no view and id 0, chooses the first detail in the
        // dialog's list.
        details.performItemClick(null, 0, 0);
        o.etReceiptAmount.setText("500");
        // Applies the binding's queued changes now, before the photo list is measured.
        o.executePendingBindings();
        // Measuring exactly 1000 by 400 and laying out gives the RecyclerView its holders, so
        // position 0 is found on the next line.
        o.rvList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        o.rvList.layout(0, 0, 1000, 400);
        ((UploadPhotoAdapter.PhotoViewHolder) o.rvList.findViewHolderForAdapterPosition(0)).getBinding().uploadPhotoImage.performClick();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Finds the 从手机相册选择 entry in the photo source dialog; clicking it starts the album screen
        // for a result.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "从手机相册选择", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The album's start intent is kept so the result can be delivered back against it.
        Intent album = shadowOf(page).getNextStartedActivityForResult().intent;
        java.util.ArrayList<String> photos = new java.util.ArrayList<>();
        java.io.File png = new java.io.File(page.getCacheDir(), "invoice.png");
        // Writes the decoded bytes to invoice.png in the cache directory; that file's path is what
        // the album result returns.
        java.nio.file.Files.write(png.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        photos.add(png.getAbsolutePath());
        // Returns to the screen with result code 4 and the photos list as the album's answer.
        shadowOf(page).receiveResult(album, 4, new Intent().putExtra("photos", photos));
        b.invoiceTotal.setText("500");
        b.inputMoney.setText("500");
        // tvUploadPhoto is hidden once the upload has finished.
        assertTrue("photo uploaded", settle(() -> o.tvUploadPhoto.getVisibility() == View.GONE));
        b.invoiceTotal.setText("450"); // under the invoices' 500, though over the withdrawal
        b.inputMoney.setText("400");
        // With 450 entered against invoices of 500, commit is refused with the toast that the
        // totals differ, before any password is asked.
        b.commit.performClick();
        assertEquals("填写的发票总额和上传的发票金额不相等", ShadowToast.getTextOfLatestToast());
        // The totals agree again at 500, so from here only the password decides the outcome.
        b.invoiceTotal.setText("500");
        b.inputMoney.setText("400"); // less than the invoices cover
        // 000000 is refused; pay only opens the dialog and enters the digits, and the outcome is
        // read from the toast.
        pay("000000");
        assertTrue("wrong password", settle(() -> ShadowToast.showedToast("输入的支付密码错误!")));
        pay("654321");
        assertTrue(settle(() -> "提现成功啦".equals(ShadowToast.getTextOfLatestToast())));
        // Exactly one saveCashByCompany request in all means the wrong password sent none.
        assertEquals("the wrong password applied nothing", 1, server.requests().stream().filter(r -> r.path.equals("i/cash/saveCashByCompany")).count());
        // If several records match mebid 10003 the last one wins; if none does, record stays null
        // and the next line throws.
        JsonObject record = null;
        synchronized (server.store()) {
            for (com.google.gson.JsonElement e : server.store().list("wealth", "cashRecords"))
                if (e.getAsJsonObject().get("mebid").getAsInt() == 10003) record = e.getAsJsonObject();
        }
        assertEquals("SF1001", record.get("sendno").getAsString());
        // money is the confirmed 400 at two decimals, not the 500 the invoices cover.
        assertEquals("the amount confirmed, not the invoices' total", "400.00", record.get("money").getAsString());
        assertTrue(record.getAsJsonArray("receipts").get(0).getAsJsonObject().get("imageUrl").getAsString().length() > 0);

        // Opens the detail screen with the stored record's crcdid as an int extra.
        Intent detail = new Intent(page, EnterpriseWithdrawDetailActivity.class).putExtra("crcdid", record.get("crcdid").getAsInt());
        EnterpriseWithdrawDetailActivity shown = Robolectric.buildActivity(EnterpriseWithdrawDetailActivity.class, detail).setup().get();
        // bindingOf searches the whole window for a binding of the detail class.
        com.telvavan.ugou.databinding.ActivityEnterpriseWithdrawdetailBinding d =
                WealthTestSupport.bindingOf(shown.getWindow().getDecorView(), com.telvavan.ugou.databinding.ActivityEnterpriseWithdrawdetailBinding.class);
        // The detail is shown once one receipt row has been added for the single stored receipt.
        assertTrue("receipt shown", settle(() -> d.fapiaoContainer.getChildCount() == 1));
        assertEquals("SF1001", d.expressNumber.getText().toString());
    }

    /**
     * Presses commit, waits for a dialog holding a GridPasswordView, then sets the digits; the
     * caller waits for the toast afterwards.
     */
    private void pay(String password) throws Exception {
        b.commit.performClick();
        assertTrue("pay password asked", settle(() -> ShadowDialog.getLatestDialog().isShowing()
                && WealthTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridPasswordView.class) != null));
        WealthTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridPasswordView.class).setText(password);
    }

    @Test
    public void theInvoiceShipmentIsRequired() {
        // With an amount but no courier chosen, commit stops at the courier check; the toast is
        // read at once.
        b.inputMoney.setText("500");
        b.commit.performClick();
        assertEquals("请先选择寄送发票快递的公司", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAmountOver10000IsRefused() throws Exception {
        // Typing 20000 alone, with no commit pressed, is enough to show an alert and clear the
        // amount field.
        b.inputMoney.setText("20000");
        assertTrue(settle(() -> ShadowAlertDialog.getLatestDialog() != null && "".equals(b.inputMoney.getText().toString())));
    }
}
