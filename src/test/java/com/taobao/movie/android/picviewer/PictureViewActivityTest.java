/*
 * Drives the picture viewer through the app's own link handling. Each test opens a tbmovie
 * imageViewer link that carries one encoded picture address from the main screen and waits for the
 * page to settle. It then either checks the title counter and the back button, or feeds a
 * hand-built drag to the photo view and reads the toolbar's alpha. The find helper walks the view
 * tree depth-first to reach the photo view inside the pager.
 */
package com.taobao.movie.android.picviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.MPhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The picture viewer: a link to a film's picture (imageViewer, source 1) opens the viewer on it, its title counts the pictures, back closes it. */
@RunWith(RobolectricTestRunner.class)
public class PictureViewActivityTest {
    @Test
    public void aPicturesLinkOpensTheViewerAndBackCloses() {
        // The link carries one URL-encoded address in imgUrls, so the counter expected below is
        // 1/1; the cast throws if the link opens any other activity.
        PictureViewActivity page = (PictureViewActivity) FromStart.open(FromStart.mainScreen(),
                "tbmovie://taobao.com/imageViewer?imgUrls=https%3A%2F%2Fexample.com%2F1.jpg&source=1");
        // The wait comes before the title is read, since the assertion needs the counter already
        // filled in.
        FromStart.idleFor(500);
        TextView title = page.findViewById(R.id.titlebar_title);
        assertEquals("1/1", title.getText().toString());

        // The title bar's left button is the back path here; isFinishing turns true once the page
        // has called finish.
        page.findViewById(R.id.titlebar_left_btn).performClick();
        assertTrue(page.isFinishing());
    }

    /** A short drag down fades the bar with the background; let go, the picture snaps back and the bar is whole again. */
    @Test
    public void aShortDragFadesTheBarAndLettingGoBringsItBack() {
        PictureViewActivity page = (PictureViewActivity) FromStart.open(FromStart.mainScreen(),
                "tbmovie://taobao.com/imageViewer?imgUrls=https%3A%2F%2Fexample.com%2F1.jpg&source=1");
        FromStart.idleFor(500);
        // The viewer is read from the page's fragment field and cast, so that field must hold the
        // pager fragment for the statics below to work.
        PictureViewPagerFragment viewer = (PictureViewPagerFragment) page.fragment;
        View bar = PictureViewPagerFragment.getToolBar(viewer);
        MPhotoView picture = find(PictureViewPagerFragment.getViewPager(viewer), MPhotoView.class);
        assertNotNull(picture);
        // a tenth of the screen: the background keeps 255 - 76 = 179 of 255
        int drag = PictureViewPagerFragment.getScreenHeight(viewer) / 10;

        // Down at (100,100), a move 20 ms later straight down by drag pixels, then up at the same
        // point 40 ms later; x never changes, so only vertical travel counts.
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, 100 + drag, 0));
        // 179/255 is about 0.702; the 0.02 tolerance absorbs rounding in the integer background
        // alpha and in the screen height divided by ten.
        assertEquals(179 / 255f, bar.getAlpha(), 0.02f);

        picture.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 100, 100 + drag, 0));
        // The idle after release gives the snap-back time to run before the bar's alpha is read
        // again.
        FromStart.idleFor(500);
        assertEquals(1f, bar.getAlpha(), 0.01f);
    }

    /**
     * Returns the view itself if it is of the type, else the first match among its children in
     * child order, recursing into nested groups; null when neither the view nor any descendant
     * matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
