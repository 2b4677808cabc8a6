/*
 * Injectable contract for a network request. query takes the URL, app identifiers, post parameters
 * and a QueryListener callback, and returns a QueryClient so calls can be chained. cancel and
 * release then act on that client.
 */
package com.taobao.tao.purchase.definition;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;
import com.taobao.tao.purchase.network.QueryListener;

import java.util.Map;

public interface QueryClient extends Definition {
  QueryClient query(Context context, String url, String app, String appKey, Map<String, String> post, QueryListener callback);

  void cancel();

  void release();
}
