/*
 * Pairs a batch request with the Shawshank instance whose task manager and JSON converter the
 * async task takes when it is built.
 */
package com.taobao.movie.shawshank.xiami;

import android.support.annotation.NonNull;

import com.taobao.movie.shawshank.Shawshank;

public class ShawshankXiaMiBatchRequestWrapper {
    public ShawshankXiaMiBatchRequest request;
    public Shawshank shawshank;

    public ShawshankXiaMiBatchRequestWrapper(@NonNull ShawshankXiaMiBatchRequest request, @NonNull Shawshank shawshank) {
        this.request = request;
        this.shawshank = shawshank;
    }
}
