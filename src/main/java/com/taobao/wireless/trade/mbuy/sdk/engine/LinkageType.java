/*
 * Names three linkage kinds and, unlike LinkageAction, adds the UNKOWN constant.
 */
package com.taobao.wireless.trade.mbuy.sdk.engine;

public enum LinkageType {
  UNKOWN, REQUEST, REFRESH
}
