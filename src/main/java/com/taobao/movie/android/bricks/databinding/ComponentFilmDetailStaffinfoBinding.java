/*
 * Wraps a staff-info layout rooted at a ConstraintLayout in typed fields for its voice row, name
 * and role texts and two images. The static bind looks up each required child by id and either
 * builds the binding or throws a NullPointerException naming the first id it could not find. Both
 * getRoot and bind first ask InstrumentAPI whether the shared $surgeonFlag handler takes over the
 * call.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.kit.ui.TMFakeBoldTextView;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;

public final class ComponentFilmDetailStaffinfoBinding implements ViewBinding {
    /**
     * Static, so one handler slot serves every instance; getRoot checks it under key "1" and bind
     * under key "4" before running their own bodies.
     */
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself instead of looking up a child.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final LinearLayout llVoice;

    @NonNull
    public final SafeLottieAnimationView lottieVoice;

    @NonNull
    public final TextView roleNameTv;

    @NonNull
    public final MoImageView staffImg;

    @NonNull
    public final TextView staffNameTv;

    @NonNull
    public final MoImageView staffRoleImg;

    @NonNull
    public final TMFakeBoldTextView tvVoiceDuration;
    /**
     * The constructor points this at the same LinearLayout as llVoice, so both names reach one
     * view.
     */
    @NonNull
    public final LinearLayout voiceLayout;

    /**
     * Private, so bind is the only way in, and it calls this only after every lookup returned a
     * view.
     */
    private ComponentFilmDetailStaffinfoBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull LinearLayout llVoice,
                                                @NonNull SafeLottieAnimationView lottieVoice,
                                                @NonNull TextView roleNameTv,
                                                @NonNull ConstraintLayout containerLayout,
                                                @NonNull MoImageView staffImg,
                                                @NonNull TextView staffNameTv,
                                                @NonNull MoImageView staffRoleImg,
                                                @NonNull TMFakeBoldTextView tvVoiceDuration) {
        this.rootView = rootView;
        this.llVoice = llVoice;
        this.lottieVoice = lottieVoice;
        this.roleNameTv = roleNameTv;
        this.containerLayout = containerLayout;
        this.staffImg = staffImg;
        this.staffNameTv = staffNameTv;
        this.staffRoleImg = staffRoleImg;
        this.tvVoiceDuration = tvVoiceDuration;
        this.voiceLayout = this.llVoice;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When $surgeonFlag handles key "1", its result for this binding is cast to
        // ConstraintLayout and returned instead of the stored root.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (ConstraintLayout) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return rootView;
    }

    @NonNull
    public static ComponentFilmDetailStaffinfoBinding bind(@NonNull View rootView) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (ComponentFilmDetailStaffinfoBinding) $surgeonFlag.surgeon$dispatch("4", new Object[]{rootView});
        }
        // Reassigned before each lookup and declared outside the block, so after a break it still
        // holds the id that failed.
        int id;
        // Leaving this block early means a required view is missing.
        missingView:
        {
            id = R.id.ll_voice;
            // findChildViewById searches rootView's descendants and returns null when none has the
            // id; the fixed order of checks decides which absent view gets reported.
            LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
            if (llVoice == null) {
                break missingView;
            }

            id = R.id.lottie_voice;
            SafeLottieAnimationView lottieVoice = ViewBindings.findChildViewById(rootView, id);
            if (lottieVoice == null) {
                break missingView;
            }

            id = R.id.role_name_tv;
            TextView roleNameTv = ViewBindings.findChildViewById(rootView, id);
            if (roleNameTv == null) {
                break missingView;
            }

            // The root itself is cast here, so a root that is not a ConstraintLayout throws
            // ClassCastException, not the missing-view message.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.staff_img;
            MoImageView staffImg = ViewBindings.findChildViewById(rootView, id);
            if (staffImg == null) {
                break missingView;
            }

            id = R.id.staff_name_tv;
            TextView staffNameTv = ViewBindings.findChildViewById(rootView, id);
            if (staffNameTv == null) {
                break missingView;
            }

            id = R.id.staff_role_img;
            MoImageView staffRoleImg = ViewBindings.findChildViewById(rootView, id);
            if (staffRoleImg == null) {
                break missingView;
            }

            id = R.id.tv_voice_duration;
            TMFakeBoldTextView tvVoiceDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceDuration == null) {
                break missingView;
            }

            return new ComponentFilmDetailStaffinfoBinding((ConstraintLayout) rootView, llVoice,
                    lottieVoice, roleNameTv, containerLayout, staffImg, staffNameTv, staffRoleImg,
                    tvVoiceDuration);
        }
        // The id is turned into its resource name; if both staff_img and tv_voice_duration are
        // absent, the checks stop at staff_img, so only that name appears.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
