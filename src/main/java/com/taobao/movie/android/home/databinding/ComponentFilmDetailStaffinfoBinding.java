/*
 * Binds a view tree whose root is a ConstraintLayout, with children for a voice row (layout,
 * Lottie animation, duration text), a role name, a staff name and two images. The static bind
 * resolves seven children by ID in a fixed order and stops at the first missing one, throwing an
 * exception that names it. On success the root is stored twice: as rootLayout for getRoot and as
 * the public staffLayout. Each method first defers to the static IpChange hook when the hook
 * accepts that method's key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;
import com.taobao.movie.android.home.R;

public final class ComponentFilmDetailStaffinfoBinding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    public final LinearLayout voiceLayout;

    @NonNull
    public final SafeLottieAnimationView voiceLottie;

    @NonNull
    public final TextView roleNameText;

    @NonNull
    public final ConstraintLayout staffLayout;

    @NonNull
    public final MoImageView staffImage;

    @NonNull
    public final TextView staffNameText;

    @NonNull
    public final MoImageView staffRoleImage;

    @NonNull
    public final TextView voiceDurationText;

    /**
     * Returned by getRoot; it is the same object as staffLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Receives the root twice, once as rootLayout and once as staffLayout, so callers can reach it
     * through a public field as well as through getRoot.
     */
    private ComponentFilmDetailStaffinfoBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout voiceLayout,
            @NonNull SafeLottieAnimationView voiceLottie,
            @NonNull TextView roleNameText,
            @NonNull ConstraintLayout staffLayout,
            @NonNull MoImageView staffImage,
            @NonNull TextView staffNameText,
            @NonNull MoImageView staffRoleImage,
            @NonNull TextView voiceDurationText
    ) {
        this.rootLayout = rootLayout;
        this.voiceLayout = voiceLayout;
        this.voiceLottie = voiceLottie;
        this.roleNameText = roleNameText;
        this.staffLayout = staffLayout;
        this.staffImage = staffImage;
        this.staffNameText = staffNameText;
        this.staffRoleImage = staffRoleImage;
        this.voiceDurationText = voiceDurationText;
    }

    @Override
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange,"-1135526465") ? (ConstraintLayout) ipChange.ipc$dispatch("-1135526465", new Object[]{this}) : this.rootLayout;
    }

    @NonNull
    public static ComponentFilmDetailStaffinfoBinding bind(@NonNull View view) {
        // If the hook is set and supports this key, the dispatched result replaces the lookups
        // entirely and no child is checked.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"1678258229")) {
            return (ComponentFilmDetailStaffinfoBinding) ipChange.ipc$dispatch("1678258229", new Object[]{view});
        }
        // id tracks the child currently being looked up. When a lookup returns null, control drops
        // out of every nested if and the throw reports that ID. For example, a missing
        // staff_name_tv leaves id at R.id.staff_name_tv.
        int id = R.id.ll_voice;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.lottie_voice;
            SafeLottieAnimationView safeLottieAnimationView = (SafeLottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (safeLottieAnimationView != null) {
                id = R.id.role_name_tv;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root is cast only after the first three children are found, and the cast
                    // assumes the passed view is the ConstraintLayout itself. Otherwise a
                    // ClassCastException occurs here instead of the missing-view error.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    id = R.id.staff_img;
                    MoImageView moImageView = (MoImageView) ViewBindings.findChildViewById(view, id);
                    if (moImageView != null) {
                        id = R.id.staff_name_tv;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.staff_role_img;
                            MoImageView moImageView2 = (MoImageView) ViewBindings.findChildViewById(view, id);
                            if (moImageView2 != null) {
                                id = R.id.tv_voice_duration;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    return new ComponentFilmDetailStaffinfoBinding(constraintLayout, linearLayout, safeLottieAnimationView, textView, constraintLayout, moImageView, textView2, moImageView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
