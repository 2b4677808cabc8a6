/*
 * A request is built from permission strings or PermissionModel groups, configured through the
 * chained setters and started with request(). request() parks the activity, the missing
 * permissions and the listener in the PicPermissionManager singleton, then hands itself to a
 * RequestFragment, which calls onResult once the system answers. onResult re-checks the grants. It
 * then either releases the manager or, when a rationale is shown, keeps it filled with the
 * still-denied permissions so that handleCancel can end the request later. Starting a new request
 * replaces whatever the manager held.
 */
package com.alibaba.pictures.picpermission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.pictures.picpermission.custom.BaseRationaleBehavior;
import com.alibaba.pictures.picpermission.custom.IDefaultRationalBehaviorHook;
import com.alibaba.pictures.picpermission.custom.IPermissionListener;
import com.alibaba.pictures.picpermission.manage.PermissionModel;
import com.alibaba.pictures.picpermission.manage.PicPermissionManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * One runtime-permission request. request() tells the listener at once when everything is granted;
 * otherwise the system dialog is shown from a headless fragment of the context's activity. After
 * it: all granted -> onPermissionGranted; some denied -> onShowRationale when a rationale is set
 * and the hook does not intercept it (the rationale behaviour, if any, is shown), else
 * onPermissionDenied. Without an activity the request ends as denied.
 */
public class Permission {

    private static final String FRAGMENT_TAG = "pic_permission_request";

    private final Context context;
    /**
     * Duplicates across models or arguments collapse here, in insertion order. denied() later
     * copies them into a HashSet, so the order in which the system is asked is not kept.
     */
    private final LinkedHashSet<String> permissions = new LinkedHashSet<>();
    private final List<PermissionModel> models = new ArrayList<>();
    private IPermissionListener listener;
    private String rationaleTitle;
    private String rationaleDesc;
    private IDefaultRationalBehaviorHook rationaleHook;
    private BaseRationaleBehavior rationalBehavior;

    /**
     * A null entry is still kept in models but adds no permissions; a null list gives an empty
     * request.
     */
    public Permission(@Nullable Context context, @Nullable List<PermissionModel> models) {
        this.context = context;
        if (models != null) {
            for (PermissionModel model : models) {
                this.models.add(model);
                if (model != null && model.permissions != null) {
                    permissions.addAll(Arrays.asList(model.permissions));
                }
            }
        }
    }

    public Permission(@Nullable Context context, String... permissions) {
        this.context = context;
        if (permissions != null) {
            this.permissions.addAll(Arrays.asList(permissions));
        }
    }

    public Permission setListener(@Nullable IPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public Permission setPermissionListener(@Nullable IPermissionListener listener) {
        return setListener(listener);
    }

    public Permission setRationale(@Nullable String title, @Nullable String desc, @Nullable IDefaultRationalBehaviorHook hook) {
        this.rationaleTitle = title;
        this.rationaleDesc = desc;
        this.rationaleHook = hook;
        return this;
    }

    public Permission setSettingTip(@Nullable String title, @Nullable String desc) {
        // Clears any hook set earlier, since the hook argument is null.
        return setRationale(title, desc, null);
    }

    public Permission setRationalBehavior(@Nullable BaseRationaleBehavior behavior) {
        this.rationalBehavior = behavior;
        return this;
    }

    public List<PermissionModel> getModels() {
        return models;
    }

    public void request() {
        HashSet<String> denied = denied();
        // With nothing missing (including an empty permission set), the listener is told granted
        // at once and no fragment is made.
        if (denied.isEmpty()) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }
        FragmentActivity activity = findActivity(context);
        // No FragmentActivity in the wrapper chain, or a finishing one, ends the request as denied
        // with all missing permissions, without asking the system.
        if (activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onPermissionDenied(denied.toArray(new String[0]));
            }
            return;
        }
        PicPermissionManager manager = PicPermissionManager.getInstance();
        manager.setActivityRef(new WeakReference<Activity>(activity));
        // Cleared first so that permissions from an earlier request don't linger.
        manager.getRequestPermissions().clear();
        manager.getRequestPermissions().addAll(denied);
        manager.setListener(listener);
        RequestFragment fragment = new RequestFragment();
        // Handed over in fields, not arguments, so a recreated fragment has neither; see its
        // onCreate.
        fragment.request = this;
        fragment.pending = denied.toArray(new String[0]);
        FragmentManager fm = activity.getSupportFragmentManager();
        // commitAllowingStateLoss does not throw when the activity has already saved its state;
        // the fragment's onCreate then asks the system.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private HashSet<String> denied() {
        HashSet<String> denied = new HashSet<>();
        for (String p : permissions) {
            // A null context counts every permission as missing.
            if (context == null || ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        return denied;
    }

    void onResult(FragmentActivity activity) {
        // Re-reads the real grant state instead of the system's result array, so permissions
        // granted by other means also count.
        HashSet<String> denied = denied();
        PicPermissionManager manager = PicPermissionManager.getInstance();
        if (denied.isEmpty()) {
            manager.release();
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }
        String[] deniedArray = denied.toArray(new String[0]);
        // Any of the three makes a rationale: setSettingTip("t", null) alone is enough, and with
        // no hook the denied path below is skipped.
        boolean hasRationale = rationalBehavior != null || rationaleTitle != null || rationaleDesc != null;
        if (hasRationale && (rationaleHook == null || !rationaleHook.interceptRationale(denied))) {
            // The manager stays filled, with its set narrowed to what is still denied, so that
            // handleCancel later reports exactly these permissions.
            manager.getRequestPermissions().clear();
            manager.getRequestPermissions().addAll(denied);
            if (rationalBehavior != null) {
                rationalBehavior.setText(rationaleTitle, rationaleDesc);
                rationalBehavior.showRationale(activity, denied);
            }
            if (listener != null) {
                listener.onShowRationale(deniedArray);
            }
            return;
        }
        // Released before the listener runs, so a new request that the listener starts is not
        // wiped by this one.
        manager.release();
        if (listener != null) {
            listener.onPermissionDenied(deniedArray);
        }
    }

    @Nullable
    private static FragmentActivity findActivity(@Nullable Context context) {
        // Walks base contexts until it finds a FragmentActivity; an application context or a plain
        // Activity yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks the system for the permissions and hands the answer back to the request. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5043;
        Permission request;
        String[] pending;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null || pending == null) {
                // Recreated after process death: the request is gone.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(pending, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            FragmentActivity activity = getActivity();
            // The activity is read before the removal. The fragment is removed whether or not the
            // result is passed on, and onResult makes its own grant check.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (request != null && activity != null) {
                request.onResult(activity);
            }
        }
    }
}
