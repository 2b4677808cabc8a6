/*
 * Request for a plain URL fetch: httpRequest holds the URL string, and charset, which defaults to
 * UTF-8, names the body encoding. The inherited request object stays null because this constructor
 * leaves it unset.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

public class ShawshankHttpRequest<T> extends ShawshankRequest {
    public ShawshankHttpRequest(String httpRequest, Class<T> clz, boolean isAutoCancel, int type, ShawshankListener<T> listener) {
        this.httpRequest = httpRequest;
        this.clz = clz;
        this.isAutoCancel = isAutoCancel;
        this.listener = listener;
        this.type = type;
    }
    public String charset = "UTF-8";
    public String httpRequest;
}
