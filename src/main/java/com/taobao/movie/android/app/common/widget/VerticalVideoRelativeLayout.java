/*
 * Makes a child RecyclerView's upward drag first scroll this layout by up to slideDistance pixels,
 * but only for a vertical video and while the list shows item 0 in full. init wires in the list,
 * the video view and the controller's watermark, and sizes the layout so it can scroll.
 * onNestedPreScroll moves the layout, the video (a third, in reverse) and the watermark together.
 * restore puts them back at rest.
 */
package com.taobao.movie.android.app.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.home.R;

import unnamed.DensityUtil4;
import unnamed.UiUtils;

public class VerticalVideoRelativeLayout extends RelativeLayout implements NestedScrollingParent2 {
    private View mvLongVideoView;
    private LinearLayoutManager linearLayoutManager;
    private boolean isVerticalVideo = false;
    /**
     * Largest scrollY this layout takes on itself; init also adds it to the layout's height.
     */
    private int slideDistance;
    private int screenWidth;
    private View waterMaskView;
    private View controllerView;

    public VerticalVideoRelativeLayout(Context context) {
        this(context, null);
    }

    public VerticalVideoRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalVideoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = DensityUtil4.getScreenWidth();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes,
        int type) {
        // Always accepts, so every nested pre-scroll from the list is offered here.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes,
        int type) {
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

    }

    @Override
    public int getNestedScrollAxes() {
        return super.getNestedScrollAxes();
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
    }

    private int moveY;
    private int dy;
    /**
     * Call before nested scrolling and after the view has layout params. The list must use a
     * LinearLayoutManager, and controllerView's context must be an Activity for isFullScreen.
     */
    public void init(RecyclerView recyclerView, View mvLongVideoView, View controllerView, boolean isVerticalVideo){
        linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.mvLongVideoView = mvLongVideoView;
        this.isVerticalVideo = isVerticalVideo;
        this.controllerView = controllerView;
        waterMaskView = controllerView.findViewById(R.id.water_mark_view);
        // Width minus 9/16 of it minus the status bar: 720 - 405 - 48 = 267.
        slideDistance = DensityUtil4.getScreenWidth()-DensityUtil4.getScreenWidth()*9/16-DensityUtil4.getStatusBarHeight();

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (isVerticalVideo && !isFullScreen()) {
            layoutParams.width = DensityUtil4.getScreenWidth();
            int navigationBaseHeight = 0;
            if (recyclerView.getContext() instanceof Activity && UiUtils.hasNavigationBar((Activity) recyclerView.getContext()) ){
                navigationBaseHeight = DensityUtil4.getNavigationBarHeight();
            }
            // Screen height less the status and navigation bars, plus slideDistance, leaves
            // exactly slideDistance of scroll room.
            layoutParams.height = DensityUtil4.getScreenHeight() + slideDistance - DensityUtil4.getStatusBarHeight()-navigationBaseHeight;
        }else{
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        setLayoutParams(layoutParams);
    }

    /**
     * True when the controller has been moved straight under the activity's content view.
     */
    protected boolean isFullScreen() {
        ViewGroup decorView = (ViewGroup) ((Activity)controllerView.getContext())
                .findViewById(android.R.id.content);
        return controllerView.getParent() == decorView;
    }

    /**
     * @param consumed true：表示滑动了
     */

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    /**
     * 快速滑动回调
     */
    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    /**
     * @param target   嵌套滑动的子view
     * @param dx       表示当手指滑动时的移动的值（手指向左滑动为负，右滑动为正）
     * @param dy（向上正）
     * @param consumed 是用来告诉child 是否滑动了，滑动了多少，dx ,dy
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @Nullable int[] consumed, int type) {
        // Returns without consuming unless vertical and at the list's top.
        if(!isVerticalVideo || linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0){
            //非竖版视频点播不进行滚动事件拦截
            return;
        }
        ViewGroup.MarginLayoutParams waterMarkParams = (ViewGroup.MarginLayoutParams) waterMaskView.getLayoutParams();
        // scrollY runs from 0 at rest to slideDistance; dy is positive for an upward finger move.
        int scrollY = getScrollY();
        if (Math.abs(scrollY) <= slideDistance) {
            // Takes only what reaches slideDistance: slideDistance 267, scrollY 200, dy 100
            // consumes 67, the video moves back 22, and the list gets 33.
            if(scrollY+dy>=slideDistance){
                //下拉时：当上移后滚动高度加上此时的dy大于slideDistance(刚好达到可悬停的高度后直接悬停,而非接近此高度时)，为了进入悬停状态滚动的距离应该是slideDistance-scrollY
                scrollBy(0, slideDistance-scrollY);
                mvLongVideoView.scrollBy(0,-(slideDistance-scrollY)/3);
                waterMarkParams.setMargins(0, waterMarkParams.topMargin + (slideDistance-scrollY), waterMarkParams.rightMargin, 0);
                consumed[1] = slideDistance-scrollY;
            }else if(scrollY+dy>0&&scrollY+dy<slideDistance){
                //下拉时：当上移后滚动高度加上此时的dy大于0(0需要重点关注，如果方向不对需要直接跳回原始状态，例如原始高度为0，上拉后scrollY应为负，下拉后dy为正)且小于slideDistance(当下的高度可悬停高度)时应直接加上此时的dy
                scrollBy(0, dy);
                mvLongVideoView.scrollBy(0, -dy/3);
                waterMarkParams.setMargins(0, waterMarkParams.topMargin+dy, waterMarkParams.rightMargin, 0);
                consumed[1] = dy;
            }else if(scrollY+dy <= 0&&scrollY>0){
                //上拉回到底部时，如果方向相反需要直接跳到底部,例如原始高度为0，上拉后scrollY应为负->正
                scrollBy(0, -scrollY);
                mvLongVideoView.scrollBy(0, -mvLongVideoView.getScrollY());
                waterMarkParams.setMargins(0, DensityUtil4.dp2px(10.0F), waterMarkParams.rightMargin, 0);
                consumed[1] = -scrollY;
            }else{
                //当手指向上移动当前scrollY<=0时，不做悬停以及水印的特殊处理，直接return 0
                consumed[1] = 0;
            }
        } else {
            //当手指向上移动且移动距离满足悬停条件时，不做悬停以及水印的特殊处理，直接return 0
            consumed[1] = 0;
        }
        // Applies the edited margin, including when nothing was consumed.
        waterMaskView.setLayoutParams(waterMarkParams);
    }

    /**
     * Returns early if init has not run. Otherwise it clears all margins and scroll offsets back
     * to rest.
     */
    public void restore() {
        if (waterMaskView == null || mvLongVideoView == null) {
            return;
        }
        ViewGroup.MarginLayoutParams waterMarkParams = (ViewGroup.MarginLayoutParams) waterMaskView.getLayoutParams();
        ViewGroup.MarginLayoutParams longParams = (ViewGroup.MarginLayoutParams) mvLongVideoView.getLayoutParams();
        longParams.setMargins(0, 0, 0, 0);
        waterMarkParams.setMargins(0, DensityUtil4.dp2px(10.0F), waterMarkParams.rightMargin, 0);
        mvLongVideoView.setLayoutParams(longParams);
        waterMaskView.setLayoutParams(waterMarkParams);
        mvLongVideoView.scrollBy(0, -mvLongVideoView.getScrollY());
        controllerView.scrollBy(0, -controllerView.getScrollY());
        scrollBy(0, -getScrollY());
        moveY = 0;
    }

    public interface OnScrollListener{
        void onScroll(int scrollY);
    }
}
