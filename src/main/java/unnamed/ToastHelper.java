/*
 * Shows transient views or text in a system window above the app through a lazily created
 * singleton. The singleton owns a WindowManager, fixed layout params and a main-looper Handler.
 * showViewToast, showTextToast and showLongViewToast wrap their input in a ToastMessage and post
 * it as message 0. The handler then removes any current view, adds the new one, and schedules
 * message 1 after the duration to remove it. Because both messages run on the main looper, shows
 * and dismissals are serialized there and a new toast replaces the old one. The showToast, show
 * and related overloads forward to ToastHelper2 instead.
 */
package unnamed;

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

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

/**
 * Toast
 */
public class ToastHelper {
    /**
     * Several methods check this hook first; when InstrumentAPI.support accepts it for the
     * method's id, the call goes to it and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * The handler is bound to the main looper, so every toast show and removal runs on the main
     * thread whichever thread posts it.
     */
    private Handler handler = new ToastHandler();
    /**
     * The view currently added to the window manager, or null. At most one toast view is held at a
     * time.
     */
    private View currentView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private LayoutInflater inflater;

    private static ToastHelper instance;

    private ToastHelper() {
        // The services come from the application context, so the singleton is tied to no single
        // activity.
        Context applicationContext = AppEntry.INSTANCE.getApplication().getApplicationContext();
        windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
        inflater = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = R.style.movie_toast;
        // The window type depends on the API level: TYPE_APPLICATION_OVERLAY from Android 8.0 (O),
        // TYPE_TOAST below 7.1 (N_MR1), and TYPE_PHONE for 7.1 itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;// 8.0 之后需要使用 TYPE_APPLICATION_OVERLAY
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.setTitle("Toast");
        // The toast window neither takes focus nor receives touches, so input reaches the app
        // beneath it. It also keeps the screen on while it is shown.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
    }

    private void enqueueToast(View view, CharSequence text, int duration) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, view, text, Integer.valueOf(duration)});
            return;
        }
        final ToastMessage toastMessage = new ToastMessage(view, text, duration);
        // Message 0 carries the ToastMessage as obj. sendToTarget queues it on the main-looper
        // handler, so callers on any thread end up in showMessage on the main thread.
        final Message message = Message.obtain(handler, 0, toastMessage);
        message.sendToTarget();
    }

    /**
     * Synchronized so that concurrent first calls build a single instance.
     */
    private static synchronized ToastHelper getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ToastHelper) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    private void removeView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        if (null != currentView) {
            // windowManager.removeView is called only while the view still has a parent.
            // currentView is cleared either way.
            if (currentView.getParent() != null) {
                windowManager.removeView(currentView);
            }
            currentView = null;
        }
    }

    public static void logException(Exception ex) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{ex});
            return;
        }
        try {
            StringBuilder stringBuilder = new StringBuilder();
            StackTraceElement[] stackTraceElementArray = ex.getStackTrace();
            stringBuilder.append(ex.getMessage());
            stringBuilder.append("\n");
            // at most the first 10 frames
            for (int i = 0; i < (stackTraceElementArray.length) && i < 10; i++) {
                StackTraceElement temp = stackTraceElementArray[i];
                stringBuilder.append(temp.toString());
                stringBuilder.append("\n");
            }
            // Any failure while building or sending the trace is swallowed, so this logging never
            // throws back into showMessage.
            UtTracker2.trackCustomEvent("ToastHelper", "trace", stringBuilder.toString());
        } catch (Exception e) {
            //ignore
        }
    }

    // The app's message toasts that callers ask of this class by name; ToastHelper2 shows them.
    public static void showToast(int titleResId, CharSequence text, boolean longDuration) {
        ToastHelper2.showToast(titleResId, text, longDuration);
    }

    public static void showToast(int titleResId, CharSequence text) {
        ToastHelper2.showToast(titleResId, text, false);
    }

    public static void showToast(CharSequence text, boolean longDuration) {
        // Text-only overloads pass 0 as the title resource id.
        ToastHelper2.showToast(0, text, longDuration);
    }

    public static void showToast(CharSequence text) {
        ToastHelper2.showToast(0, text, false);
    }

    public static void showToast(int res) {
        ToastHelper2.showResToast(res);
    }

    public static void show(int titleResId, CharSequence text, boolean longDuration) {
        ToastHelper2.showToast(titleResId, text, longDuration);
    }

    public static void show(int titleResId, CharSequence text) {
        ToastHelper2.showToast(titleResId, text, false);
    }

    public static void show(CharSequence text, boolean longDuration) {
        ToastHelper2.showToast(0, text, longDuration);
    }

    public static void show(CharSequence text) {
        ToastHelper2.showToast(0, text, false);
    }

    public static void showResToast(int res) {
        ToastHelper2.showResToast(res);
    }

    public static void showGradientToast(CharSequence text) {
        ToastHelper2.showGradientToast(text);
    }

    public static void showViewToast(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{view});
        } else if (view != null) {
            // View toasts use an empty text and 2000 ms. A null view is dropped without queuing
            // anything.
            getInstance().enqueueToast(view, "", 2000);
        }
    }

    public static void showTextToast(CharSequence text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{text});
        } else {
            // Unlike the view variants, text is queued without a null check and always shows for
            // 2000 ms.
            getInstance().enqueueToast(null, text, 2000);
        }
    }

    public static void showLongViewToast(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{view});
        } else if (view != null) {
            // Same path as showViewToast, but the view stays for 3500 ms before removal.
            getInstance().enqueueToast(view, "", 3500);
        }
    }

    public final class ToastHandler extends Handler {
        private static transient ISurgeon $surgeonFlag;

        public ToastHandler() {
            super(Looper.getMainLooper());
        }

        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, msg});
                return;
            }
            // what 0 shows a toast and what 1 removes the current one; other values do nothing.
            switch (msg.what) {
                case 0:
                    showMessage(ToastHelper.this, msg);
                    break;
                case 1:
                    dismissView(ToastHelper.this);
                    break;
            }
        }
    }

    static void showMessage(ToastHelper helper, Message msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{helper, msg});
        } else {
            // The previous toast is removed before the permission check. A new request therefore
            // clears the old toast even when nothing new can be drawn.
            helper.removeView();
            ToastMessage toastMessage = (ToastMessage) msg.obj;
            // The toast is drawn only when the message has a payload and canDrawOverlays returns
            // true for the application context.
            if (null != toastMessage && PermissionUtils.canDrawOverlays(AppEntry.INSTANCE.getApplication().getApplicationContext())) {
                try {
                    if (null != toastMessage.view) {
                        helper.currentView = toastMessage.view;
                    } else {
                        // Without a custom view, the default layout is inflated and the text is
                        // placed into its message TextView.
                        helper.currentView = helper.inflater.inflate(R.layout.toast_transient_notification, null);
                        TextView tv = helper.currentView.findViewById(R.id.message);
                        tv.setText(toastMessage.text);
                    }
                    helper.windowManager.addView(helper.currentView, helper.layoutParams);
                    // Pending removal messages from an earlier toast are cancelled so they cannot
                    // take this view down early. The new removal fires after duration
                    // milliseconds, which the public methods set to 2000 or 3500.
                    helper.handler.removeMessages(1);
                    Message message = Message.obtain(helper.handler, 1, toastMessage);
                    helper.handler.sendMessageDelayed(message, toastMessage.duration);
                } catch (Exception e) {
                    logException(e);
                }
            }
        }

    }



    /**
     * Runs for message 1 once a toast's duration has elapsed.
     */
    static void dismissView(ToastHelper helper) {
        helper.removeView();
    }
    /**
     * Payload for messages 0 and 1: either a ready view or text for the default layout, plus the
     * display time in milliseconds.
     */
    private final class ToastMessage{
        public View view;
        public CharSequence text;
        public int duration;
        public ToastMessage(View view, CharSequence text, int duration) {
            this.view = view;
            this.text = text;
            this.duration = duration;
        }
    }
}
