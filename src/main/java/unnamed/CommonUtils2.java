/*
 * Static Android helpers: a view visibility ratio test, a native crash report, a clock read that
 * falls back to device time, and a blocking RxJava subscription that replays every notification on
 * the calling thread. A debug flag, read once from the application info, gates error-level
 * logging, so initDebugFlag must run before logDebug can print anything.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.alibaba.analytics.core.logbuilder.TimeStampAdjustMgr;
import com.taobao.android.dinamicx.monitor.DXAppMonitor;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.BlockingObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.util.NotificationLite;

import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;

public class CommonUtils2 {
    /**
     * Stays false until initDebugFlag sees a debuggable application.
     */
    public static boolean debugEnabled;
    /**
     * Once true, later calls return at once, so the first non-null context decides the flag for
     * good.
     */
    public static boolean debugChecked;

    /**
     * True only when the view is shown and at least fraction f of both its measured height and its
     * measured width is on screen. Example: measured 200 by 100 with a visible rect of 200 by 50
     * gives ratios 1.0 and 0.5, so f of 0.5 passes and 0.6 fails.
     */
    public static boolean isViewVisible(View view, float f) {
        if (view == null) {
            return false;
        }
        boolean isShown = view.isShown();
        boolean z = false;
        if (!isShown) {
            return false;
        }
        Rect rect = new Rect();
        // With no on-screen area both visible sizes are 0, so any positive f fails.
        boolean globalVisibleRect = view.getGlobalVisibleRect(rect);
        int visibleHeight = globalVisibleRect ? com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(rect) : 0;
        int visibleWidth = globalVisibleRect ? com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.width(rect) : 0;
        int measuredHeight = view.getMeasuredHeight();
        int measuredWidth = view.getMeasuredWidth();
        // An unmeasured dimension counts as not visible at all
        float height = measuredHeight == 0 ? 0 : (float) visibleHeight / measuredHeight;
        float width = measuredWidth == 0 ? 0 : (float) visibleWidth / measuredWidth;
        if (height >= f && width >= f) {
            z = true;
        }
        return z;
    }

    /**
     * The message goes to DinamicX's app monitor as a native crash record under a fixed error
     * code.
     */
    public static void reportNativeCrash(String str) {
        DXAppMonitor.m("DinamicX", null, "native", "native_crash", 210006, str);
    }

    public static long getServerTime() {
        try {
            // Any Throwable is logged and the device clock is returned instead, so the caller
            // still gets a time.
            return TimeStampAdjustMgr.i().f();
        } catch (Throwable e) {
            LogUtil.error("ServerClock", "\u83b7\u53d6\u8bbe\u5907\u65f6\u95f4\u5931\u8d25", e);
            return System.currentTimeMillis();
        }
    }

    /**
     * Blocks the calling thread until the source completes, errors or is disposed. The blocking
     * observer queues notifications, and this loop replays them to observer in their original
     * order.
     */
    public static <T> void subscribeBlocking(ObservableSource<? extends T> observableSource, Observer<? super T> observer) {
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
        BlockingObserver blockingObserver = new BlockingObserver(linkedBlockingQueue);
        // The caller receives the blocking observer as its Disposable, so disposing it ends the
        // loop below.
        observer.onSubscribe(blockingObserver);
        observableSource.subscribe(blockingObserver);
        while (!blockingObserver.isDisposed()) {
            // Polls first and only blocks on take when the queue is empty.
            Object poll = linkedBlockingQueue.poll();
            if (poll == null) {
                try {
                    poll = linkedBlockingQueue.take();
                } catch (InterruptedException e) {
                    // On interrupt the upstream is disposed and the InterruptedException goes to
                    // the observer's onError.
                    blockingObserver.dispose();
                    observer.onError(e);
                    return;
                }
            }
            // acceptFull delivers the queued notification and returns true for completion or
            // error, which ends the loop.
            if (blockingObserver.isDisposed() || observableSource == BlockingObserver.TERMINATED || NotificationLite.acceptFull(poll, observer)) {
                break;
            }
        }
    }

    /**
     * Callback form of subscribeBlocking. The onSubscribe consumer is a no-op, and each callback
     * runs on the blocked calling thread.
     */
    public static <T> void subscribeWithCallbacks(ObservableSource<? extends T> observableSource, Consumer<? super T> consumer, Consumer<? super Throwable> consumer2, Action action) {
        Objects.requireNonNull(consumer, "onNext is null");
        Objects.requireNonNull(consumer2, "onError is null");
        Objects.requireNonNull(action, "onComplete is null");
        subscribeBlocking(observableSource, new LambdaObserver(consumer, consumer2, action, Functions.emptyConsumer()));
    }

    public static void initDebugFlag(Context context) {
        if (debugChecked || context == null) {
            return;
        }
        // Bit value 2 is ApplicationInfo.FLAG_DEBUGGABLE.
        if ((context.getApplicationInfo().flags & 2) != 0) {
            debugEnabled = true;
        }
        debugChecked = true;
    }

    public static void logDebug(String str, String str2) {
        if (debugEnabled) {
            // Logs at error level; a null message is logged as an empty string.
            Log.e(str, str2 == null ? "" : str2);
        }
    }
}
