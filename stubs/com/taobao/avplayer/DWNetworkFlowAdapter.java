// Stand-in for the interactive-video player SDK's host adapters (the shell's default adapters, absent from the tree): the
// network-flow statistics of played videos; nothing is reported here.
package com.taobao.avplayer;

import android.content.Context;

public class DWNetworkFlowAdapter implements IDWNetworkFlowAdapter {
    @Override
    public void commitNetworkFlow(Context context, String scene, String url, long uploadFlow, long downloadFlow) {
    }
}
