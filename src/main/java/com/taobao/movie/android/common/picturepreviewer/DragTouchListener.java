package com.taobao.movie.android.common.picturepreviewer;

import android.view.MotionEvent;
import android.view.View;

import com.taobao.movie.android.common.widget.PhotoView;

/**
 * Drag-to-close of the picture preview: a one-finger, mostly vertical drag on a photo that is not
 * zoomed in moves the pager and fades the background; on release the pager goes back or slides
 * out. A second finger, or a drag right after one lifted, does not move the pager. The touch is
 * not consumed, so the photo still zooms and pans.
 */
public class DragTouchListener implements View.OnTouchListener {

    /** A finger lifted this recently ends a pinch; its drag is not a close gesture. */
    private static final long POINTER_UP_QUIET_MS = 300L;

    private final PreviewPagerFragment.PictureViewAdapter adapter;
    private final PhotoView photoView;

    public DragTouchListener(PreviewPagerFragment.PictureViewAdapter adapter, PhotoView photoView) {
        this.adapter = adapter;
        this.photoView = photoView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PreviewPagerFragment fragment = adapter.getFragment();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                PreviewPagerFragment.setStartX(fragment, event.getRawX());
                PreviewPagerFragment.setStartY(fragment, event.getRawY());
                PreviewPagerFragment.setCanMove(fragment, true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                PreviewPagerFragment.setCanMove(fragment, false);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                PreviewPagerFragment.setPointerUpTime(fragment, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - PreviewPagerFragment.getStartX(fragment);
                float dy = event.getRawY() - PreviewPagerFragment.getStartY(fragment);
                boolean notZoomed = photoView.getScale() <= photoView.getMinimumScale();
                boolean quiet = System.currentTimeMillis() - PreviewPagerFragment.getPointerUpTime(fragment) > POINTER_UP_QUIET_MS;
                if (PreviewPagerFragment.isCanMove(fragment) && event.getPointerCount() == 1 && notZoomed && quiet
                        && Math.abs(dy) > Math.abs(dx)) {
                    PreviewPagerFragment.PictureViewAdapter.onDragMove(adapter, event);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (PreviewPagerFragment.getViewPager(fragment).getTop() != PreviewPagerFragment.getRawTop(fragment)) {
                    PreviewPagerFragment.PictureViewAdapter.onDragEnd(adapter, event);
                }
                break;
            default:
                break;
        }
        return false;
    }
}
