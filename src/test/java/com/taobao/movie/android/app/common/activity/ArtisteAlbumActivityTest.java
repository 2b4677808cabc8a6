package com.taobao.movie.android.app.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An artiste's album (page "artistalbum", opened with the count of the artiste's pictures): the grid shows the pictures, the stills of their films. */
@RunWith(RobolectricTestRunner.class)
public class ArtisteAlbumActivityTest {
    @Test
    public void showsTheArtistesPictures() {
        // 林远 directed two of the catalogue's films, three stills each
        Activity page = FromStart.open(FromStart.mainScreen(), "tbmovie://taobao.com/artistalbum?filmArtisteId=4001&pageSize=6");
        assertEquals(ArtisteAlbumActivity.class, page.getClass());
        RecyclerView grid = page.findViewById(R.id.recyclerview);
        assertTrue(FromStart.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0));
        assertEquals("共6张照片", ((TextView) page.findViewById(com.taobao.movie.android.component.R.id.titlebar_title)).getText().toString());
        assertEquals(6, grid.getAdapter().getItemCount());
    }
}
