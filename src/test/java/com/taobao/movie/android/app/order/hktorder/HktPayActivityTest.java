package com.taobao.movie.android.app.order.hktorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.pelsaro.pay.sdk.util.MyHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import unnamed.PayConstants;

/** The HKT pay screen sets the wallet pay SDK's server and MPay package (index 2, as the code gives) and closes at once. */
@RunWith(RobolectricTestRunner.class)
public class HktPayActivityTest {
    @Test
    public void setsUpThePaySdkAndCloses() {
        HktPayActivity activity = Robolectric.buildActivity(HktPayActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals("https://uatpay.wallet.example/payment/", MyHttpClient.paymentBaseUrl);
        assertEquals("com.macaupass.rechargeEasy.uat", PayConstants.mpayPackage);
    }
}
