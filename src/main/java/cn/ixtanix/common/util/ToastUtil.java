package cn.ixtanix.common.util;

import android.content.Context;
import android.text.TextUtils;

import unnamed.ToastHelper2;

/**
 * Toasts of the damai pages, shown with the app's toast view ({@link ToastHelper2}). A duration
 * argument of 1 (Toast.LENGTH_LONG) shows the toast long; the instance methods take the caller's
 * context but show on the top page like the static ones.
 */
public final class ToastUtil {

    private static final ToastUtil INSTANCE = new ToastUtil();

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public static void show(CharSequence text) {
        show(text, 0);
    }

    public static void show(CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ToastHelper2.showToast(0, text, duration == 1);
    }

    public static void showToast(CharSequence text) {
        show(text, 0);
    }

    /** A toast headed by a title and a lottie animation (raw resource); shown as title and message. */
    public static void showLottieToast(String title, String message, int lottieRawRes) {
        if (TextUtils.isEmpty(title)) {
            show(message);
        } else if (TextUtils.isEmpty(message)) {
            show(title);
        } else {
            show(title + "\n" + message);
        }
    }

    public void showToast(Context context, CharSequence text) {
        show(text, 0);
    }

    public void showMessage(Context context, CharSequence text) {
        show(text, 0);
    }

    public void toast(Context context, CharSequence text) {
        show(text, 0);
    }
}
