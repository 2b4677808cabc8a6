/*
 * Hook given the response object; ShawshankHttpAsyncTask calls it on successful fetches only.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

public interface ShawshankPostInterceptor {
    boolean process(Object response);
}
