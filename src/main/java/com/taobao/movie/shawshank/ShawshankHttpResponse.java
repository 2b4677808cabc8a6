package com.taobao.movie.shawshank;

/**
 * Response that also keeps the raw body text fetched by GET.
 */
public class ShawshankHttpResponse<T> extends ShawshankResponse {
    public String httpResponse;
}
