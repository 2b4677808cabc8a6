/*
 * Holds typed references to a smaller danmaku wall item with one avatar image and one text view
 * under a ConstraintLayout root. bind is the only way to build one: it looks up the avatar and
 * then the content by id, and returns a binding only when both exist. getRoot returns the stored
 * root. Both methods hand the call to the $ipChange hook instead when
 * AndroidInstantRuntime.support accepts it.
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

public final class ItemFilmdetailDanmakuWallCreatorBinding implements ViewBinding {
    private static transient IpChange $ipChange;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final MoImageView avatar1;
    @NonNull
    public final TextView content;

    private ItemFilmdetailDanmakuWallCreatorBinding(@NonNull ConstraintLayout root, @NonNull MoImageView avatar1, @NonNull TextView content) {
        this.root = root;
        this.avatar1 = avatar1;
        this.content = content;
    }

    @NonNull
    public static ItemFilmdetailDanmakuWallCreatorBinding bind(@NonNull View rootView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2112651635")) {
            return (ItemFilmdetailDanmakuWallCreatorBinding) ipChange.ipc$dispatch("2112651635", new Object[]{rootView});
        }
        // id tracks the lookup in progress; if the avatar is missing, the content lookup never
        // runs and the message names danmaku_avatar_1.
        int id = R.id.danmaku_avatar_1;
        MoImageView moImageView = (MoImageView) ViewBindings.findChildViewById(rootView, id);
        if (moImageView != null) {
            id = R.id.danmaku_content;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                return new ItemFilmdetailDanmakuWallCreatorBinding((ConstraintLayout) rootView, moImageView, textView);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1480245634") ? (ConstraintLayout) ipChange.ipc$dispatch("-1480245634", new Object[]{this}) : this.root;
    }
}
