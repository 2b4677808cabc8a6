/*
 * Media helpers for the player. One method reads a video's duration and size with
 * MediaMetadataRetriever. Others format playback times as clock strings and toggle fullscreen by
 * hiding the action bar and setting the window fullscreen flag. The last two unwrap a Context
 * through its wrapper chain to find the hosting activity.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaMetadataRetriever;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.text.TextUtils;
import android.view.WindowManager;

import com.taobao.movie.appinfo.util.LogUtil;

import java.util.HashMap;
import java.util.Locale;

public class MVideoUtil {
    public static VideoInfo getVideoInfo(String videoUrl) {
        VideoInfo videoInfo = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (!TextUtils.isEmpty(videoUrl)) {
                // Remote URLs go through the header-taking overload so a browser User-Agent is
                // sent; local paths use the plain overload.
                if (videoUrl.startsWith("http")) {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                    retriever.setDataSource(videoUrl, headers);
                } else {
                    retriever.setDataSource(videoUrl);
                }
            }
            videoInfo = new VideoInfo();
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // extractMetadata returns null for absent keys, and Long.parseLong then throws, which
            // the catch below logs.
            videoInfo.duration = Long.parseLong(duration);
            videoInfo.width = Long.parseLong(width);
            videoInfo.height = Long.parseLong(height);
        } catch (Exception e) {
            LogUtil.logException("MVideoUtil", e);
        } finally {
            // The retriever is released on every path, including failures.
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                LogUtil.logException("MVideoUtil", e);
            }
        }
        return videoInfo;
    }

    public static String formatSeconds(int duration) {
        return formatMillis(duration * 1000);
    }

    /**
     * Splits milliseconds into h/m/s and adds the hours field only when it is non-zero. For
     * example, 3725000 yields "01:02:05" and 65000 yields "01:05".
     */
    public static String formatMillis(int duration) {
        int seconds = duration / 1000 % 60;
        int minutes = duration / 1000 /60 % 60;
        int hours = duration / 1000 / 60 / 60;
        return hours > 0 ? String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds) : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    // 切换全屏，隐藏statusBar及titleBar
    public static void enterFullScreen(@NonNull Context context) {
        // Each step is skipped on its own when the context does not lead to a matching activity,
        // so a plain Activity still gets the fullscreen window flag.
        AppCompatActivity activity = getAppCompatActivity(context);
        if (activity != null) {
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().hide();
            }
        }
        Activity activity1 = getActivity(context);
        if (activity1 != null) {
            activity1.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    // 退出全屏，显示statusBar及titleBar
    public static void exitFullScreen(@NonNull Context context) {
        AppCompatActivity activity = getAppCompatActivity(context);
        if (activity != null) {
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().show();
            }
        }
        Activity activity1 = getActivity(context);
        if (activity1 != null) {
            activity1.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Nullable
    public static AppCompatActivity getAppCompatActivity(@NonNull Context context) {
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return getAppCompatActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

    @Nullable
    public static Activity getActivity(@NonNull Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
