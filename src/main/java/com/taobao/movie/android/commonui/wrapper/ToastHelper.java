/*
 * Shows toast-like views by adding them directly to the WindowManager. Callers use showText,
 * showView or showViewLong. These lazily create the singleton and post a ToastRequest as message 0
 * to a handler on the main looper. Handling that message removes any current view, adds the new
 * one and schedules message 1 after the request's duration to remove it. Because show and hide
 * both run through this one handler, currentView is only changed on the main thread, and a new
 * toast replaces the old one and cancels its pending hide. Failures while showing are reported as
 * a custom tracking event.
 */
package com.taobao.movie.android.commonui.wrapper;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.AuthorityUtil;

public class ToastHelper {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Lazily created by getInstance under the class lock.
     */
    private static ToastHelper instance;
    /**
     * View now attached to the window manager, or null; it is replaced on each show and cleared on
     * each hide.
     */
    private View currentView;
    /**
     * Bound to the main looper, so show and hide run on the UI thread whatever thread calls the
     * static entry points.
     */
    private Handler handler = new MsgHandler();
    private LayoutInflater mLayoutInflater;
    /**
     * Shared by every toast; configured once in the constructor.
     */
    private WindowManager.LayoutParams mParams;
    private WindowManager mWM;

    public final class MsgHandler extends Handler {
        private static transient ISurgeon $surgeonFlag;

        public MsgHandler() {
            super(Looper.getMainLooper());
        }

        // what 0 shows a toast, what 1 hides the current one
        @Override
        public void handleMessage(Message message) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, message});
                return;
            }
            // what values other than 0 and 1 are ignored.
            int i = message.what;
            if (i != 0) {
                if (i == 1) {
                    ToastHelper.hideToast(ToastHelper.this);
                }
            } else {
                ToastHelper.showToast(ToastHelper.this, message);
            }
        }
    }

    /**
     * Carries a toast from enqueueToast to showToast as Message.obj. view takes precedence over
     * text, and duration is the delay in milliseconds before the hide message.
     */
    private final class ToastRequest {
        public int duration;
        public CharSequence text;
        public View view;

        public ToastRequest(View view, CharSequence charSequence, int i) {
            this.view = view;
            this.text = charSequence;
            this.duration = i;
        }
    }

    /**
     * Uses the application context, so the singleton holds no activity; Cornerstone must already
     * hold the application when the first toast is requested.
     */
    private ToastHelper() {
        Context applicationContext = Cornerstone.getInstance().getApplication().getApplicationContext();
        this.mWM = (WindowManager) applicationContext.getSystemService("window");
        this.mLayoutInflater = (LayoutInflater) applicationContext.getSystemService("layout_inflater");
        this.mParams = new WindowManager.LayoutParams();
        WindowManager.LayoutParams layoutParams = this.mParams;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = R.style.movie_toast;
        // The window type depends on the API level: O and above get 2038, levels below N_MR1 get
        // 2005, and N_MR1 itself falls between the two checks and gets 2002.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.mParams.type = 2038;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            this.mParams.type = 2005;
        } else {
            this.mParams.type = 2002;
        }
        this.mParams.setTitle("Toast");
        WindowManager.LayoutParams layoutParams2 = this.mParams;
        // The window neither takes focus nor receives touches, so the app underneath keeps its
        // input, and the screen stays on while it is visible.
        layoutParams2.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
    }

    static void hideToast(ToastHelper toastHelper) {
        toastHelper.removeView();
    }

    static void showToast(ToastHelper toastHelper, Message message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{toastHelper, message});
            return;
        }
        // Any previous toast is removed first, even when the new request is null or restricted, so
        // a show always ends the current one.
        toastHelper.removeView();
        ToastRequest toastRequest = (ToastRequest) message.obj;
        // Nothing is shown when AuthorityUtil reports the application context as restricted.
        if (toastRequest != null && !AuthorityUtil.isRestricted(Cornerstone.getInstance().getApplication().getApplicationContext())) {
            try {
                // A caller-supplied view is used as is; otherwise the stock layout is inflated and
                // its message TextView receives the text.
                if (toastRequest.view != null) {
                    toastHelper.currentView = toastRequest.view;
                } else {
                    toastHelper.currentView = toastHelper.mLayoutInflater.inflate(R.layout.toast_transient_notification, null);
                    ((TextView) toastHelper.currentView.findViewById(R.id.message)).setText(toastRequest.text);
                }
                toastHelper.mWM.addView(toastHelper.currentView, toastHelper.mParams);
                // Dropping pending hides keeps an earlier toast's timer from removing this one.
                // For example, show A for 2000 ms, then B 500 ms later: A's hide would fire at
                // 2000 ms and take B down, but with it removed B hides at 2500 ms.
                toastHelper.handler.removeMessages(1);
                Handler handler2 = toastHelper.handler;
                handler2.sendMessageDelayed(Message.obtain(handler2, 1, toastRequest), toastRequest.duration);
            } catch (Exception e) {
                // Exceptions from inflating or adding the view are logged rather than thrown, and
                // no hide is scheduled for that request.
                logException(e);
            }
        }
    }

    private void enqueueToast(View view, CharSequence charSequence, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, view, charSequence, i});
            return;
        }
        // The message has what 0 and the request as obj; sendToTarget queues it on the main-looper
        // handler.
        Message.obtain(this.handler, 0, new ToastRequest(view, charSequence, i)).sendToTarget();
    }

    /**
     * Synchronized so that concurrent first calls from different threads build only one instance.
     */
    private static synchronized ToastHelper getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ToastHelper) surgeon.surgeon$dispatch("1", new Object[0]);
        } else if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    private void removeView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
        } else if (this.currentView != null) {
            // A view with no parent is not passed to the window manager, but the reference is
            // still cleared.
            if (this.currentView.getParent() != null) {
                this.mWM.removeView(this.currentView);
            }
            this.currentView = null;
        }
    }

    /**
     * Reports the exception message followed by at most the first ten stack frames, one per line;
     * a three-frame trace gives four lines. Any failure while reporting is swallowed.
     */
    public static void logException(Exception exc) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{exc});
            return;
        }
        try {
            StackTraceElement[] stackTrace = exc.getStackTrace();
            StringBuilder sb = new StringBuilder();
            sb.append(exc.getMessage());
            sb.append("\n");
            for (int i = 0; i < stackTrace.length && i < 10; i++) {
                sb.append(stackTrace[i].toString());
                sb.append("\n");
            }
            UTFacade.trackCustomEvent("ToastHelper", "trace", sb.toString());
        } catch (Exception e) {
        }
    }

    /**
     * Null views are ignored; a non-null view shows for 2000 ms.
     */
    public static void showView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{view});
        } else if (view != null) {
            getInstance().enqueueToast(view, "", 2000);
        }
    }

    /**
     * The text is not null-checked; it goes to the default layout's TextView as given, for 2000
     * ms.
     */
    public static void showText(CharSequence charSequence) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{charSequence});
        } else {
            getInstance().enqueueToast(null, charSequence, 2000);
        }
    }

    /**
     * Same as showView, but the hide is scheduled 3500 ms after display.
     */
    public static void showViewLong(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{view});
        } else if (view != null) {
            getInstance().enqueueToast(view, "", 3500);
        }
    }
}
