package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view;

import androidx.annotation.Nullable;

/** Tells the bottom bar how the sale countdown is currently shown above it. */
public interface CountdownUiStateProvider {

    /** The "sale starts at" text of the shown countdown, or null when it is not shown. */
    @Nullable
    String getStartGrapText();

    /** Whether the countdown is shown in its short form that hides the half-height part. */
    boolean isNormalCountdownHideHalfUi();
}
