package com.taobao.movie.android.app.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.app.oscar.ui.film.widget.PinterestImageView;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** A film's stills: under the given title, a grid of square thumbnails, three to the screen's width. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmPinterestActivityTest {
    @Test
    public void showsTheStillsThreeARow() {
        Application app = RuntimeEnvironment.getApplication();
        // The image loader reads the application from Cornerstone (set at start by MovieBaseApplication.kt).
        Cornerstone.INSTANCE.init(app, "tpp");
        ArrayList<String> stills = new ArrayList<>(Arrays.asList("https://example.com/1.jpg",
                "https://example.com/2.jpg", "https://example.com/3.jpg", "https://example.com/4.jpg"));
        Intent intent = new Intent(app, FilmPinterestActivity.class)
                .putStringArrayListExtra("KEY_SHOW_TRAILERS", stills).putExtra("KEY_TITLE", "剧照").putExtra("showid", "1001");
        FilmPinterestActivity activity = Robolectric.buildActivity(FilmPinterestActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("剧照", ((TextView) activity.findViewById(com.taobao.movie.android.component.R.id.titlebar_title)).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        assertEquals(4, grid.getAdapter().getItemCount());

        ViewGroup.LayoutParams cell = ((PinterestImageView) grid.getChildAt(1)).getImageView().getLayoutParams();
        int third = app.getResources().getDisplayMetrics().widthPixels / 3;
        assertEquals(third, cell.width);
        assertEquals(third, cell.height);
    }
}
