/*
 * Shows a toast whose internal handler, on API 27 and below, is replaced through reflection by a
 * wrapper that swallows exceptions thrown while messages are handled. The static block looks up
 * the two private fields once. hook then reads the toast's inner object, wraps its handler and
 * writes the wrapper back before show. On later versions the fields stay null, the access in hook
 * fails inside its catch, and the toast runs unwrapped.
 */
package com.taobao.movie.appinfo.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class ToastDialog
    extends Toast {

    private static Field sField_TN;
    private static Field sField_TN_Handler;

    static {
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                sField_TN = Toast.class.getDeclaredField("mTN");
                sField_TN.setAccessible(true);
                sField_TN_Handler = sField_TN.getType().getDeclaredField("mHandler");
                sField_TN_Handler.setAccessible(true);
            }
        } catch (Exception e) {
            //ignore
        }
    }

    public ToastDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Runs before show() so the wrapper is in place by the time the toast posts messages to its
     * handler.
     */
    private static void hook(Toast toast) {
        try {
            Object tn = sField_TN.get(toast);
            Handler preHandler = (Handler) sField_TN_Handler.get(tn);
            sField_TN_Handler.set(tn, new SafeHandler(preHandler));
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * The default Handler constructor binds this wrapper to the calling thread's looper. The
     * normal dispatch runs inside the try; for messages without a callback it reaches
     * handleMessage and so the original handler.
     */
    private static class SafeHandler
        extends Handler {

        private Handler delegate;

        public SafeHandler(Handler delegate) {
            this.delegate = delegate;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                //ignore
            }
        }

        @Override
        public void handleMessage(Message msg) {
            delegate.handleMessage(msg);
        }
    }

    /**
     * Builds the toast on the application context rather than on the context passed in.
     */
    public static void show(Context context, CharSequence text, int duration) {
        Toast toast = Toast
            .makeText(context.getApplicationContext(), text, duration);
        ToastDialog.hook(toast);
        toast.show();
    }
}
