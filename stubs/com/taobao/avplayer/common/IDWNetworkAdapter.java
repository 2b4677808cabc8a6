// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the host's request sender.
package com.taobao.avplayer.common;

import com.taobao.avplayer.model.DWRequest;

public interface IDWNetworkAdapter {
    boolean sendRequest(IDWNetworkListener listener, DWRequest request);
}
