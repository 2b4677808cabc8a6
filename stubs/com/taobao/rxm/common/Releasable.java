// Stand-in for the image pipeline's reactive core: a resource that can be released (com.taobao.rxm.common).
package com.taobao.rxm.common;

public interface Releasable {
    void release();
}
