package com.taobao.wireless.trade.mbuy.sdk.engine;

/** A rule that an app registers to parse components of its own beyond the built-in ones. */
public interface ExpandParseRule {
}
