/*
 * Response that adds the raw HTTP body text to the fields of ShawshankResponse.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

public class ShawshankHttpResponse<T> extends ShawshankResponse {
    public String httpResponse;
}
