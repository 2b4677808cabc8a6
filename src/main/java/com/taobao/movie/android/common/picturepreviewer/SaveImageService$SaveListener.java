package com.taobao.movie.android.common.picturepreviewer;

/**
 * Single success callback; the interface declares no failure method.
 */
public interface SaveImageService$SaveListener {
    void onSaveSuccess();
}
