package com.taobao.movie.android.common.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.movie.android.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A link to a page that no screen handles opens the notice; confirming it closes the notice's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoAppDialogActivityTest {
    @Test
    public void theNoticeSaysSoAndConfirmingClosesIt() {
        NoAppDialogActivity activity = Robolectric.buildActivity(NoAppDialogActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        FrameLayout content = dialog.findViewById(com.taobao.movie.android.bricks.R.id.content);
        assertEquals(activity.getString(R.string.action_can_not_handle), ((TextView) content.getChildAt(0)).getText().toString());
        TextView confirm = dialog.findViewById(com.taobao.movie.android.bricks.R.id.confirm);
        assertEquals(activity.getString(R.string.action_can_not_handle_confirm), confirm.getText().toString());

        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
