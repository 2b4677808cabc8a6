/*
 * Sizes a bottom sheet from its content option. applyStyle reads the SheetStyle and picks minimum
 * and maximum height ratios plus a peek height based on the screen height in pixels. It then
 * pushes the ratios and the bottom inset into HRatioLinearLayout, and the peek height less the
 * inset into BottomSheetBehavior. Last, it gives the option's view a bottom margin equal to the
 * inset. When InstrumentAPI.support accepts key "2" for $surgeonFlag, surgeon$dispatch handles the
 * whole call instead.
 */
package com.alibaba.pictures.bricks.bottomsheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.pictures.bricks.view.HRatioLinearLayout;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.jetbrains.annotations.Nullable;

public final class StyleHelper {
    private static transient ISurgeon $surgeonFlag;

    public StyleHelper(boolean enabled) {
    }

    public final void applyStyle(@Nullable Context context, @Nullable ISheetContentOption iSheetContentOption, @Nullable HRatioLinearLayout hRatioLinearLayout, @Nullable BottomSheetBehavior<?> bottomSheetBehavior) {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        // Without dispatch, any null argument makes the method return before any view or behavior
        // is touched, so no partial styling is ever applied.
        if (!InstrumentAPI.support($surgeonFlag, "2")) {
            if (context == null) {
                return;
            }
            if (hRatioLinearLayout == null) {
                return;
            }
            if (bottomSheetBehavior == null) {
                return;
            }
            if (iSheetContentOption == null) {
                return;
            }
            SheetStyle sheetStyle = iSheetContentOption.getSheetStyle();
            // Starts as the full display height; only the two WITH_PEEK styles shrink it, so every
            // other style keeps the whole screen height before the inset is subtracted.
            int peekHeight = DisplayMetrics.getheightPixels(context.getResources().getDisplayMetrics());
            int bottomInsetHeight = iSheetContentOption.getBottomInsetHeight();
            View sheetContentView = iSheetContentOption.getSheetContentView();
            // The defaults give a 0 to 0.8 range, which H_RATIO_MAX_80_AUTO_FILL keeps as is and
            // the other cases adjust.
            float minRatio = 0.0f;
            float maxRatio = 0.8f;
            // Switching on a null style throws NullPointerException, so a null SheetStyle never
            // reaches the default branch.
            switch (sheetStyle) {
                case H_RATIO_MAX_80_AUTO_FILL:
                    break;
                case H_RATIO_50_80_AUTO_FILL:
                    minRatio = 0.5f;
                    break;
                case H_RATIO_60_FIXED:
                    // Only existing params are changed; a null content view, or one with no layout
                    // params, keeps its height.
                    if (sheetContentView != null) {
                        ViewGroup.LayoutParams layoutParams = sheetContentView.getLayoutParams();
                        if (layoutParams != null) {
                            // fixed styles let the content fill the sheet
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                    }
                    minRatio = 0.6f;
                    maxRatio = 0.6f;
                    break;
                case H_RATIO_80_FIXED:
                    if (sheetContentView != null) {
                        ViewGroup.LayoutParams layoutParams2 = sheetContentView.getLayoutParams();
                        if (layoutParams2 != null) {
                            layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                    }
                    // The max stays at the 0.8 default, so both bounds are 0.8 and the height is
                    // pinned, as in the 60 case.
                    minRatio = 0.8f;
                    break;
                case H_RATIO_60_80_WITH_PEEK:
                    // The peek is 60% of the screen height, truncated: a 2000 px screen gives 1200
                    // px, and then 1100 px after a 100 px inset is subtracted below.
                    peekHeight = (int) (((float) peekHeight) * 0.6f);
                    minRatio = 0.6f;
                    break;
                case H_RATIO_60_90_WITH_PEEK:
                    peekHeight = (int) (((float) peekHeight) * 0.6f);
                    maxRatio = 0.9f;
                    minRatio = 0.6f;
                    break;
                // Any other style gets the full 0 to 1.0 range with the unscaled peek height.
                default:
                    maxRatio = 1.0f;
                    break;
            }
            hRatioLinearLayout.setHeight(maxRatio, minRatio, bottomInsetHeight);
            // The same inset goes into the layout's height calculation and is subtracted from the
            // peek height here.
            bottomSheetBehavior.setPeekHeight(peekHeight - bottomInsetHeight);
            ViewGroup.LayoutParams layoutParams3 = null;
            View view = iSheetContentOption.getView();
            if (view != null) {
                layoutParams3 = view.getLayoutParams();
            }
            // instanceof is false for null, so a missing view, or params without margins, gets
            // fresh MATCH_PARENT margin params.
            if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams3;
            } else {
                marginLayoutParams = null;
            }
            if (marginLayoutParams == null) {
                marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            marginLayoutParams.bottomMargin = bottomInsetHeight;
            // The params, new or reused, are applied only when a view exists; reused params are
            // set again so the changed bottom margin takes effect.
            if (view != null) {
                view.setLayoutParams(marginLayoutParams);
            }
        } else {
            // Dispatch receives this followed by the four arguments in declaration order, and all
            // local styling is skipped.
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, context, iSheetContentOption, hRatioLinearLayout, bottomSheetBehavior});
        }
    }
}
