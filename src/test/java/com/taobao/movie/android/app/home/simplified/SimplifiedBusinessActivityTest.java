package com.taobao.movie.android.app.home.simplified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taobao.movie.android.component.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The one-page purchase opens on the cinemas that show the film; back on that first page closes it. */
@RunWith(RobolectricTestRunner.class)
public class SimplifiedBusinessActivityTest {
    @Test
    public void opensOnTheFilmsCinemasAndBackCloses() {
        Intent intent = new Intent("simplifiedbusiness");
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra("showid", "1001");
        intent.putExtra("showname", "长安三万里");
        assertEquals(SimplifiedBusinessActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        SimplifiedBusinessActivity page = Robolectric.buildActivity(SimplifiedBusinessActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment cinemas = page.getSupportFragmentManager().findFragmentByTag(FloatingPageName.PageCinemaListWithShow.getValue());
        assertTrue(cinemas.isVisible());
        assertEquals("1001", cinemas.getArguments().getString("KEY_MOVIE_ID"));
        assertEquals("选择影院", ((TextView) cinemas.getView().findViewById(R.id.titlebar_title)).getText().toString());

        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(page.isFinishing());
    }
}
