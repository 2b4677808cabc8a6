/*
 * Binds a layout rooted at a LinearLayout. bind requires three children, an ImageView, a
 * LinearLayout and a TextView, and throws a NullPointerException naming the first one that is
 * absent. The private constructor keeps only the root and the TextView as fields. getRoot and bind
 * defer to the static ISurgeon hook when InstrumentAPI.support accepts their key.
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

public final class ComponentHomeRecommendNotMemberStartBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView tvSubtitle;

    private ComponentHomeRecommendNotMemberStartBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivTitle, @NonNull LinearLayout layoutTitle, @NonNull TextView tvSubtitle) {
        this.rootLayout = rootLayout;
        this.tvSubtitle = tvSubtitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (LinearLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootLayout;
    }

    /**
     * The iv_title and layout_title lookups gate success: if either view is missing, binding fails
     * even though neither is exposed as a field afterwards.
     */
    @NonNull
    public static ComponentHomeRecommendNotMemberStartBinding bind(@NonNull View rootView) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (ComponentHomeRecommendNotMemberStartBinding) iSurgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        int id = R.id.iv_title;
        ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivTitle != null) {
            id = R.id.layout_title;
            LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle != null) {
                id = R.id.tv_subtitle;
                TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvSubtitle != null) {
                    // The root is cast to LinearLayout; a root of another type raises
                    // ClassCastException.
                    return new ComponentHomeRecommendNotMemberStartBinding((LinearLayout) rootView, ivTitle, layoutTitle, tvSubtitle);
                }
            }
        }
        // id names the lookup that returned null, so the message identifies the first missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
