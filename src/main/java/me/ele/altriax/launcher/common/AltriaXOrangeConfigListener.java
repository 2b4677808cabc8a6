/*
 * Receives Orange config update callbacks for any namespace and does nothing with them, since
 * onConfigUpdate has an empty body.
 */
package me.ele.altriax.launcher.common;

import com.taobao.orange.OConfigListener;

import java.util.Map;

final class AltriaXOrangeConfigListener implements OConfigListener {

    @Override
    public void onConfigUpdate(String               namespace,
                               Map<String, String> configs) {
    }
}
