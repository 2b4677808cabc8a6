package com.taobao.movie.android.picviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.bricks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 57, the picture viewer: a link to a film's picture (imageViewer, source 1) opens the viewer on it, its title counts the pictures, back closes it. */
@RunWith(RobolectricTestRunner.class)
public class PictureViewActivityTest {
    @Test
    public void aPicturesLinkOpensTheViewerAndBackCloses() {
        PictureViewActivity page = (PictureViewActivity) FromStart.open(FromStart.mainScreen(),
                "tbmovie://taobao.com/imageViewer?imgUrls=https%3A%2F%2Fexample.com%2F1.jpg&source=1");
        FromStart.idleFor(500);
        TextView title = page.findViewById(R.id.titlebar_title);
        assertEquals("1/1", title.getText().toString());

        page.findViewById(R.id.titlebar_left_btn).performClick();
        assertTrue(page.isFinishing());
    }
}
