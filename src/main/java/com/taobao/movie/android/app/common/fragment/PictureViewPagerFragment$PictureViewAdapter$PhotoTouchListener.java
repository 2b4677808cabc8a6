package com.taobao.movie.android.app.common.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MPhotoView;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import unnamed.LogMessageBuilder;

/**
 * The same drag-to-dismiss handling for the normal image layer, where the unzoomed scale is
 * exactly 1.
 */
public class PictureViewPagerFragment$PictureViewAdapter$PhotoTouchListener implements View.OnTouchListener {
    private static transient ISurgeon $surgeonFlag;
    final PictureViewPagerFragment.PictureViewAdapter adapter;
    final MPhotoView photoView;

    PictureViewPagerFragment$PictureViewAdapter$PhotoTouchListener(PictureViewPagerFragment.PictureViewAdapter adapter, MPhotoView photoView) {
        this.adapter = adapter;
        this.photoView = photoView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, view, event});
        } else {
            // Masked action values: 0 down, 1 up, 2 move, 5 second finger down, 6 one finger up.
            switch(event.getAction() & 255) {
            case 0:
                PictureViewPagerFragment.setStartY(this.adapter.getFragment(), event.getRawY());
                PictureViewPagerFragment.setStartX(this.adapter.getFragment(), event.getRawX());
                ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("Y:").append(event.getRawY()).toString());
                break;
            case 1:
                ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("ACTION_UP:").append(event.getRawY()).toString());
                ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("pointerUpTime:").append(System.currentTimeMillis() - PictureViewPagerFragment.getPointerUpTime(this.adapter.getFragment())).toString());
                // An up within 100ms of another finger lifting ends a pinch, so the pager only
                // springs back.
                if (System.currentTimeMillis() - PictureViewPagerFragment.getPointerUpTime(this.adapter.getFragment()) > 100L) {
                    if (this.photoView.getScale() == 1.0F) {
                        PictureViewPagerFragment.PictureViewAdapter.handleUp(this.adapter, event);
                    } else {
                        // When zoomed, the pager snaps straight to rawTop without animation.
                        PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).setTop(PictureViewPagerFragment.getRawTop(this.adapter.getFragment()));
                    }
                } else {
                    PictureViewPagerFragment.PictureViewAdapter.resetView(this.adapter, PictureViewPagerFragment.getViewPager(this.adapter.getFragment()));
                }
                break;
            case 2:
                float distanceX = Math.abs(event.getRawX() - PictureViewPagerFragment.getStartX(this.adapter.getFragment()));
                float distanceY = Math.abs(event.getRawY() - PictureViewPagerFragment.getStartY(this.adapter.getFragment()));
                // Only moves that are mostly vertical, at scale 1, drag the pager.
                if (distanceY >= distanceX && this.photoView.getScale() == 1.0F) {
                    // This reads as: already displaced, or (no second finger down and more than
                    // 100ms since one lifted). A drag already in progress keeps going even when
                    // fingers change.
                    if (PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).getTop() != PictureViewPagerFragment.getRawTop(this.adapter.getFragment()) || PictureViewPagerFragment.isCanMove(this.adapter.getFragment()) && System.currentTimeMillis() - PictureViewPagerFragment.getPointerUpTime(this.adapter.getFragment()) > 100L) {
                        PictureViewPagerFragment.PictureViewAdapter.handleMove(this.adapter, event);
                    }

                    ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), "onMove(event);");
                }

                ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("vPage.getTop():").append(PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).getTop()).toString());
                if (PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).getTop() != PictureViewPagerFragment.getRawTop(this.adapter.getFragment())) {
                    // 拖动图片时还原缩放并禁止 ViewPager 翻页
                    this.photoView.setScale(1.0F, false);
                    PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).setLocked(true);
                    ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), "vPage.setScrollEnabled(false);");
                } else {
                    PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).setLocked(false);
                    ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), "vPage.setScrollEnabled(true);");
                }
                break;
            case 5:
                ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("ACTION_POINTER_DOWN:").append(event.getRawY()).toString());
                PictureViewPagerFragment.setCanMove(this.adapter.getFragment(), false);
                break;
            case 6:
                ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("ACTION_POINTER_UP:").append(event.getRawY()).toString());
                PictureViewPagerFragment.setCanMove(this.adapter.getFragment(), true);
                PictureViewPagerFragment.setPointerUpTime(this.adapter.getFragment(), System.currentTimeMillis());
            }

            // The event is reported as handled only while the pager is displaced.
            return PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).getTop() != PictureViewPagerFragment.getRawTop(this.adapter.getFragment());
        }
    }
}
