/*
 * Callback for one image download: the image of type T with its url on success, or the exception
 * and url on failure.
 */
package com.alibaba.pictures.moimage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DownloadImgListener<T> {

    void onDownloaded(@Nullable String url, T image);

    void onFail(@NotNull MoImageLoadException e, @Nullable String url);
}
