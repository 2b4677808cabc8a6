// Stand-in for the UI-toolkit page-router library's event listener (com.idlefish.flutterboost).
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<String, Object> args);
}
