/*
 * Integer-to-name map holding a context reference; it adds no entries of its own.
 */
package com.taobao.taolive;

import java.util.HashMap;

import unnamed.LiveSdkContext;

public class TBLiveRuntime$3 extends HashMap<Integer, String> {
    LiveSdkContext owner;
}
