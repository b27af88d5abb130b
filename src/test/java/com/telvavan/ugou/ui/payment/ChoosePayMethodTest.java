/*
 * Builds the pay-method choice screen from an intent, with no server, and reads the two rows'
 * checkboxes through the binding. The initial check follows the isWenXinChecked extra, and the
 * WeChat row is checked when the extra is absent. A tap on a row checks it and unchecks the other.
 * It also finishes the screen with RESULT_OK and a result intent carrying the choice together with
 * the caller's extras, such as odno.
 */
package com.telvavan.ugou.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.databinding.ChoosePayMethodBinding;
import com.telvavan.ugou.ui.payment.activity.ChoosePayMethodActivity;
import com.telvavan.ugou.ui.view.ChoosePayMethodView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Choosing the pay account, WeChat or Alipay: the screen nothing in the app starts, started with the extra its code reads. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChoosePayMethodTest {

    @Before
    public void setUp() {
        // Only shared app state is reset; no stub server is started for these tests.
        CoreTestSupport.reset();
    }

    /**
     * Takes the row's last child as its checkbox; the cast throws if the layout puts anything else
     * last.
     */
    private static boolean checked(ChoosePayMethodView row) {
        return ((CheckBox) row.getChildAt(row.getChildCount() - 1)).isChecked();
    }

    @Test
    public void theTappedAccountIsHandedBackWithTheCallersExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoosePayMethodActivity.class)
                .putExtra("isWenXinChecked", false).putExtra("odno", "D1");
        ChoosePayMethodActivity activity = Robolectric.buildActivity(ChoosePayMethodActivity.class, intent).setup().get();
        ChoosePayMethodBinding b = ReflectionHelpers.getField(activity, "binding");
        assertTrue("Alipay preselected", checked(b.alipayMethodView) && !checked(b.weixinMethodView));
        b.weixinMethodView.performClick();
        assertTrue(checked(b.weixinMethodView) && !checked(b.alipayMethodView));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("isWenXinChecked", false));
        assertEquals("D1", result.getStringExtra("odno"));
    }

    @Test
    public void withoutAChoiceWeChatIsPreselectedAndAlipayCanBePicked() {
        ChoosePayMethodActivity activity = Robolectric.buildActivity(ChoosePayMethodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChoosePayMethodActivity.class)).setup().get();
        ChoosePayMethodBinding b = ReflectionHelpers.getField(activity, "binding");
        assertTrue(checked(b.weixinMethodView));
        b.alipayMethodView.performClick();
        // With true as the default, the assertion fails both when the extra is missing and when it
        // is true.
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("isWenXinChecked", true));
    }
}
