package com.cyvera.store.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cyvera.store.StoreAppTest;
import com.talnetor.notese.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The coupon help sheet: the help topic the backend keeps for coupons, and its confirm button. */
public class CouponHelpTest extends StoreAppTest {

    @Test
    public void theSheetShowsTheCouponHelpAndConfirms() {
        // Nothing in the program opens it (GoodDetailActivity only handles its result): opened as the app's class
        CouponHelpActivity help = start(CouponHelpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponHelpActivity.class).putExtra("couponmoney", "40"));
        assertEquals("领劵￥40", shown(help, R.id.COUPON_MONEY));
        await("the help topic", () -> "如何领取优惠券？".contentEquals(help.getTitle()));
        assertTrue(Shadows.shadowOf(webView(help.findViewById(R.id.COUPON_WEB_CONTAINER))).getLastLoadDataWithBaseURL().data.contains("领券"));

        click(help.findViewById(R.id.BTN_CONFIRM));
        assertTrue(help.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(help).getResultCode());
    }
}
