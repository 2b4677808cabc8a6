/*
 * Binds the profile header background views. inflate inflates the layout straight into a
 * caller-supplied parent, looks up four required children inside it, and wraps them with the
 * parent as root. Both getRoot and inflate first ask InstrumentAPI whether the static $surgeonFlag
 * handles their key; if so, they return the surgeon$dispatch result instead of running their body.
 * A missing child ends inflate with a NullPointerException naming that child's resource.
 */
package com.taobao.movie.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.alibaba.pictures.moimage.MoImageView;

public final class ProfileHeaderBgLayoutBinding implements ViewBinding {
    /**
     * Static, so it is shared by every instance and by both methods; keys "1", "2" and "3" each
     * select one dispatch point.
     */
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    private final View rootView;

    @NonNull
    public final SimpleDraweeView atmosphereImage;

    @NonNull
    public final SafeLottieAnimationView atmosphereLottie;

    @NonNull
    public final View memberLevelBg;

    @NonNull
    public final View memberLevelMask;
    /**
     * Not passed in by inflate: the constructor fills it by searching rootView for the same id
     * under which atmosphereImage was found.
     */
    @NonNull
    public final MoImageView atmosphereImg;

    private ProfileHeaderBgLayoutBinding(@NonNull View rootView, @NonNull SimpleDraweeView atmosphereImage,
            @NonNull SafeLottieAnimationView atmosphereLottie, @NonNull View memberLevelBg,
            @NonNull View memberLevelMask) {
        this.rootView = rootView;
        this.atmosphereImage = atmosphereImage;
        this.atmosphereLottie = atmosphereLottie;
        this.memberLevelBg = memberLevelBg;
        this.memberLevelMask = memberLevelMask;
        this.atmosphereImg = rootView.findViewById(R.id.atmosphere_img);
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View)surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return rootView;
    }

    @NonNull
    public static ProfileHeaderBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (ProfileHeaderBgLayoutBinding)surgeon.surgeon$dispatch("2", new Object[]{inflater, parent});
        }

        // The two-argument inflate attaches the inflated views to parent, so the lookups below
        // search parent and the binding's root is parent rather than a new view.
        inflater.inflate(R.layout.profile_header_bg_layout, parent);
        ISurgeon bindSurgeon = $surgeonFlag;
        // This check runs after inflation, so a dispatched result here still leaves the inflated
        // views in parent.
        if (InstrumentAPI.support(bindSurgeon, "3")) {
            return (ProfileHeaderBgLayoutBinding)bindSurgeon.surgeon$dispatch("3", new Object[]{parent});
        }

        int id;
        // Each lookup sets id before searching, so a break leaves id on the first missing view.
        // findChildViewById searches only parent's descendants, not parent itself.
        missingId: {
            id = R.id.atmosphere_img;
            SimpleDraweeView atmosphereImage = ViewBindings.findChildViewById(parent, id);
            if (atmosphereImage == null) {
                break missingId;
            }

            id = R.id.atmosphere_lottie;
            SafeLottieAnimationView atmosphereLottie = ViewBindings.findChildViewById(parent, id);
            if (atmosphereLottie == null) {
                break missingId;
            }

            id = R.id.member_level_bg;
            View memberLevelBg = ViewBindings.findChildViewById(parent, id);
            if (memberLevelBg == null) {
                break missingId;
            }

            id = R.id.member_level_mask;
            View memberLevelMask = ViewBindings.findChildViewById(parent, id);
            if (memberLevelMask == null) {
                break missingId;
            }

            return new ProfileHeaderBgLayoutBinding(parent, atmosphereImage, atmosphereLottie,
                    memberLevelBg, memberLevelMask);
        }
        // For example, if member_level_bg is absent, the first two lookups pass, id holds
        // R.id.member_level_bg, and its full resource name is appended to the message.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
