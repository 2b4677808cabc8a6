/*
 * Decides which of two queued snackbar-style views is on screen and when it leaves: currentRecord
 * is the one shown or being shown, and nextRecord is the one waiting for it. show() queues or
 * refreshes a request and asks the current view to dismiss itself with reason 4. The view then
 * reports back through onShown, which starts the timeout, and through onDismissed, which promotes
 * the waiting record. Timeouts are delayed main-looper messages (what 0, obj = record), cancelled
 * by using the record as the removal token. Both records are read and written only while holding
 * lock. Every method first asks the instrumentation hook whether the call is redirected, and if so
 * forwards its arguments and returns the dispatcher's result instead of running its body.
 */
package com.taobao.movie.android.commonui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.ref.WeakReference;

public class TopSnackbarManager {
    private static transient ISurgeon $surgeonFlag;

    private SnackbarRecord currentRecord;

    private SnackbarRecord nextRecord;
    /**
     * Guards currentRecord and nextRecord. Public calls and the main-thread timeout handler both
     * take it, so callers may come from any thread.
     */
    private final Object lock = new Object();
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        private static transient ISurgeon $surgeonFlag;

        @Override // android.os.Handler.Callback
        public boolean handleMessage(Message message) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, message})).booleanValue();
            }
            // Only what 0 is a timeout; returning false leaves any other message unhandled.
            if (message.what != 0) {
                return false;
            }
            TopSnackbarManager.handleTimeout(TopSnackbarManager.this, (SnackbarRecord) message.obj);
            return true;
        }
    });

    /**
     * A timeout message can outlive its record, for example after show() replaced it. The identity
     * check turns such stale messages into no-ops, so only a record that is still current or
     * queued gets dismissed.
     */
    static void handleTimeout(TopSnackbarManager manager, SnackbarRecord snackbarRecord) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{manager, snackbarRecord});
            return;
        }
        synchronized (manager.lock) {
            if (manager.currentRecord == snackbarRecord || manager.nextRecord == snackbarRecord) {
                // 2: dismissed because the display time ran out
                manager.dismissRecord(snackbarRecord, 2);
            }
        }
    }

    /**
     * Holder idiom: the instance is created when SingleTon is first initialized, which the JVM
     * does lazily and under its class-init lock on the first getInstance call.
     */
    private static class SingleTon {
        private static TopSnackbarManager instance = new TopSnackbarManager();

        static TopSnackbarManager getInstance() {
            return instance;
        }
    }

    private TopSnackbarManager() {
    }

    static TopSnackbarManager getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (TopSnackbarManager) iSurgeon.surgeon$dispatch("1", new Object[0]) : SingleTon.getInstance();
    }

    /**
     * i is the duration code used by scheduleTimeout. Calling again for the view that is already
     * showing only updates its duration and restarts its timer.
     */
    public void show(int i, Callback callback) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i), callback});
            return;
        }
        synchronized (this.lock) {
            if (isCurrentCallback(callback)) {
                SnackbarRecord.setDuration(this.currentRecord, i);
                // Needed on its own because scheduleTimeout returns early for -2 without removing
                // anything, so switching a shown view to -2 would otherwise leave its old timeout
                // pending.
                this.handler.removeCallbacksAndMessages(this.currentRecord);
                scheduleTimeout(this.currentRecord);
                return;
            }
            // A record already queued keeps its place and only takes the new duration. Otherwise
            // the new request overwrites nextRecord, and the previously queued callback is dropped
            // without being called.
            if (isNextCallback(callback)) {
                SnackbarRecord.setDuration(this.nextRecord, i);
            } else {
                this.nextRecord = new SnackbarRecord(i, callback);
            }
            // 4: the current one is replaced by a newer one; it shows the next once dismissed
            SnackbarRecord snackbarRecord = this.currentRecord;
            // dismissRecord returns false when the current callback has been collected, so the
            // next record is shown at once. Example: A is showing and show(B) runs, so nextRecord
            // = B and A.dismiss(4) returns true; B then waits until onDismissed(A).
            if (snackbarRecord == null || !dismissRecord(snackbarRecord, 4)) {
                this.currentRecord = null;
                showNext();
            }
        }
    }

    /**
     * Callbacks that are neither current nor next are ignored. A queued record can be dismissed
     * before it was ever shown.
     */
    public void dismiss(Callback callback, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, callback, Integer.valueOf(i)});
            return;
        }
        synchronized (this.lock) {
            if (isCurrentCallback(callback)) {
                dismissRecord(this.currentRecord, i);
            } else if (isNextCallback(callback)) {
                dismissRecord(this.nextRecord, i);
            }
        }
    }

    /**
     * Only the current view's dismissal frees the slot; a report from any other callback changes
     * nothing.
     */
    void onDismissed(Callback callback) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, callback});
            return;
        }
        synchronized (this.lock) {
            if (isCurrentCallback(callback)) {
                this.currentRecord = null;
                if (this.nextRecord != null) {
                    showNext();
                }
            }
        }
    }

    /**
     * The timer starts only once the view says it is shown, so time spent before that is not
     * counted against its duration.
     */
    void onShown(Callback callback) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, callback});
            return;
        }
        synchronized (this.lock) {
            if (isCurrentCallback(callback)) {
                scheduleTimeout(this.currentRecord);
            }
        }
    }

    void cancelTimeout(Callback callback) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, callback});
            return;
        }
        synchronized (this.lock) {
            if (isCurrentCallback(callback)) {
                this.handler.removeCallbacksAndMessages(this.currentRecord);
            }
        }
    }

    /**
     * Restarts the full duration rather than the time left when cancelTimeout paused it.
     */
    void restoreTimeout(Callback callback) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, callback});
            return;
        }
        synchronized (this.lock) {
            if (isCurrentCallback(callback)) {
                scheduleTimeout(this.currentRecord);
            }
        }
    }

    boolean isCurrent(Callback callback) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("8", new Object[]{this, callback})).booleanValue();
        }
        boolean zIsCurrentCallback;
        synchronized (this.lock) {
            zIsCurrentCallback = isCurrentCallback(callback);
        }
        return zIsCurrentCallback;
    }

    boolean isCurrentOrNext(Callback callback) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("9", new Object[]{this, callback})).booleanValue();
        }
        boolean z;
        synchronized (this.lock) {
            z = isCurrentCallback(callback) || isNextCallback(callback);
        }
        return z;
    }

    /**
     * The callback is held weakly, so a record does not keep its view reachable; once collected,
     * the record is skipped or treated as already gone.
     */
    public static class SnackbarRecord {
        private static transient ISurgeon $surgeonFlag;
        private final WeakReference<Callback> callbackRef;
        private int duration;

        SnackbarRecord(int i, Callback callback) {
            this.callbackRef = new WeakReference<>(callback);
            this.duration = i;
        }

        /**
         * Identity match; null never matches, including after the weak reference has been cleared.
         */
        boolean isSnackbar(Callback callback) {
            ISurgeon iSurgeon = $surgeonFlag;
            return InstrumentAPI.support(iSurgeon, "1") ? ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, callback})).booleanValue() : callback != null && this.callbackRef.get() == callback;
        }

        static int getDuration(SnackbarRecord record) {
            return record.duration;
        }

        static void setDuration(SnackbarRecord record, int duration) {
            record.duration = duration;
        }
    }

    /**
     * Caller must hold lock. nextRecord is always cleared, so if its callback was collected,
     * nothing is shown and both slots end up empty.
     */
    private void showNext() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        SnackbarRecord snackbarRecord = this.nextRecord;
        if (snackbarRecord != null) {
            this.currentRecord = snackbarRecord;
            this.nextRecord = null;
            Callback callback = this.currentRecord.callbackRef.get();
            if (callback != null) {
                callback.show();
            } else {
                this.currentRecord = null;
            }
        }
    }

    /**
     * The record stays current until the view calls onDismissed. Its pending timeout is removed
     * first so it cannot fire a second dismissal while the view is leaving.
     */
    private boolean dismissRecord(SnackbarRecord snackbarRecord, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("11", new Object[]{this, snackbarRecord, Integer.valueOf(i)})).booleanValue();
        }
        Callback callback = snackbarRecord.callbackRef.get();
        if (callback == null) {
            return false;
        }
        this.handler.removeCallbacksAndMessages(snackbarRecord);
        callback.dismiss(i);
        return true;
    }

    private boolean isCurrentCallback(Callback callback) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("12", new Object[]{this, callback})).booleanValue();
        }
        SnackbarRecord snackbarRecord = this.currentRecord;
        return snackbarRecord != null && snackbarRecord.isSnackbar(callback);
    }

    private boolean isNextCallback(Callback callback) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("13", new Object[]{this, callback})).booleanValue();
        }
        SnackbarRecord snackbarRecord = this.nextRecord;
        return snackbarRecord != null && snackbarRecord.isSnackbar(callback);
    }

    /**
     * Duration codes: -2 schedules nothing, -1 waits 1500 ms, a positive value is used as is, and
     * anything else (0 or below -2) waits 3000 ms. Example: 5000 waits 5000 ms, while 0 waits 3000
     * ms.
     */
    private void scheduleTimeout(SnackbarRecord snackbarRecord) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this, snackbarRecord});
            return;
        }
        // -2 stays until dismissed; -1 is short; a positive value is the time in ms
        if (SnackbarRecord.getDuration(snackbarRecord) == -2) {
            return;
        }
        int duration = 3000;
        if (SnackbarRecord.getDuration(snackbarRecord) > 0) {
            duration = SnackbarRecord.getDuration(snackbarRecord);
        } else if (SnackbarRecord.getDuration(snackbarRecord) == -1) {
            duration = 1500;
        }
        // Keeps at most one pending timeout per record.
        this.handler.removeCallbacksAndMessages(snackbarRecord);
        Handler handler = this.handler;
        handler.sendMessageDelayed(Message.obtain(handler, 0, snackbarRecord), duration);
    }

    /**
     * The view implements both. dismiss receives the reason code: 2 on timeout, 4 when replaced,
     * or whatever code was passed to dismiss().
     */
    interface Callback {
        void dismiss(int i);

        void show();
    }
}
