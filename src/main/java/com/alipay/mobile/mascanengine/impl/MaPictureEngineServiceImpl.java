package com.alipay.mobile.mascanengine.impl;

import android.graphics.Bitmap;

import com.alipay.mobile.mascanengine.MultiMaScanResult;

/** Stand-in picture decoder: there is no code engine here, so a picture never yields a code. */
public class MaPictureEngineServiceImpl {
    public MultiMaScanResult processMultiMa(Bitmap bitmap, int maxCount, boolean multi) {
        return null;
    }
}
