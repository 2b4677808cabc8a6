package com.taobao.movie.android.commonui.rangseekbar;

/**
 * Hears a {@link RangeSeekBar}: every value change, and the start and end of each drag with the
 * side being dragged.
 */
public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar bar, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar bar, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar bar, boolean isLeft);
}
