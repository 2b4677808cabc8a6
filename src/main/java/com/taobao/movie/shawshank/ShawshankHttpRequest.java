package com.taobao.movie.shawshank;

import android.support.annotation.NonNull;

/**
 * Request giving the URL to GET and the charset for decoding the body.
 */
public class ShawshankHttpRequest<T> extends ShawshankRequest {
    public String url;
    @NonNull
    public String charset;
}
