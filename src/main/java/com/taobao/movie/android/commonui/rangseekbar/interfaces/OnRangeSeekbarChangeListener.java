/*
 * Callback contract that receives a minimum and a maximum value, both as Number objects.
 */
package com.taobao.movie.android.commonui.rangseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {

    void valueChanged(Number minValue, Number maxValue);
}
