package com.youku.middlewareservice_impl.provider.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.taobao.movie.android.app.profile.biz.motp.request.FeedbackSaveRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The network the app names (a feedback carries it; the update check wants wifi, 4g or 5g): the app-info provider gives
 * its readers' codes (1 wifi, 2..5 the mobile generation), so a phone on LTE says "4g" and on Wi-Fi "wifi".
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkInfoProviderImplTest {
    private static void connect(int type, int subtype) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void aFeedbackNamesTheMobileGenerationOrWifi() {
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals("4g", new FeedbackSaveRequest().networkType);
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPA);
        assertEquals("3g", new FeedbackSaveRequest().networkType);
        connect(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals("wifi", new FeedbackSaveRequest().networkType);
    }
}
