/*
 * Supplies theme colors, drawables and a corner radius that switch between two variants on
 * ExtensionsKt.isPioneerOpen(), which is asked again on every call, so nothing is cached. Each
 * accessor first offers the call to the surgeon dispatcher under its own id and returns the
 * dispatched value cast to its return type. Colors come from ColorResolver resource lookups or
 * parsed hex strings, and the radius from DisplayHelper.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.util.ExtensionsKt;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class ThemeResources {
    private static transient ISurgeon $surgeonFlag;

    public static final int primaryColor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            // When the dispatcher takes id "10", its result replaces the theme lookup entirely and
            // isPioneerOpen is not consulted.
            return (Integer) surgeon.surgeon$dispatch("10", new Object[0]);
        }
        return ExtensionsKt.isPioneerOpen()
                ? ColorResolver.Companion.color(R.color.color_pioneer_primary)
                : ColorResolver.Companion.color(R.color.color_bricks_primary_red);
    }


    public static final int blackTextColor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Integer) surgeon.surgeon$dispatch("11", new Object[0]);
        }
        // Pioneer mode returns bricks_171717 here, as do mutedTextColor, labelTextColor,
        // bodyTextColor and scoreFontColor, so changing that resource moves all five.
        return ExtensionsKt.isPioneerOpen()
                ? ColorResolver.Companion.color(R.color.bricks_171717)
                : ColorResolver.Companion.color(R.color.color_000000);
    }


    public static final int mutedTextColor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (Integer) surgeon.surgeon$dispatch("12", new Object[0]);
        }
        // Only the non-pioneer branch differs from blackTextColor; in pioneer mode both give the
        // same color.
        return ExtensionsKt.isPioneerOpen()
                ? ColorResolver.Companion.color(R.color.bricks_171717)
                : ColorResolver.Companion.color(R.color.bricks_959AA5);
    }

    public static final int highlightColor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (Integer) surgeon.surgeon$dispatch("13", new Object[0]);
        }
        // The pioneer value comes from the hex string passed to colorFromHex instead of a color
        // resource.
        return ExtensionsKt.isPioneerOpen()
                ? ColorResolver.Companion.colorFromHex("#FF5000")
                : ColorResolver.Companion.color(R.color.bricks_FF2869);
    }


    @Nullable
    public static final Drawable searchTourBackground() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Drawable) surgeon.surgeon$dispatch("8", new Object[0]);
        }
        // Annotated @Nullable, so callers must handle a null drawable from ColorResolver.drawable.
        return ExtensionsKt.isPioneerOpen()
                ? ColorResolver.Companion.drawable(R.drawable.bricks_bg_project_search_tour_pionner)
                : ColorResolver.Companion.drawable(R.drawable.bricks_bg_project_search_tour_red);
    }

    @Nullable
    public static final Drawable timerBackground() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Drawable) surgeon.surgeon$dispatch("9", new Object[0]);
        }
        // Like every drawable accessor here, the result is not cached, so a mode switch takes
        // effect at the next call.
        return ExtensionsKt.isPioneerOpen()
                ? ColorResolver.Companion.drawable(R.drawable.bricks_timer_pioneer_bg)
                : ColorResolver.Companion.drawable(R.drawable.bricks_timer_red_bg);
    }


    public static final int labelTextColor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Integer) surgeon.surgeon$dispatch("7", new Object[0]);
        }
        // Non-pioneer label text uses bricks_white, a different resource from the R.color.white
        // that inverseTextColor and bodyTextColor use.
        return ExtensionsKt.isPioneerOpen()
                ? ColorResolver.Companion.color(R.color.bricks_171717)
                : ColorResolver.Companion.color(R.color.bricks_white);
    }


    public static final int inverseTextColor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[0]);
        }
        // Pioneer mode uses a hex string here, while bodyTextColor uses bricks_171717; the
        // non-pioneer branch of both is R.color.white.
        return ExtensionsKt.isPioneerOpen()
                ? ColorResolver.Companion.colorFromHex("#181818")
                : ColorResolver.Companion.color(R.color.white);
    }

    @Nullable
    public static final Drawable noticeTagBackground() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Drawable) surgeon.surgeon$dispatch("3", new Object[0]);
        }
        // The pioneer drawable is the same resource that artistTagBackground uses, so the two tags
        // look alike in pioneer mode and differ only otherwise.
        return ExtensionsKt.isPioneerOpen()
                ? ColorResolver.Companion.drawable(R.drawable.bricks_bg_artist_notice_tag_bg_7eff00)
                : ColorResolver.Companion.drawable(R.drawable.bricks_bg_artist_notice_tag_bg_ff4886);
    }

    @Nullable
    public static final Drawable artistTagBackground() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Drawable) surgeon.surgeon$dispatch("4", new Object[0]);
        }
        // Differs from noticeTagBackground only outside pioneer mode.
        return ExtensionsKt.isPioneerOpen()
                ? ColorResolver.Companion.drawable(R.drawable.bricks_bg_artist_notice_tag_bg_7eff00)
                : ColorResolver.Companion.drawable(R.drawable.bricks_bg_artist_notice_tag_bg_a7cdff);
    }

    @Nullable
    public static final Drawable tagCornerBackground() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Drawable) surgeon.surgeon$dispatch("6", new Object[0]);
        }
        return ExtensionsKt.isPioneerOpen()
                ? ColorResolver.Companion.drawable(R.drawable.bricks_bg_artist_tag_gray_corner_896b1)
                : ColorResolver.Companion.drawable(R.drawable.bricks_bg_artist_tag_red_corner_335c0d);
    }

    public static final int titleColor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        // titleColor and accentColor both give bricks_2e333e in pioneer mode.
        return ExtensionsKt.isPioneerOpen()
                ? ColorResolver.Companion.color(R.color.bricks_2e333e)
                : ColorResolver.Companion.color(R.color.color_ff335c);
    }

    public static final int accentColor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[0]);
        }
        // The non-pioneer accent is parsed from a hex string on each call, not read from a
        // resource.
        return ExtensionsKt.isPioneerOpen()
                ? ColorResolver.Companion.color(R.color.bricks_2e333e)
                : ColorResolver.Companion.colorFromHex("#FE942A");
    }


    @Nullable
    public static final Drawable artistVideoBackground() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return (Drawable) surgeon.surgeon$dispatch("18", new Object[0]);
        }
        // Video and success-city backgrounds each have a dedicated pioneer drawable, unlike the
        // shared tag backgrounds.
        return ExtensionsKt.isPioneerOpen()
                ? ColorResolver.Companion.drawable(R.drawable.bricks_artist_video_bg_pioneer)
                : ColorResolver.Companion.drawable(R.drawable.bricks_artist_video_bg);
    }


    @Nullable
    public static final Drawable successCityBackground() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (Drawable) surgeon.surgeon$dispatch("19", new Object[0]);
        }
        return ExtensionsKt.isPioneerOpen()
                ? ColorResolver.Companion.drawable(R.drawable.wish_success_city_notice_bg_pioneer)
                : ColorResolver.Companion.drawable(R.drawable.wish_success_city_notice_bg);
    }


    public static final float cornerRadius() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return (Float) surgeon.surgeon$dispatch("16", new Object[0]);
        }
        // The radius is 6 in pioneer mode and 9 otherwise before DisplayHelper.dpToPx converts it;
        // unlike the other accessors it returns a float.
        return ExtensionsKt.isPioneerOpen()
                ? DisplayHelper.INSTANCE.dpToPx(6f)
                : DisplayHelper.INSTANCE.dpToPx(9f);
    }

    public static final int bodyTextColor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            return (Integer) surgeon.surgeon$dispatch("20", new Object[0]);
        }
        // Same pioneer color as labelTextColor, but R.color.white rather than bricks_white
        // otherwise.
        return ExtensionsKt.isPioneerOpen()
                ? ColorResolver.Companion.color(R.color.bricks_171717)
                : ColorResolver.Companion.color(R.color.white);
    }


    public static final int scoreFontColor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (Integer) surgeon.surgeon$dispatch("17", new Object[0]);
        }
        // Non-pioneer text uses color_score_font, while pioneer mode falls back to the shared
        // bricks_171717.
        return ExtensionsKt.isPioneerOpen()
                ? ColorResolver.Companion.color(R.color.bricks_171717)
                : ColorResolver.Companion.color(R.color.color_score_font);
    }
}
