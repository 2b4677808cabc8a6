// Stand-in for the Weex UI engine (com.taobao.weex): the engine's start settings; the engine is not
// started here, so it is a type only.
package com.taobao.weex;

public class InitConfig {
}
