// Stand-in for the Weex UI engine (com.taobao.weex): the engine's checked failure (module registration).
package com.taobao.weex.common;

public class WXException extends Exception {
    public WXException(String message) {
        super(message);
    }
}
