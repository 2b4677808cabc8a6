/*
 * Callback contract that receives one final value as a Number.
 */
package com.taobao.movie.android.commonui.rangseekbar.interfaces;

public interface OnSeekbarFinalValueListener {

    void finalValue(Number value);
}
