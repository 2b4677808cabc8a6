/*
 * Drives the drag gesture on one image page. ACTION_DOWN records the start point. ACTION_MOVE
 * treats a mostly vertical move on an unzoomed image as a drag, hands it to the adapter's
 * handleTouchMove, and locks the pager whenever it sits away from its resting top. ACTION_UP
 * either finishes the drag through handleTouchUp, restores the top, or resets the view. Gesture
 * state (start X/Y, canMove, pointerUpTime, rawTop) lives in the pager fragment and is read and
 * written through its static accessors. The event counts as consumed only while the pager is
 * displaced from rawTop.
 */
package com.taobao.movie.android.picviewer;

import android.view.MotionEvent;
import android.view.View;

import com.alibaba.pictures.subsamplingscaleimageview.SubsamplingScaleImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.Logger4;
import unnamed.StringBuilderUtil2;

public class PictureViewTouchListener implements View.OnTouchListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Its pagerFragment holds the shared gesture state that every branch reads or writes.
     */
    final PictureViewPagerFragment.PictureViewAdapter adapter;
    /**
     * Drag handling runs only while this view's scale equals its initial scale.
     */
    final SubsamplingScaleImageView imageView;

    PictureViewTouchListener(PictureViewPagerFragment.PictureViewAdapter adapter, SubsamplingScaleImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, v, event});
        }
        // Masking strips the pointer index, so second-finger POINTER_DOWN and POINTER_UP events
        // match their cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so later deltas are not affected by the pager
                // itself moving.
                PictureViewPagerFragment.setStartY(adapter.pagerFragment, event.getRawY());
                PictureViewPagerFragment.setStartX(adapter.pagerFragment, event.getRawX());
                Logger4.debug(PictureViewPagerFragment.getLogTag(adapter.pagerFragment), StringBuilderUtil2.createBuilder("Y:").append(event.getRawY()).toString());
                break;
            case MotionEvent.ACTION_UP:
                Logger4.debug(PictureViewPagerFragment.getLogTag(adapter.pagerFragment), StringBuilderUtil2.createBuilder("ACTION_UP:").append(event.getRawY()).toString());
                Logger4.debug(PictureViewPagerFragment.getLogTag(adapter.pagerFragment), StringBuilderUtil2.createBuilder("pointerUpTime:").append(System.currentTimeMillis() - PictureViewPagerFragment.getPointerUpTime(adapter.pagerFragment)).toString());
                // There is a 100 ms window after the last second finger lifts. An UP within that
                // window resets the pager instead of completing a drag; for example, a pinch that
                // ended 50 ms earlier leads to resetView.
                if (System.currentTimeMillis() - PictureViewPagerFragment.getPointerUpTime(adapter.pagerFragment) > 100) {
                    // At the initial scale the adapter finishes the drag. When zoomed, only the
                    // pager top is put back to rawTop.
                    if (imageView.getScale() == imageView.getScaleInit()) {
                        PictureViewPagerFragment.PictureViewAdapter.handleTouchUp(adapter, event);
                    } else {
                        PictureViewPagerFragment.getViewPager(adapter.pagerFragment).setTop(PictureViewPagerFragment.getRawTop(adapter.pagerFragment));
                    }
                } else {
                    PictureViewPagerFragment.PictureViewAdapter.resetView(adapter, PictureViewPagerFragment.getViewPager(adapter.pagerFragment));
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                Logger4.debug(PictureViewPagerFragment.getLogTag(adapter.pagerFragment), StringBuilderUtil2.createBuilder("ACTION_POINTER_DOWN:").append(event.getRawY()).toString());
                // A second finger disables dragging until it lifts again.
                PictureViewPagerFragment.setCanMove(adapter.pagerFragment, false);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                Logger4.debug(PictureViewPagerFragment.getLogTag(adapter.pagerFragment), StringBuilderUtil2.createBuilder("ACTION_POINTER_UP:").append(event.getRawY()).toString());
                PictureViewPagerFragment.setCanMove(adapter.pagerFragment, true);
                // This timestamp feeds the 100 ms checks in both the MOVE and UP cases.
                PictureViewPagerFragment.setPointerUpTime(adapter.pagerFragment, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaX = Math.abs(event.getRawX() - PictureViewPagerFragment.getStartX(adapter.pagerFragment));
                // The move counts as vertical when |dy| >= |dx|. For example, a start at (100,200)
                // and a current point at (130,260) give dy 60 >= dx 30, so it qualifies, provided
                // the image is not zoomed.
                if (Math.abs(event.getRawY() - PictureViewPagerFragment.getStartY(adapter.pagerFragment)) >= deltaX && imageView.getScale() == imageView.getScaleInit()) {
                    // A drag already in progress (top not equal to rawTop) keeps moving. A new
                    // drag starts only when canMove is set and more than 100 ms have passed since
                    // the last pointer up.
                    if (PictureViewPagerFragment.getViewPager(adapter.pagerFragment).getTop() != PictureViewPagerFragment.getRawTop(adapter.pagerFragment) || (PictureViewPagerFragment.getCanMove(adapter.pagerFragment) && System.currentTimeMillis() - PictureViewPagerFragment.getPointerUpTime(adapter.pagerFragment) > 100)) {
                        PictureViewPagerFragment.PictureViewAdapter.handleTouchMove(adapter, event);
                    }
                    Logger4.debug(PictureViewPagerFragment.getLogTag(adapter.pagerFragment), "onMove(event);");
                }
                Logger4.debug(PictureViewPagerFragment.getLogTag(adapter.pagerFragment), StringBuilderUtil2.createBuilder("vPage.getTop():").append(PictureViewPagerFragment.getViewPager(adapter.pagerFragment).getTop()).toString());
                if (PictureViewPagerFragment.getViewPager(adapter.pagerFragment).getTop() != PictureViewPagerFragment.getRawTop(adapter.pagerFragment)) {
                    // 页面偏离原位置时锁定ViewPager滑动
                    PictureViewPagerFragment.getViewPager(adapter.pagerFragment).setLocked(true);

                    Logger4.debug(PictureViewPagerFragment.getLogTag(adapter.pagerFragment), "vPage.setScrollEnabled(false);");
                } else {
                    // Horizontal paging is unlocked again once the pager is back at rawTop.
                    PictureViewPagerFragment.getViewPager(adapter.pagerFragment).setLocked(false);
                    Logger4.debug(PictureViewPagerFragment.getLogTag(adapter.pagerFragment), "vPage.setScrollEnabled(true);");
                }
                break;
        }

        // Returns true only while the pager is displaced, so ordinary taps and swipes still reach
        // other handlers.
        return PictureViewPagerFragment.getViewPager(adapter.pagerFragment).getTop() != PictureViewPagerFragment.getRawTop(adapter.pagerFragment);
    }
}
