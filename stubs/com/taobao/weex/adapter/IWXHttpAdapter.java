// Stand-in for the Weex UI engine (com.taobao.weex.adapter): the host's HTTP adapter; the engine never
// asks for a download here, so it is a type only.
package com.taobao.weex.adapter;

public interface IWXHttpAdapter {
}
