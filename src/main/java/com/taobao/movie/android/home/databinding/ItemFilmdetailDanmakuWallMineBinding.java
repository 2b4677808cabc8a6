/*
 * Holds typed references to a danmaku wall item under a ConstraintLayout root: two avatars, a
 * background view behind each, a text view and two VIP flags. bind is the only construction path.
 * It looks up the seven children by id in a fixed order, running each lookup only after the
 * previous one succeeds, and throws for the first id that is missing. getRoot returns the stored
 * root. Both methods first offer the call to the shared $ipChange hook and use its result when
 * AndroidInstantRuntime.support accepts it.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;

public final class ItemFilmdetailDanmakuWallMineBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @NonNull
    private final ConstraintLayout root;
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

    /**
     * Private, so instances come only from bind; every field is final, set once here, and follows
     * bind's argument order.
     */
    private ItemFilmdetailDanmakuWallMineBinding(@NonNull ConstraintLayout root, @NonNull MoImageView avatar1, @NonNull View avatar1Bg, @NonNull MoImageView avatar2, @NonNull View avatar2Bg, @NonNull TextView content, @NonNull ImageView vipFlag1, @NonNull ImageView vipFlag2) {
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
    public static ItemFilmdetailDanmakuWallMineBinding bind(@NonNull View rootView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "862209035")) {
            return (ItemFilmdetailDanmakuWallMineBinding) ipChange.ipc$dispatch("862209035", new Object[]{rootView});
        }
        // The lookup order is avatar 1, its background, avatar 2, its background, content, flag 1,
        // flag 2. At every step, id holds the id of the lookup that is running.
        int id = R.id.danmaku_avatar_1;
        MoImageView moImageView = (MoImageView) ViewBindings.findChildViewById(rootView, id);
        if (moImageView != null) {
            id = R.id.danmaku_avatar_1_bg;
            // Background views are kept as plain View with no cast, so a view of any type with
            // this id is accepted.
            View avatar1BgView = ViewBindings.findChildViewById(rootView, id);
            if (avatar1BgView != null) {
                id = R.id.danmaku_avatar_2;
                MoImageView moImageView2 = (MoImageView) ViewBindings.findChildViewById(rootView, id);
                if (moImageView2 != null) {
                    id = R.id.danmaku_avatar_2_bg;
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
                                    // Reached only when all seven lookups succeed; rootView is
                                    // cast to ConstraintLayout, so a root of a different type
                                    // fails with ClassCastException.
                                    return new ItemFilmdetailDanmakuWallMineBinding((ConstraintLayout) rootView, moImageView, avatar1BgView, moImageView2, avatar2BgView, textView, imageView, imageView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, for example, only danmaku_avatar_2_bg is absent, id still holds that id and the
        // message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1344689621") ? (ConstraintLayout) ipChange.ipc$dispatch("-1344689621", new Object[]{this}) : this.root;
    }
}
