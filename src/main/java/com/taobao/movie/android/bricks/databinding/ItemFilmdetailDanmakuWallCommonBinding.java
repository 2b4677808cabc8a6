/*
 * Binds a ConstraintLayout-rooted danmaku wall item with two avatar images, a content text view
 * and two VIP flag images, all looked up by id in bind and held in final fields. getRoot and bind
 * each check InstrumentAPI.support with $surgeonFlag and their string key. When support returns
 * true they forward to surgeon$dispatch and cast the result; otherwise they use the stored root or
 * run the lookups. The private constructor only stores references, so bind is the shown way to get
 * an instance.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public final class ItemFilmdetailDanmakuWallCommonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MoImageView danmakuAvatar1;

    @NonNull
    public final MoImageView danmakuAvatar2;

    @NonNull
    public final TextView danmakuContent;

    @NonNull
    public final ImageView danmakuVipFlag1;

    @NonNull
    public final ImageView danmakuVipFlag2;

    private ItemFilmdetailDanmakuWallCommonBinding(@NonNull ConstraintLayout rootView,
            @NonNull MoImageView danmakuAvatar1, @NonNull MoImageView danmakuAvatar2,
            @NonNull TextView danmakuContent, @NonNull ImageView danmakuVipFlag1,
            @NonNull ImageView danmakuVipFlag2) {
        this.rootView = rootView;
        this.danmakuAvatar1 = danmakuAvatar1;
        this.danmakuAvatar2 = danmakuAvatar2;
        this.danmakuContent = danmakuContent;
        this.danmakuVipFlag1 = danmakuVipFlag1;
        this.danmakuVipFlag2 = danmakuVipFlag2;
    }

    /**
     * Static and shared by every instance and by bind; each call passes it to support and uses it
     * as the dispatch target when support returns true.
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
    public static ItemFilmdetailDanmakuWallCommonBinding bind(@NonNull View rootView) {

        boolean runtimeCondition = InstrumentAPI.support($surgeonFlag, "4");


        if (!runtimeCondition) {
            // id danmaku_avatar_1
            int id = R.id.danmaku_avatar_1;
            // The five lookups run in a fixed order, and id is updated before each one. If
            // danmaku_avatar_2 is found but danmaku_content is not, the break leaves id at
            // danmaku_content; the message names it and neither VIP flag is searched.
            missingId:
            {
                // Because findChildViewById is generic, a child with this id that is not a
                // MoImageView throws ClassCastException here instead of leading to the missing-id
                // message.
                MoImageView danmakuAvatar1 = ViewBindings.findChildViewById(rootView, id);
                if (danmakuAvatar1 == null) {
                    break missingId;
                }

                id = R.id.danmaku_avatar_2;
                MoImageView danmakuAvatar2 = ViewBindings.findChildViewById(rootView, id);
                if (danmakuAvatar2 == null) {
                    break missingId;
                }

                id = R.id.danmaku_content;
                TextView danmakuContent = ViewBindings.findChildViewById(rootView, id);
                if (danmakuContent == null) {
                    break missingId;
                }

                id = R.id.danmaku_vip_flag_1;
                ImageView danmakuVipFlag1 = ViewBindings.findChildViewById(rootView, id);
                if (danmakuVipFlag1 == null) {
                    break missingId;
                }

                id = R.id.danmaku_vip_flag_2;
                ImageView danmakuVipFlag2 = ViewBindings.findChildViewById(rootView, id);
                if (danmakuVipFlag2 == null) {
                    break missingId;
                }

                // Reached only when all five children are non-null; the cast then requires the
                // bound view to be a ConstraintLayout, or ClassCastException is thrown.
                return new ItemFilmdetailDanmakuWallCommonBinding((ConstraintLayout) rootView, danmakuAvatar1, danmakuAvatar2, danmakuContent, danmakuVipFlag1, danmakuVipFlag2);
            }
            // The String shares the label's name legally; getResourceName turns the last id tried
            // into a readable name for the NullPointerException.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {

            // The forwarded call receives only rootView, and its result must be this binding type
            // or the cast throws ClassCastException.
            return (ItemFilmdetailDanmakuWallCommonBinding) $surgeonFlag.surgeon$dispatch("4", new Object[]{rootView});
        }
    }
}
