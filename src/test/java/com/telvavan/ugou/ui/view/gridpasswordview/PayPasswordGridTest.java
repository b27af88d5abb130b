/*
 * Drives the set-pay-password screen through a first entry and then a second entry that differs.
 * After each step it checks the grid's contents, whether the confirm button is enabled, the toast
 * and the tip text. The one grid view serves both entries and is emptied between them.
 */
package com.telvavan.ugou.ui.view.gridpasswordview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.ui.payment.activity.SetPayPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The six-box password of the set-pay-password screen: it holds at most six characters, the confirm
 * button waits for all six, and a second entry that differs starts over.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordGridTest {

    @Before
    public void setUp() {
        ActivityStack.finishAll();
    }

    /**
     * Feeds the grid one append per character, the way key presses arrive, so the six-character
     * cap is met key by key rather than by a whole string at once.
     */
    private static void type(GridPasswordView grid, String keys) {
        for (char c : keys.toCharArray()) grid.append(String.valueOf(c));
    }

    @Test
    public void sixDigitsTwiceAndADifferentSecondEntryStartsOver() {
        SetPayPwdActivity screen = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        GridPasswordView grid = screen.findViewById(R.id.password_view);
        Button confirm = screen.findViewById(R.id.confirm_button);

        type(grid, "12345");
        assertFalse(confirm.isEnabled());
        // Five keys plus two make seven, yet the grid reads "123456": the seventh key is dropped
        // once six are held.
        type(grid, "67");
        assertEquals("123456", grid.getPassWord());
        assertTrue(confirm.isEnabled());

        // The first click takes the first entry, empties the grid and disables confirm again until
        // six more keys are typed.
        confirm.performClick();
        assertEquals("", grid.getPassWord());
        assertFalse(confirm.isEnabled());
        type(grid, "654321");
        confirm.performClick();
        assertEquals("支付密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("请设置新的支付密码，用于支付验证", ((android.widget.TextView) screen.findViewById(R.id.tip_text)).getText().toString());
        assertEquals("", grid.getPassWord());
    }
}
