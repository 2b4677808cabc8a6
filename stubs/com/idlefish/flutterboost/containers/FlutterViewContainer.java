// Stand-in for the UI-toolkit page-router library's container interface (com.idlefish.flutterboost.containers).
package com.idlefish.flutterboost.containers;

public interface FlutterViewContainer {
}
