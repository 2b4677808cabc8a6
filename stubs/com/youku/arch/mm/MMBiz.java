// Stand-in for the video SDK's memory watchdog (com.youku.arch.mm): a business module that adds its own figures to a memory report.
package com.youku.arch.mm;

import java.util.Map;

public interface MMBiz {

    Map<String, String> extras();
}
