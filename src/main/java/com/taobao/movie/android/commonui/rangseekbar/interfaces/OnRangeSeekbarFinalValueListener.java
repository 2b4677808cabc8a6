/*
 * Callback contract that receives a final minimum and maximum value, both as Number objects.
 */
package com.taobao.movie.android.commonui.rangseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {

    void finalValue(Number minValue, Number maxValue);
}
