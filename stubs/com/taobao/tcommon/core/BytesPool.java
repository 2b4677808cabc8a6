// Stand-in for the image pipeline's common core: a pool of byte arrays (com.taobao.tcommon.core).
package com.taobao.tcommon.core;

public interface BytesPool {
    byte[] offer(int length);

    void release(byte[] bytes);
}
