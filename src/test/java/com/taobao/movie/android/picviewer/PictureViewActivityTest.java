package com.taobao.movie.android.picviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.bricks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** A film's pictures: the viewer opens on the chosen one, the title counts along as you swipe, back closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PictureViewActivityTest {
    @Test
    public void titleCountsThePicturesAndBackCloses() {
        // The image loader reads the application from Cornerstone (set at start by MovieBaseApplication.kt).
        Cornerstone.INSTANCE.init(RuntimeEnvironment.getApplication(), "tpp");
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(
                "https://example.com/1.jpg", "https://example.com/2.jpg", "https://example.com/3.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureViewActivity.class)
                .putExtra(PictureViewActivity.INTENT_EXTRA_IMAGE_URLS, urls)
                .putExtra(PictureViewActivity.INTENT_EXTRA_POSITION, 1)
                .putExtra(PictureViewActivity.SOURCE, PictureViewActivity.SOURCE_FILM);
        PictureViewActivity activity = Robolectric.buildActivity(PictureViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = activity.findViewById(R.id.titlebar_title);
        assertEquals("2/3", title.getText().toString());

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", title.getText().toString());

        activity.findViewById(R.id.titlebar_left_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
