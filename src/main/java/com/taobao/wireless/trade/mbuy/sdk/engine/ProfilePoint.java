/*
 * Two profiling points: a recursive parse error and invalid component data.
 */
package com.taobao.wireless.trade.mbuy.sdk.engine;

public enum ProfilePoint {
  RECURSIVE_PARSE_ERROR, INVALID_COMPONENT_DATA
}
