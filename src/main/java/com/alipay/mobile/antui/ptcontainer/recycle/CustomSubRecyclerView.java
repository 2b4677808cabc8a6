/*
 * A RecyclerView subclass that puts a HeaderFooterAdapter in front of whatever adapter the caller
 * supplies, so header and footer views sit before and after the inner items, and translates
 * positions between the two. The wrapper is created lazily by setAdapter, addHeaderView or
 * addFooterView, installed once through super.setAdapter and kept in mParentAdapter. The current
 * layout manager is forwarded to it whenever either side is set. Scroll callbacks fan out to a
 * list of extended listeners, and the position queries ask a Linear or StaggeredGrid layout
 * manager, then skip zero-height or off-screen views and subtract the header count.
 */
package com.alipay.mobile.antui.ptcontainer.recycle;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.antui.ptcontainer.recycle.widget.NestedScrollSubRecyclerView;
import com.alipay.mobile.antui.utils.AuiLogger;

import java.util.ArrayList;
import java.util.List;

public class CustomSubRecyclerView extends NestedScrollSubRecyclerView {
    /**
     * Wrapper adapter actually installed on the view; null until the first setAdapter,
     * addHeaderView or addFooterView call, after which it is never replaced, only handed new inner
     * adapters.
     */
    private HeaderFooterAdapter mParentAdapter;
    /**
     * Single platform scroll listener created on the first addOnScrollListenerEx call; it stays
     * registered even after every extended listener is removed, in which case onScrolled just
     * loops over an empty list.
     */
    private RecyclerView.OnScrollListener mWrapScrollListener;
    /**
     * Extended listeners in registration order, created lazily and kept free of duplicates by the
     * contains check in addOnScrollListenerEx.
     */
    List<OnScrollListenerEx> mOnScrollListeners;
    private OnItemSelectedListener    mItemSelectedListener;
    private OnItemClickListener       mItemClickListener;
    private OnItemLongClickListener   mItemLongClickListener;

    public interface OnItemLongClickListener {
        public boolean onItemLongClick(Adapter parent, View view, int position);
    }

    public interface OnItemClickListener {
        public boolean onItemClick(Adapter parent, View view, int position) ;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public CustomSubRecyclerView(Context context) {
        super(context);
    }

    public CustomSubRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSubRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getHeaderCount() {
        return mParentAdapter != null ? mParentAdapter.getHeaderCount() : 0;
    }

    /**
     * Each known RecyclerView state is passed on as the matching OnScrollListenerEx constant;
     * those constants are defined equal to the RecyclerView ones, so the number itself is
     * unchanged, and any other state value is not forwarded.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (mOnScrollListeners != null) {
            for (int i = 0; i < mOnScrollListeners.size(); ++i) {
                switch (state) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        mOnScrollListeners.get(i).onScrollStateChanged(this, OnScrollListenerEx.SCROLL_STATE_IDLE);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mOnScrollListeners.get(i).onScrollStateChanged(this, OnScrollListenerEx.SCROLL_STATE_TOUCH_SCROLL);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        mOnScrollListeners.get(i).onScrollStateChanged(this, OnScrollListenerEx.SCROLL_STATE_FLING);
                        break;
                }
            }
        }
    }

    public int getFooterCount() {
        return mParentAdapter != null ? mParentAdapter.getFooterCount() : 0;
    }

    /**
     * The wrapper receives the same layout manager the view uses; if no wrapper exists yet,
     * setAdapter hands it over once the wrapper is created.
     */
    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        AuiLogger.debug("[AU]ScrollSubRecycle", "setLayoutManger: " + layout);
        super.setLayoutManager(layout);
        if (mParentAdapter != null) {
            mParentAdapter.setLayoutManager(layout);
        }
    }

    /**
     * Final so that callers cannot bypass the wrapper: their adapter becomes the wrapper's inner
     * adapter, and a second call swaps only the inner adapter while the same wrapper object stays
     * installed.
     */
    @Override
    public final void setAdapter(RecyclerView.Adapter adapter) {
        if (mParentAdapter == null) {
            mParentAdapter = new HeaderFooterAdapter(getContext(), this);
            super.setAdapter(mParentAdapter);
        }
        mParentAdapter.setInnerAdapter(adapter);
        RecyclerView.LayoutManager layout = getLayoutManager();
        if (layout != null)
            mParentAdapter.setLayoutManager(layout);
        // A failure here is only logged, so the adapter setup above still counts as complete.
        try {
            setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);
        } catch (Exception e) {
            AuiLogger.debug("[AU]ScrollSubRecycle", "setAdapter: " + e.getMessage());
        }
    }

    /**
     * Creates the wrapper if needed, so headers can be added before any adapter is set;
     * notifyDataSetChanged follows because every header shifts the adapter positions of the items
     * after it.
     */
    public final boolean addHeaderView(View child) {
        if (child != null)
            AuiLogger.debug("[AU]ScrollSubRecycle", "addHeaderView: " + child.getClass() + ", " + child);
        if (mParentAdapter == null) {
            mParentAdapter = new HeaderFooterAdapter(getContext(), this);
            super.setAdapter(mParentAdapter);
        }
        boolean result = mParentAdapter.addHeaderView(child);
        mParentAdapter.notifyDataSetChanged();
        AuiLogger.debug("[AU]ScrollSubRecycle", "addHeaderView: result=" + result + ", adapter=" + mParentAdapter);
        return result;
    }

    public final boolean addFooterView(View child) {
        if (child != null)
            AuiLogger.debug("[AU]ScrollSubRecycle", "addFooterView: " + child.getClass() + ", " + child);
        if (mParentAdapter == null) {
            mParentAdapter = new HeaderFooterAdapter(getContext(), this);
            super.setAdapter(mParentAdapter);
        }
        boolean result = mParentAdapter.addFooterView(child);
        mParentAdapter.notifyDataSetChanged();
        AuiLogger.debug("[AU]ScrollSubRecycle", "addFooterView: result=" + result + ", adapter=" + mParentAdapter);
        return result;
    }

    /**
     * Without a wrapper there is nothing to remove, so this returns false without notifying
     * anything.
     */
    public final boolean removeHeaderView(View child) {
        boolean result = false;
        if (mParentAdapter != null) {
            result = mParentAdapter.removeHeaderView(child);
            mParentAdapter.notifyDataSetChanged();
        }
        return result;
    }

    public final boolean removeFooterView(View child) {
        boolean result = false;
        if (mParentAdapter != null) {
            result = mParentAdapter.removeFooterView(child);
            mParentAdapter.notifyDataSetChanged();
        }
        return result;
    }

    /**
     * A null listener is ignored entirely, and adding the same listener twice keeps a single
     * entry.
     */
    public void addOnScrollListenerEx(OnScrollListenerEx listener) {
        AuiLogger.debug("[AU]ScrollSubRecycle", "addOnScrollListenerEx: " + listener);
        if (listener != null) {
            if (mOnScrollListeners == null)
                mOnScrollListeners = new ArrayList<OnScrollListenerEx>();
            if (!mOnScrollListeners.contains(listener))
                mOnScrollListeners.add(listener);
            if (mWrapScrollListener == null) {
                mWrapScrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (mOnScrollListeners != null) {
                            for (int i = 0; i < mOnScrollListeners.size(); ++i) {
                                // Values are recomputed for every listener on every scroll event:
                                // first position and visible count are inner-item indices with
                                // headers taken out, and totalItemCount is the inner adapter's
                                // count, excluding headers and footers.
                                mOnScrollListeners.get(i).onScroll(recyclerView, dx, dy, getFirstVisiblePosition(), getVisibleItemCount(), getItemCount());
                            }
                        }
                    }
                };
                addOnScrollListener(mWrapScrollListener);
            }
        }
    }

    /**
     * Only drops the listener from the list; the wrapping platform listener remains attached.
     */
    public void removeOnScrollListenerEx(OnScrollListenerEx listener) {
        AuiLogger.debug("[AU]ScrollSubRecycle", "removeOnScrollListenerEx: " + listener);
        if (mOnScrollListeners != null && mOnScrollListeners.contains(listener)) {
            mOnScrollListeners.remove(listener);
        }
    }

    public View getHeaderView(int position) {
        // Null when there is no wrapper or the index is at or past the current header count.
        return (mParentAdapter != null && position < getHeaderCount()) ? mParentAdapter.getHeaderView(position) : null;
    }

    public int getItemCount() {
        // Counts only the caller's items, not headers or footers; 0 when no wrapper or inner
        // adapter is set.
        return (mParentAdapter != null && mParentAdapter.getInnerAdapter() != null) ? mParentAdapter.getInnerAdapter().getItemCount() : 0;
    }

    /**
     * Maximum of the array, or -1 for a null or empty array; for example {3, 7, 5} gives 7. Used
     * to pick the lowest visible row across staggered spans.
     */
    private int getTheBiggestNumber(int[] numbers) {
        int big = -1;
        if (numbers == null || numbers.length == 0) {
            return big;
        } else {
            int size = numbers.length;
            for (int i = 0; i < size; i++) {
                if (numbers[i] > big)
                    big = numbers[i];
            }
        }
        return big;
    }

    /**
     * Minimum of the array, or Integer.MAX_VALUE for a null or empty array; for example {4, 2, 5}
     * gives 2. Used to pick the topmost visible row across staggered spans.
     */
    private int getTheSmallestNumber(int[] numbers) {
        int small = Integer.MAX_VALUE;
        if (numbers == null || numbers.length == 0) {
            return small;
        } else {
            int size = numbers.length;
            for (int i = 0; i < size; i++) {
                if (numbers[i] < small)
                    small = numbers[i];
            }
        }
        return small;
    }

    /**
     * Returns an inner-item index: -1 when only headers are visible (last visible below header
     * count), 0 when a header is first but items follow, else the adapter position minus the
     * headers. With 2 headers, first 5 gives 3; first 1 and last 4 gives 0; last 1 gives -1. Other
     * or absent layout managers give -1.
     */
    public int getFirstVisiblePosition() {
        int position = -1;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            position = linearLayoutManager.findFirstVisibleItemPosition();
            if (linearLayoutManager.findLastVisibleItemPosition() < getHeaderCount()) {
                position = -1;
            } else if (position >= getHeaderCount()) {
                position -= getHeaderCount();
            } else {
                position = 0;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = ((StaggeredGridLayoutManager) layoutManager);
            int lastPosition = -1;
            // One entry per span; the same array is filled first with each span's first visible
            // position, then reused for the last ones.
            int[] mInto = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(mInto);
            position = getTheSmallestNumber(mInto);
            staggeredGridLayoutManager.findLastVisibleItemPositions(mInto);
            lastPosition = getTheBiggestNumber(mInto);
            if (lastPosition < getHeaderCount()) {
                position = -1;
            } else {
                if (position >= getHeaderCount()) {
                    position -= getHeaderCount();
                } else {
                    position = 0;
                }
            }
        }
        return position;
    }

    /**
     * Adapter position with headers still counted; for a staggered grid it is the smallest
     * first-visible position over all spans.
     */
    public int getRawFirstVisiblePosition() {
        int position = -1;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            position = linearLayoutManager.findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = ((StaggeredGridLayoutManager) layoutManager);
            int[] mInto = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(mInto);
            position = getTheSmallestNumber(mInto);
        }
        return position;
    }

    /**
     * Starts from the layout manager's last visible adapter position, clamps it to the last
     * non-footer row, walks back past zero-height views and then past views with no on-screen
     * area, and finally converts to an inner index. Example: 12 rows with 1 footer, last visible
     * 11 is clamped to 10; if 10 has zero height, 9 is used, and with 2 headers the result is 7.
     */
    public int getLastVisiblePosition() {
        int position = -1;
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            position = linearLayoutManager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = ((StaggeredGridLayoutManager) layoutManager);
            int[] mInto = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findLastVisibleItemPositions(mInto);
            position = getTheBiggestNumber(mInto);
        }
        if (position >= 0) {
            // The layout manager's count is the wrapper's count, so it includes headers and
            // footers; layoutManager is non-null here because a position of 0 or more only comes
            // from one of the two branches above.
            int count = layoutManager.getItemCount();
            if (position >= (count - getFooterCount())) {
                position = (count - getFooterCount() - 1);
            }
            while (true) {
                // The empty else-if body is the loop step: position is decremented inside the
                // condition only for a zero-height view, and an unattached view at any step ends
                // the query with -1.
                View child = layoutManager.findViewByPosition(position);
                if (child == null)  {
                    return -1;
                } else if (child.getHeight() == 0 && --position >= 0) {
                } else {
                    break;
                }
            }
            if (position < 0) {
                position = -1;
                AuiLogger.debug("[AU]ScrollSubRecycle", "getLastVisiblePosition:2: " + position);
            } else {
                while (true) {
                    // getGlobalVisibleRect returns false when no part of the view is on screen,
                    // which moves the search one position up.
                    Rect rt = new Rect();
                    View child = layoutManager.findViewByPosition(position);
                    if (child == null) {
                        return -1;
                    } else if (!child.getGlobalVisibleRect(rt) && --position >= 0) {
                    } else {
                        break;
                    }
                }
                if (position < 0) {
                    position = -1;
                    AuiLogger.debug("[AU]ScrollSubRecycle", "getLastVisiblePosition:3: " + position);
                } else if (position < getHeaderCount()) {
                    position = -1;
                } else {
                    position -= getHeaderCount();
                }
            }
        } else {
            AuiLogger.debug("[AU]ScrollSubRecycle", "getLastVisiblePosition:1: " + position);
        }
        return position;
    }

    /**
     * Adapter position with headers and footers counted and no visibility checks; any exception
     * from the layout manager yields -1.
     */
    public int getRawLastVisiblePosition() {
        int position;
        try {
            position = -1;
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                position = linearLayoutManager.findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = ((StaggeredGridLayoutManager) layoutManager);
                int[] mInto = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(mInto);
                position = getTheBiggestNumber(mInto);
            }
        } catch (Exception e) {
            return -1;
        }
        return position;
    }

    /**
     * True only when the raw last visible position is the wrapper's final row (footers included)
     * and the last non-zero-height view at or before it is fully on screen. If every view from
     * there back to position 0 has zero height, the result is true.
     */
    public boolean isBottomCompleteVisible() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if(layoutManager == null)return false;
        int lastPosition = getRawLastVisiblePosition();
        int position = lastPosition;
        if (position >= 0) {
            while (true) {
                View child = layoutManager.findViewByPosition(position);
                if (child == null)  {
                    return false;
                } else if (child.getHeight() == 0 && --position >= 0) {
                } else {
                    break;
                }
            }
            if (position < 0) {
                AuiLogger.debug("[AU]ScrollSubRecycle", "isBottomCompleteVisible:1: " + true);
                return true;
            }
            Rect rect = new Rect();
            View child = layoutManager.findViewByPosition(position);
            // child cannot be null here, because the loop above only breaks on this same position
            // after finding its view.
            if(!child.getGlobalVisibleRect(rect)){
                AuiLogger.debug("[AU]ScrollSubRecycle", "isBottomCompleteVisible:2:  false");
                return false;
            }
            // Only the vertical extent is compared, so a view clipped just horizontally still
            // counts as complete.
            if(rect.height() != child.getHeight()){
                AuiLogger.debug("[AU]ScrollSubRecycle", "isBottomCompleteVisible:3: false");
                return false;
            }
            int count = layoutManager.getChildCount();
            int itemCount = layoutManager.getItemCount();
            // Compares the original raw position, not the one walked back past zero-height views,
            // against the wrapper's last row.
            if(count > 0 && lastPosition == (itemCount - 1)){
                AuiLogger.debug("[AU]ScrollSubRecycle", "isBottomCompleteVisible:2: " + true);
                return true;
            }else{
                AuiLogger.debug("[AU]ScrollSubRecycle", "isBottomCompleteVisible:4: false");
                return false;
            }
        } else {
            AuiLogger.debug("[AU]ScrollSubRecycle", "isBottomCompleteVisible:1: " + false);
        }
        return false;
    }

    /**
     * Same checks as isBottomCompleteVisible except that any on-screen part of the last
     * non-zero-height view is enough.
     */
    public boolean isBottomVisible() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if(layoutManager == null)return false;
        int lastPosition = getRawLastVisiblePosition();
        int position = lastPosition;
        if (position >= 0) {
            Rect rect = new Rect();
            while (true) {
                View child = layoutManager.findViewByPosition(position);
                if (child == null)  {
                    return false;
                } else if (child.getHeight() == 0 && --position >= 0) {
                } else {
                    break;
                }
            }
            if (position < 0) {
                AuiLogger.debug("[AU]ScrollSubRecycle", "isBottomVisible:1: " + true);
                return true;
            }
            View child = layoutManager.findViewByPosition(position);
            if (!child.getGlobalVisibleRect(rect)) {
                AuiLogger.debug("[AU]ScrollSubRecycle", "isBottomVisible:2:  false");
                return false;
            }
            int count = layoutManager.getChildCount();
            int itemCount = layoutManager.getItemCount();
            if (count > 0 && lastPosition == (itemCount - 1)) {
                AuiLogger.debug("[AU]ScrollSubRecycle", "isBottomVisible:2: " + true);
                return true;
            } else {
                AuiLogger.debug("[AU]ScrollSubRecycle", "isBottomVisible:3:" + false);
                return false;
            }
        } else {
            AuiLogger.debug("[AU]ScrollSubRecycle", "isBottomVisible:1: " + false);
        }
        return false;
    }

    public int getVisibleItemCount() {
        // Uses header-adjusted indices from both queries; for example first 0 and last 4 gives 5.
        return (getLastVisiblePosition() - getFirstVisiblePosition() + 1);
    }

    /**
     * The listener hears the inner index before scrolling, and the scroll target adds the header
     * count; with 2 headers, setSelection(3) scrolls to adapter position 5.
     */
    public void setSelection(int position) {
        if (mItemSelectedListener != null) {
            mItemSelectedListener.onItemSelected(position);
        }
        scrollToPosition(getHeaderCount() + position);
    }

    public void setSelectionListener(OnItemSelectedListener listener) {
        mItemSelectedListener = listener;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return mItemSelectedListener;
    }



    /**
     * Click and long-click listeners are only stored here and returned through the getters below.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return mItemLongClickListener;
    }

    /**
     * Has no effect before the wrapper exists, so it must follow setAdapter, addHeaderView or
     * addFooterView.
     */
    public void enableWrapViewHolder(boolean b) {
        if (mParentAdapter != null) {
            mParentAdapter.enableWrapViewHolder(b);
        }
    }

    /**
     * List-style names for the three RecyclerView scroll states, defined equal to them so the
     * values pass through unchanged.
     */
    public static interface OnScrollListenerEx {
        public static final int SCROLL_STATE_IDLE = RecyclerView.SCROLL_STATE_IDLE;
        public static final int SCROLL_STATE_TOUCH_SCROLL = RecyclerView.SCROLL_STATE_DRAGGING;
        public static final int SCROLL_STATE_FLING = RecyclerView.SCROLL_STATE_SETTLING;
        public void onScrollStateChanged(RecyclerView recyclerView, int state);
        public void onScroll(RecyclerView recyclerView, int dx, int dy, int firstVisiblePosition, int visibleItemCount, int totalItemCount);
    }

    public interface SubItemPropertiesProvider {
        boolean fullSpan();
    }
}
