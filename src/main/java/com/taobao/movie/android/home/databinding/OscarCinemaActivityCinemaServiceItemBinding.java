/*
 * Binds the cinema service item layout. bind requires four children under a ConstraintLayout root
 * and passes them to the constructor. The constructor also fills an alias and three extra text
 * fields, which it looks up directly on the root without any check. bind and getRoot defer to the
 * static $surgeonFlag handler when InstrumentAPI accepts keys "4" and "1".
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.CinemeFeatureView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;

public final class OscarCinemaActivityCinemaServiceItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final IconFontTextView serviceButton;
    @NonNull
    public final TextView serviceDesc;
    @NonNull
    public final CinemeFeatureView serviceIcon;
    @NonNull
    public final IconFontTextView subDescButton;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind with four views already checked non-null, so those fields are never
     * null after a normal bind.
     */
    private OscarCinemaActivityCinemaServiceItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull IconFontTextView serviceButton, @NonNull TextView serviceDesc, @NonNull CinemeFeatureView serviceIcon, @NonNull IconFontTextView subDescButton) {
        this.rootLayout = rootLayout;
        this.serviceButton = serviceButton;
        this.serviceDesc = serviceDesc;
        this.serviceIcon = serviceIcon;
        this.subDescButton = subDescButton;
        // tvDesc is the same TextView object as serviceDesc, not a copy.
        this.tvDesc = this.serviceDesc;
        // These three views are found with plain findViewById rather than through bind's checks,
        // so each holds null when the layout has no view with that id.
        this.tvDetail = rootLayout.findViewById(R.id.tv_detail);
        this.tvSubTitle = rootLayout.findViewById(R.id.tv_sub_title);
        this.tvTitle = rootLayout.findViewById(R.id.tv_title);
    }

    @NonNull
    public static OscarCinemaActivityCinemaServiceItemBinding bind(@NonNull View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (OscarCinemaActivityCinemaServiceItemBinding) surgeon.surgeon$dispatch("4", new Object[]{view});
        }
        // id tracks the current lookup so the throw below reports the first child not found, e.g.
        // oscar_cinema_detail_list_service_icon if the button and description exist but the icon
        // does not.
        int id = R.id.oscar_cinema_detail_list_service_button;
        IconFontTextView serviceButton = (IconFontTextView) ViewBindings.findChildViewById(view, id);
        if (serviceButton != null) {
            id = R.id.oscar_cinema_detail_list_service_desc;
            TextView serviceDesc = (TextView) ViewBindings.findChildViewById(view, id);
            if (serviceDesc != null) {
                id = R.id.oscar_cinema_detail_list_service_icon;
                CinemeFeatureView serviceIcon = (CinemeFeatureView) ViewBindings.findChildViewById(view, id);
                if (serviceIcon != null) {
                    id = R.id.oscar_cinema_detail_list_sub_desc_button;
                    IconFontTextView subDescButton = (IconFontTextView) ViewBindings.findChildViewById(view, id);
                    if (subDescButton != null) {
                        // Casting view to ConstraintLayout throws ClassCastException when the
                        // layout root is another type.
                        return new OscarCinemaActivityCinemaServiceItemBinding((ConstraintLayout) view, serviceButton, serviceDesc, serviceIcon, subDescButton);
                    }
                }
            }
        }
        // Reached only if one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // Gives back the root passed to bind, or the handler's result when key "1" is supported.
        return (ConstraintLayout) (InstrumentAPI.support(surgeon, "1") ? surgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootLayout);
    }
}
