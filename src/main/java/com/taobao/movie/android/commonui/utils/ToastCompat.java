package com.taobao.movie.android.commonui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast drawn inside the activity's own window, so it shows even where system toasts are
 * blocked. The view is laid over the content near the bottom and removed after the duration;
 * show replaces whatever this toast showed before.
 */
public class ToastCompat {

    private static final long SHORT_MILLIS = 2000;
    private static final long LONG_MILLIS = 3500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = this::cancel;
    private View view;
    private TextView textView;
    private int duration = Toast.LENGTH_SHORT;

    /** The context is not kept; the activity given to show hosts the view. */
    public ToastCompat(Context context) {
    }

    /** A plain text toast: white text on a dark rounded background. */
    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        ToastCompat toast = new ToastCompat(context);
        TextView tv = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        tv.setPadding(padH, padV, padH, padV);
        tv.setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(6 * density);
        tv.setBackground(background);
        tv.setText(text);
        toast.textView = tv;
        toast.view = tv;
        toast.duration = duration;
        return toast;
    }

    public void setView(View view) {
        cancel();
        this.view = view;
        this.textView = view instanceof TextView ? (TextView) view : null;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Only a text toast (made by makeText, or set with a TextView) shows the text. */
    public ToastCompat setText(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
        return this;
    }

    public void show(Activity activity) {
        if (view == null || activity == null || activity.isFinishing()) {
            return;
        }
        cancel();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        lp.bottomMargin = (int) (64 * activity.getResources().getDisplayMetrics().density);
        decor.addView(view, lp);
        handler.postDelayed(hideRunnable, duration == Toast.LENGTH_LONG ? LONG_MILLIS : SHORT_MILLIS);
    }

    public void cancel() {
        handler.removeCallbacks(hideRunnable);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
