/*
 * Holds typed references to a danmaku wall item whose root is a DominateConstraintLayout, with two
 * avatars, a background view behind each, a text view and two VIP flags. bind looks up the seven
 * children by id in a fixed nested order and throws for the first missing one, so callers get
 * either a complete binding or an exception. getRoot returns the root typed as
 * DominateConstraintLayout, so callers reach that class's own methods without a cast. Both methods
 * defer to the shared $ipChange hook when AndroidInstantRuntime.support accepts it for their key.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.view.DominateConstraintLayout;
import com.taobao.movie.android.home.R;

public final class ItemFilmdetailDanmakuWallMineDominateBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    /**
     * Kept as DominateConstraintLayout rather than a plain ConstraintLayout; getRoot returns this
     * exact type.
     */
    @NonNull
    private final DominateConstraintLayout root;
    @NonNull
    public final MoImageView avatar1;
    @NonNull
    public final View avatar1Bg;
    @NonNull
    public final MoImageView avatar2;
    @NonNull
    public final View avatar2Bg;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView vipFlag1;
    @NonNull
    public final ImageView vipFlag2;

    private ItemFilmdetailDanmakuWallMineDominateBinding(@NonNull DominateConstraintLayout root, @NonNull MoImageView avatar1, @NonNull View avatar1Bg, @NonNull MoImageView avatar2, @NonNull View avatar2Bg, @NonNull TextView content, @NonNull ImageView vipFlag1, @NonNull ImageView vipFlag2) {
        this.root = root;
        this.avatar1 = avatar1;
        this.avatar1Bg = avatar1Bg;
        this.avatar2 = avatar2;
        this.avatar2Bg = avatar2Bg;
        this.content = content;
        this.vipFlag1 = vipFlag1;
        this.vipFlag2 = vipFlag2;
    }

    @NonNull
    public static ItemFilmdetailDanmakuWallMineDominateBinding bind(@NonNull View rootView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "818045739")) {
            return (ItemFilmdetailDanmakuWallMineDominateBinding) ipChange.ipc$dispatch("818045739", new Object[]{rootView});
        }
        // Each lookup runs only if the previous one found its view; id is updated first, so a
        // failure leaves the missing id in place for the message.
        int id = R.id.danmaku_avatar_1;
        MoImageView moImageView = (MoImageView) ViewBindings.findChildViewById(rootView, id);
        if (moImageView != null) {
            id = R.id.danmaku_avatar_1_bg;
            View avatar1BgView = ViewBindings.findChildViewById(rootView, id);
            if (avatar1BgView != null) {
                id = R.id.danmaku_avatar_2;
                MoImageView moImageView2 = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                if (moImageView2 != null) {
                    id = R.id.danmaku_avatar_2_bg;
                    // Background views need no cast and are stored as plain View.
                    View avatar2BgView = ViewBindings.findChildViewById(rootView, id);
                    if (avatar2BgView != null) {
                        id = R.id.danmaku_content;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            id = R.id.danmaku_vip_flag_1;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView != null) {
                                id = R.id.danmaku_vip_flag_2;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageView2 != null) {
                                    // Reached only when all seven views exist; the cast requires
                                    // the inflated root itself to be a DominateConstraintLayout,
                                    // otherwise it throws ClassCastException.
                                    return new ItemFilmdetailDanmakuWallMineDominateBinding((DominateConstraintLayout) rootView, moImageView, avatar1BgView, moImageView2, avatar2BgView, textView, imageView, imageView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its name, for example danmaku_vip_flag_2 when
        // only the last flag is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public DominateConstraintLayout getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-140679130") ? (DominateConstraintLayout) ipChange.ipc$dispatch("-140679130", new Object[]{this}) : this.root;
    }
}
