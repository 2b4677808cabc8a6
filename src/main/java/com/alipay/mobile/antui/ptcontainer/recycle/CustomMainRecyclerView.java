/*
 * A RecyclerView that adds pull-to-refresh on top of the header, footer and container handling of
 * CustomMainRecyclerAdapter. While the list sits at its top, touch moves turn half the finger
 * travel into a pull height. That height moves the loading view's top margin inside a FrameLayout
 * that also holds the first header, the anchor. On release past the refresh distance the view
 * starts loading and notifies listeners; a shorter pull is animated back by CollapseAnimator. A
 * refresh ends through stopRefresh on the main thread, the loading view's appeared callback,
 * scroll idle or onPause, and mInRefreshing, mRefreshOperationValid and RefreshTaskState's end
 * flag coordinate these paths. Most other public methods act only when the adapter is a
 * CustomMainRecyclerAdapter and otherwise do nothing.
 */
package com.alipay.mobile.antui.ptcontainer.recycle;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.load.AbsLoadingView;
import com.alipay.mobile.antui.load.AntLoadingView;
import com.alipay.mobile.antui.ptcontainer.recycle.widget.NestedScrollRecyclerView;
import com.alipay.mobile.antui.utils.AuiLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LoadingListener so that animateLoadingView can register this view and receive
 * onLoadingAppeared once loading is showing.
 */
public class CustomMainRecyclerView extends NestedScrollRecyclerView implements
		AbsLoadingView.LoadingListener {

	private static final String TAG = "[AU]ScrollRecycle";

	/**
	 * Created by the first addHeaderView call and null before it; setLoadingView dereferences it
	 * without a check, so addHeaderView must run first.
	 */
	FrameLayout mHeaderLoadingContainer;
	/**
	 * Set by setLoadingView; most refresh paths return early or do nothing while it is null.
	 */
	AbsLoadingView mHeaderLoadingView;
	/**
	 * The first header added while the adapter had no headers; its height is the baseline, so
	 * container height minus anchor height is the extra height pulled out.
	 */
	View mAnchorView;

	/**
	 * Travel banked from a secondary pointer that lifted, already halved; up and cancel reset it
	 * to 0.
	 */
	private int mHeightSum = 0;
	/**
	 * -1 means no baseline has been captured yet; onTouchActionMove captures one on the first move
	 * in that case.
	 */
	private float mFirstMotionY = -1.0F;
	private float mSecondMotionY = -1.0F;
	/**
	 * Both distances are read from dimension resources when the container is created and stay 0
	 * until then.
	 */
	private int mMaxPullDistance;
	private int mRefreshDistance;
	private boolean mRefreshEnable = true;
	/**
	 * True from a successful release or an auto refresh until a collapse ends, stopRefresh, scroll
	 * idle or onPause clears it; while it is true, touches go straight to normal scrolling.
	 */
	boolean mInRefreshing;
	private boolean mNeedNotfiyRefresh;
	/**
	 * Listener lists are created on first add and have no remove method, so registered listeners
	 * stay for the life of the view.
	 */
	private List<OnRecyclerViewConfigurationChanged> mOnRecycleViewConfigurationChangedListeners;
	private List<OnRecyclerViewTouchEventListener> mOnRecyclerViewTouchEventListeners;
	private List<OnRecyclerViewLayoutChangedListener> mOnRecycleViewLayoutListeners;
	/**
	 * When null, every release is allowed to refresh and the collapse starts as soon as loading
	 * appears.
	 */
	private RefreshTaskState mRefreshTaskState;
	private OnRefreshListener mRefreshListener;
	/**
	 * Keeps the pull path active for the rest of a gesture that began at the top, even after the
	 * list scrolls away from it.
	 */
	private boolean isTouching;
    public OnPullRefreshOperation mOnRefreshOperation;
    /**
     * Gates onRefreshEnd in CollapseAnimator.onAnimationEnd, so a short pull that only animates
     * back never reports an end.
     */
    private boolean mRefreshOperationValid; // 是否为有效的刷新操作

	/**
	 * Created lazily by startCollapseLoadingViewAnimation and reused for every later collapse.
	 */
	CollapseAnimator mCollapseLoadingAnimation;

	public CustomMainRecyclerView(Context context) {
		this(context, null);
	}
	public CustomMainRecyclerView(Context paramContext, @Nullable AttributeSet paramAttributeSet) {this(paramContext, paramAttributeSet, 0);}

	public CustomMainRecyclerView(Context paramContext, @Nullable AttributeSet paramAttributeSet, int paramInt){super(paramContext, paramAttributeSet, paramInt);}

	/**
	 * Bound to the main looper, so stopRefresh and autoStartRefresh can be called from a
	 * background thread and still touch views on the UI thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());


	@Override
	public void setAdapter(Adapter adapter) {
		super.setAdapter(adapter);
		// Gives the adapter a back-reference to this view; other adapter types get none.
		if (adapter instanceof CustomMainRecyclerAdapter) {
			((CustomMainRecyclerAdapter) adapter).setRecycleView(this);
		}
        try {
            // Uses the larger paging touch slop; any exception is only logged, and the adapter
            // stays set.
            setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);
        } catch (Exception e) {
            AuiLogger.debug(TAG, "setAdapter: " + e.getMessage());
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The null check runs on every pass, so no listener list means no calls, and null entries
        // are skipped.
        for (int i = 0; mOnRecycleViewConfigurationChangedListeners != null
                && i < mOnRecycleViewConfigurationChangedListeners.size(); i++) {
            OnRecyclerViewConfigurationChanged changed = mOnRecycleViewConfigurationChangedListeners
                    .get(i);
            if (changed != null) {
                changed.onConfigurationChanged(newConfig);
            }
        }
    }

	/**
	 * enable loadingView
	 * 
	 */
	public void setRefreshEnable(boolean refreshEnable) {
		// Checked on every touch event, so turning it off mid-gesture stops pull handling from the
		// next event.
		this.mRefreshEnable = refreshEnable;
	}

	/**
	 * get the loading container View,this view is the parent view of the
	 * loadingView or the loadingView it set
	 */
    public View getLoadingContainerView() {
        // Null until addHeaderView has run once.
        return mHeaderLoadingContainer;
    }

    /**
     * The header goes nowhere unless the adapter is a CustomMainRecyclerAdapter, so the adapter
     * must be set first; the container and distances, though, are created regardless.
     */
    public void addHeaderView(View headerView) {
        Adapter adapter = getAdapter();
        if (mHeaderLoadingContainer == null) {
            mHeaderLoadingContainer = new FrameLayout(getContext());
            mHeaderLoadingContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mMaxPullDistance = getResources().getDimensionPixelSize(R.dimen.home_pull_refresh_max_distance);
            mRefreshDistance = getResources().getDimensionPixelSize(R.dimen.home_pull_refresh_refresh_distance);
        }

        if (adapter instanceof CustomMainRecyclerAdapter) {
            // Only the first header is wrapped in the loading container as the anchor; later
            // headers go to the adapter directly.
            if (((CustomMainRecyclerAdapter) adapter).getHeaderCount() == 0) {
                mAnchorView = headerView;
                mAnchorView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (mHeaderLoadingView != null && mHeaderLoadingView.getLayoutParams() != null) {
                            // When idle the margin is reset to 0; while refreshing it becomes top
                            // minus bottom minus the loading view height (raw height, or measured
                            // height if raw is 0), e.g. top 0, bottom 120, height 60 gives -180.
                            if (!mInRefreshing) {
                                ((FrameLayout.LayoutParams) mHeaderLoadingView.getLayoutParams()).topMargin = 0;
                            } else
                                ((FrameLayout.LayoutParams) mHeaderLoadingView.getLayoutParams()).topMargin = top - bottom - ((mHeaderLoadingView.getRawHeight() == 0) ? mHeaderLoadingView.getHeight() : mHeaderLoadingView.getRawHeight());
                            AuiLogger.debug(CustomMainRecyclerView.TAG, "HeaderViewOnLayoutChange: mInRefreshing=" + mInRefreshing + ", top=" + top + ", bottom=" + bottom + ", oldTop=" + oldTop + ", oldBottom=" + oldBottom);
                        }
                        // Requested after every anchor layout change, even when no loading view is
                        // set.
                        requestLayout();
                    }
                });
                // setLoadingView later inserts the loading view at index 0, and a FrameLayout
                // draws later children over earlier ones, so the anchor is drawn above the loading
                // view.
                mHeaderLoadingContainer.addView(mAnchorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ((CustomMainRecyclerAdapter) adapter).addHeaderView(mHeaderLoadingContainer);
            } else {
                ((CustomMainRecyclerAdapter) adapter).addHeaderView(headerView);
            }
        }
    }

	/**
	 * Returns null when the adapter is not a CustomMainRecyclerAdapter.
	 */
	public View getHeaderView(int index) {
		View retView = null;
		Adapter adapter = getAdapter();
		if (adapter instanceof CustomMainRecyclerAdapter)
			retView = ((CustomMainRecyclerAdapter) adapter).getHeaderView(index);
		return retView;
	}

	public View getFooterView(int index) {
		View retView = null;
		Adapter adapter = getAdapter();
		if (adapter instanceof CustomMainRecyclerAdapter)
			retView = ((CustomMainRecyclerAdapter) adapter).getFooterView(index);
		return retView;
	}

	public void removeHeaderView(View view) {
		Adapter adapter = getAdapter();
		if (adapter instanceof CustomMainRecyclerAdapter) {
			((CustomMainRecyclerAdapter) adapter).removeHeaderView(view);
		}
	}

	public void addFooterView(View footerView) {
		Adapter adapter = getAdapter();
		if (adapter instanceof CustomMainRecyclerAdapter) {
			((CustomMainRecyclerAdapter) adapter).addFooterView(footerView);
		}
	}

	public void removeFooterView(View footerView) {
		Adapter adapter = getAdapter();
		if (adapter instanceof CustomMainRecyclerAdapter) {
			((CustomMainRecyclerAdapter) adapter).removeFooterView(footerView);
		}
	}

    public void addContainerView(View containerView) {
        Adapter adapter = getAdapter();
        if (adapter instanceof CustomMainRecyclerAdapter) {
            // Clears the delegate adapter and every footer before adding the container, and
            // switches to CustomLayoutManager only if another type is in use.
            CustomMainRecyclerAdapter customMainRecyclerAdapter = (CustomMainRecyclerAdapter) adapter;
            customMainRecyclerAdapter.setDelegateAdapter(null);
            customMainRecyclerAdapter.removeAllFooters();
            customMainRecyclerAdapter.addContainerView(containerView);
			if (!(getLayoutManager() instanceof CustomLayoutManager)) {
				setLayoutManager(new CustomLayoutManager(getContext()));
			}
        }
    }

    public void removeContainerView(View containerView) {
        Adapter adapter = getAdapter();
        if (adapter instanceof CustomMainRecyclerAdapter) {
            ((CustomMainRecyclerAdapter) adapter)
                    .removeContainerView(containerView);
        }
    }

    public void setContainerHeight(int height) {
        Adapter adapter = getAdapter();
        if (adapter instanceof CustomMainRecyclerAdapter) {
            ((CustomMainRecyclerAdapter) adapter).setContainerHeight(height);
        }
    }

    // true: 如果检测失败，则认为滚到了底部
    public boolean isBottomVisible() {
        // Compares the last visible position with itemCount minus 1, e.g. 20 items with position
        // 19 visible gives true; no layout manager also gives true, and an unsupported type leaves
        // the position at 0.
        boolean result = false;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();

        if (layoutManager == null) {
            result = true;
        } else {
            int lastVisiblePos = 0;
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisiblePos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int[] lastPositions = ((StaggeredGridLayoutManager) layoutManager)
                                .findLastVisibleItemPositions(null);
                if (lastPositions != null && lastPositions.length > 0) {
                    // Takes the largest last position over all spans, because the spans end at
                    // different items.
                    lastVisiblePos = getTheBiggestNumber(lastPositions);
                }
            }

            int count = layoutManager.getChildCount();
            int totalCount = layoutManager.getItemCount();
            totalCount --;
            // An empty list with no children gives false here, since count is 0.
            if (count > 0 && lastVisiblePos == totalCount) {
                result = true;
            }
        }

        return result;
    }

    public boolean isBottomTotalVisible() {
		// True when the list cannot scroll further down, unlike isBottomVisible, which only needs
		// the last item partly shown.
		return !canScrollVertically(1);
    }

	/**
	 * set the backgroundColor of the container View and the loadingView
	 * 
	 * @param backgroundColor
	 */
	public void setLoadingView(int backgroundColor, String antColor, AbsLoadingView loadingView) {
		// A colour of 0 leaves the container background unchanged.
		if (backgroundColor != 0)
			mHeaderLoadingContainer.setBackgroundColor(backgroundColor);

		if (loadingView != null) {
			// Replaces an older loading view only when the container holds it plus the anchor and
			// it sits at index 0; otherwise the new view is added beside whatever is there.
			if ((mHeaderLoadingContainer.getChildCount() > 1)
					&& (mHeaderLoadingContainer.getChildAt(0) instanceof AbsLoadingView)) {
				mHeaderLoadingContainer.removeViewAt(0);
			}
		    
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;

            // The new view becomes the one every pull and collapse method positions through its
            // top margin.
            mHeaderLoadingView = loadingView;
            mHeaderLoadingView.setAllViewsVisible();
            mHeaderLoadingContainer.addView(loadingView, 0, lp);
		}

		// The colour goes to the current loading view even when the loadingView argument is null.
		if (null != antColor && mHeaderLoadingView instanceof AntLoadingView) {
			((AntLoadingView) mHeaderLoadingView).setAntColor(antColor);
		}

		// Hands the container to the adapter as its loading view, which isRefreshViewAdded later
		// reports.
		if (getAdapter() instanceof CustomMainRecyclerAdapter) {
			((CustomMainRecyclerAdapter) getAdapter())
					.addLoadingView(mHeaderLoadingContainer);
		}
	}

	/**
	 * The pull path in onTouchEvent and autoStartRefreshPost both require this to be true.
	 */
	private boolean isRefreshViewAdded() {
		Adapter adapter = getAdapter();
		if (adapter instanceof CustomMainRecyclerAdapter) {
			return ((CustomMainRecyclerAdapter) adapter).isRefreshViewAdded();
		}
		return false;
	}

	/**
	 * a method(usually) called internal;you can get the LoadingView it set;
	 */
	public AbsLoadingView getLoadingView() {
		return mHeaderLoadingView;
	}

    public int getFirstVisiblePosition() {
        // -1 when there is no layout manager or its type is unsupported; for a staggered grid only
        // the first span's value is used.
        int firstPosition = -1;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] firstPositions = ((StaggeredGridLayoutManager)layoutManager).findFirstVisibleItemPositions(null);
            if (firstPositions != null && firstPositions.length > 0) {
                firstPosition = firstPositions[0];
            }
        }

        return firstPosition;
    }

	public int getHeaderCount() {
		int headCount = 0;
		Adapter adapter = getAdapter();
		if (adapter instanceof CustomMainRecyclerAdapter) {
			headCount = ((CustomMainRecyclerAdapter) adapter).getHeaderCount();
		}

		return headCount;
	}

	// 跳过前面高度为0的头部，得到实际的第一个可见位置
	public int getRealFirstVisiblePosition() {
		int firstVisiblePosition = getFirstVisiblePosition();
		// Only adjusts when the first visible item is a header; each zero-height view found before
		// it lowers the result by one, e.g. first visible 3 with positions 1 and 2 at height 0
		// gives 1.
		if (firstVisiblePosition <= getHeaderCount()) {
			RecyclerView.LayoutManager layoutManager = getLayoutManager();
			if (layoutManager != null) {
				for (int i = firstVisiblePosition - 1; i >= 0; i--) {
					View view = layoutManager.findViewByPosition(i);
					if (view != null && view.getHeight() == 0) {
						firstVisiblePosition--;
					}
				}
			}
		}
		return firstVisiblePosition;
	}

	public boolean isTopTotalVisible() {
		// True when the list cannot scroll up any further, which gates the start of a pull.
		return !canScrollVertically(-1);
	}

	private void resetTouchState() {
		mHeightSum = 0;
		mFirstMotionY = -1;
		mSecondMotionY = -1;
	}

	/**
	 * Touch listeners are told first, whatever happens after; pull handling only runs when refresh
	 * is enabled and the adapter has the loading container.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = true;
		onTouchCallBack(ev);
		if (mRefreshEnable && isRefreshViewAdded()) {
            // While a refresh is running the header is not pulled; the event only scrolls the
            // list.
            if (mInRefreshing) {
                result = super.onTouchEvent(ev);
            } else if (isTouching || isTopTotalVisible()) {
                switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    isTouching = true;
                    // The start Y is kept only while the container's bottom is not above the list;
                    // otherwise the baseline is captured on the first move.
                    if (mHeaderLoadingContainer.getBottom() >= 0) {
                        mFirstMotionY = ev.getY();
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    // A pull over 10 pixels consumes the move and skips super, so the list does
                    // not scroll while the header stretches.
                    if (onTouchActionMove(ev))
                        return result;
                    break;
                case MotionEvent.ACTION_UP:
                    isTouching = false;
                    // Touch state is reset before the release decision, which uses only view
                    // heights.
                    resetTouchState();
                    onTouchActionUp();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    resetTouchState();
                    isTouching = false;
                    // Cancel collapses at once, with no animation and no refresh.
                    collapseLoadingView();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    final int index = ev.getActionIndex();
                    onSecondaryPointerDown(ev, index);
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    onSecondaryPointerUp(ev);
                    break;
                }

                // Down, pointer changes and moves under the threshold still reach RecyclerView so
                // normal scrolling continues.
                result = super.onTouchEvent(ev);
            } else {
                // Away from the top only the release clears the touch state.
                if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    isTouching = false;
                    resetTouchState();
                }

                result = super.onTouchEvent(ev);
            }
        } else {
            result = super.onTouchEvent(ev);
        }

		return result;
	}

	private void onTouchActionUp(){
        // Equal heights mean nothing was pulled, so the view collapses at once without starting a
        // refresh.
        if(mHeaderLoadingContainer.getHeight() == mAnchorView.getHeight()) {
            mInRefreshing = false;
            //手抖了
            mRefreshOperationValid = false;
            collapseLoadingView();
        } else if (mRefreshTaskState == null || mRefreshTaskState.needPullRefresh()) {
			// The container's extra height is compared with the refresh distance, e.g. a distance
			// of 100 and an extra of 70 animates back without a refresh.
			if (mHeaderLoadingContainer.getHeight() - mAnchorView.getHeight() < mRefreshDistance) {
                mInRefreshing = false;
                mRefreshOperationValid = false;
                startCollapseLoadingViewAnimation();
			} else {
				// The task is marked not ended before loading starts, so an end flag from an
				// earlier refresh cannot collapse this one.
				mInRefreshing = true;
                mRefreshOperationValid = true;
                if (mRefreshTaskState != null) {
					mRefreshTaskState.setRefreshTaskEnd(false);
				}
				animateLoadingView();
			}
		} else {
            // RefreshTaskState refused the pull, so the header only animates back.
            mInRefreshing = false;
            mRefreshOperationValid = false;
            startCollapseLoadingViewAnimation();
		}
	}

	@Override
	protected void onLayout(boolean change, int l, int t, int r, int b) {
		super.onLayout(change, l, t, r, b);
		// Listeners are called only when the layout bounds changed.
		if(change && mOnRecycleViewLayoutListeners != null){
			for (OnRecyclerViewLayoutChangedListener listener : mOnRecycleViewLayoutListeners) {
				listener.onLayoutChanged(l, t, r,b);
			}
		}
	}

	private boolean onTouchActionMove(MotionEvent event){
        // The pull is the banked mHeightSum plus half of each pointer's travel, e.g. one finger
        // down 60 pixels gives 30, two fingers down 40 each give 40.
        int curHeightSum = mHeightSum;
        final int pointerCount = event.getPointerCount();

        if (pointerCount == 1) {
            if (mFirstMotionY == -1) {
                mFirstMotionY = event.getY(0);
            }

            curHeightSum += (int) ((event.getY(0) - mFirstMotionY) / 2);
        } else if (pointerCount >= 2) {
            if (mFirstMotionY == -1) {
                mFirstMotionY = event.getY(0);
            }
            if (mSecondMotionY == -1) {
                mSecondMotionY = event.getY(1);
            }
            curHeightSum += (int) ((event.getY(0) - mFirstMotionY) / 2 + (event.getY(1) - mSecondMotionY) / 2);
        }
        // Pulls of 10 pixels or less are ignored; larger ones are capped at mMaxPullDistance.
        if (curHeightSum > 10) {
            setLoadingViewHeight(curHeightSum < mMaxPullDistance ? curHeightSum : mMaxPullDistance, true, false);
            return true;
        }
		return false;
    }

	/**
	 * Only the loading view's top margin changes; the container is WRAP_CONTENT, so it grows as
	 * the loading view reaches below the anchor.
	 */
	private void setLoadingViewHeight(int h, boolean enableHook, boolean isCollapseAnimation) {
		if ((mHeaderLoadingView == null) || (mAnchorView == null) || (this.mHeaderLoadingContainer == null)) {
			return;
        }


		// enableHook false leaves the views untouched; onAnimationUpdate passes the animator's
		// enabled flag here.
		if (enableHook) {
			// The raw height is preferred and the measured height is used when it is 0.
			int hookViewH = (mHeaderLoadingView.getRawHeight() == 0) ? mHeaderLoadingView.getHeight() : mHeaderLoadingView.getRawHeight();
		    // During a collapse the loading view gets no pull-progress call, so shrinking does not
		    // look like a new pull.
		    if (!isCollapseAnimation) {
		        mHeaderLoadingView.onPullOver(h, mRefreshDistance);
		    }
			mHeaderLoadingView.setVisibility(View.VISIBLE);
			ViewGroup.MarginLayoutParams hookLayoutParam = (ViewGroup.MarginLayoutParams) mHeaderLoadingView.getLayoutParams();
			// Puts the loading view's bottom h pixels below the anchor's bottom, e.g. anchor 300,
			// view 60, h 80 gives 320.
			hookLayoutParam.topMargin = (-hookViewH + mAnchorView.getHeight() + h);
			if (hookLayoutParam.topMargin > mAnchorView.getHeight()) {
				// Past the anchor height the overshoot is halved to damp the pull, e.g. 320 with
				// anchor 300 becomes (320 + 300) / 2 = 310.
				hookLayoutParam.topMargin = ((hookLayoutParam.topMargin + mAnchorView.getHeight()) / 2);
			}
			mHeaderLoadingView.setLayoutParams(hookLayoutParam);
			mHeaderLoadingView.requestLayout();
		}
	}

	private void onSecondaryPointerDown(MotionEvent ev, int pointId) {
		// The index is the action index: 1 is a new second finger, 0 means the new finger took
		// slot 0, so the old first baseline moves to the second slot; other indices are ignored.
		if (pointId == 1) {
			mSecondMotionY = ev.getY(1);
		} else if (pointId == 0) {
			mSecondMotionY = mFirstMotionY;
			mFirstMotionY = ev.getY(0);
		}
	}

	private void onSecondaryPointerUp(MotionEvent ev) {
		final int pointId = ev.getActionIndex();

		// Only the two tracked pointers are handled; a third lifting changes nothing.
		if (pointId == 0 || pointId == 1) {
			// This was our active pointer going up. Choose a new
			// active pointer and adjust accordingly.
			float curMotionY = 0;
			if (pointId == 0) {
				curMotionY = mFirstMotionY;
				mFirstMotionY = mSecondMotionY;
			} else {
				curMotionY = mSecondMotionY;
				mSecondMotionY = -1;
			}
			// The cast binds before the division, so travel is truncated and then halved as an
			// integer, e.g. 45.7 becomes 45 and then 22, added to mHeightSum.
			mHeightSum += (int) (ev.getY(pointId) - curMotionY) / 2;
		}
	}

	@Override
	public void onLoadingAppeared() {
		if (this.mHeaderLoadingView != null) {
            // With no task state the collapse starts as soon as loading shows; with one, it starts
            // only if stopRefresh already marked the task ended, and otherwise the end waits for a
            // later path.
            if (mRefreshTaskState == null) {
                startCollapseLoadingViewAnimation();
                this.mHeaderLoadingView.setLoadingListener(null);
            } else if (mRefreshTaskState.isRefreshTaskEnd()) {
                AuiLogger.debug(TAG, "onLoadingAppeared: startCollapseAnimation");
                // The end flag is cleared and the listener removed so this callback cannot start a
                // second collapse.
                mRefreshTaskState.setRefreshTaskEnd(false);
                startCollapseLoadingViewAnimation();
                this.mHeaderLoadingView.setLoadingListener(null);
            }
		}
	}

	private void animateLoadingView() {
		animateLoadingView(null);
	}

	private void animateLoadingView(String text) {
		if ((mHeaderLoadingContainer != null) && (mHeaderLoadingView != null)
				&& (mAnchorView != null)) {
			FrameLayout.LayoutParams hookLayoutParam = (FrameLayout.LayoutParams) mHeaderLoadingView.getLayoutParams();
			// Puts the loading view's bottom at the refresh distance below the anchor, e.g. anchor
			// 300, distance 100, view 60 gives 340.
			hookLayoutParam.topMargin = mAnchorView.getHeight() + mRefreshDistance - mHeaderLoadingView.getHeight();
			mHeaderLoadingView.setVisibility(View.VISIBLE);

			mHeaderLoadingView.setLayoutParams(hookLayoutParam);
			// Registered before startLoading so that the appeared callback reaches this view.
			mHeaderLoadingView.setLoadingListener(this);
			mHeaderLoadingView.startLoading();
			if (mRefreshListener != null) {
				// The text is null for a pull and the caller's text for autoStartRefresh.
				mRefreshListener.onRefreshStart(text);
			}
			if (mOnRefreshOperation != null) {
			    mOnRefreshOperation.playOnStartRefresh();
            }
			sendRefreshBroadcast();
		}
	}

	public void setEnableBroadcastRefreshAction(boolean enable) {
		mNeedNotfiyRefresh = enable;
	}

	private void sendRefreshBroadcast() {
		// Broadcasting is off unless setEnableBroadcastRefreshAction(true) was called; failures
		// are only logged.
		if (mNeedNotfiyRefresh) {
			try {
				LocalBroadcastManager
						.getInstance(this.getContext())
						.sendBroadcast(
								new Intent("au_AUPullRefreshView_refresh_action"));
			} catch (Exception e) {
                AuiLogger.error(TAG, "SendRefreshBroadcast: " + e.getMessage());
            }
		}
	}

    /**
     * A 100 ms int animator from the current extra height down to 0; each frame sets the pull
     * height, and it also posts itself as a Runnable so the end handling runs even if no end
     * callback arrives.
     */
    final class CollapseAnimator extends ValueAnimator implements AnimatorListener,
            AnimatorUpdateListener, Runnable {

        /**
         * Cleared by start and set by onAnimationEnd, so the delayed run only calls onAnimationEnd
         * when the real end has not come yet.
         */
        private boolean ended = false;
        /**
         * Stays true, since nothing in this class assigns it again, so every frame moves the
         * loading view.
         */
        private boolean enabled = true;

        public CollapseAnimator() {
            this.setRepeatCount(0);
            this.setDuration(100L);
            this.setInterpolator(new AccelerateDecelerateInterpolator());
            this.addUpdateListener(this);
            this.addListener(this);
        }

        @Override
        public final void start() {
            // Must be cleared before super.start so the fallback posted below judges this run, not
            // the previous one.
            ended = false;
            super.start();
            // 5毫秒的容错时间
            CustomMainRecyclerView.this.postDelayed(this, getDuration() + 5);
        }

        @Override
        public final void onAnimationUpdate(final ValueAnimator animation) {
            final int height = (Integer) animation.getAnimatedValue();
            // isCollapse is true only for a collapse that began during a refresh, and it
            // suppresses onPullOver; a collapse after a short pull keeps reporting pull progress
            // as it shrinks.
            if (isCollapse) {  // 整体进行收缩
                setLoadingViewHeight(height, enabled, true);
            } else {// 仅改变loadingView状态
                setLoadingViewHeight(height, enabled, false);
            }
        }

        @Override
        public final void onAnimationCancel(final Animator animation) {
        }

        @Override
        public final void onAnimationStart(final Animator animation) {
            // Decided at start, so a refresh state that changes mid-animation does not change the
            // mode.
            if (mInRefreshing) {
                isCollapse = true;
            }
        }

        @Override
        public final void onAnimationEnd(final Animator animation) {
            // Marks the end first so the pending fallback run becomes a no-op.
            ended = true;

            isCollapse = false;

            AuiLogger.debug(TAG,
                    "startCollapseLoadingViewAnimation():onAnimationEnd()");
            // The end always resets the views; onRefreshEnd fires only for a refresh that really
            // started, while playOnEndRefresh fires every time.
            mInRefreshing = false;
            collapseLoadingView();
            if (mRefreshOperationValid && mRefreshListener != null) {
                mRefreshListener.onRefreshEnd();
            }
			if (mOnRefreshOperation != null) {
				mOnRefreshOperation.playOnEndRefresh();
			}
        }

        @Override
        public final void onAnimationRepeat(final Animator animation) {
        }

        @Override
        public final void run() {
            // Runs 5 ms after the expected end; if the animator already finished, it does nothing.
            if (!ended) {
                AuiLogger.debug(TAG,
                        "startCollapseLoadingViewAnimation():animationEnd=" + ended);
                onAnimationEnd(this);
            }

        }
    }

    /**
     * Written only by CollapseAnimator: set on a start while refreshing and cleared on end.
     */
    private boolean isCollapse;

	private void startCollapseLoadingViewAnimation() {
        // The start values given here are replaced before every start below.
        if (mCollapseLoadingAnimation == null) {
            mCollapseLoadingAnimation = new CollapseAnimator();
            mCollapseLoadingAnimation.setIntValues(mRefreshDistance, 0);
        }

        // Returns before starting when views are missing, though the animator may already have
        // been created.
        if ((mHeaderLoadingContainer == null)
				|| (mHeaderLoadingView == null) || (mAnchorView == null))
			return;
        // While still loading, the loading view finishes its last action first, then the collapse
        // starts from the extra height at that moment.
        if (mHeaderLoadingView.isLoading) {
            mHeaderLoadingView.beforeCollapseAnimation(new AbsLoadingView.BeforeCollapseAnimationListener() {
                @Override
                public final void onLastActionFinished() {
                    // e.g. container 400 and anchor 300 animate from 100 down to 0.
                    mCollapseLoadingAnimation.setIntValues(mHeaderLoadingContainer.getHeight() - mAnchorView.getHeight(), 0);
                    mHeaderLoadingView.finishLoading();
                    mCollapseLoadingAnimation.start();
                }
            });
        } else {
            mCollapseLoadingAnimation.setIntValues(mHeaderLoadingContainer.getHeight() - mAnchorView.getHeight(), 0);
            mHeaderLoadingView.finishLoading();
            mCollapseLoadingAnimation.start();
        }

        AuiLogger.debug(TAG, "startCollapseLoadingViewAnimation():startAnimation...");
    }

	private void collapseLoadingView() {
		AuiLogger.debug(
				TAG,
				"collapseLoadingView(): LoadingContainer is null?"
						+ (this.mHeaderLoadingContainer == null)
						+ ", LoadingView is null ?"
						+ (this.mHeaderLoadingView == null));
		// The reset is immediate, with no animation: loading stops, the margin returns to 0, the
		// view hides, and the container goes back to WRAP_CONTENT.
		if ((this.mHeaderLoadingContainer != null)
				&& (this.mHeaderLoadingView != null)) {

			this.mHeaderLoadingView.finishLoading();

			FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) mHeaderLoadingView.getLayoutParams();
			layoutParam.topMargin = 0;
			this.mHeaderLoadingView.setLayoutParams(layoutParam);
			this.mHeaderLoadingView.setVisibility(View.INVISIBLE);

			ViewGroup.LayoutParams containLayoutParam = this.mHeaderLoadingContainer.getLayoutParams();
			containLayoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			this.mHeaderLoadingContainer.setLayoutParams(containLayoutParam);

		}

        // The relayout is posted, so it runs after the current call returns rather than inside it.
        post(new Runnable() {
            @Override
            public final void run() {
                requestLayout();
            }
        });
	}

	@Override
	public void onScrolled(int dx, int dy) {
		super.onScrolled(dx, dy);
	}

	@Override
	public void onScrollStateChanged(int state) {
		super.onScrollStateChanged(state);
		// Acts only on a refresh whose task stopRefresh already marked ended, which happens when
		// the loading view's screen x was above 0.
		if ((mInRefreshing) && (this.mHeaderLoadingView != null)
				&& (this.mHeaderLoadingContainer != null)
				&& (mRefreshTaskState != null)
				&& (mRefreshTaskState.isRefreshTaskEnd())) {
			AuiLogger.debug(TAG, "onScrollStateChanged: " + state
							+ ", startCollapseLoading");

			int[] loadingRect = new int[2];
			this.mHeaderLoadingView.getLocationOnScreen(loadingRect);
			AuiLogger.debug(TAG, "onScrollStateChanged, loadingRect=("
							+ loadingRect[0] + ", " + loadingRect[1] + ")");
			// When idle with the loading view's screen x above 0 the header animates back; in
			// every other state it is reset at once.
			if ((state == RecyclerView.SCROLL_STATE_IDLE) && (loadingRect[0] > 0)) {
				mRefreshTaskState.setRefreshTaskEnd(false);
				this.mHeaderLoadingView.setLoadingListener(null);
				startCollapseLoadingViewAnimation();
			} else {
				// This path fires onRefreshEnd without checking mRefreshOperationValid, unlike the
				// animated end.
				mInRefreshing = false;
				this.mHeaderLoadingView.setLoadingListener(null);
				this.mHeaderLoadingContainer.setAnimation(null);
				collapseLoadingView();
				if (mRefreshListener != null) {
					mRefreshListener.onRefreshEnd();
				}
				if (mOnRefreshOperation != null) {
			        mOnRefreshOperation.playOnEndRefresh();
	            }

				if (mRefreshTaskState != null) {
					mRefreshTaskState.setRefreshTaskEnd(false);
				}
			}
		}
	}

    /**
     * Does nothing unless a refresh is running and both views exist.
     */
    final void stopRefreshRunUiThread() {
        if ((mInRefreshing) && (this.mHeaderLoadingView != null)
                && (this.mHeaderLoadingContainer != null)) {
            int[] loadingRect = new int[2];
            this.mHeaderLoadingView.getLocationOnScreen(loadingRect);
            AuiLogger.debug(TAG, "loadingRect=(" + loadingRect[0] + ", "	+ loadingRect[1] + ")");
            // A screen x of 0 or less ends the refresh at once; otherwise the task is only marked
            // ended, and onLoadingAppeared or scroll idle finishes it.
            if (loadingRect[0] <= 0) {
                mInRefreshing = false;
                this.mHeaderLoadingView	.setLoadingListener(null);
                collapseLoadingView();
                this.mHeaderLoadingContainer.setAnimation(null);
                if (mRefreshListener != null) {
                    mRefreshListener.onRefreshEnd();
                }
				if (mOnRefreshOperation != null) {
				    mOnRefreshOperation.playOnEndRefresh();
                }

				if (mRefreshTaskState != null) {
					mRefreshTaskState.setRefreshTaskEnd(false);
				}
			} else if (mRefreshTaskState != null) {
				// With no task state there is nothing to mark here.
				mRefreshTaskState.setRefreshTaskEnd(true);
			}
		}

    }

	public void stopRefresh() {
        // Posted to the main handler, so it can be called from a loading thread and runs after any
        // posted auto start.
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public final void run() {
                    stopRefreshRunUiThread();
                }
            });
        }
    }

	public void autoStartRefresh() {
		autoStartRefresh(null);
	}

	/**
	 * 宿主onPause时，若仍在刷新则停止刷新动画
	 */
	@Override
	public void onPause() {
		AuiLogger.debug(TAG, "onPause()");
		// Unlike stopRefresh, this collapse does not call onRefreshEnd or playOnEndRefresh.
		if (this.mHeaderLoadingView != null && this.mHeaderLoadingContainer != null && mInRefreshing) {
			mInRefreshing = false;
	        mRefreshOperationValid = false;
			this.mHeaderLoadingView.setLoadingListener(null);
			collapseLoadingView();
			this.mHeaderLoadingContainer.setAnimation(null);
			
			if (mRefreshTaskState != null)
				mRefreshTaskState.setRefreshTaskEnd(false);
		}
	}

	@Override
	public void onResume() {
		AuiLogger.debug(TAG, "onResume()");
	}

	final void autoStartRefreshPost(String text) {
        // Ignored while a refresh is already running or before the header and loading view are in
        // place.
        if ((isRefreshViewAdded())
                && (!mInRefreshing) && (this.mHeaderLoadingContainer != null)
                && (this.mHeaderLoadingView != null)
                && (this.mAnchorView != null)) {
            // Same state a successful release sets, so the later end paths treat it as a real
            // refresh.
            mInRefreshing = true;
            mRefreshOperationValid = true;
            if (mRefreshTaskState != null)
                mRefreshTaskState.setRefreshTaskEnd(false);
            // Sets the pull to exactly the refresh distance so the loading view is placed before
            // loading starts.
            setLoadingViewHeight(mRefreshDistance, true, false);
            animateLoadingView(text);
        }
    }

	public void autoStartRefresh(String text) {
		// Posted to the main handler so it can be triggered from any thread and runs after pending
		// view setup.
		if (mHandler != null) {
            final String finalText = text;
            mHandler.post(new Runnable() {
                @Override
                public final void run() {
                    autoStartRefreshPost(finalText);
                }
            });
        }
	}

	/**
	 * The listener and task state are set together; passing null for the state lets every pull
	 * refresh and lets a collapse start as soon as loading appears.
	 */
	public void setOnRefreshListener(OnRefreshListener listener, RefreshTaskState refreshTaskState) {
		mRefreshListener = listener;
		mRefreshTaskState = refreshTaskState;
	}

    /**
     * 回调接口，在 onConfigurationChanged 中执行
     */
    public void addOnRecyclerViewConfigurationChangedListener(
            OnRecyclerViewConfigurationChanged l) {
        // Duplicates are allowed, so a listener added twice is called twice.
        if (mOnRecycleViewConfigurationChangedListeners == null) {
            mOnRecycleViewConfigurationChangedListeners = new ArrayList<OnRecyclerViewConfigurationChanged>();
        }
        mOnRecycleViewConfigurationChangedListeners.add(l);
    }

	public void addOnRecyclerViewLayoutChangedListener(OnRecyclerViewLayoutChangedListener l){
		if (mOnRecycleViewLayoutListeners == null) {
			mOnRecycleViewLayoutListeners = new ArrayList<OnRecyclerViewLayoutChangedListener>();
		}
		mOnRecycleViewLayoutListeners.add(l);

	}

	public void addOnRecyclerViewTouchEventListener(OnRecyclerViewTouchEventListener l){
		if(mOnRecyclerViewTouchEventListeners == null){
			mOnRecyclerViewTouchEventListeners = new ArrayList<OnRecyclerViewTouchEventListener>();
		}
		mOnRecyclerViewTouchEventListeners.add(l);
	}

	private void onTouchCallBack(MotionEvent ev){
		// The boolean each listener returns is not looked at, so listeners cannot consume an
		// event.
		for(int i = 0; mOnRecyclerViewTouchEventListeners != null && i < mOnRecyclerViewTouchEventListeners.size(); i++){
			OnRecyclerViewTouchEventListener touchEventListener  = mOnRecyclerViewTouchEventListeners.get(i);
			if(touchEventListener != null){
				touchEventListener.onTouchEvent(ev);
			}
		}
	}

	/**
	 * The view writes the end flag, and subclasses decide through needPullRefresh, which is asked
	 * on release, whether a pull may start a refresh.
	 */
	public abstract static class RefreshTaskState {
        /**
         * Set by stopRefreshRunUiThread when the loading view is still on screen, and cleared
         * whenever a refresh starts or ends.
         */
        private boolean mRefreshEnd;

        boolean isRefreshTaskEnd() {
            return mRefreshEnd;
        }

        void setRefreshTaskEnd(boolean refreshTaskEnd) {
			this.mRefreshEnd = refreshTaskEnd;
        }

        /**
		 * for Override
		 */
		public abstract boolean needPullRefresh();

	}

	/**
	 * 辅助接口,下拉刷新后先显示Loading动画；<br>
	 * 耗时操作是异步加载的，需要外部数据加载完成后调用 stopRefresh 来停止刷新
	 * 
	 */
	public interface OnRefreshListener {
		/**
		 * 刷新开始时回调
		 */
		public void onRefreshStart(String byDelegate);

		/**
		 * 刷新结束时回调
		 */
		public void onRefreshEnd();
	}
    /**
     * 回调接口
     */
	public interface OnRecyclerViewConfigurationChanged{
		/**
		 * Called with the new configuration after the view has handled the change itself.
		 */
		public void onConfigurationChanged(Configuration newConfig);
	}

	/**
	 * Called only when onLayout reports changed bounds.
	 */
	public interface OnRecyclerViewLayoutChangedListener{
		public void onLayoutChanged(int l, int t, int r, int b);
	}

	/**
	 * Called for every event before any pull handling.
	 */
	public interface OnRecyclerViewTouchEventListener{
		public boolean onTouchEvent(MotionEvent ev);
	}

	public void setOnItemStateChangeListener(final CustomMainRecyclerAdapter.OnItemStateChangedListener onItemStateChangedListener) {
		// Nothing happens unless the adapter is a CustomMainRecyclerAdapter.
		Adapter adapter = getAdapter();
		if (adapter instanceof CustomMainRecyclerAdapter) {
			((CustomMainRecyclerAdapter)adapter).setOnItemStateChangedListener(onItemStateChangedListener);
		}
	}

	public void setOnPullRefreshOperation(OnPullRefreshOperation onPullRefreshOperation) {
		// Its start and end hooks run on every refresh start and every refresh end path, whether
		// the refresh was valid or not.
		mOnRefreshOperation = onPullRefreshOperation;
	}

	/**
	 * 设置委托adapter
	 * @param delegate
	 * @param layoutManager
     */
	public void setDelegateAdapter(Adapter delegate, LayoutManager layoutManager) {
		// Removes all container views before installing the delegate, the reverse of
		// addContainerView, which clears the delegate.
		if (getAdapter() instanceof CustomMainRecyclerAdapter) {
			CustomMainRecyclerAdapter adapter = (CustomMainRecyclerAdapter) getAdapter();
			adapter.removeAllContainerView();
			adapter.setDelegateAdapter(delegate);
		}
	}

	public void setDelegateAdapter(Adapter delegate) {
		setDelegateAdapter(delegate, null);
	}

	public void enableWrapViewHolder(boolean enableWrap) {
		// Forwarded only to a CustomMainRecyclerAdapter.
		if (getAdapter() instanceof CustomMainRecyclerAdapter) {
			((CustomMainRecyclerAdapter)getAdapter()).enableWrapViewHolder(enableWrap);
		}
	}

	/**
	 * Returns the data position, without headers, of the last laid-out item that has height and is
	 * on screen, or -1, e.g. 3 headers and item 24 visible gives 21.
	 */
	public int getLastVisiblePosition() {
		int visiblePosition = -1;
		RecyclerView.LayoutManager layoutManager = getLayoutManager();

		if (layoutManager instanceof LinearLayoutManager) {
			visiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
			// The array is sized to the span count so each span reports its last position.
			int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
			staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
			visiblePosition = getTheBiggestNumber(lastPositions);
		}
		if (visiblePosition >= 0) {
			// The layout manager cannot be null here, because a position of 0 or more only comes
			// from one of the two branches above.
			int totalCount = layoutManager.getItemCount();
			// Positions in the footer range are pulled back to the last non-footer item;
			// getFooterCount is 0, so this clamps to itemCount minus 1.
			if (visiblePosition >= totalCount - getFooterCount())
				visiblePosition = totalCount - getFooterCount() - 1;
			View view = layoutManager.findViewByPosition(visiblePosition);
			if (view == null)
				return -1;
			// Zero-height items are skipped backwards; a missing view stops the walk at that
			// position.
			if (view.getHeight() == 0) {
				do {
					visiblePosition--;
					if (visiblePosition < 0)
						break;
					view = layoutManager.findViewByPosition(visiblePosition);
					if (view == null)
						break;
				} while (view.getHeight() == 0);
			}
			if (visiblePosition < 0) {
				AuiLogger.debug(TAG, "getLastVisiblePosition:2: " + -1);
				return -1;
			}

			Rect visibleRect = new Rect();
			// Walks back until a view has a visible rectangle on screen; a position with no view
			// returns -1 at once.
			do {
				view = layoutManager.findViewByPosition(visiblePosition);
				if (view == null)
					return -1;
				if ((view.getGlobalVisibleRect(visibleRect)))
					break;
				visiblePosition--;
				if (visiblePosition < 0)
					break;
			} while (true);

			if (visiblePosition < 0) {
				AuiLogger.debug(TAG, "getLastVisiblePosition:3: " + -1);
				return -1;
			}
			// Only headers are visible, so there is no data position to report.
			if (visiblePosition < getHeaderCount()) {
				return -1;
			}

			return visiblePosition - getHeaderCount();
		}
		// Reached when the layout manager is missing or unsupported, or reports no visible item.
		AuiLogger.debug(TAG, "getLastVisiblePosition:1: " + -1);
		return visiblePosition;
	}

	/**
	 * Returns the largest value, or -1 for a null or empty array, e.g. {4, 7, 5} gives 7.
	 */
	private int getTheBiggestNumber(int[] lastPositions){
		int tmp = -1;
		if (lastPositions == null || lastPositions.length == 0) {
			return tmp;
		}
		for (int position : lastPositions) {
			if (position > tmp) {
				tmp = position;
			}
		}
		return tmp;
	}

	/**
	 * Returns 0 in every case, so callers such as getLastVisiblePosition subtract no footers.
	 */
	public int getFooterCount() {
		// 目前固定返回0
		if (getAdapter() instanceof CustomMainRecyclerAdapter)
			((CustomMainRecyclerAdapter) getAdapter()).getFooterCount();
		return 0;
	}
}
