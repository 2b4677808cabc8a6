// Stand-in for the thread-naming hooks of the virtual-thread library (com.taobao.android.virtual_thread): a thread factory the library can ask for priority and daemon settings; a type only here.
package com.taobao.android.virtual_thread.face;

public interface ExtendThreadFactory {
}
