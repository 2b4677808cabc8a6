/*
 * Ties the home page list's scrolling to its overlaid toolbar and top banner. onScrolled adds each
 * dy to a running offset, then updateToolbarBackground slides and fades the toolbar container and
 * the search bar parts, and updateBannerParallax shifts the banner for a parallax effect. Toolbar
 * opacity is taken from its own translation, so translation and alpha always move together between
 * hidden (-headerOffset, alpha 0) and shown (0, alpha 1). The status bar switches to dark mode
 * only when the toolbar is fully opaque, immersion is enabled and the status bar is not locked.
 * The recycler view is captured on the first scroll callback, so banner updates do nothing before
 * then.
 */
package com.taobao.movie.android.app.oscar.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeTopItem;
import com.taobao.movie.android.commonui.utils.ImmersionStatusBar;
import com.taobao.movie.android.commonui.widget.MSearchToolBar;
import com.taobao.movie.appinfo.util.DisplayUtil;
import com.taobao.movie.appinfo.util.LogUtil;

public class HomePageParallaxListener extends RecyclerView.OnScrollListener {
    private View toolbarContainer;
    private int backgroundColor = Color.BLACK;
    private int scrollOffset;//记录Scroll滚动的累计距离
    /**
     * Status bar height plus toolbar height. This is the distance over which the toolbar slides
     * and fades, and the unit for the search view's alpha ramp.
     */
    private int headerOffset;
    private RecyclerView recyclerView;
    private MSearchToolBar searchToolBar;
    private boolean parallaxEnabled = true;
    private boolean immersionEnabled = true;
    private boolean statusBarLocked;//状态栏是否被锁定，锁定后暂停状态栏操作
    private Activity activity;

    public HomePageParallaxListener(Activity activity, View toolbar, MSearchToolBar searchToolBar) {
        headerOffset = DisplayUtil.getStatusBarHeight(activity) + DisplayUtil.getToolbarHeight();
        this.activity = activity;
        this.toolbarContainer = toolbar;
        this.searchToolBar = searchToolBar;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // scrollOffset is only a running sum of dy values. Once the list is idle at its true top,
        // the sum is reset to zero and the toolbar is pushed fully hidden.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && recyclerView.computeVerticalScrollOffset() == 0) {
            scrollOffset = 0;
            //回滚到最顶
            updateToolbarBackground(-headerOffset, true);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.recyclerView = recyclerView;
        scrollOffset += dy;
        updateToolbarBackground(dy, true);
        updateBannerParallax(parallaxEnabled);//计算视差
    }

    protected void updateBannerParallax(boolean enabled) {
        if (recyclerView != null) {
            // first is -1 when no item is visible. That case also passes the <= 0 test, but then
            // no HomeTopItem holder is found and nothing is moved.
            int first = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findFirstVisibleItemPosition();
            if (first <= 0) {
                long currentMillis = System.currentTimeMillis();
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(first);
                if (holder instanceof HomeTopItem.ViewHolder) {
                    // The banner is moved down by a third of how far its item has scrolled up. For
                    // example, top = -300 gives translationY = 100, so the banner appears to
                    // scroll at two thirds of the list speed.
                    float top = holder.itemView.getTop();

                    if (enabled) {
                        ((HomeTopItem.ViewHolder) holder).bannerBlock.setTranslationY(-top / 3);
                    } else {
                        ((HomeTopItem.ViewHolder) holder).bannerBlock.setTranslationY(0);
                    }
                }
                LogUtil.debug("HomePageParallax", "calculationParallax costTime:" + (System.currentTimeMillis() - currentMillis));
            }
        }
    }

    /**
     * 根据Banner滚动渐变Tool背景色等以及透明度
     */
    protected void updateToolbarBackground(int dy, boolean updateStatusBar) {
        // The toolbar translation accumulates dy and is clamped to [-headerOffset, 0]. A positive
        // dy only gets the upper clamp and a negative dy only the lower one.
        if (dy != 0) {
            float lastTranslationY = toolbarContainer.getTranslationY();
            float moveY = lastTranslationY + dy;
            String scrollMessage = "offsetToolbarBackground disY:" + scrollOffset + ",dy:" + dy + ",moveY:" + moveY;
            // The search view fades in over 100 px past headerOffset. With headerOffset = 200, an
            // offset of 200 gives alpha (200 - 100) / 200 = 0.5 and an offset of 300 gives 1.0.
            // Between headerOffset + 100 and 2 * headerOffset the alpha is left as it was.
            if (Math.abs(scrollOffset) >= headerOffset && (Math.abs(scrollOffset) <= headerOffset + 100)) {
                float alphaTest = (Math.abs(scrollOffset) - 100) * 1.0f / (headerOffset);
                searchToolBar.getSearchView().setAlpha(alphaTest);
            } else if (Math.abs(scrollOffset) > headerOffset * 2) {
                searchToolBar.getSearchView().setAlpha(1f);
            }

            if (dy > 0) {//往上滚动
                if (moveY > 0) {
                    moveY = 0;
                }
            } else if (dy < 0) {//往下滚动
                if (Math.abs(scrollOffset) <= headerOffset) {
                    searchToolBar.showSearchButton();
                } else if (scrollOffset > headerOffset) {
                    return;
                }
                if (moveY < -headerOffset) {
                    moveY = -headerOffset;
                }
            }

            String moveMessage = "offsetToolbarBackground moveY:" + moveY + ",lastTranslationY:" + lastTranslationY;
            toolbarContainer.setTranslationY(moveY);
            // alpha maps the clamped translation linearly: -headerOffset gives 0 and 0 gives 1.
            // The right button gets the inverse opacity.
            float alpha = (moveY + headerOffset) / headerOffset;

            // showSearchView is called only on the transition to full opacity, not on every scroll
            // while the toolbar is already opaque.
            if (alpha == 1f && toolbarContainer.getAlpha() != 1) {
                searchToolBar.showSearchView();
            }

            toolbarContainer.setAlpha(alpha);
            searchToolBar.getRightButton().setAlpha(1 - alpha);

            //移动效果，文案颜色从白色渐渐过渡到backgroundColor
            int statusBarColor = ColorUtils.blendARGB(Color.WHITE, backgroundColor, alpha);
            if (searchToolBar.getLeftButton() != null) {
                searchToolBar.getLeftButton().setTextColor(statusBarColor);
            }

            if (updateStatusBar && !statusBarLocked) {
                if (alpha >= 1f && immersionEnabled) {//如果部分透明，就清空状态栏颜色
                    ImmersionStatusBar.setStatusBarDarkMode(activity, true);
                } else {
                    ImmersionStatusBar.setStatusBarDarkMode(activity, false);
                }
            }
        }
    }

    /**
     * 恢复初始状态
     */
    public void resetParallax() {
        // This hides the toolbar the same way scrolling to the top does, but passes false so the
        // status bar mode is not changed. The toolbar's parent is then made opaque and its buttons
        // clickable again.
        scrollOffset = 0;
        updateToolbarBackground(-headerOffset, false);
        if (searchToolBar != null) {
            if (searchToolBar.getParent() instanceof View) {
                ((View) searchToolBar.getParent()).setAlpha(1f);
                setButtonsClickable(true);
            }
        }
    }

    public void setButtonsClickable(boolean clickable) {
        if (searchToolBar != null) {
            searchToolBar.getLeftButtonView().setClickable(clickable);
            searchToolBar.getRightButton().setClickable(clickable);
        }
    }

    /**
     * The left button is recolored at once, blended at the container's current alpha, instead of
     * waiting for the next scroll.
     */
    public void setBackgroundColor(int endColor) {
        this.backgroundColor = endColor;
        float alpha = toolbarContainer.getAlpha();
        int statusBarColor = ColorUtils.blendARGB(Color.WHITE, backgroundColor, alpha);
        if (searchToolBar.getLeftButton() != null) {
            searchToolBar.getLeftButton().setTextColor(statusBarColor);
        }
    }

    /**
     * This applies immediately only if a scroll has already stored the recycler view; otherwise
     * the stored flag takes effect on the next scroll.
     */
    public void setParallaxEnabled(boolean enabled) {
        parallaxEnabled = enabled;
        updateBannerParallax(parallaxEnabled);
    }

    /**
     * The status bar mode is reapplied right away from the container's current alpha, or from 0
     * when there is no container. Unlike the scroll path, this does not check statusBarLocked.
     */
    public void setImmersionEnabled(boolean enabled) {
        immersionEnabled = enabled;
        //如果部分透明，就清空状态栏颜色
        float alpha = 0f;
        if (toolbarContainer != null) {
            alpha = toolbarContainer.getAlpha();
        }
        if (alpha >= 1f && immersionEnabled) {
            ImmersionStatusBar.setStatusBarDarkMode(activity, true);
        } else {
            ImmersionStatusBar.setStatusBarDarkMode(activity, false);
        }
    }

    public boolean getImmersionEnabled() {
        return immersionEnabled;
    }

    public void setStatusBarLocked(boolean statusBarLocked) {
        this.statusBarLocked = statusBarLocked;
    }
}
