// Stand-in for the image pipeline's reactive core: a producer of results for a request context (com.taobao.rxm.produce).
package com.taobao.rxm.produce;

public interface Producer<OUT, CONTEXT> {
}
