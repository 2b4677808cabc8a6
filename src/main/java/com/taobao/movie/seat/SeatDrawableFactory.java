/*
 * Builds seat-cell Drawables, picking colors from an integer seat type and whether the seat is
 * selected. Plain seats become rounded GradientDrawables with a fixed dp size, and lover seats
 * become LoverSeatDrawables that recolor a vector resource. For any given type and selection
 * state, both builders use the same stroke color. Types outside 1 to 10, including 0 and
 * negatives, fall to the default branch.
 */
package com.taobao.movie.seat;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.utils.ResHelper;

public class SeatDrawableFactory {
    /**
     * Gives the unselected state.
     */
    public static Drawable createSeatDrawable(int seatType) {
        return createSeatDrawableWithState(seatType, false);
    }

    public static Drawable createSeatDrawableWithState(int seatType, boolean selected) {
        int colorBg, colorStroke;

        // For types 1 to 10, only the stroke color varies by type, and the background stays the
        // same within each selection state; the default branch has its own pair for both. For
        // example, type 3 selected gives background 0 and stroke -24157335.
        switch (seatType) {
            default:
                colorBg = selected ? -10329502 : -1; colorStroke = selected ? -7039852 : -2367771;
                break;

            case 1:
                colorBg = selected ? 0 : -1; colorStroke = selected ? -24154805 : -17289;
                break;

            case 2:
                colorBg = selected ? 0 : -1; colorStroke = selected ? -28217460 : -8076806;
                break;

            case 3:
                colorBg = selected ? 0 : -1; colorStroke = selected ? -24157335 : -22604;
                break;

            case 4:
                colorBg = selected ? 0 : -1; colorStroke = selected ? -26836664 : -5315726;
                break;

            case 5:
                colorBg = selected ? 0 : -1; colorStroke = selected ? -27239029 : -6120201;
                break;

            case 6:
                colorBg = selected ? 0 : -1; colorStroke = selected ? -25008761 : -1594128;
                break;

            case 7:
                colorBg = selected ? 0 : -1; colorStroke = selected ? -28410747 : -8528917;
                break;

            case 8:
                colorBg = selected ? 0 : -1; colorStroke = selected ? -24741048 : -1058702;
                break;

            case 9:
                colorBg = selected ? 0 : -1; colorStroke = selected ? -29590675 : -10823235;
                break;

            case 10:
                colorBg = selected ? 0 : -1; colorStroke = selected ? -25071011 : -1784165;
                break;
        }

        return createSolidDrawable(colorBg, colorStroke);
    }

    /**
     * Unlike the plain builder, each type has its own background in both states, which becomes the
     * lover drawable's fill; the stroke value serves as its secondary and border color.
     */
    public static Drawable createSeatDrawableByType(int seatType, @NonNull View target, boolean selected) {
        switch (seatType) {
            default:
                return createLoverDrawable(selected ? -10329502 : -1, selected ? -7039852 : -2367771, target);

            case 1:
                return createLoverDrawable(selected ? -11844545 : -201762, selected ? -24154805 : -17289, target);

            case 2:
                return createLoverDrawable(selected ? -12499893 : -1840132, selected ? -28217460 : -8076806, target);

            case 3:
                return createLoverDrawable(selected ? -12564411 : -1968659, selected ? -24157335 : -22604, target);

            case 4:
                return createLoverDrawable(selected ? -11843768 : -4881, selected ? -26836664 : -5315726, target);

            case 5:
                return createLoverDrawable(selected ? -12106166 : -1251847, selected ? -27239029 : -6120201, target);

            case 6:
                return createLoverDrawable(selected ? -11843260 : -2594, selected ? -25008761 : -1594128, target);

            case 7:
                return createLoverDrawable(selected ? -12302262 : -2428933, selected ? -28410747 : -8528917, target);

            case 8:
                return createLoverDrawable(selected ? -12171701 : -1710593, selected ? -24741048 : -1058702, target);

            case 9:
                return createLoverDrawable(selected ? -11844023 : -6922, selected ? -29590675 : -10823235, target);

            case 10:
                return createLoverDrawable(selected ? -12105151 : -1377075, selected ? -25071011 : -1784165, target);
        }
    }

    /**
     * Each size goes through dpToPxRounded, so the 33 by 32 dp cell, 8 dp corners and 1.5 dp
     * stroke are whole pixels. Each call returns a new drawable, so changing one cell leaves the
     * others as they are.
     */
    public static Drawable createSolidDrawable(int bgColor, int strokeColor) {
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setColor(bgColor);
        bgDrawable.setStroke(SeatsUtil.dpToPxRounded(1.5f), strokeColor);
        bgDrawable.setCornerRadius(SeatsUtil.dpToPxRounded(8.0f));
        bgDrawable.setSize(SeatsUtil.dpToPxRounded(33.0f), SeatsUtil.dpToPxRounded(32.0f));
        return bgDrawable;
    }

    public static Drawable createSelectedDrawable() {
        GradientDrawable bgDrawable = new GradientDrawable();
        // Gives a dashed outline of 6 dp dashes with 4 dp gaps, passed unrounded as floats, around
        // a shape the size of a seat cell with no fill color set.
        bgDrawable.setStroke(SeatsUtil.dpToPxRounded(2.5f), ResHelper.getColor(R.color.tpp_primary_red), SeatsUtil.dpToPx(6.0f), SeatsUtil.dpToPx(4.0f));
        bgDrawable.setCornerRadius(SeatsUtil.dpToPxRounded(8.0f));
        bgDrawable.setSize(SeatsUtil.dpToPxRounded(33.0f), SeatsUtil.dpToPxRounded(32.0f));
        return bgDrawable;
    }

    public static Drawable createSoldDrawable() {
        GradientDrawable bgDrawable = new GradientDrawable();
        // Gives a fixed fill with no stroke, using the same size and corner radius as the other
        // cells.
        bgDrawable.setColor(0xfff6338c);
        bgDrawable.setCornerRadius(SeatsUtil.dpToPxRounded(8.0f));
        bgDrawable.setSize(SeatsUtil.dpToPxRounded(33.0f), SeatsUtil.dpToPxRounded(32.0f));
        return bgDrawable;
    }

    public static Drawable createLoverDrawable(int colorBg, int colorStroke, @NonNull View target) {
        // Builds the drawable on the application from Cornerstone, not the target view's context;
        // the target is passed on to PathDrawable.
        Application application = Cornerstone.INSTANCE.getApplication();
        LoverSeatDrawable loverSeatDrawable = new LoverSeatDrawable(application, target);
        loverSeatDrawable.setColorStates(new LoverSeatDrawable.ColorState(colorBg, colorStroke));
        // The stroke color also fills the border's alpha argument, and the 1.5 dp width matches
        // the plain seat stroke. This must run before the first draw, which fixes the stroke
        // width.
        loverSeatDrawable.setBorder(SeatsUtil.dpToPxRounded(1.5f), colorStroke);
        return loverSeatDrawable;
    }
}
