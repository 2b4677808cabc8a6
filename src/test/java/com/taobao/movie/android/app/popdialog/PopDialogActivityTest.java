package com.taobao.movie.android.app.popdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.taobao.movie.android.utils.MovieCacheSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home popup (action "popmaster"): shows the message's popup once, remembers it, and closes on "close". */
@RunWith(RobolectricTestRunner.class)
public class PopDialogActivityTest {
    @Test
    public void thePopupIsShownRememberedAndClosed() {
        Application app = RuntimeEnvironment.getApplication(); // the app's own MovieApplication
        // the alert plugin's bundle (MasterMemberHelper.masterShow) on the "popmaster" action
        Intent intent = new Intent("popmaster").setPackage(app.getPackageName())
                .putExtra("url", "tbmovie://taobao.com/messagecenter?messageId=42")
                .putExtra("alert_dialog_id", "42")
                .putExtra("alert_notice_type", "master");
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(PopDialogActivity.class.getName(), target.activityInfo.name);

        PopDialogActivity activity = Robolectric.buildActivity(PopDialogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(com.taobao.movie.android.home.R.id.dialog_content) instanceof MasterPopFragment);
        assertEquals("[\"42\"]", MovieCacheSet.getDefault().getString("dont_alert_dialog_list"));

        activity.findViewById(com.taobao.movie.android.home.R.id.master_comment_close_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
