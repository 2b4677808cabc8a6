/*
 * Drives a film detail page whose CoordinatorLayout scrolls itself to collapse a top video, while
 * a refresh view can also be shifted by pixel offsets between the top video's bottom and the top
 * block's bottom. layoutDependsOn must run first: it finds the parent, list, refresh view and top
 * block that every scroll method reads. Nested pre-scrolls pass through dispatchScroll, which
 * decides whether the refresh view moves, the coordinator scrolls, or the list keeps the motion.
 * On touch release, a shared ValueAnimator snaps to an end point by replaying per-frame deltas
 * through dispatchScroll as flings. Measurement and layout size the child around the top video, or
 * around the toolbar while video is playing.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.behavior;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;
import com.taobao.movie.android.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.SimpleAnimatorListener;
import unnamed.SmartVideoPlayManager2;
import unnamed.AppEntry;
import unnamed.ViewAnimationUtils2;
import unnamed.AppContext2;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.Logger4;

/**
 * 影片详情页滚动行为控制器，管理顶部视频区域、顶部区块与列表的联动滑动
 */
public class FilmDetailScrollViewBehavior extends CoordinatorLayout.Behavior<View>{
    private FrameLayout lottieContainer;
    /**
     * Set once the pull-down hint plays, so the next nested scroll start hides it.
     */
    private Boolean lottiePlayed = false;
    /**
     * Set by hideLottie even when no container exists, which makes showLottieHint a no-op from
     * then on.
     */
    private Boolean lottieDismissed = false;
    private OnCoordinatorActionListener actionListener;
    /**
     * Raised when a drag pulls the refresh view down, and consumed once in onStopNestedScroll.
     */
    boolean actionPending = false;

    public interface OnCoordinatorActionListener{
        /**
         * Code sent to onAction after a gesture has moved the refresh view down toward the top
         * block bottom.
         */
        int ACTION_GUID_LIST_PULL_DOWN = 1;

        void onAction( int action);
    }

    /**
     * Touch drags of the refresh view are divided by this factor and truncated, so dy 10 moves 5
     * px and dy 3 moves 1 px; flings move the full amount.
     */
    private static final Float DRAG_RATIO=2f;

    /**
     * Speed-based settle duration is the distance divided by this, in milliseconds: 300 px gives
     * 200 ms.
     */
    private static final Float SCROLL_SPEED_FACTOR=1.5f;

    private CoordinatorLayout coordinatorLayout;
    private RecyclerView recyclerView;
    /**
     * Marks a setLottieContainer call made before layoutDependsOn had bound the views;
     * layoutDependsOn replays it.
     */
    private Boolean pendingLottie= false;
    /**
     * Reset at each nested scroll start and set once the list or coordinator takes a downward
     * content motion, which then blocks pulling the refresh view for the rest of that gesture.
     */
    boolean consumedScroll;

    /**
     * Created lazily and reused, so starting a new offset animation restarts it and stops the
     * previous one.
     */
    private ValueAnimator valueAnimator;
    /**
     * True between the animator's start and end or cancel; touch scrolls are swallowed while it
     * holds.
     */
    private boolean animating;
    /**
     * Set whenever an offset animation starts and cleared only when a touch nested scroll begins,
     * so later non-touch pre-scrolls are fully consumed without moving anything.
     */
    private boolean flingActive;
    /**
     * Last animated value, used to turn absolute animator values into per-frame deltas.
     */
    private int animStartY;
    /**
     * Sign of the most recent pre-scroll dy; it chooses which snap thresholds apply on release.
     */
    private boolean scrollingDown;
    /**
     * Per-call listener that the shared animator listener forwards to; each animateOffset call
     * replaces it.
     */
    private SimpleAnimatorListener animatorListener;

    private View videoListContainer;
    private View topVideoView;
    private View topBlockView;

    private View refreshView;

    /**
     * Subtracted from the top block bottom while the horizontal video list container is visible.
     */
    public static final int TOP_BLOCK_PADDING = DensityUtil4.dp2px(12.0F);

    public static interface OnCoordinatorLayoutScrollListener
    {
        /**
         * At both call sites here, headerVisible receives topVideoHidden and type is 0.
         */
        void onScroll(int dx, int dy, int type, int totalScrollY, boolean headerVisible);
    }

    private OnCoordinatorLayoutScrollListener scrollListener;

    private MToolBar toolBar;

    private SmartVideoPlayManager2 playManager;

    /**
     * Cached result of updateTopVideoHidden; while true the scroll range is zero and nested
     * scrolls are declined.
     */
    private boolean topVideoHidden = false;

    /**
     * Also registers this behavior with the manager; passing null only clears the field.
     */
    public void setPlayManager(SmartVideoPlayManager2 playManager) {
        this.playManager = playManager;
        if (playManager != null) {
            playManager.setScrollBehavior(this);
        }
    }

    /**
     * Plays the pull-down hint only while the coordinator is unscrolled and the refresh view is
     * not pulled below the top video. Values run from 73 dp down to 0 over one second, with
     * overshoot, and reach dispatchScroll as fling deltas, mostly negative.
     */
    public void setLottieContainer(FrameLayout container) {
        this.lottieContainer= container;
        if(container==null) {
            return;
        }
        // The views come from layoutDependsOn, so an early call is deferred rather than dropped.
        if(coordinatorLayout==null||refreshView==null) {
            this.pendingLottie= true;
            return;
        }
        if(coordinatorLayout.getScrollY()>0||
            refreshView.getTop()>getTopVideoBottom()) return;

        final LottieAnimationView lav= (SafeLottieAnimationView) container.
            findViewById(R.id.film_detail_index_pull_down_lottieview);
        container.setVisibility(View.VISIBLE);
        lav.playAnimation();
        animateOffset(DensityUtil4.dp2px(73.0F),   0, 1000, new OvershootInterpolator(2), null);
        lottiePlayed = true;
        // Writes true under a fixed key through AppEntry.getAbGroups() once the hint has played.
        AppEntry.getAbGroups().putBoolean("topVideoListLottieP", true);
    }

    /**
     * Cancels the hint animation, then fades the container out over 500 ms and sets it to GONE in
     * the fade callback.
     */
    public void hideLottie()
    {
        this.lottieDismissed= true;
        if(lottieContainer==null) return ;
        SafeLottieAnimationView lav = lottieContainer.findViewById(R.id.film_detail_index_pull_down_lottieview);
        lav.cancelAnimation();
        ViewAnimationUtils2.fadeOutWithCallback(lottieContainer, 500, new Function1<Animator, Unit>(){
            @Override
            public Unit invoke(Animator animator)
            {
                lottieContainer.setVisibility(View.GONE);
                return null;
            }
        });
    }

    public FilmDetailScrollViewBehavior(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FilmDetailScrollViewBehavior()
    {
    }

    /**
     * When false, updateTopVideoHidden always yields false, whatever the playback state.
     */
    private Boolean enabled= true;

    /**
     * getLocalVisibleRect's top is how much of the video is clipped above. The header counts as
     * visible only while that stays more than 10 px short of the scroll range: with an offset of
     * 450, a clipped top of 445 reports false.
     */
    public Boolean isHeaderVisible()
    {
        if(topVideoView==null)
        {
            return false;
        }
        Rect bounds= new Rect();
        Boolean isVisible= topVideoView.getLocalVisibleRect(bounds);
        Boolean topUnhidden= bounds.top<getTopVideoOffset() - 10;
        return isVisible && topUnhidden ;
    }

    /**
     * Bottom edge that the refresh view may be pulled down to, or 0 when there is no top block.
     */
    public int getTopBlockBottom()
    {
        // TopBlock 未显示时返回 0
        if(topBlockView==null||topBlockView.getVisibility()== View.GONE)
        {
            return 0;
        }

        if(videoListContainer.getVisibility()== View.VISIBLE)
        {
            return topBlockView.getBottom() - TOP_BLOCK_PADDING;
        }

        return topBlockView.getBottom();
    }

    /**
     * CoordinatorLayout calls this for each sibling, so the lookups repeat on every call. It
     * returns true only for the view tagged as the top block, which also supplies the top video
     * and video list container.
     */
    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child,
                                   @NonNull View dependency) {
        coordinatorLayout = parent;
        View recyclerView = parent.findViewById(R.id.one_arch_recyclerView);
        refreshView = parent.findViewById(R.id.one_arch_refresh_layout);
        if(refreshView instanceof SmartRefreshLayout){
            SmartRefreshLayout smtRefreshView = (SmartRefreshLayout) refreshView;
            // Keeps the refresh layout out of nested scrolling.
            smtRefreshView.setEnableNestedScroll(false);
        }
        if(recyclerView instanceof RecyclerView){
            this.recyclerView = (RecyclerView) recyclerView;
            if (recyclerScrollListener == null) {
                recyclerScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        if (scrollListener != null) {
                            scrollListener.onScroll(dx, dy, 0, getTotalScrollY(), topVideoHidden);
                        }
                    }
                };
            }
            // Removing before adding keeps a single registration across the repeated calls.
            this.recyclerView.removeOnScrollListener(recyclerScrollListener);
            this.recyclerView.addOnScrollListener(recyclerScrollListener);
        }
        if(dependency!=null){
            Object tag = dependency.getTag();
            if(tag instanceof String&&TextUtils.equals((String) tag, ResourceUtils.getString4(R.string.tag_film_detail_top_block))){
                topBlockView = dependency;
                topVideoView = topBlockView.findViewById(R.id.top_video_layout);
                videoListContainer = topBlockView.findViewById(R.id.video_hor_list_container);
                return true;
            }
        }
        // setLottieContainer 调用时视图尚未绑定，在此补执行
        if(pendingLottie) {
            setLottieContainer(lottieContainer);
            pendingLottie= false;
        }
        return false;
    }

    private RecyclerView.OnScrollListener recyclerScrollListener;

    /**
     * Hidden means enabled, a play manager is set, the top video is absent or visible, and the
     * controller is playing. A change requests a list layout so onMeasureChild recomputes the
     * height offset.
     */
    private boolean updateTopVideoHidden() {
        boolean newHidden = false;
        if(enabled&&playManager!=null){
            boolean topEnabled = topVideoView == null || topVideoView.getVisibility() == View.VISIBLE;
            boolean playing = playManager.isControllerPlaying();
            newHidden = topEnabled && playing;
        }
        if (newHidden != topVideoHidden) {
            topVideoHidden = newHidden;
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }
        return topVideoHidden;
    }

    /**
     * Scroll range of the coordinator: the top video's measured height minus the toolbar's, so 600
     * minus 150 gives 450.
     */
    public int getTopVideoOffset()
    {
        // 顶部视频隐藏时没有偏移
        if (topVideoHidden) {
            return 0;
        }

        int topVideo = 0;
        if (topVideoView != null && topVideoView.getVisibility() != View.GONE) {
            topVideo = topVideoView.getMeasuredHeight();
        }
        int toolBarOffset=0;
        if(toolBar!=null)
        {
            toolBarOffset=toolBar.getMeasuredHeight();
        }
        return topVideo - toolBarOffset;
    }

    public int getTopVideoBottom(){
        if(topVideoView!=null&&topVideoView.getVisibility()!= View.GONE){
            return topVideoView.getBottom();
        }
        return 0;
    }

    /**
     * Duration -1 selects the speed-based duration with a decelerate curve.
     */
    private void animateSettle(int startY, int endY)
    {
        animateOffset(startY, endY, -1, null, null);
    }

    /**
     * The shared listener keeps the animating flag and forwards start, end and cancel to whichever
     * listener the latest call passed.
     */
    private void animateOffset(final int startY, final int endY,
                               final long duration, final Interpolator interpolator,
                               final SimpleAnimatorListener listener)
    {
        animatorListener= listener;
        animStartY = startY;
        if (valueAnimator == null) {
            valueAnimator = new ValueAnimator();
            valueAnimator.addUpdateListener(animation -> applyAnimatedOffset(this, animation));
            valueAnimator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    animating = false;
                    super.onAnimationCancel(animation);
                    if(animatorListener!=null)
                        animatorListener.onAnimationCancel(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animating = false;
                    if(animatorListener!=null)
                        animatorListener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animating = true;
                    if(animatorListener!=null)
                        animatorListener.onAnimationStart(animation);
                }
            });
        }
        valueAnimator.setInterpolator(interpolator == null? new DecelerateInterpolator() : interpolator);
        // For example, settling from 100 to 450 takes 350 / 1.5, truncated to 233 ms.
        final long duration0=duration==-1? (long) (Math.abs(startY - endY) /SCROLL_SPEED_FACTOR): duration;
        valueAnimator.setDuration(duration0);
        valueAnimator.setIntValues(startY, endY);
        valueAnimator.start();
        // Raised for every offset animation, so any non-touch scroll that follows is swallowed
        // until the next touch.
        flingActive = true;
    }

    /**
     * Static and passed the behavior explicitly. Each frame sends only the change since the
     * previous frame: from 300, frames at 280 and 250 dispatch -20 and then -30, with fling true
     * so the animating guard does not block them.
     */
    private static void applyAnimatedOffset( FilmDetailScrollViewBehavior behavior, ValueAnimator valueAnimator)
    {
        int actualDY = (int) valueAnimator.getAnimatedValue() - behavior.animStartY;
        behavior.animStartY = (int) valueAnimator.getAnimatedValue();
        behavior.dispatchScroll(0, actualDY, true);
    }

    /**
     * With a visible top video, the child is placed at the top video bottom, unless it already
     * sits between that and the top block bottom; then its current top is kept, so earlier offsets
     * survive a relayout. The frame extends below the parent by that top. Exceptions are
     * swallowed, printed only in debug builds, and true is always returned.
     */
    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent,@NonNull View child, int layoutDirection) {
        try {
            if (topVideoView == null || topVideoView.getVisibility() == View.GONE) {
                // 标准 CoordinatorLayout 布局
                parent.onLayoutChild(child, layoutDirection);
            } else {
                final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                final Rect mTmpRect = new Rect();

                int top = getTopVideoBottom();
                Logger4.debug("FDScrollViewBehavior","onLayoutChild: top=" + top + ", header.getBottom()=" + topVideoView.getBottom() + ", lp.topMargin=" + lp.topMargin);
                Logger4.debug("FDScrollViewBehavior","child.getTop()=" + child.getTop());
                Logger4.debug("FDScrollViewBehavior","getTopBlockBottom()=" + getTopBlockBottom());
                Logger4.debug("FDScrollViewBehavior","getTopVideoBottom()=" + getTopVideoBottom());

                if (child.getTop() >= top && child.getTop() <= getTopBlockBottom())
                {
                    top = child.getTop();
                }
                mTmpRect.set(
                        parent.getPaddingLeft() + lp.leftMargin,
                        top,
                        parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                        parent.getHeight() + top - parent.getPaddingBottom() - lp.bottomMargin);

                Rect out = new Rect();
                int gravity = lp.gravity;
                // Gravity 0 falls back to top-start so GravityCompat pins the child to the frame's
                // top-left.
                if(gravity==0) {
                    gravity = Gravity.TOP|Gravity.START;
                }
                GravityCompat.apply( gravity, child.getMeasuredWidth(),
                        child.getMeasuredHeight(), mTmpRect, out, layoutDirection);
                Logger4.debug("FDScrollViewBehavior", "out.top=" + out.top + ", out.bottom=" + out.bottom);

                child.layout(out.left, out.top, out.right, out.bottom);
            }
        } catch (Exception e) {
            if (AppContext2.isDebug()) {
                e.printStackTrace();
            }
        }

        return true;
    }

    // 测量子视图时需从可用高度中扣除的顶部偏移
    private int getMeasureHeightOffset() {
        if (updateTopVideoHidden()) {
            if (topVideoView != null && topVideoView.getVisibility() != View.GONE) {
                return topVideoView.getMeasuredHeight();
            }
            return 0;
        }
        if (topVideoView == null || topVideoView.getVisibility() == View.VISIBLE) {
            if (toolBar != null) {
                return toolBar.getMeasuredHeight();
            }
        }
        return 0;
    }

    /**
     * Handles only MATCH_PARENT and WRAP_CONTENT children once a top video is known. The parent
     * height, or parent.getHeight() when the spec size is 0, is reduced by the offset: 2000 minus
     * 150 gives 1850, EXACTLY for match and AT_MOST for wrap.
     */
    @Override
    public boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child,
                                  int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed)
    {
        int childLpHeight=child.getLayoutParams().height;
        if(childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
            || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT)
        {
            if (topVideoView != null) {
                // When fitsSystemWindows is copied from the top video, this pass skips measuring
                // and asks for a new layout.
                if (ViewCompat.getFitsSystemWindows(topVideoView)) {
                    if (!ViewCompat.getFitsSystemWindows(child)) {
                        ViewCompat.setFitsSystemWindows(child, true);

                        if (ViewCompat.getFitsSystemWindows(child)) {
                            child.requestLayout();
                            return true;
                        }
                    }
                }
                int availableHeight = getMeasureHeightOffset();
                int heightSize = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                if (heightSize == 0) {
                    heightSize = parent.getHeight();
                }
                int height = heightSize - availableHeight;
                int heightSpec = View.MeasureSpec.makeMeasureSpec(
                    height, childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                        ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightSpec, heightUsed);
                return true;
            }
        }
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec,
            widthUsed,
            parentHeightMeasureSpec, heightUsed);
    }

    /**
     * Callers need topBlockView and videoListContainer already bound by layoutDependsOn.
     */
    private boolean isTopBlockVisible() {
        if(topBlockView.getVisibility()==View.VISIBLE&&videoListContainer.getVisibility()==View.VISIBLE){
            return true;
        }else {
            return false;
        }
    }

    /**
     * True when the refresh view has been pulled below the top video bottom while the top block is
     * shown.
     */
    private boolean isRefreshOffset() {
        if(refreshView==null){
            return false;
        }
        int top = refreshView.getTop();
        if(isTopBlockVisible()&&top>getTopVideoBottom()){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // For non-touch flings from a RecyclerView, behind a remote switch read through
        // AppEntry.getNotifyGroups(), the fling is stopped at any edge it can no longer scroll
        // past, and nothing is consumed.
        if (target instanceof RecyclerView && type == ViewCompat.TYPE_NON_TOUCH && AppEntry.getNotifyGroups().isExpected("FilmDetailNestedScrollOpt", "on", true)) {
            if (dy > 0 && !target.canScrollVertically(1)) {
                ((RecyclerView) target).stopScroll();
                return;
            }
            if (dx > 0 && !target.canScrollHorizontally(1)) {
                ((RecyclerView) target).stopScroll();
                return;
            }
            if (dx < 0 && !target.canScrollHorizontally(-1)) {
                ((RecyclerView) target).stopScroll();
                return;
            }
        }
        scrollingDown = dy > 0;
        int consumediy;
        if (flingActive && type== ViewCompat.TYPE_NON_TOUCH) {
            consumediy = dy;
        } else {
            consumediy = dispatchScroll(dx, dy, false);
        }
        // Tells the nested scroll child how much vertical motion it must not apply itself.
        consumed[1] = consumediy;
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    /**
     * Sums coordinator scroll and list offset, but reports only the coordinator scroll while the
     * play manager has play data.
     */
    private int getTotalScrollY() {
        int scrollY = 0;
        if (coordinatorLayout != null) {
            scrollY = coordinatorLayout.getScrollY();
        }
        if (playManager != null && playManager.getHasPlayData()) {
            return scrollY;
        }
        if (recyclerView != null) {
            scrollY += recyclerView.computeVerticalScrollOffset();
        }
        return scrollY;
    }

    /**
     * dispatch scrolling events
     *
     * @param dx
     * @param dy
     * @param fling
     * @return dy consumed
     */
    private int dispatchScroll(int dx, int dy, boolean fling)
    {
        if(!fling&&animating)
        {
            return dy;
        }

        int consumedDy = 0;
        if(coordinatorLayout!=null)
        {
            int totalScroll=coordinatorLayout.getScrollY();

            //距离topVideo的偏移值
            int topVideoOffset=getTopVideoOffset();

            int topBlockBottom = getTopBlockBottom();

            // 获取TopVideo的bottom位置
            int topVideoBottom = getTopVideoBottom();

            // 为 false 时由 refreshView 位移消耗，CoordinatorLayout 不滚动
            boolean scrollCoordinator = true;
            if(dy>0){
                // refreshView must be bound here; it is dereferenced without a check.
                int refreshTop=refreshView.getTop();
                if(isTopBlockVisible()&&refreshTop>topVideoBottom){
                    // 先将 refreshView 上移至 TopVideo 底部
                    int finalDy=refreshTop-dy-topVideoBottom<0?refreshTop-topVideoBottom:dy;
                    if(!fling){
                        finalDy= (int) (finalDy/DRAG_RATIO);
                    }
                    refreshView.offsetTopAndBottom(-finalDy);
                    scrollCoordinator = false;
                }else if(totalScroll<topVideoOffset){
                    // Clamps to the remaining range: at 400 of 450, a dy of 80 becomes 30.
                    dy=totalScroll+dy-topVideoOffset>0?topVideoOffset-totalScroll:dy;
                }else {
                    // Already fully collapsed, so the list receives all of it.
                    dy=0;
                }
            }else {
                boolean isNotTopInfoList=recyclerView!=null&&recyclerView.canScrollVertically(-1);

                if(isNotTopInfoList&&!fling){
                    // 列表未到顶，交给列表滚动
                    consumedScroll = true;
                    dy=0;
                }else if(totalScroll>0){
                    consumedScroll = true;
                    // Stops at 0: at 30, a dy of -50 becomes -30.
                    dy= totalScroll+dy<0?-totalScroll:dy;
                }else {
                    int refreshTop=refreshView.getTop();
                    if(!isTopBlockVisible()||refreshTop>=topBlockBottom||consumedScroll){
                        dy=0;
                    }else {
                        // 下拉 refreshView 至 TopBlock 底部
                        if(refreshTop-dy-topBlockBottom>0){
                            dy=refreshTop-topBlockBottom;
                        }
                        int finalDy=fling?dy:(int) (dy/DRAG_RATIO);
                        refreshView.offsetTopAndBottom(-finalDy);
                        actionPending = true;
                        scrollCoordinator = false;
                    }
                }
            }
            // The listener below still receives dy when the refresh view moved instead of the
            // coordinator.
            this.coordinatorLayout.scrollBy(0, scrollCoordinator ? dy : 0);
            if(scrollListener!=null){
                scrollListener.onScroll(0, dy, 0, getTotalScrollY(), topVideoHidden);
            }
            consumedDy = dy;
        }
        return consumedDy;
    }

    /**
     * Each start hides a played hint, and touch starts clear flingActive. Vertical scrolls, or any
     * RecyclerView not tagged as the page list, are accepted, but nothing is accepted while the
     * top video is hidden for playback.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        if(lottiePlayed)
        {
            hideLottie();
        }
        // 新的触摸滑动开始时重置 flingActive
        if (type == ViewCompat.TYPE_TOUCH) {
            flingActive = false;
        }
        consumedScroll=false;
        boolean accept = (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        if (target instanceof RecyclerView
                && !TextUtils.equals((String) target.getTag(), ResourceUtils.getString4(R.string.tag_film_detail_page_recyclerview))) {
            accept = true;
        }

        if(accept&&!updateTopVideoHidden()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        // Snapping runs only when a touch ends and no animation is running.
        if (type == ViewCompat.TYPE_TOUCH && recyclerView != null && !animating) {
          int currentY = this.coordinatorLayout.getScrollY();

          if (currentY > 0 || isRefreshOffset()) {
              int totalScrollRange = getTopVideoOffset();

              // 取消正在运行的动画
              if (valueAnimator != null && valueAnimator.isRunning()) {
                  valueAnimator.cancel();
              }

              if (scrollingDown) { // 手势向上（dy > 0）
                  if (isRefreshOffset()) {
                      int refreshY = refreshView.getTop();
                      int total = getTopBlockBottom() - getTopVideoBottom();
                      int dy = getTopBlockBottom() - refreshY;
                      // Raising snaps up when past a quarter of the span: span 200 and 60 px
                      // raised animates 60 to 200, otherwise back to 0.
                      if (dy > total / 4 && dy < total) {
                          animateSettle(dy, total);
                      } else {
                          animateSettle(dy, 0);
                      }

                  } else {
                      // A range of 450 gives 90: 100 settles to 450, 50 settles to 0, and exactly
                      // 90 leaves the position unchanged.
                      int topBlockVisiblePoint = totalScrollRange / 5;
                      if (currentY > topBlockVisiblePoint && currentY < totalScrollRange) {
                          animateSettle(currentY, totalScrollRange);
                      } else if (currentY < topBlockVisiblePoint) {
                          animateSettle(currentY, 0);
                      }
                  }
              } else {// 手势向下（dy <= 0）

                  if (isRefreshOffset()) {
                      int refreshY = refreshView.getTop();
                      int total = getTopBlockBottom() - getTopVideoBottom();
                      int dy = getTopBlockBottom() - refreshY;
                      // Lowering keeps only what is under half the span raised; at exactly half
                      // nothing moves.
                      int allowFix = total / 2;
                      if (dy < allowFix) {
                          animateSettle(dy, 0);
                      } else if (dy > allowFix && dy < total) {
                          animateSettle(dy, total);
                      }
                  }else{
                      // A range of 450 gives 360: below it returns to 0, and between 360 and 450
                      // it completes the collapse.
                      int backToTop = 4 * totalScrollRange / 5;
                      if (currentY < backToTop) {
                          animateSettle(currentY, 0);
                      } else if (currentY > backToTop && currentY < totalScrollRange) {
                          animateSettle(currentY, totalScrollRange);
                      }
                  }
              }
          }

        }

        // Fires on any stop type after a pull-down, at most once per pull.
        if (actionPending) {
            if (actionListener != null) {
                actionListener.onAction(OnCoordinatorActionListener.ACTION_GUID_LIST_PULL_DOWN);
            }
            actionPending = false;
        }
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    /**
     * Animates 0 to 73 dp over 300 ms as upward flings, then hides the hint on end.
     */
    public void showLottieHint()
    {
        if(lottieDismissed )
            return;
        animateOffset(0, DensityUtil4.dp2px(73.0F), 300, new DecelerateInterpolator(), new SimpleAnimatorListener()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                hideLottie();
            }
        });
    }

    /**
     * 复位 refreshView 并滚动到顶部视频收起的位置
     */
    public void realignTopVideo() {

        if(refreshView!=null&&isRefreshOffset()){
            int refreshY=refreshView.getTop();
            int total=getTopBlockBottom()-getTopVideoBottom();
            int  dy=getTopBlockBottom()-refreshY;
            refreshView.offsetTopAndBottom(dy-total);
        }

        if(coordinatorLayout!=null){
            int currentY= coordinatorLayout.getScrollY();
            int totalScrollRange=getTopVideoOffset();
            if(currentY<totalScrollRange){
                animateSettle(currentY, totalScrollRange);
            }
        }
    }

    /**
     * 控制是否根据播放状态隐藏顶部视频
     * @param enabled
     */
    public void setTopVideoEnabled(boolean enabled)
    {
        this.enabled= enabled;
    }

    public void setActionListener(OnCoordinatorActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setScrollListener(OnCoordinatorLayoutScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setToolBar(MToolBar toolBar) {
        this.toolBar = toolBar;
    }
}
