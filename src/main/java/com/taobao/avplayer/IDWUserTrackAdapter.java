/*
 * Contract for committing one tracking event with two argument maps.
 */
package com.taobao.avplayer;

import java.util.Map;

public interface IDWUserTrackAdapter {
    void commitEvent(String page, String type, String name, Map<String, String> args, Map<String, String> extraArgs);
}
