/*
 * Builds the error-report activity directly with a cinema id and name, then lays out its reason
 * list. It checks the send button's enabled state as a reason is picked, a text is typed and the
 * same reason is tapped again. Send is enabled only while a reason is picked and a text is
 * written, and a second tap on the picked reason unpicks it. The plain Application in @Config
 * replaces the application class named in the manifest for this run.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A cinema's error report: it lists the reasons, and sending is allowed only with a reason picked and a text written. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CinemaErrorReportActivityTest {
    @Test
    public void sendNeedsAReasonAndAText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CinemaErrorReportActivity.class)
                .putExtra("KEY_CINEMA_ID", "1001").putExtra("cinemaname", "星光影城");
        CinemaErrorReportActivity activity = Robolectric.buildActivity(CinemaErrorReportActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Measuring with spec 0 (unspecified) and laying out at 1080 by 4000 creates holders for
        // the rows. Idling the main looper then runs posted work, so positions 1 and 5 have view
        // holders to look up.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        Button send = activity.findViewById(R.id.report_button);

        // the title, the four reasons, the text box
        assertEquals(6, list.getAdapter().getItemCount());
        // Position 0 is the title, so position 1 is the first of the four reasons.
        RecyclerView.ViewHolder firstReason = list.findViewHolderForAdapterPosition(1);
        assertEquals("影院名称有误", ((TextView) firstReason.itemView.findViewById(R.id.reason_desc)).getText().toString());
        assertFalse(send.isEnabled());

        firstReason.itemView.performClick();
        assertFalse(send.isEnabled());

        EditText text = list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.edit);
        text.setText("电话打不通");
        assertTrue(send.isEnabled());

        // Tapping the already picked reason clears the pick, which disables send even though the
        // text is still there.
        firstReason.itemView.performClick();
        assertFalse(send.isEnabled());
    }
}
