/*
 * Keeps at most one feed GIF playing in the list. Scroll-idle events, the end of a nested header
 * scroll, item removals and resume calls all run startVisibleAnim, which walks the visible adapter
 * positions, starts the first GIF item whose view is fully visible, records it as currentAniView
 * and stops every other GIF item in range. Pause and resume act on currentAniView first and fall
 * back to stopping or re-scanning the visible range. The list needs a LinearLayoutManager, which
 * is cast directly, and a CustomRecyclerAdapter, without which the scans do nothing.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.util;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.oscar.ui.homepage.behavior.MyHeaderBehavior;
import com.taobao.movie.android.common.item.feed.FeedBaseItem;
import com.taobao.movie.android.commonui.widget.TppAnimImageView;

/**
 * 屏幕上Gif的播放管理
 * 目的：让页面上最多同时存在一个Gif在播放
 * 1：列表页下滑执行播放逻辑
 * 2：滑动停止时分管一个可播放的gif，让它动起来
 * 3：gif动画暂停会停止动画，恢复时只看能不能在屏幕完全可见，不可见就找一个可见的
 */
public class HomeFeedAniViewManager extends RecyclerView.AdapterDataObserver implements MyHeaderBehavior.OnNestScrollChangedListener {

    private RecyclerView recyclerView;

    public HomeFeedAniViewManager(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Last GIF view started by startVisibleAnim; it is kept when a later scan finds none fully
     * visible, and stopping it does not clear it.
     */
    TppAnimImageView currentAniView;

    /**
     * Each call adds another listener, so repeated calls make every idle event scan the list once
     * per listener.
     */
    public void registerScrollListener() {
        if (this.recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    /*
                    在停止滑动时检查需要播放的gif
                     */
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        startVisibleAnim(recyclerView);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i1) {

                }
            });
        }
    }

    private void startVisibleAnim(RecyclerView recyclerView) {
        if (!(recyclerView == null) && recyclerView.isAttachedToWindow()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null)
                return;
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            // The layout manager reports a negative position when nothing is laid out, and the
            // scan is skipped then.
            if (firstVisiblePosition < 0 || lastVisiblePosition < 0) {
                return;
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof CustomRecyclerAdapter) {
                CustomRecyclerAdapter a = (CustomRecyclerAdapter) adapter;
                // Only the first fully visible GIF in top-to-bottom order wins; e.g. with GIF
                // items at positions 3 and 5 both fully visible, 3 starts and 5 is stopped.
                boolean firstAniViewDispatch = true;

                for (int t = firstVisiblePosition; t <= lastVisiblePosition; t++) {
                    RecyclerDataItem ditem = (RecyclerDataItem) a.getItem(t);
                    if (ditem instanceof FeedBaseItem) {
                        FeedBaseItem baseItem = (FeedBaseItem) ditem;
                        if (baseItem.shouldShowArticleGif()) {
                            if (firstAniViewDispatch && isViewFullyVisible(baseItem.getAniView())) {
                                currentAniView = baseItem.getAniView();
                                if (currentAniView != null) {
                                    currentAniView.start();
                                }
                                firstAniViewDispatch = false;
                            } else {
                                // Partly visible GIFs and any after the winner are stopped, which
                                // keeps a single one playing.
                                baseItem.getAniView().stop();
                            }
                        }
                    }
                }
            }
        }
    }

    public TppAnimImageView getCurrentAniView() {
        return currentAniView;
    }

    /**
     * Only gates onStopNestedScroll; scroll-idle, removal and explicit resume still rescan.
     */
    private boolean enabled = true;

    @Override
    public void onNestedPreScroll(int i, int i1, int i2) {

    }

    @Override
    public void onStopNestedScroll(int i) {
        if (!enabled)
            return;

        startVisibleAnim(recyclerView);
    }

    /**
     * Checks only the vertical extent: the locally visible rect must have a non-negative top and
     * cover the view's full height. E.g. a 200 px view with visible rect top 0, bottom 150 is
     * clipped and returns false.
     */
    public boolean isViewFullyVisible(View aniView) {
        if (aniView == null) {
            return false;
        }
        if (aniView.getVisibility() == View.VISIBLE && aniView.isShown()) {
            Rect rect = new Rect();
            aniView.getLocalVisibleRect(rect);
            int vheight = aniView.getHeight();
            int vtop = rect.top;
            boolean yVisible = false;
            if (vtop < 0) {
                return false;
            } else if (rect.bottom - vtop == vheight) {
                yVisible = true;
            }
            return yVisible;
        }
        return false;
    }

    /**
     * 不分管，不恢复，需要暂停
     */
    public void pauseAni(int what, Bundle objs) {
        // With a current view only that one is stopped; otherwise every visible GIF item is
        // stopped.
        if (getCurrentAniView() != null) {
            getCurrentAniView().stop();
        } else {
            stopVisibleAnim(recyclerView);
        }
    }

    /**
     * 在可见范围内寻找gif播放
     */
    public void resumeAni(int what, Bundle objs) {
        if (getCurrentAniView() != null) {
            TppAnimImageView tppAnimImageView = getCurrentAniView();
            // The current view restarts only if still fully visible; otherwise it is stopped and
            // the visible range rescanned for another.
            if (isViewFullyVisible(tppAnimImageView)) {
                tppAnimImageView.start();
            } else {
                //容错
                tppAnimImageView.stop();
                startVisibleAnim(recyclerView);
            }
        } else {
            //容错
            startVisibleAnim(recyclerView);
        }
    }

    public void resumeVisibleAnim() {
        startVisibleAnim(recyclerView);
    }

    public void stopAllAni() {
        stopVisibleAnim(recyclerView);
    }

    public void refreshVisibleAnim() {
        startVisibleAnim(recyclerView);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void stopVisibleAnim(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null)
            return;
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

        // The range is skipped when either end is negative, i.e. nothing is laid out.
        if (firstVisiblePosition < 0 | lastVisiblePosition < 0) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof CustomRecyclerAdapter) {
            CustomRecyclerAdapter a = (CustomRecyclerAdapter) adapter;
            // Stops every GIF item in the visible range without changing currentAniView.
            for (int t = firstVisiblePosition; t <= lastVisiblePosition; t++) {
                RecyclerDataItem ditem = (RecyclerDataItem) a.getItem(t);
                if (ditem instanceof FeedBaseItem) {
                    FeedBaseItem baseItem = (FeedBaseItem) ditem;
                    if (baseItem.shouldShowArticleGif()) {
                        baseItem.getAniView().stop();
                    }
                }
            }
        }
    }


    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        // After removals other items may shift fully into view, so a player is picked again.
        super.onItemRangeRemoved(positionStart, itemCount);
        if (recyclerView != null) {
            startVisibleAnim(recyclerView);
        }
    }
}
