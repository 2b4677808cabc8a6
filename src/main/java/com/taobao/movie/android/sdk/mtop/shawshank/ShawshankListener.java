/*
 * Callbacks a request reports to: before execution, on a cache lookup, and on success or failure.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

public interface ShawshankListener<T> {

  void onPreExecute();

  void hitCache(boolean hitLocalCache, ShawshankResponse<T> response);

  void onSuccess(ShawshankResponse<T> response);

  void onFail(ShawshankResponse<T> response);

}
