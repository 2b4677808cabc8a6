/*
 * The three outcomes a payment can report through UnionPayCallback.
 */
package com.taobao.movie.android.utils;

public enum UnionPayResult {
    SUCCESS,
    FAIL,
    CANCEL
}
