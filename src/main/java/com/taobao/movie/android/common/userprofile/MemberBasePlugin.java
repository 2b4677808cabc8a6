package com.taobao.movie.android.common.userprofile;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Base for member plugins that holds their data and helps show each dialog only once. Keys stored
 * in the default cache set record a dialog as shown, and runDelayed posts work to the main thread
 * after 500 ms. isShown takes a raw key while markShown builds one, so callers must pass
 * buildDialogKey's result for the two to agree.
 */
public abstract class MemberBasePlugin<T> implements MemberPlugin<T> {
    private static transient IpChange $ipChange;

    protected T data;

    public enum MemberDialogType {
        MemberBirthday, MemberRevision,
        YoukuActivity
    }

    protected String buildDialogKey(@NonNull MemberDialogType type) {
        if (AndroidInstantRuntime.support($ipChange, "1045913256")) {
            return (String) $ipChange.ipc$dispatch("1045913256", new Object[]{this, type});
        }
        // Requires a logged-in user; getUserInfo is used without a null check.
        String userId = LoginHelper.getUserInfo().userId;
        StringBuilder builder = new StringBuilder();
        builder.append(type.name()).append("_");
        // Birthday keys add the server date, e.g. MemberBirthday_<yyyy-MM-dd>_<userId>, so a new
        // key applies each day; other types give e.g. MemberRevision_<userId>.
        if (MemberDialogType.MemberBirthday.equals(type)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            builder.append(dateFormat.format(new Date(TimeSyncer.getServerTimeMillis()))).append("_");
        }
        return builder.append(userId).toString();
    }

    protected boolean isShown(@NonNull String type) {
        // Only the key's presence is checked; the stored time is not read.
        return AndroidInstantRuntime.support($ipChange, "-1688249055") ? ((Boolean) $ipChange.ipc$dispatch("-1688249055", new Object[]{this, type})).booleanValue() : MovieCacheSet.getDefaultInstance().containsKey(type);
    }

    protected void markShown(@NonNull MemberDialogType type) {
        if (AndroidInstantRuntime.support($ipChange, "1334301327")) {
            $ipChange.ipc$dispatch("1334301327", new Object[]{this, type});
        } else {
            // The value is the device clock time; isShown looks only at whether the key exists.
            MovieCacheSet.getDefaultInstance().putLong(buildDialogKey(type), System.currentTimeMillis());
        }
    }

    protected void runDelayed(Runnable runnable) {
        if (AndroidInstantRuntime.support($ipChange, "-438901179")) {
            $ipChange.ipc$dispatch("-438901179", new Object[]{this, runnable});
            return;
        }
        // A fresh main-looper Handler means the runnable runs on the main thread whatever thread
        // calls this.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 500);
    }
}
