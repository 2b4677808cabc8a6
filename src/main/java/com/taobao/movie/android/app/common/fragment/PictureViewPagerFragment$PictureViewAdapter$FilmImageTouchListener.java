package com.taobao.movie.android.app.common.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.alibaba.pictures.subsamplingscaleimageview.SubsamplingScaleImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import unnamed.LogMessageBuilder;

/**
 * Drag-to-dismiss handling for the large-image layer. The pager can be dragged only while the
 * image is at its initial scale, so a zoomed image pans instead.
 */
public class PictureViewPagerFragment$PictureViewAdapter$FilmImageTouchListener implements View.OnTouchListener {
    private static transient ISurgeon $surgeonFlag;
    final PictureViewPagerFragment.PictureViewAdapter adapter;
    final SubsamplingScaleImageView filmView;

    PictureViewPagerFragment$PictureViewAdapter$FilmImageTouchListener(PictureViewPagerFragment.PictureViewAdapter adapter, SubsamplingScaleImageView filmView) {
        this.adapter = adapter;
        this.filmView = filmView;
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
                // An up within 100ms of another finger lifting ends a pinch. In that case the
                // pager only springs back and is never dismissed.
                if (System.currentTimeMillis() - PictureViewPagerFragment.getPointerUpTime(this.adapter.getFragment()) > 100L) {
                    if (this.filmView.getScale() == this.filmView.getScaleInit()) {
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
                // Only moves that are mostly vertical, at the initial scale, drag the pager.
                if (distanceY >= distanceX && this.filmView.getScale() == this.filmView.getScaleInit()) {
                    // This reads as: already displaced, or (no second finger down and more than
                    // 100ms since one lifted). So a drag already in progress keeps going even when
                    // fingers change.
                    if (PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).getTop() != PictureViewPagerFragment.getRawTop(this.adapter.getFragment()) || PictureViewPagerFragment.isCanMove(this.adapter.getFragment()) && System.currentTimeMillis() - PictureViewPagerFragment.getPointerUpTime(this.adapter.getFragment()) > 100L) {
                        PictureViewPagerFragment.PictureViewAdapter.handleMove(this.adapter, event);
                    }

                    ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), "onMove(event);");
                }

                ShawshankLog.log(PictureViewPagerFragment.getTag(this.adapter.getFragment()), LogMessageBuilder.of("vPage.getTop():").append(PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).getTop()).toString());
                if (PictureViewPagerFragment.getViewPager(this.adapter.getFragment()).getTop() != PictureViewPagerFragment.getRawTop(this.adapter.getFragment())) {
                    // 拖动图片时禁止 ViewPager 翻页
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
