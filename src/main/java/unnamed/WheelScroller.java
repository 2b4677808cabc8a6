package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scrolling utils for wheel.
 */
public class WheelScroller {
    /**
     * Listener for getting events about scrolling
     */
    public interface ScrollListener {
        /**
         * Scrolling callback called when scrolling is performed.
         * @param distance the distance to scroll
         */
        void onScroll(int distance);

        /**
         * Starting callback called when scrolling is started
         */
        void onScrollStart();

        /**
         * Finishing callback called after justifying
         */
        void onScrollEnd();

        /**
         * Justifying callback called to justify a view when scrolling is ended
         */
        void onJustify();
    }

    /**
     * The listener receives this instance during field initialisation, before the constructor body
     * runs.
     */
    private WheelGestureListener gestureListener = new WheelGestureListener(this);
    private GestureDetector gestureDetector;
    Scroller scroller;
    private float lastTouchY;
    private boolean isScrolling;
    private Context context;
    ScrollListener listener;
    int scrollOffset;

    /**
     * ScrollHandler and WheelGestureListener test against the literal 0, so scrollMessage must
     * stay 0.
     */
    private final int scrollMessage = 0;
    private final int justifyMessage = 1;
    
    // Handler
    Handler handler = new ScrollHandler(this);

    /**
     * Constructor
     * @param context the current context
     * @param listener the scrolling listener
     */
    public WheelScroller(Context context, ScrollListener listener) {
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);

        scroller = new Scroller(context);

        this.listener = listener;
        this.context = context;
    }

    public void setInterpolator(Interpolator interpolator) {
        // The running animation is stopped before the Scroller is replaced; ScrollHandler reads
        // the field on every message, so it picks up the new instance.
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);
    }

    /**
     * Scroll the wheel
     * @param distance the scrolling distance
     * @param time the scrolling duration
     */
    public void startScroll(int distance, int time) {
        scroller.forceFinished(true);
        // The Scroller starts at y 0, so the offset must restart at 0 for ScrollHandler's delta to
        // be correct. A time of 0 selects 400 ms.
        scrollOffset = 0;
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : 400);
        scheduleMessage(scrollMessage);
        startScrollingIfNeeded();
    }

    public void stopScroller() {
        scroller.forceFinished(true);
    }

    /**
     * Handles Touch event
     * @param event the motion event
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastTouchY = event.getY();
            // A touch stops any fling or justify animation and drops pending messages so the
            // finger takes over.
            scroller.forceFinished(true);
            removeMessages();
            break;

        case MotionEvent.ACTION_MOVE:
            // perform scrolling
            int distance = (int)(event.getY() - lastTouchY);
            if (distance != 0) {
                startScrollingIfNeeded();
                listener.onScroll(distance);
                lastTouchY = event.getY();
            }
            break;
        }

        // Justify on release only if the detector did not consume it; a fling returns true and
        // justify then runs when the fling animation ends.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }

        return true;
    }

    /**
     * Schedules message
     * @param message the message to schedule
     */
    void scheduleMessage(int message) {
        // At most one of the two messages is pending at a time.
        removeMessages();
        handler.sendEmptyMessage(message);
    }

    /** Removes messages from Handler */
    private void removeMessages() {
        handler.removeMessages(scrollMessage);
        handler.removeMessages(justifyMessage);
    }

    /** Justifies wheel */
    final void justify() {
        // onJustify may start a scroll that schedules scrollMessage; the call below replaces it
        // with justifyMessage, so that animation ends in endScroll rather than a second justify.
        listener.onJustify();
        scheduleMessage(justifyMessage);
    }

    /** Starts scrolling indicator */
    private void startScrollingIfNeeded() {
        if (!isScrolling) {
            isScrolling = true;
            listener.onScrollStart();
        }
    }

    /** Resets scrolling when finished */
    void endScroll() {
        // onScrollEnd fires once per onScrollStart.
        if (isScrolling) {
            listener.onScrollEnd();
            isScrolling = false;
        }
    }

}
