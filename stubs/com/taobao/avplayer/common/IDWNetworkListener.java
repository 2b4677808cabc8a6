// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): the answer of a player request.
package com.taobao.avplayer.common;

import com.taobao.avplayer.model.DWResponse;

public interface IDWNetworkListener {
    void onSuccess(int requestType, Object requestContext, DWResponse response);

    void onError(int requestType, Object requestContext, DWResponse response);
}
