/*
 * Touch handling for a zoomable photo inside a pager that lets a vertical drag move the whole
 * pager. Every piece of gesture state lives on the owning fragment, reached through the adapter:
 * start coordinates, the canMove flag, the last pointer-up time and the pager's raw top. DOWN
 * records the start point. Pointer events turn dragging off and back on, MOVE drags only while the
 * photo is at scale 1, and UP either hands off to the adapter or puts the pager back. The return
 * value says whether the pager is displaced from its raw top, and that decides if the event counts
 * as consumed.
 */
package com.taobao.movie.android.picviewer;

import android.view.MotionEvent;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MPhotoView;

import unnamed.Logger4;

public class PictureViewTouchListener2 implements View.OnTouchListener {

    private static transient ISurgeon $surgeonFlag;
    final PictureViewPagerFragment.PictureViewAdapter adapter;
    final MPhotoView photoView;

    PictureViewTouchListener2(PictureViewPagerFragment.PictureViewAdapter picUrlBelongPos, MPhotoView photoImageView) {
        this.adapter = picUrlBelongPos;
        this.photoView = photoImageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, v, event})).booleanValue();
        }
        // Masking with 0xff drops the pointer-index bits, so a second finger's 0x0105 becomes 0x05
        // and matches ACTION_POINTER_DOWN.
        switch (event.getAction() & 0xff) {
            case MotionEvent.ACTION_DOWN:
                PictureViewPagerFragment.setStartY(adapter.pagerFragment, event.getRawY());
                PictureViewPagerFragment.setStartX(adapter.pagerFragment, event.getRawX());
                Logger4.log(PictureViewPagerFragment.getLogTag(adapter.pagerFragment), "Y:" + event.getRawY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                Logger4.log(PictureViewPagerFragment.getLogTag(adapter.pagerFragment), "ACTION_POINTER_DOWN:" + event.getRawY());
                // A second finger turns dragging off, so a pinch is not read as a drag.
                PictureViewPagerFragment.setCanMove(adapter.pagerFragment, false);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                Logger4.log(PictureViewPagerFragment.getLogTag(adapter.pagerFragment), "ACTION_POINTER_UP:" + event.getRawY());
                PictureViewPagerFragment.setCanMove(adapter.pagerFragment, true);
                // This timestamp feeds the 100 ms guards in MOVE and UP.
                PictureViewPagerFragment.setPointerUpTime(adapter.pagerFragment, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_MOVE:
                // Both distances are measured from the DOWN point. With dx=10 and dy=10 the
                // gesture still counts as vertical, because the test uses dy >= dx.
                float dx = Math.abs(event.getRawX() - PictureViewPagerFragment.getStartX(adapter.pagerFragment));
                float dy = Math.abs(event.getRawY() - PictureViewPagerFragment.getStartY(adapter.pagerFragment));
                /**移动*/
                if (dy >= dx && photoView.getScale() == 1.0) {
                    // A drag passes if the pager is already displaced, so a drag in progress keeps
                    // going. Otherwise it needs dragging allowed and more than 100 ms since the
                    // last finger lifted.
                    if (PictureViewPagerFragment.getViewPager(adapter.pagerFragment).getTop() != PictureViewPagerFragment.getRawTop(adapter.pagerFragment) ||
                            (PictureViewPagerFragment.getCanMove(adapter.pagerFragment) && System.currentTimeMillis() - PictureViewPagerFragment.getPointerUpTime(adapter.pagerFragment) > 100L)) {
                        PictureViewPagerFragment.PictureViewAdapter.handleTouchMove(adapter, event);
                    }
                    Logger4.log(PictureViewPagerFragment.getLogTag(adapter.pagerFragment), "onMove(event);");
                }
                Logger4.log(PictureViewPagerFragment.getLogTag(adapter.pagerFragment), "vPage.getTop():" + PictureViewPagerFragment.getViewPager(adapter.pagerFragment).getTop());
                //处理ViewPager的滚动
                if (PictureViewPagerFragment.getViewPager(adapter.pagerFragment).getTop() != PictureViewPagerFragment.getRawTop(adapter.pagerFragment)) {   //图片移动了
                    // While the pager sits off its raw top, the photo is snapped back to scale 1
                    // without animation and the pager is locked.
                    photoView.setScale(1, false);
                    PictureViewPagerFragment.getViewPager(adapter.pagerFragment).setLocked(true);
                    Logger4.log(PictureViewPagerFragment.getLogTag(adapter.pagerFragment), "vPage.setScrollEnabled(false);");
                } else {
                    PictureViewPagerFragment.getViewPager(adapter.pagerFragment).setLocked(false);
                    Logger4.log(PictureViewPagerFragment.getLogTag(adapter.pagerFragment), "vPage.setScrollEnabled(true);");
                }
                break;
            case MotionEvent.ACTION_UP:
                Logger4.log(PictureViewPagerFragment.getLogTag(adapter.pagerFragment), "ACTION_UP:" + event.getRawY());
                Logger4.log(PictureViewPagerFragment.getLogTag(adapter.pagerFragment), "pointerUpTime:" + (System.currentTimeMillis() - PictureViewPagerFragment.getPointerUpTime(adapter.pagerFragment)));
                // A release within 100 ms of a finger lifting is treated as the end of a pinch,
                // and the pager view is reset.
                if (System.currentTimeMillis() - PictureViewPagerFragment.getPointerUpTime(adapter.pagerFragment) > 100L) {
                    if (photoView.getScale() == 1.0) {
                        PictureViewPagerFragment.PictureViewAdapter.handleTouchUp(adapter, event);
                    } else {
                        // For a zoomed photo the pager is put straight back to its raw top.
                        PictureViewPagerFragment.getViewPager(adapter.pagerFragment).setTop(PictureViewPagerFragment.getRawTop(adapter.pagerFragment));
                    }
                } else {
                    PictureViewPagerFragment.PictureViewAdapter.resetView(adapter, PictureViewPagerFragment.getViewPager(adapter.pagerFragment));
                }
                break;
        }
        // When this is true, Android treats the event as consumed, so the view's own onTouchEvent
        // does not see it.
        return PictureViewPagerFragment.getViewPager(adapter.pagerFragment).getTop() != PictureViewPagerFragment.getRawTop(adapter.pagerFragment);
    }
}
