/*
 * Binds a ConstraintLayout-rooted danmaku creator item, looking up one avatar image and one
 * content text view by id in bind and keeping them in final fields. getRoot and bind each call
 * InstrumentAPI.support with $surgeonFlag and their own string key. They forward to
 * surgeon$dispatch when it returns true; otherwise they run the local code.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public final class ItemFilmdetailDanmakuWallCreatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MoImageView danmakuAvatar1;

    @NonNull
    public final TextView danmakuContent;

    private ItemFilmdetailDanmakuWallCreatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull MoImageView danmakuAvatar1, @NonNull TextView danmakuContent) {
        this.rootView = rootView;
        this.danmakuAvatar1 = danmakuAvatar1;
        this.danmakuContent = danmakuContent;
    }

    /**
     * Static and shared with bind; it is the object passed to support and the dispatch target when
     * support returns true.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {

        boolean runtimeCondition = InstrumentAPI.support($surgeonFlag, "1");


        if (!runtimeCondition) {

            return rootView;
        } else {

            return (ConstraintLayout) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
    }

    @NonNull
    public static ItemFilmdetailDanmakuWallCreatorBinding bind(@NonNull View rootView) {

        boolean runtimeCondition = InstrumentAPI.support($surgeonFlag, "4");


        if (!runtimeCondition) {
            // id danmaku_avatar_1
            int id = R.id.danmaku_avatar_1;
            // The avatar is searched first. If it is missing, the break leaves id at
            // danmaku_avatar_1 and danmaku_content is never searched; if only the content is
            // missing, the message names danmaku_content.
            missingId:
            {
                MoImageView danmakuAvatar1 = ViewBindings.findChildViewById(rootView, id);
                if (danmakuAvatar1 == null) {
                    break missingId;
                }

                id = R.id.danmaku_content;
                TextView danmakuContent = ViewBindings.findChildViewById(rootView, id);
                if (danmakuContent == null) {
                    break missingId;
                }

                // Reached only when both children are found; the bound view must itself be a
                // ConstraintLayout, or the cast throws ClassCastException.
                return new ItemFilmdetailDanmakuWallCreatorBinding((ConstraintLayout) rootView, danmakuAvatar1, danmakuContent);
            }
            // getResourceName converts the last id tried into a readable name, which is added to
            // the NullPointerException message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {

            return (ItemFilmdetailDanmakuWallCreatorBinding) $surgeonFlag.surgeon$dispatch("4", new Object[]{rootView});
        }
    }
}
