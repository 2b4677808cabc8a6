// Stand-in for the UI-toolkit page-router library's listener handle (com.idlefish.flutterboost).
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
