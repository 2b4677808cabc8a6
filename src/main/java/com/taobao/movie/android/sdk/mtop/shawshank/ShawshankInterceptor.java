/*
 * A hook with no arguments that returns a boolean; ShawshankRequest holds one per request.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

public interface ShawshankInterceptor {
   boolean process();
}
