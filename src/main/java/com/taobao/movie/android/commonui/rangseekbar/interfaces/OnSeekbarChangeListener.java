/*
 * Callback contract that receives one changed value as a Number.
 */
package com.taobao.movie.android.commonui.rangseekbar.interfaces;

public interface OnSeekbarChangeListener {

    void valueChanged(Number value);
}
