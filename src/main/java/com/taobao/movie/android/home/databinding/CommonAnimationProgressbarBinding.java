/*
 * Binds a ConstraintLayout root to a TextView and a ProgressBar. The static bind method looks up
 * each child by id in a fixed order and throws with the resource name of the first one missing;
 * otherwise it passes the root and both views to the private constructor. Both getRoot and bind
 * first check whether InstrumentAPI reports the static ISurgeon hook as supporting their key, "1"
 * or "4", and dispatch to it if so.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

/**
 * This class is used to access views in the layout by {@link ViewBinding}.
 */
public final class CommonAnimationProgressbarBinding implements ViewBinding {
    /**
     * Static hook read by getRoot under key "1" and by bind under key "4".
     */
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView progressbarDesc;

    @NonNull
    public final ProgressBar progressbarNumWithAnim;

    /**
     * Only bind calls this constructor, and only after both children have been found.
     */
    private CommonAnimationProgressbarBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView progressbarDesc,
            @NonNull ProgressBar progressbarNumWithAnim) {
        this.rootLayout = rootLayout;
        this.progressbarDesc = progressbarDesc;
        this.progressbarNumWithAnim = progressbarNumWithAnim;
    }

    @Override
    @NonNull
    public View getRoot() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (ConstraintLayout) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return rootLayout;
    }

    /**
     * The description view is looked up first and the progress bar second, so if both are absent
     * the error names progressbar_desc. The root is cast to ConstraintLayout only once both
     * lookups succeed.
     */
    @NonNull
    public static CommonAnimationProgressbarBinding bind(@NonNull View rootView) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (CommonAnimationProgressbarBinding) $surgeonFlag.surgeon$dispatch("4", new Object[]{rootView});
        }
        int id;
        missingId: {
            // The id is set before each lookup so the failure path can report which view was not
            // found.
            id = R.id.progressbar_desc;
            TextView progressbarDesc = ViewBindings.findChildViewById(rootView, id);
            if (progressbarDesc == null) {
                break missingId;
            }

            id = R.id.progressbar_num_with_anim;
            ProgressBar progressbarNumWithAnim = ViewBindings.findChildViewById(rootView, id);
            if (progressbarNumWithAnim == null) {
                break missingId;
            }

            return new CommonAnimationProgressbarBinding((ConstraintLayout) rootView, progressbarDesc,
                    progressbarNumWithAnim);
        }
        // Converts the last id tried into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
