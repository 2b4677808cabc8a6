/*
 * Lists the two actions a linkage can take: refresh or request.
 */
package com.taobao.wireless.trade.mbuy.sdk.engine;

public enum LinkageAction {
  REFRESH, REQUEST
}
