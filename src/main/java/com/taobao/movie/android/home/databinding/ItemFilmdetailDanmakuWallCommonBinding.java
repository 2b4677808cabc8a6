/*
 * Holds typed references to the views of a danmaku wall item whose root is a ConstraintLayout: two
 * avatar images, a text view and two VIP flag images. The constructor is private, so the static
 * bind method is the only way to build one. bind looks up each child by id in a fixed order and
 * either returns a fully populated binding or throws for the first id it cannot find. Both bind
 * and getRoot first offer the call to the shared $ipChange hook and use its result instead when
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

public final class ItemFilmdetailDanmakuWallCommonBinding implements ViewBinding {
    /**
     * A single static hook that bind and getRoot both consult; each call passes its own key to
     * AndroidInstantRuntime.support.
     */
    private static transient IpChange $ipChange;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final MoImageView avatar1;
    @NonNull
    public final MoImageView avatar2;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView vipFlag1;
    @NonNull
    public final ImageView vipFlag2;

    private ItemFilmdetailDanmakuWallCommonBinding(@NonNull ConstraintLayout root, @NonNull MoImageView avatar1, @NonNull MoImageView avatar2, @NonNull TextView content, @NonNull ImageView vipFlag1, @NonNull ImageView vipFlag2) {
        this.root = root;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.content = content;
        this.vipFlag1 = vipFlag1;
        this.vipFlag2 = vipFlag2;
    }

    @NonNull
    public static ItemFilmdetailDanmakuWallCommonBinding bind(@NonNull View rootView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1548155723")) {
            return (ItemFilmdetailDanmakuWallCommonBinding) ipChange.ipc$dispatch("1548155723", new Object[]{rootView});
        }
        // id is overwritten before each lookup, so after a failed lookup it still holds the
        // missing view's id; for example, if danmaku_content is absent, the throw below reports
        // that name.
        int id = R.id.danmaku_avatar_1;
        MoImageView moImageView = (MoImageView) ViewBindings.findChildViewById(rootView, id);
        if (moImageView != null) {
            id = R.id.danmaku_avatar_2;
            MoImageView moImageView2 = (MoImageView) ViewBindings.findChildViewById(rootView, id);
            if (moImageView2 != null) {
                id = R.id.danmaku_content;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.danmaku_vip_flag_1;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = R.id.danmaku_vip_flag_2;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView2 != null) {
                            // rootView itself is cast here, so it must be a ConstraintLayout; the
                            // children that were found are stored as they are.
                            return new ItemFilmdetailDanmakuWallCommonBinding((ConstraintLayout) rootView, moImageView, moImageView2, textView, imageView, imageView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-628740861") ? (ConstraintLayout) ipChange.ipc$dispatch("-628740861", new Object[]{this}) : this.root;
    }
}
