/*
 * A RequestCallback for Integer results that adds no handling of its own. onSuccess and onFail
 * each check the static ISurgeon flag for their key; they either dispatch there and return, or
 * delegate unchanged to the superclass.
 */
package com.taobao.movie.android.app.home.popup.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

import unnamed.RequestCallback;

public final class IntegerResultCallback extends RequestCallback<Integer, Object> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Package-private constructor, so only classes in this package can create it.
     */
    IntegerResultCallback() {
    }

    @Override // unnamed.RequestCallback
    public void onFail(int i, int i2, @Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), str});
            return;
        }
        super.onFail(i, i2, str);
    }

    @Override // unnamed.RequestCallback
    public void onSuccess(Integer num) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, num});
            return;
        }
        super.onSuccess(num);
    }
}
