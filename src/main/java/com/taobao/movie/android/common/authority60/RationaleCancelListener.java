/*
 * Declares a callback, onRationaleCancel, that returns a boolean result.
 */
package com.taobao.movie.android.common.authority60;

public interface RationaleCancelListener {
    boolean onRationaleCancel();
}
