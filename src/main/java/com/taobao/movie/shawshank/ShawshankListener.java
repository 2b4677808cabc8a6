package com.taobao.movie.shawshank;

import androidx.annotation.NonNull;

/**
 * Shawshank Listener
 */
public interface ShawshankListener<T> {
    /**
     * called before the request is executed
     */
    void onPreExecute();

    /**
     * called when the request succeeds
     */
    void onSuccess(@NonNull ShawshankResponse<T> result);

    /**
     * called when the request fails
     */
    void onFail(@NonNull ShawshankResponse<T> result);

    /**
     * hit cache
     * @param isInitial is initial cache
     */
    void hitCache(boolean isInitial, @NonNull ShawshankResponse<T> result);
}
