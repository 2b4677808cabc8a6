// Stand-in for the thread-naming hooks of the virtual-thread library (com.taobao.android.virtual_thread): gives the name for a new thread.
package com.taobao.android.virtual_thread.face;

public interface ThreadNameFactory {

    String newThreadName();
}
