/*
 * Binds a ConstraintLayout-rooted layout that holds an empty-state image, an error block with a
 * refresh action, a loading bar and a video list. bind looks up seven child views by ID in a fixed
 * order. It stops at the first one that is absent and throws a NullPointerException naming that
 * resource. When all seven are found, it casts the root to ConstraintLayout and builds the
 * binding. Both bind and getRoot first ask InstrumentAPI whether the static $surgeonFlag handler
 * takes their key, "4" or "1"; if it does, they return its dispatch result instead.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public final class PortraitVideoCategoryListBinding implements ViewBinding {
    /**
     * Shared by all instances of the class; every method checks it through InstrumentAPI.support
     * before running its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MoImageView emptyImage;
    @NonNull
    public final TextView errorActionRefresh;
    @NonNull
    public final LinearLayout errorContainer;
    @NonNull
    public final RecyclerView videoRecyclerView;

    // errorMsg, errorTopMsg and loadingView are required to exist but are not kept
    private PortraitVideoCategoryListBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull MoImageView emptyImage, @NonNull TextView errorActionRefresh,
                                             @NonNull LinearLayout errorContainer, @NonNull TextView errorMsg,
                                             @NonNull TextView errorTopMsg, @NonNull ProgressBar loadingView,
                                             @NonNull RecyclerView videoRecyclerView) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.errorActionRefresh = errorActionRefresh;
        this.errorContainer = errorContainer;
        this.videoRecyclerView = videoRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The static is read once into a local, so the support check and the dispatch both use the
        // same handler even if the field changes between them.
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1")
                ? (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : rootView;
    }

    @NonNull
    public static PortraitVideoCategoryListBinding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (PortraitVideoCategoryListBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // was not found, so the code after the block can report it. The return inside the block is
        // the only way to skip the throw.
        missingId: {
            // The lookup order decides which ID is reported. If empty_image and
            // video_recycler_view are both absent, the message names empty_image because it is
            // checked first.
            id = R.id.empty_image;
            MoImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.video_list_error_action_refresh;
            TextView errorActionRefresh = ViewBindings.findChildViewById(rootView, id);
            if (errorActionRefresh == null) {
                break missingId;
            }

            id = R.id.video_list_error_container;
            LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.video_list_error_msg;
            TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
            if (errorMsg == null) {
                break missingId;
            }

            id = R.id.video_list_error_top_msg;
            TextView errorTopMsg = ViewBindings.findChildViewById(rootView, id);
            if (errorTopMsg == null) {
                break missingId;
            }

            id = R.id.video_list_loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.video_recycler_view;
            RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (videoRecyclerView == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root. Any other View type raises
            // ClassCastException here, after all seven children were already found.
            return new PortraitVideoCategoryListBinding((ConstraintLayout) rootView, emptyImage,
                    errorActionRefresh, errorContainer, errorMsg, errorTopMsg, loadingView,
                    videoRecyclerView);
        }
        // getResourceName turns the int ID into its full name, of the form package:id/entry, so
        // the message names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so a layout that lacks any required child fails at bind time
        // rather than later, when a field is read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
