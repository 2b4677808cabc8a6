/*
 * A BasePlugin whose onExecute hook does nothing when run.
 */
package com.taobao.monitor.olympic.plugins.bitmap;

import com.taobao.monitor.olympic.plugins.BasePlugin;

public class BitmapHolderPluginImpl extends BasePlugin {
    @Override
    protected void onExecute() {

    }
}
