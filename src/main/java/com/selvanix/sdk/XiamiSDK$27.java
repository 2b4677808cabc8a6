/*
 * Sends an Artists.countInfo query for one artist id through the SDK's mm client and lets the
 * handler passed in deal with the response.
 */
package com.selvanix.sdk;

import com.pnf.dex2jar4;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiCallback;

class XiamiSDK$27 extends Thread {
    final XiamiSDK this$0;
    final long val$artistId;
    final ApiCallback.Handler val$fetchArtistsCountInfoStub;

    XiamiSDK$27(XiamiSDK sdk, long artistId, ApiCallback.Handler handler) {
        this.this$0 = sdk;
        this.val$artistId = artistId;
        this.val$fetchArtistsCountInfoStub = handler;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        // The request carries a single parameter, id, holding the artist id as a boxed long.
        Map hashMap = new HashMap();
        hashMap.put("id", this.val$artistId);
        // Nothing is reported here; the outcome reaches the caller only through the stored
        // handler.
        this.this$0.mm.queryMusic("Artists.countInfo", hashMap, this.val$fetchArtistsCountInfoStub);
    }
}
