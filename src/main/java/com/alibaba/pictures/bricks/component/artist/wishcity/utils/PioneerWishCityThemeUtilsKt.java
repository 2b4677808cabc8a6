/*
 * Supplies theme-dependent colors, drawables and a corner radius for wish-city artist views. Each
 * of the twenty static getters asks ExtensionsKt.isPioneerTheme() on every call and returns one of
 * two values. A value is read through ResHelper, parsed from a literal hex string, or converted
 * from dp by DisplayHepler. Nothing is cached, so a theme switch affects the next call. Before
 * that, each getter checks its own key, one of "1" to "20", with InstrumentAPI.support, and if it
 * is accepted returns surgeon$dispatch's value.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity.utils;

import android.graphics.drawable.Drawable;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.util.ExtensionsKt;
import com.alibaba.pictures.cornerstone.util.DisplayHepler;
import com.alibaba.pictures.cornerstone.util.ResHelper;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class PioneerWishCityThemeUtilsKt {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The pioneer theme uses the gray-corner tag drawable and any other theme the red-corner one;
     * the result may be null, as the annotation allows.
     */
    @Nullable
    public static final Drawable getArtistTagBackground() {
        Drawable drawable;
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            // Static getters pass an empty argument array because there is no receiver or
            // parameter to forward.
            return (Drawable) $surgeonFlag.surgeon$dispatch("6", new Object[0]);
        }
        if (ExtensionsKt.isPioneerTheme()) {
            ResHelper resHelper = ResHelper.INSTANCE;
            drawable = resHelper.getDrawable(R.drawable.bricks_bg_artist_tag_gray_corner_896b1);
        } else {
            ResHelper resHelper = ResHelper.INSTANCE;
            drawable = resHelper.getDrawable(R.drawable.bricks_bg_artist_tag_red_corner_335c0d);
        }
        return drawable;
    }

    /**
     * The radius is converted from dp at each call, so it follows the current display: 6 dp in the
     * pioneer theme, 9 dp otherwise.
     */
    public static final float getCornerRadius() {
        float radius;
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            // The dispatched value is cast to Float and unboxed, so a null or non-Float return
            // throws instead of falling back to the local branches.
            return ((Float) $surgeonFlag.surgeon$dispatch("16", new Object[0])).floatValue();
        }
        if (ExtensionsKt.isPioneerTheme()) {
            DisplayHepler displayHepler = DisplayHepler.INSTANCE;
            radius = displayHepler.dpToPx(6.0f);
        } else {
            DisplayHepler displayHepler = DisplayHepler.INSTANCE;
            radius = displayHepler.dpToPx(9.0f);
        }
        return radius;
    }

    /**
     * The pioneer theme returns bricks_171717, the same resource as the pioneer branch of the
     * strong, tag, inverse, muted, placeholder and score getters; only their non-pioneer colors
     * tell them apart.
     */
    public static final int getAccentColor() {
        int color;
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            // Integer results from dispatch are unboxed the same way, so a null there throws
            // NullPointerException.
            return ((Integer) $surgeonFlag.surgeon$dispatch("14", new Object[0])).intValue();
        }
        if (ExtensionsKt.isPioneerTheme()) {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.bricks_171717);
        } else {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.cb_red_app);
        }
        return color;
    }

    /**
     * The pioneer theme parses a literal hex string on each call rather than reading a resource;
     * other themes read bricks_FF2869.
     */
    public static final int getEmphasisColor() {
        int color;
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("13", new Object[0])).intValue();
        }
        if (ExtensionsKt.isPioneerTheme()) {
            color = ResHelper.INSTANCE.parseColor("#FF5000");
        } else {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.bricks_FF2869);
        }
        return color;
    }

    /**
     * Returns the pioneer or default notice background drawable, looked up again on each call.
     */
    @Nullable
    public static final Drawable getNoticeBackground() {
        Drawable drawable;
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            return (Drawable) $surgeonFlag.surgeon$dispatch("19", new Object[0]);
        }
        if (ExtensionsKt.isPioneerTheme()) {
            ResHelper resHelper = ResHelper.INSTANCE;
            drawable = resHelper.getDrawable(R.drawable.wish_success_city_notice_bg_pioneer);
        } else {
            ResHelper resHelper = ResHelper.INSTANCE;
            drawable = resHelper.getDrawable(R.drawable.wish_success_city_notice_bg);
        }
        return drawable;
    }

    /**
     * The pioneer theme shares its drawable with getPromoTagBackground, so the two differ only
     * outside the pioneer theme.
     */
    @Nullable
    public static final Drawable getNoticeTagBackground() {
        Drawable drawable;
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (Drawable) $surgeonFlag.surgeon$dispatch("4", new Object[0]);
        }
        if (ExtensionsKt.isPioneerTheme()) {
            ResHelper resHelper = ResHelper.INSTANCE;
            drawable = resHelper.getDrawable(R.drawable.bricks_bg_artist_notice_tag_bg_7eff00);
        } else {
            ResHelper resHelper = ResHelper.INSTANCE;
            drawable = resHelper.getDrawable(R.drawable.bricks_bg_artist_notice_tag_bg_a7cdff);
        }
        return drawable;
    }

    /**
     * Uses the same pioneer drawable as the notice tag; the default branch uses its own tag
     * background.
     */
    @Nullable
    public static final Drawable getPromoTagBackground() {
        Drawable drawable;
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (Drawable) $surgeonFlag.surgeon$dispatch("3", new Object[0]);
        }
        if (ExtensionsKt.isPioneerTheme()) {
            ResHelper resHelper = ResHelper.INSTANCE;
            drawable = resHelper.getDrawable(R.drawable.bricks_bg_artist_notice_tag_bg_7eff00);
        } else {
            ResHelper resHelper = ResHelper.INSTANCE;
            drawable = resHelper.getDrawable(R.drawable.bricks_bg_artist_notice_tag_bg_ff4886);
        }
        return drawable;
    }

    /**
     * Picks the pioneer primary color resource or the red primary resource.
     */
    public static final int getPrimaryColor() {
        int color;
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("10", new Object[0])).intValue();
        }
        if (ExtensionsKt.isPioneerTheme()) {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.color_pioneer_primary);
        } else {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.color_bricks_primary_red);
        }
        return color;
    }

    /**
     * Outside the pioneer theme this reads color_000000, unlike the other getters that share
     * bricks_171717.
     */
    public static final int getStrongTextColor() {
        int color;
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("11", new Object[0])).intValue();
        }
        if (ExtensionsKt.isPioneerTheme()) {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.bricks_171717);
        } else {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.color_000000);
        }
        return color;
    }

    /**
     * The pioneer theme parses a literal hex string; other themes read the white resource, which
     * is the same default as getInverseTextColor.
     */
    public static final int getSubtitleColor() {
        int color;
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("5", new Object[0])).intValue();
        }
        if (ExtensionsKt.isPioneerTheme()) {
            color = ResHelper.INSTANCE.parseColor("#181818");
        } else {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.white);
        }
        return color;
    }

    /**
     * The default branch reads bricks_white, a different resource from the white used by the
     * subtitle and inverse getters.
     */
    public static final int getTagTextColor() {
        int color;
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("7", new Object[0])).intValue();
        }
        if (ExtensionsKt.isPioneerTheme()) {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.bricks_171717);
        } else {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.bricks_white);
        }
        return color;
    }

    /**
     * The pioneer theme returns bricks_2e333e, shared with the pioneer branch of
     * getHighlightColor.
     */
    public static final int getTitleTextColor() {
        int color;
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("1", new Object[0])).intValue();
        }
        if (ExtensionsKt.isPioneerTheme()) {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.bricks_2e333e);
        } else {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.color_ff335c);
        }
        return color;
    }

    /**
     * Timer backgrounds follow the same two-way choice, each theme with its own drawable.
     */
    @Nullable
    public static final Drawable getTimerBackground() {
        Drawable drawable;
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (Drawable) $surgeonFlag.surgeon$dispatch("9", new Object[0]);
        }
        if (ExtensionsKt.isPioneerTheme()) {
            ResHelper resHelper = ResHelper.INSTANCE;
            drawable = resHelper.getDrawable(R.drawable.bricks_timer_pioneer_bg);
        } else {
            ResHelper resHelper = ResHelper.INSTANCE;
            drawable = resHelper.getDrawable(R.drawable.bricks_timer_red_bg);
        }
        return drawable;
    }

    /**
     * Chooses between the pioneer and red search-tour drawables on each call.
     */
    @Nullable
    public static final Drawable getSearchTourBackground() {
        Drawable drawable;
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return (Drawable) $surgeonFlag.surgeon$dispatch("8", new Object[0]);
        }
        if (ExtensionsKt.isPioneerTheme()) {
            ResHelper resHelper = ResHelper.INSTANCE;
            drawable = resHelper.getDrawable(R.drawable.bricks_bg_project_search_tour_pionner);
        } else {
            ResHelper resHelper = ResHelper.INSTANCE;
            drawable = resHelper.getDrawable(R.drawable.bricks_bg_project_search_tour_red);
        }
        return drawable;
    }

    /**
     * Shares the white default with getSubtitleColor, but the pioneer theme reads the
     * bricks_171717 resource instead of a parsed string.
     */
    public static final int getInverseTextColor() {
        int color;
        if (InstrumentAPI.support($surgeonFlag, "20")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("20", new Object[0])).intValue();
        }
        if (ExtensionsKt.isPioneerTheme()) {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.bricks_171717);
        } else {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.white);
        }
        return color;
    }

    /**
     * Here the hex string is parsed for the non-pioneer branch, the reverse of getEmphasisColor.
     */
    public static final int getHighlightColor() {
        int color;
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("2", new Object[0])).intValue();
        }
        if (ExtensionsKt.isPioneerTheme()) {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.bricks_2e333e);
        } else {
            color = ResHelper.INSTANCE.parseColor("#FE942A");
        }
        return color;
    }

    /**
     * Chooses the pioneer or default artist video background.
     */
    @Nullable
    public static final Drawable getVideoBackground() {
        Drawable drawable;
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            return (Drawable) $surgeonFlag.surgeon$dispatch("18", new Object[0]);
        }
        if (ExtensionsKt.isPioneerTheme()) {
            ResHelper resHelper = ResHelper.INSTANCE;
            drawable = resHelper.getDrawable(R.drawable.bricks_artist_video_bg_pioneer);
        } else {
            ResHelper resHelper = ResHelper.INSTANCE;
            drawable = resHelper.getDrawable(R.drawable.bricks_artist_video_bg);
        }
        return drawable;
    }

    /**
     * getMutedTextColor and getPlaceholderColor read the same two resources, so they return equal
     * colors unless one of them is dispatched.
     */
    public static final int getMutedTextColor() {
        int color;
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("12", new Object[0])).intValue();
        }
        if (ExtensionsKt.isPioneerTheme()) {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.bricks_171717);
        } else {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.bricks_959AA5);
        }
        return color;
    }

    /**
     * Has the same branches as getMutedTextColor; only the dispatch key, 15, differs.
     */
    public static final int getPlaceholderColor() {
        int color;
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("15", new Object[0])).intValue();
        }
        if (ExtensionsKt.isPioneerTheme()) {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.bricks_171717);
        } else {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.bricks_959AA5);
        }
        return color;
    }

    /**
     * The default branch reads color_score_font; the pioneer theme uses the shared bricks_171717.
     */
    public static final int getScoreTextColor() {
        int color;
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("17", new Object[0])).intValue();
        }
        if (ExtensionsKt.isPioneerTheme()) {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.bricks_171717);
        } else {
            ResHelper resHelper = ResHelper.INSTANCE;
            color = resHelper.getColor(R.color.color_score_font);
        }
        return color;
    }
}
