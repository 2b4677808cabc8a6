/*
 * Opens the popup from the main screen through an action link that carries the target url, a
 * dialog id and a notice type. It then checks the fragment the popup hosts, the id it stores and
 * that its close button ends it.
 */
package com.taobao.movie.android.app.popdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.utils.MovieCacheSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home popup (action "popmaster"): shows the message's popup once, remembers it, and closes on "close". */
@RunWith(RobolectricTestRunner.class)
public class PopDialogActivityTest {
    @Test
    public void thePopupIsShownRememberedAndClosed() {
        MainActivity main = FromStart.mainScreen();
        // the alert plugin's bundle (MasterMemberHelper.masterShow) on the "popmaster" action
        Activity activity = FromStart.open(main, "act:popmaster?url=" + android.net.Uri.encode("tbmovie://taobao.com/messagecenter?messageId=42")
                + "&alert_dialog_id=42&alert_notice_type=master");
        assertTrue(activity instanceof PopDialogActivity);
        assertTrue(((PopDialogActivity) activity).getSupportFragmentManager()
                .findFragmentById(com.taobao.movie.android.home.R.id.dialog_content) instanceof MasterPopFragment);
        // The id 42 from alert_dialog_id is kept as a JSON array of strings under this key, so the
        // whole stored text must be exactly ["42"].
        assertEquals("[\"42\"]", MovieCacheSet.getDefault().getString("dont_alert_dialog_list"));

        activity.findViewById(com.taobao.movie.android.home.R.id.master_comment_close_btn).performClick();
        // isFinishing turns true as soon as the activity calls finish, before it is destroyed.
        assertTrue(activity.isFinishing());
    }
}
