/*
 * Receives upload and download flow amounts for a URL in a named scene.
 */
package com.taobao.avplayer;

import android.content.Context;

public interface IDWNetworkFlowAdapter {
    void commitNetworkFlow(Context context, String scene, String url, long uploadFlow, long downloadFlow);
}
