/*
 * Looks up the BaseViewModel scoped to an activity or fragment through ViewModelProviders. The
 * View and plain Activity overloads narrow to FragmentActivity and return null when that is not
 * possible.
 */
package com.taobao.movie.android.arch;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import unnamed.ViewUtils6;

public class ViewModelUtil {

    @NonNull
    public static BaseViewModel getBaseViewModel(FragmentActivity activity) {
        // Repeated calls with the same activity return the same instance while that activity's
        // ViewModel store lives.
        return ViewModelProviders.of(activity).get(BaseViewModel.class);
    }

    @NonNull
    public static BaseViewModel getBaseViewModel(Fragment fragment) {
        // Scoped to the fragment, so this instance is separate from the one held by its host
        // activity.
        return ViewModelProviders.of(fragment).get(BaseViewModel.class);
    }

    @Nullable
    public static BaseViewModel getBaseViewModel(View view) {
        Activity activity = ViewUtils6.getActivity(view);
        // A null or non-FragmentActivity result fails the instanceof check and yields null.
        if (activity instanceof FragmentActivity) {
            return getBaseViewModel((FragmentActivity) activity);
        }
        return null;
    }

    @Nullable
    public static BaseViewModel getBaseViewModel(Activity activity) {
        if (activity instanceof FragmentActivity) {
            return getBaseViewModel((FragmentActivity) activity);
        }
        return null;
    }
}
