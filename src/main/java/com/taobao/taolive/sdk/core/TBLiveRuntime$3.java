/*
 * An empty HashMap from integer keys to strings, holding a runtime reference.
 */
package com.taobao.taolive.sdk.core;

import java.util.HashMap;

class TBLiveRuntime$3 extends HashMap<Integer, String> {
  TBLiveRuntime runtime;
}
