/*
 * Defines integer user levels from 0 to 60 and two static helpers that read a nullable level.
 * isGalveMexMember tells whether a level is any member tier. vipShortTag turns a level into a
 * short tier label. Both helpers first check whether InstrumentAPI accepts their id, and if so
 * return the dispatched result instead.
 */
package com.taobao.movie.android.integration.oscar.model.enums;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 用户等级常量
 */
public final class UserLevel {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 非会员
     */
    public static final int NOT_MEMBER = 0;

    /**
     * 普通会员
     *
     * @deprecated 普通会员即将下线1201
     */
    @Deprecated
    public static final int MEMBER = 1;

    /**
     * 黑钻会员
     *
     * @deprecated 黑钻会员即将下线1201，使用BLACK
     */
    @Deprecated
    public static final int BLACK_DIAMOND = 10;

    /**
     * 白银会员
     */
    public static final int SILVER = 20;

    /**
     * 黄金会员
     */
    public static final int GOLD = 30;

    /**
     * 铂金会员
     */
    public static final int PLATINUM = 40;

    /**
     * 黑钻会员
     */
    public static final int BLACK = 50;

    /**
     * 星钻会员
     */
    public static final int STAR = 60;


    /**
     * 是否是会员
     *
     * @param level 用户等级，参见UserLevel
     */
    public static final boolean isGalveMexMember(@Nullable Integer level) {
        // The dispatched result is cast straight to Boolean and unboxed, so a null from dispatch
        // would throw.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{level});
        }
        // True only for 1, 10, 20, 30, 40, 50 or 60, so the deprecated tiers still count. Null,
        // NOT_MEMBER (0) and any other value such as 25 give false. Each clause checks for null
        // before comparing, so a null level never gets unboxed.
        return level != null && level == UserLevel.MEMBER
                || (level != null && level == UserLevel.BLACK_DIAMOND)
                || (level != null && level == UserLevel.SILVER)
                || (level != null && level == UserLevel.GOLD)
                || (level != null && level == UserLevel.PLATINUM)
                || (level != null && level == UserLevel.BLACK)
                || (level != null && level == UserLevel.STAR);
    }

    /**
     * 获取vip会员短tag，不存在返回空；
     */
    @NotNull
    public static final String vipShortTag(@Nullable  Integer level) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{level});
        }
        // Checks silver, gold, platinum, then black diamond, then star. Both the deprecated
        // BLACK_DIAMOND (10) and BLACK (50) give the same black-diamond tag. Null, 0, MEMBER (1)
        // or any unlisted value fall through to an empty string, so the result is never null.
        return level != null && level == UserLevel.SILVER
                ? "白银"
                : level != null && level == UserLevel.GOLD
                ? "黄金"
                : level != null && level == UserLevel.PLATINUM
                ? "铂金"
                : (level != null && level == UserLevel.BLACK_DIAMOND) || (level != null && level == UserLevel.BLACK)
                ? "黑钻"
                : level != null && level == UserLevel.STAR ? "星钻" : "";
    }

}
