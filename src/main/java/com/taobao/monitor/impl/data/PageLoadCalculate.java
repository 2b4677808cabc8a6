/*
 * execute announces the root view to the listener and posts the sampler on the main looper; each
 * sample measures, reports a changed share and posts itself again, until stop sets the flag and
 * drops the pending sample. The root is held through a weak reference, and sampling stops once it
 * is collected. lastPercent is the only state carried from one sample to the next.
 */
package com.taobao.monitor.impl.data;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.monitor.impl.common.PageVisibleAlgorithm;

import java.lang.ref.WeakReference;

/**
 * Measures how much of a page is drawn: about every frame it sums the area of the shown views that
 * have content (text, an image, or a leaf view with a background) inside the root view and reports
 * the share of the root's area whenever it changes, until stop.
 */
public class PageLoadCalculate implements IExecutor {
    /**
     * Delay in milliseconds between samples, so about 20 samples a second.
     */
    private static final long INTERVAL = 50;

    /** Receives the share of the page that is drawn. */
    public interface IPageLoadPercent {
        void pageRootViewChanged(View view);

        void pageLoadEndByTag(WeakReference<View> view);

        void pageLoadPercent(float percent, long time);
    }

    private final WeakReference<View> rootRef;
    private final String pageName;
    private final PageVisibleAlgorithm algorithm;
    /**
     * The main looper, so that views are read on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IPageLoadPercent lifecycle;
    private volatile boolean stopped;
    /**
     * -1 is outside the range 0 to 1 of a share, so the first measured share is always reported.
     */
    private float lastPercent = -1;

    private final Runnable sampler = new Runnable() {
        @Override
        public void run() {
            sample();
        }
    };

    public PageLoadCalculate(View rootView, String pageName) {
        this(rootView, pageName, null);
    }

    public PageLoadCalculate(View rootView, String pageName, PageVisibleAlgorithm algorithm) {
        this.rootRef = new WeakReference<View>(rootView);
        this.pageName = pageName;
        this.algorithm = algorithm;
    }

    public void setLifecycle(IPageLoadPercent lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void execute() {
        // Clearing the flag lets a stopped calculator be started again.
        stopped = false;
        View root = rootRef.get();
        if (lifecycle != null && root != null) {
            lifecycle.pageRootViewChanged(root);
        }
        // Posting rather than sampling here keeps the first sample on the main thread, whichever
        // thread calls execute.
        handler.post(sampler);
    }

    @Override
    public void stop() {
        stopped = true;
        handler.removeCallbacks(sampler);
    }

    private void sample() {
        if (stopped) {
            return;
        }
        View root = rootRef.get();
        if (root == null) {
            stop();
            return;
        }
        // Multiplied as long so a large view cannot overflow int.
        long rootArea = (long) root.getWidth() * root.getHeight();
        if (rootArea > 0) {
            Rect rootRect = new Rect();
            // A root that is not on screen gives no report, but sampling goes on.
            if (root.getGlobalVisibleRect(rootRect)) {
                // Overlapping views are each counted, so the sum can exceed the root's area; the
                // share is capped at 1. Example: a root of 1000 x 2000 (2,000,000) with 500,000
                // drawn gives 0.25.
                float percent = Math.min(1f, drawnArea(root, rootRect) / (float) rootArea);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    if (lifecycle != null) {
                        lifecycle.pageLoadPercent(percent, SystemClock.uptimeMillis());
                    }
                }
            }
        }
        // Checked again because the listener may call stop during the report.
        if (!stopped) {
            handler.postDelayed(sampler, INTERVAL);
        }
    }

    private long drawnArea(View view, Rect rootRect) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        // A group counts only through its children, so its own background is not counted; a
        // TextView that is also a group is measured as a leaf.
        if (view instanceof ViewGroup && !(view instanceof TextView)) {
            ViewGroup group = (ViewGroup) view;
            long area = 0;
            for (int i = 0; i < group.getChildCount(); i++) {
                area += drawnArea(group.getChildAt(i), rootRect);
            }
            return area;
        }
        if (!hasContent(view)) {
            return 0;
        }
        Rect rect = new Rect();
        // intersect clips the view's rect to the root's visible rect, so parts outside the root do
        // not count.
        if (!view.getGlobalVisibleRect(rect) || !rect.intersect(rootRect)) {
            return 0;
        }
        return (long) rect.width() * rect.height();
    }

    /**
     * A text view needs non-empty text and an image view a drawable; any other leaf counts only
     * when it has a background.
     */
    private static boolean hasContent(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text != null && text.length() > 0;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        return view.getBackground() != null;
    }
}
