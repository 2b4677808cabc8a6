/*
 * Touch handler for one zoomable photo in the preview pager that turns a vertical drag at normal
 * zoom into a drag-to-dismiss gesture. It keeps its gesture state on the adapter's fragment
 * through PreviewPagerFragment's static accessors: the start point, whether moving is allowed, and
 * the time the last extra finger lifted. It moves or restores the pager through the adapter's
 * onDragMove, onDragEnd and animateBack. The pager's top compared with its recorded raw top shows
 * whether a drag is under way, and while they differ, sideways paging is locked and the touch is
 * consumed.
 */
package com.taobao.movie.android.common.picturepreviewer;

import android.view.MotionEvent;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.widget.PhotoView;

import unnamed.Logger4;

public class PictureTouchListener implements View.OnTouchListener {
    private static transient ISurgeon $surgeonFlag;
    final PreviewPagerFragment.PictureViewAdapter adapter;
    final PhotoView photoView;

    PictureTouchListener(PreviewPagerFragment.PictureViewAdapter adapter, PhotoView photoview){
        this.adapter=adapter;
        this.photoView = photoview;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, v, event});
        }
        boolean onInterceptTouch =false;


        // Masking strips the pointer index bits, so second-finger down and up events match the
        // POINTER cases whichever finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are stored because the pager itself moves during a drag,
                // which would shift view-relative positions.
                PreviewPagerFragment.setStartY(adapter.getFragment(), event.getRawY());
                PreviewPagerFragment.setStartX(adapter.getFragment(), event.getRawX());
                Logger4.debug(PreviewPagerFragment.getLogTag(adapter.getFragment()) , "Y:" + event.getRawY());
                break;

            //多指捏合的时候setCanMove(false);
            case MotionEvent.ACTION_POINTER_DOWN:
                Logger4.debug(PreviewPagerFragment.getLogTag(adapter.getFragment()) , "ACTION_POINTER_DOWN:" + event.getRawY());
                PreviewPagerFragment.setCanMove(adapter.getFragment(), false);
                break;
            //多指捏合的时候当其中一个手指抬起时setCanMove(true);之后立马移动会出现撕裂，所以有个判断。如果在100毫秒以内就不执行onMove()
            case MotionEvent.ACTION_POINTER_UP:
                Logger4.debug(PreviewPagerFragment.getLogTag(adapter.getFragment()) , "ACTION_POINTER_UP:" + event.getRawY());
                PreviewPagerFragment.setCanMove(adapter.getFragment(), true);
                PreviewPagerFragment.setPointerUpTime(adapter.getFragment(), System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_MOVE:
                // The distance from the down point decides the direction: starting at (100,500)
                // and now at (120,560) gives absX 20 and absY 60, which counts as vertical.
                float absX = Math.abs(event.getRawX() - PreviewPagerFragment.getStartX(adapter.getFragment()));

                float absY = Math.abs(event.getRawY() - PreviewPagerFragment.getStartY(adapter.getFragment()));
                // Only an unzoomed photo can be dragged; a zoomed one keeps its own panning.
                if (absY >= absX && photoView.getScale() == 1) {
                    // A drag already displacing the pager continues. Otherwise a drag starts only
                    // when moving is allowed and more than 100 ms have passed since a finger
                    // lifted: a pointer up at t=1000 blocks any start until after t=1100.
                    if (PreviewPagerFragment.getViewPager(adapter.getFragment()).getTop() != PreviewPagerFragment.getRawTop(adapter.getFragment()) || (PreviewPagerFragment.isCanMove(adapter.getFragment()) && System.currentTimeMillis() - PreviewPagerFragment.getPointerUpTime(adapter.getFragment()) > 100)) {
                        PreviewPagerFragment.PictureViewAdapter.onDragMove(adapter, event);
                    }
                    Logger4.debug(PreviewPagerFragment.getLogTag(adapter.getFragment()) , "onMove(event);");
                }
                Logger4.debug(PreviewPagerFragment.getLogTag(adapter.getFragment()) , "vPage.getTop():" + PreviewPagerFragment.getViewPager(adapter.getFragment()).getTop());
                // While the pager is displaced, zoom is forced back to 1 and sideways paging is
                // locked; once it is back at its raw top, paging is unlocked again.
                if (PreviewPagerFragment.getViewPager(adapter.getFragment()).getTop() != PreviewPagerFragment.getRawTop(adapter.getFragment())) {
                    photoView.setScale(1, false);
                    //不让左右滑
                    PreviewPagerFragment.getViewPager(adapter.getFragment()).setLocked(true);
                    Logger4.debug(PreviewPagerFragment.getLogTag(adapter.getFragment()) , "vPage.setScrollEnabled(false);");
                } else {
                    // 需要再放开
                    PreviewPagerFragment.getViewPager(adapter.getFragment()).setLocked(false);
                    Logger4.debug(PreviewPagerFragment.getLogTag(adapter.getFragment()) , "vPage.setScrollEnabled(true);");
                }


                break;
            case MotionEvent.ACTION_UP:
                Logger4.debug(PreviewPagerFragment.getLogTag(adapter.getFragment()), "ACTION_UP:" + event.getRawY());
                Logger4.debug(PreviewPagerFragment.getLogTag(adapter.getFragment()), "pointerUpTime:" + (System.currentTimeMillis() - PreviewPagerFragment.getPointerUpTime(adapter.getFragment())));

                // If the finger lifts within 100 ms of a pinch finger lifting, the pager snaps
                // back. Otherwise an unzoomed photo ends the drag through onDragEnd, and a zoomed
                // one just restores the pager top.
                if (System.currentTimeMillis() - PreviewPagerFragment.getPointerUpTime(adapter.getFragment()) > 100) {
                    if (photoView.getScale() == 1) {
                        PreviewPagerFragment.PictureViewAdapter.onDragEnd(adapter, event);
                    } else {
                        PreviewPagerFragment.getViewPager(adapter.getFragment()).setTop(PreviewPagerFragment.getRawTop(adapter.getFragment()));
                    }
                } else {
                    PreviewPagerFragment.PictureViewAdapter.animateBack(adapter, PreviewPagerFragment.getViewPager(adapter.getFragment()));
                }
                break;
            // A cancelled gesture snaps the pager back and unlocks paging, so the pager is left
            // neither displaced nor stuck.
            case MotionEvent.ACTION_CANCEL:
                PreviewPagerFragment.PictureViewAdapter.animateBack(adapter, PreviewPagerFragment.getViewPager(adapter.getFragment()));
                PreviewPagerFragment.getViewPager(adapter.getFragment()).setLocked(false);
                break;
        }
        // True while the pager sits off its raw top, which consumes the event; false lets the
        // photo view handle the touch itself.
        onInterceptTouch = PreviewPagerFragment.getViewPager(adapter.getFragment()).getTop() != PreviewPagerFragment.getRawTop(adapter.getFragment());
        return onInterceptTouch;
    }
}
