/*
 * A HashMap from integer keys to names, built holding a single entry: 1 mapped to "powermsg".
 */
package com.taobao.taolive.sdk.core;

import java.util.HashMap;

class TBLiveRuntime$1 extends HashMap<Integer, String> {
  final TBLiveRuntime runtime;

  TBLiveRuntime$1(TBLiveRuntime runtime) {
    this.runtime = runtime;
    put(Integer.valueOf(1), "powermsg");
  }
}
