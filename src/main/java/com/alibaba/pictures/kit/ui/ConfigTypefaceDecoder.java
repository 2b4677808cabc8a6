/*
 * Maps a font name, possibly null, to a Typeface, or returns null.
 */
package com.alibaba.pictures.kit.ui;

import android.graphics.Typeface;

import org.jetbrains.annotations.Nullable;

public interface ConfigTypefaceDecoder {
    @Nullable
    Typeface decodeTypeface(@Nullable String fontName);
}
