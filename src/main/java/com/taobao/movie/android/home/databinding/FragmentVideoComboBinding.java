/*
 * Binds a FrameLayout-rooted layout to typed references for its app bar, app bar container and
 * white mask view. bind looks up four required children in a fixed order and builds the binding
 * only if all of them exist; otherwise it throws and names the first absent id. getRoot returns
 * the stored root. Both methods first offer the call to the static $surgeonFlag dispatcher, under
 * keys "4" and "1".
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.Appbar;
import com.taobao.movie.android.home.R;

public final class FragmentVideoComboBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Appbar appbar;
    @NonNull
    public final FrameLayout layoutAppbar;
    @NonNull
    public final View whiteMaskView;

    private FragmentVideoComboBinding(@NonNull FrameLayout rootView, @NonNull Appbar appbar, @NonNull FrameLayout layoutAppbar, @NonNull RecyclerView videoList, @NonNull View whiteMaskView) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.layoutAppbar = layoutAppbar;
        this.whiteMaskView = whiteMaskView;
    }

    @NonNull
    public static FragmentVideoComboBinding bind(@NonNull View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (FragmentVideoComboBinding)surgeon.surgeon$dispatch("4", new Object[]{view});
        }
        // missingId always holds the id currently being searched for, so the exception below names
        // the first child not found. For example, if appbar and layout_appbar are found but
        // rv_video_list is not, the loop stops there and the message names rv_video_list.
        int missingId = R.id.appbar;
        Appbar appbar = (Appbar)ViewBindings.findChildViewById(view, missingId);
        if (appbar != null) {
            missingId = R.id.layout_appbar;
            FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, missingId);
            if (frameLayout != null) {
                missingId = R.id.rv_video_list;
                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, missingId);
                if (recyclerView != null) {
                    missingId = R.id.white_mask_view;
                    View findChildViewById = ViewBindings.findChildViewById(view, missingId);
                    if (findChildViewById != null) {
                        // The passed view itself becomes the root, so it must be a FrameLayout or
                        // this cast throws ClassCastException.
                        return new FragmentVideoComboBinding((FrameLayout)view, appbar, frameLayout, recyclerView, findChildViewById);
                    }
                }
            }
        }
        // Reached as soon as any of the four lookups returns null. getResourceName turns the
        // numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (FrameLayout)surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Without a dispatcher for key "1", getRoot returns the view captured at construction by
        // bind.
        return this.rootView;
    }
}
