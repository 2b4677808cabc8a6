/*
 * Abstract base for the screen that explains why permissions are requested; subclasses implement
 * showRationale with the host FragmentActivity and the set of permission names. Both ways of
 * ending the screen work on the shared PicPermissionManager instance and clear its pending request
 * list. dismissRationale also finishes the held activity and releases the manager, while cancel
 * passes the activity to PermissionUtilsKt.handleCancel instead. Each concrete method first defers
 * to the static hook when InstrumentAPI.support accepts its id.
 */
package com.alibaba.pictures.picpermission.custom;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.pictures.picpermission.PermissionUtilsKt;
import com.alibaba.pictures.picpermission.manage.PicPermissionManager;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 权限描述基类
 */
public abstract class BaseRationaleBehavior {

    /**
     * Message that subclasses read through getText; it stays null until setText runs.
     */
    @Nullable
    private String text;

    private static transient ISurgeon $surgeonFlag;

    public abstract void showRationale(@NotNull FragmentActivity fragmentActivity, @NotNull HashSet<String> hashSet);

    public final void dismissRationale() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        PicPermissionManager.Companion companion = PicPermissionManager.Companion;
        // The activity is only weakly held, so both the reference and its target may be null;
        // finishing is skipped in either case.
        WeakReference<Activity> activityRef = companion.getInstance().getActivityRef();
        if (activityRef != null) {
            Activity it = activityRef.get();
            if (it != null) {
                it.finish();
            }
        }
        companion.getInstance().getRequestPermissions().clear();
        companion.getInstance().release();
    }

    @Nullable
    protected final String getText() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.text;
    }

    public final void cancel() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        PicPermissionManager.Companion companion = PicPermissionManager.Companion;
        companion.getInstance().getRequestPermissions().clear();
        WeakReference<Activity> activityRef = companion.getInstance().getActivityRef();
        // Stays null when the reference is missing or its activity has been collected, and
        // handleCancel receives that null as is.
        Activity activity = null;
        if (activityRef != null) {
            activity = activityRef.get();
        }
        PermissionUtilsKt.handleCancel(activity);
    }

    public final void setText(@Nullable String title, @Nullable String text) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, title, text});
            return;
        }
        this.text = text;
    }
}
