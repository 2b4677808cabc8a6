/*
 * Listener for a payment outcome, plus a separate verifyPayed call.
 */
package com.taobao.movie.android.utils;

import org.jetbrains.annotations.NotNull;

public interface UnionPayCallback {
    void onPayResult(@NotNull UnionPayResult result);
    void verifyPayed();

}
