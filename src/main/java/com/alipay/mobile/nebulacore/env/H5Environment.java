package com.alipay.mobile.nebulacore.env;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * The web container's view of the app: its context and resources, toasts, activity starts and
 * the container's switches. The switches come from a config service that this app does not run,
 * so every key answers "not set" (null) and the container keeps its defaults.
 */
public class H5Environment {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx == null ? null : (ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
    }

    public static Context getContext() {
        return context;
    }

    public static Resources getResources() {
        return context == null ? null : context.getResources();
    }

    /** Shows the text on the main thread, whichever thread asks. */
    public static void showToast(final Context ctx, final String text, final int duration) {
        final Context target = ctx != null ? ctx : context;
        if (target == null || TextUtils.isEmpty(text)) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(target, text, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /** Starts the intent from the given context, else from the app context as a new task. */
    public static void startActivity(Context ctx, Intent intent) {
        Context target = ctx != null ? ctx : context;
        if (target == null || intent == null) {
            return;
        }
        if (!(target instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        target.startActivity(intent);
    }

    /** The container switch of that key: none is delivered here. */
    public static String getConfig(String key) {
        return null;
    }

    public static String getConfigWithProcessCache(String key) {
        return getConfig(key);
    }

    public static JSONObject getConfigJSONObject(String key) {
        String value = getConfig(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return JSON.parseObject(value);
        } catch (Exception e) {
            return null;
        }
    }

    /** This app is not the wallet app. */
    public static boolean isInWallet() {
        return false;
    }

    /** The class of that name (bundles are not split here), or null. */
    public static Class<?> getClass(String bundleName, String className) {
        try {
            return Class.forName(className);
        } catch (Throwable e) {
            return null;
        }
    }
}
