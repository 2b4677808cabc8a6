package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view;

import androidx.annotation.Nullable;

/** Told when the countdown view finishes its show/hide animation. */
public interface OnCountdownAnimationEndListener {

    /**
     * @param full whether the view animated to its full form
     * @param remindText the "sale starts at" text shown, if any
     */
    void onCountdownUiAnimationEnd(boolean full, @Nullable String remindText);
}
