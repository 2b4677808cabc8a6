/*
 * Holds the views of a LinearLayout empty state with an action button, a title row and a subtitle.
 * bind checks for four children by ID, including the title image, and throws on the first one that
 * is absent. getRoot and bind first defer to the ISurgeon dispatcher under keys "1" and "4".
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public final class ComponentHomeRecommendBenefitEmptyViewBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnAction;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final TextView subtitle;

    /**
     * Takes ivTitle so that bind can require it, but keeps no field for it. Callers reach that
     * image only through the root view.
     */
    private ComponentHomeRecommendBenefitEmptyViewBinding(@NonNull LinearLayout rootView,
                                                          @NonNull TextView btnAction,
                                                          @NonNull ImageView ivTitle,
                                                          @NonNull LinearLayout layoutTitle,
                                                          @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.layoutTitle = layoutTitle;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return rootView;
    }

    @NonNull
    public static ComponentHomeRecommendBenefitEmptyViewBinding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (ComponentHomeRecommendBenefitEmptyViewBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        int id;
        // id is set before each lookup, so on a break it still holds the failing ID. If
        // layout_title is missing, the message names it even though btn_action and iv_title were
        // found.
        missingId: {
            id = R.id.btn_action;
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // Throws a ClassCastException if the root passed in is not a LinearLayout.
            return new ComponentHomeRecommendBenefitEmptyViewBinding((LinearLayout) rootView,
                    btnAction, ivTitle, layoutTitle, subtitle);
        }
        // The message uses the resource name rather than the raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
