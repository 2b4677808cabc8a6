/*
 * Turns a ViewPager into a carousel that advances one page at a time on a Handler timer, bouncing
 * back and forth between the first and last page. The constructor swaps ViewPager's private
 * scroller by reflection so that animated turns take 1000 ms. It also registers one inner
 * page-change listener that forwards events to the single listener stored by
 * setOnPageChangeListener. start posts the runnable, which calls autoPlay and posts itself again;
 * stop clears every pending callback. Window attach and detach and touch events drive start and
 * stop, and adjustInterval lets one page, counted modulo realCount, stay up for a custom time.
 */
package com.taobao.movie.android.commonui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import unnamed.Logger4;

/**
 * 自动轮播的ViewPager
 * <p>
 * 通过反射替换ViewPager的滚动器，固定翻页时长
 */
public class AutoScrollViewPage extends ViewPager {

    /**
     * Default delay in ms between automatic turns, used whenever the current page does not match
     * the custom Interval.
     */
    private static final int INTERVAL = 5000;
    private static final String TAG = "AutoScrollViewPage";

    /**
     * Every carousel callback is posted here, and stop clears everything queued on it with
     * removeCallbacksAndMessages(null).
     */
    private Handler handler;
    /**
     * Set once start has scheduled the runnable, so a second start cannot queue a second loop;
     * only stop resets it.
     */
    private boolean isRunning = false;
    private boolean isLayout = false;
    private boolean isForward = true;
    public boolean isAttachToWindow = false;
    /**
     * Records that a layout happened while detached, so that onAttachedToWindow notifies the
     * adapter once.
     */
    private boolean isRequestNotify = false;
    private boolean isManualStopScroll = false; // 是否手动停止自动轮播

    private Interval interval;
    /**
     * Number of logical pages; the adapter position modulo this value is compared with
     * Interval.position, and 0 turns the custom interval off.
     */
    private int realCount;

    private OnPageChangeListener listener;

    public AutoScrollViewPage(Context context) {
        this(context, null);
    }

    public AutoScrollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();

        // If the field is missing or not writable, the exception is logged and the pager keeps its
        // default scroller and its own turn durations.
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new AutoScroller(getContext()));
        } catch (NoSuchFieldException e) {
            Logger4.logThrowable(TAG, e);
        } catch (IllegalArgumentException e) {
            Logger4.logThrowable(TAG, e);
        } catch (IllegalAccessException e) {
            Logger4.logThrowable(TAG, e);
        }

        // Registered once through super, because the overridden setOnPageChangeListener only
        // stores the listener field and relies on this forwarder to receive events.
        super.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onPageSelected(position);
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public class AutoScroller extends Scroller {
        public AutoScroller(Context context) {
            super(context);
        }

        public AutoScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public AutoScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        /**
         * Discards the requested duration: a one-page turn and a ten-page jump both animate over
         * 1000 ms.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, 1000);
        }
    }

    /**
     * Example: position 2, intervalTime 8000 and realCount 3 make items 2, 5, 8 and so on stay for
     * 8000 ms. A callback already queued keeps its delay; the new values take effect at the next
     * scheduling.
     */
    public void adjustInterval(int position, int intervalTime, int realCount) {
        this.realCount = realCount;
        interval = new Interval(position, intervalTime);
    }

    public boolean isAutoRunning() {
        return isRunning;
    }

    public boolean isManualStopScroll() {
        return isManualStopScroll;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs only after at least one layout and with a non-empty adapter, so a pager that is
        // re-attached is not treated as laid out for the first time.
        if (isLayout && getAdapter() != null && getAdapter().getCount() > 0) {
            try {
                Field field = ViewPager.class.getDeclaredField("mFirstLayout");
                field.setAccessible(true);
                field.set(this, false);
            } catch (NoSuchFieldException e) {
                Logger4.logMessage(TAG, e.toString());
            } catch (IllegalArgumentException e) {
                Logger4.logMessage(TAG, e.toString());
            } catch (IllegalAccessException e) {
                Logger4.logMessage(TAG, e.toString());
            }
        }
        // Restarts the loop on every attach; start does nothing with fewer than two pages or while
        // a manual stop is set.
        start();
        isAttachToWindow = true;
        if (isRequestNotify) {
            isRequestNotify = false;
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Every detach stops the loop and clears isAttachToWindow; onAttachedToWindow restarts it.
        // super.onDetachedFromWindow() runs only while an Activity context is finishing: it aborts
        // a page turn in progress, which would leave a pager that a list detaches and attaches
        // again stuck between two pages (onAttachedToWindow keeps mFirstLayout off for the same
        // reuse).
        if (getContext() != null && getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing()) {
                super.onDetachedFromWindow();
            }
        }
        stop();
        isAttachToWindow = false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        isLayout = true;
        // A layout while detached cannot refresh the adapter now, so the refresh is deferred to
        // the next attach.
        if (!isAttachToWindow) {
            isRequestNotify = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Down, move and any other action stop the timer so it cannot turn the page mid-drag. Up
        // and cancel restart it with a full delay. stop() also clears isManualStopScroll, so a
        // touch lifts a manual stop.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stop();
                break;
            case MotionEvent.ACTION_MOVE:
                stop();
                break;
            case MotionEvent.ACTION_CANCEL:
                start();
                break;
            case MotionEvent.ACTION_UP:
                start();
                break;
            default:
                stop();
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setManualStopScroll(boolean manualStopScroll) {
        isManualStopScroll = manualStopScroll;
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Example: item 4, realCount 3 and interval.position 1 give 4 % 3 = 1, so the first wait
        // is intervalTime instead of 5000 ms. Stale callbacks are removed first so only one
        // runnable is queued.
        if (getAdapter() != null && getAdapter().getCount() > 1 && !isRunning) {
            if (isManualStopScroll) {
                return;
            }
            handler.removeCallbacksAndMessages(null);
            if (interval != null && realCount > 0
                    && getCurrentItem() % realCount == interval.position) {
                handler.postDelayed(runnable, interval.intervalTime);
            } else {
                handler.postDelayed(runnable, INTERVAL);
            }
            isRunning = true;
        }
    }

    public void stop() {
        stop(false);
    }

    /**
     * stop(true) makes later start calls return early until the flag is cleared by
     * setManualStopScroll(false) or by a plain stop(), which also runs on detach and on touch.
     */
    public void stop(boolean isManualStopScroll) {
        this.isManualStopScroll = isManualStopScroll;
        handler.removeCallbacksAndMessages(null);
        isRunning = false;
    }

    //返回自动播放后的页面位置，无法翻页时返回-1
    private int autoPlay() {
        int currentItem = -1;
        if (getAdapter() != null) {
            // With zero or one page there is nothing to turn to, so the loop ends and -1 is
            // returned.
            if (getAdapter().getCount() <= 1) {
                stop();
                return currentItem;
            }
            int current = getCurrentItem();
            // With 4 pages the sequence is 0, 1, 2, 3, then 2, 1, 0, and so on. Direction flips
            // when moving onto the last page (current reaches count-2) and again when leaving page
            // 1, so the pager never jumps from end to start.
            if (isForward) {
                if (current < getAdapter().getCount() - 1) {
                    if (current >= getAdapter().getCount() - 2) {
                        isForward = false;
                    }
                    currentItem = current + 1;
                    setCurrentItem(currentItem, true);
                }
            } else if (current >= 1) {
                if (current <= 1) {
                    isForward = true;
                }
                currentItem = current - 1;
                setCurrentItem(currentItem, true);
            }
            setCurrentItem(currentItem, true);
        } else {
            stop();
        }
        return currentItem;
    }

    /**
     * Re-posts itself after every turn, so the loop runs until stop clears the handler. A result
     * of -1 gives a remainder of -1 in Java, which never equals a non-negative position, so the
     * 5000 ms default applies.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int current = autoPlay();

            if (interval == null || realCount <= 0 || current % realCount != interval.position) {
                handler.postDelayed(runnable, INTERVAL);
            } else {
                handler.postDelayed(runnable, interval.intervalTime);
            }
        }
    };

    /**
     * Pairs a logical page index (item modulo realCount) with its own dwell time in ms.
     */
    class Interval {
        int position;
        int intervalTime;

        public Interval(int position, int intervalTime) {
            this.position = position;
            this.intervalTime = intervalTime;
        }
    }

}
