/*
 * Wraps an inflated item layout whose root is a ConstraintLayout, exposing its avatar image and
 * text child as typed fields. bind() finds each required child by id and builds the binding
 * through the private constructor, or throws if a child is absent. Both getRoot() and bind() first
 * ask AndroidInstantRuntime whether $ipChange handles their key. If it does, the result comes from
 * ipc$dispatch instead of the local body.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;

public final class ItemFilmdetailDanmakuWallNoticeBinding implements ViewBinding {
    /**
     * Shared static hook, null unless set elsewhere; every method passes it with its own key
     * string to support().
     */
    private static transient IpChange $ipChange;
    @NonNull
    public final MoImageView danmakuAvatar1;
    @NonNull
    public final TextView danmakuContent;
    @NonNull
    private final ConstraintLayout root;

    private ItemFilmdetailDanmakuWallNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull MoImageView danmakuAvatar1, @NonNull TextView danmakuContent) {
        this.root = rootView;
        this.danmakuAvatar1 = danmakuAvatar1;
        this.danmakuContent = danmakuContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "912428080") ? (ConstraintLayout) ipChange.ipc$dispatch("912428080", new Object[]{this}) : this.root;
    }

    @NonNull
    public static ItemFilmdetailDanmakuWallNoticeBinding bind(@NonNull View rootView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "76701803")) {
            return (ItemFilmdetailDanmakuWallNoticeBinding) ipChange.ipc$dispatch("76701803", new Object[]{rootView});
        }
        // i keeps the id currently being looked up so the exception below can name it; if the
        // avatar is found but the content is not, i is danmaku_content.
        int i = R.id.danmaku_avatar_1;
        MoImageView danmakuAvatar1 = (MoImageView) ViewBindings.findChildViewById(rootView, i);
        if (danmakuAvatar1 != null) {
            i = R.id.danmaku_content;
            TextView danmakuContent = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (danmakuContent != null) {
                // rootView is cast without a check, so a root of another type throws
                // ClassCastException here.
                return new ItemFilmdetailDanmakuWallNoticeBinding((ConstraintLayout) rootView, danmakuAvatar1, danmakuContent);
            }
        }
        // Reached only when either lookup returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
