// Stand-in for the Weex UI engine (com.taobao.weex.adapter): the host's image adapter; no component
// asks for an image here, so it is a type only.
package com.taobao.weex.adapter;

public interface IWXImgLoaderAdapter {
}
