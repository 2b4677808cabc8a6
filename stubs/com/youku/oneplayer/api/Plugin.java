// Stand-in for the OnePlayer SDK's plugin type (outside player SDK, not served here).
package com.youku.oneplayer.api;

public interface Plugin {
    String getName();
}
