/*
 * Contract for loading an order's pay options and for passing activity results back, answered with
 * a boolean.
 */
package com.taobao.movie.android.app.ui.product.common;

import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.Nullable;

public interface ISelectPayOptionModule {
    void getPayOptionList(@Nullable Context context, long orderId);
    boolean handleActivityResult(int requestCode, @Nullable Intent data);
}
