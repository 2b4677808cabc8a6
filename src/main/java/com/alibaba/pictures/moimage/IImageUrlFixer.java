/*
 * Rewrites image urls, either by adding a prefix or by adjusting them to a size and quality.
 */
package com.alibaba.pictures.moimage;

import org.jetbrains.annotations.Nullable;

public interface IImageUrlFixer {

    @Nullable
    String addPrefixIfNeeded(@Nullable String url);

    /**
     * The target height comes before the width here.
     */
    @Nullable
    String autoFix(@Nullable String url, int height, int width, @Nullable ImgResQuality imgResQuality, @Nullable ImgResExtraInfo imgResExtraInfo);
}
