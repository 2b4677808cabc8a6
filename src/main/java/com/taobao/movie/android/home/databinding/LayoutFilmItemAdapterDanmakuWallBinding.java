/*
 * Binds a RelativeLayout root with four nested sub-layouts (danmaku_common, danmaku_creator,
 * danmaku_mine, danmaku_notice) into one object that exposes each one as its own binding. The
 * static bind looks these children up in that fixed order and builds an instance only when all
 * four exist. getRoot returns the stored root unless the IpChange hook takes the call.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;

public final class LayoutFilmItemAdapterDanmakuWallBinding implements ViewBinding {
    /**
     * Static hook checked first in bind and getRoot; when the runtime supports a method's key,
     * that method's call is dispatched through it.
     */
    private static transient IpChange $ipChange;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ItemFilmdetailDanmakuWallCommonBinding danmakuCommon;

    @NonNull
    public final ItemFilmdetailDanmakuWallCreatorBinding danmakuCreator;

    @NonNull
    public final ItemFilmdetailDanmakuWallMineBinding danmakuMine;

    @NonNull
    public final ItemFilmdetailDanmakuWallNoticeBinding danmakuNotice;

    /**
     * Private, so instances come only from bind after all four children have been found.
     */
    private LayoutFilmItemAdapterDanmakuWallBinding(@NonNull RelativeLayout relativeLayout, @NonNull ItemFilmdetailDanmakuWallCommonBinding itemFilmdetailDanmakuWallCommonBinding, @NonNull ItemFilmdetailDanmakuWallCreatorBinding itemFilmdetailDanmakuWallCreatorBinding, @NonNull ItemFilmdetailDanmakuWallMineBinding itemFilmdetailDanmakuWallMineBinding, @NonNull ItemFilmdetailDanmakuWallNoticeBinding itemFilmdetailDanmakuWallNoticeBinding) {
        this.rootView = relativeLayout;
        this.danmakuCommon = itemFilmdetailDanmakuWallCommonBinding;
        this.danmakuCreator = itemFilmdetailDanmakuWallCreatorBinding;
        this.danmakuMine = itemFilmdetailDanmakuWallMineBinding;
        this.danmakuNotice = itemFilmdetailDanmakuWallNoticeBinding;
    }

    @NonNull
    public static LayoutFilmItemAdapterDanmakuWallBinding bind(@NonNull View view) {
        IpChange ipChange = $ipChange;
        // If the hook supports this key, ipc$dispatch gets the view as its only argument, and none
        // of the lookups below run.
        if (AndroidInstantRuntime.support(ipChange, "-501697325")) {
            return (LayoutFilmItemAdapterDanmakuWallBinding) ipChange.ipc$dispatch("-501697325", new Object[]{view});
        }
        // id is reassigned before each lookup so that on failure it holds the missing child. For
        // example, if danmaku_common is found but danmaku_creator is not, the message names
        // danmaku_creator, and danmaku_mine and danmaku_notice are never searched.
        int id = R.id.danmaku_common;
        View commonView = ViewBindings.findChildViewById(view, id);
        if (commonView != null) {
            ItemFilmdetailDanmakuWallCommonBinding commonBinding = ItemFilmdetailDanmakuWallCommonBinding.bind(commonView);
            id = R.id.danmaku_creator;
            View creatorView = ViewBindings.findChildViewById(view, id);
            if (creatorView != null) {
                ItemFilmdetailDanmakuWallCreatorBinding creatorBinding = ItemFilmdetailDanmakuWallCreatorBinding.bind(creatorView);
                id = R.id.danmaku_mine;
                View mineView = ViewBindings.findChildViewById(view, id);
                if (mineView != null) {
                    ItemFilmdetailDanmakuWallMineBinding mineBinding = ItemFilmdetailDanmakuWallMineBinding.bind(mineView);
                    id = R.id.danmaku_notice;
                    View noticeView = ViewBindings.findChildViewById(view, id);
                    if (noticeView != null) {
                        // Casting the given view to RelativeLayout throws ClassCastException if
                        // bind gets a root of another type.
                        return new LayoutFilmItemAdapterDanmakuWallBinding((RelativeLayout) view, commonBinding, creatorBinding, mineBinding, ItemFilmdetailDanmakuWallNoticeBinding.bind(noticeView));
                    }
                }
            }
        }
        // This line is reached when any of the four null checks fails; getResourceName turns the
        // held id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Without the hook, the method returns the root saved by the constructor.
        return AndroidInstantRuntime.support(ipChange, "1675177885") ? (RelativeLayout) ipChange.ipc$dispatch("1675177885", new Object[]{this}) : this.rootView;
    }
}
