/*
 * Turns an API response for artist count info into a two-entry map and hands it to an
 * ArtistCountInfoCallback. On success it reports code 0; on any failure it passes the original
 * response code through with null, unlike the thread wrappers, which always use 1.
 */
package com.selvanix.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pnf.dex2jar4;
import com.selvanix.core.api.ApiResponse;
import com.selvanix.sdk.callback.ArtistCountInfoCallback;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiCallback;

class XiamiSDK$26 extends ApiCallback.Handler {
    final XiamiSDK this$0;
    final ArtistCountInfoCallback val$callback;

    XiamiSDK$26(XiamiSDK sdk, ArtistCountInfoCallback artistCountInfoCallback) {
        this.this$0 = sdk;
        this.val$callback = artistCountInfoCallback;
    }

    @Override
    public void onResponse(int code, ApiResponse response) {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        if (this.this$0.isResponseValid(code, response)) {
            // The data must be a JSON object holding numeric albums_count and songs_count fields;
            // the keys are read without checks.
            JsonElement data = response.getData();
            if (data != null) {
                JsonObject asJsonObject = data.getAsJsonObject();
                Map hashMap = new HashMap();
                // Keys are renamed on the way out, for example albums_count 4 and songs_count 37
                // become album_count 4 and song_count 37.
                hashMap.put("album_count", asJsonObject.get("albums_count").getAsInt());
                hashMap.put("song_count", asJsonObject.get("songs_count").getAsInt());
                this.val$callback.onResponse(0, hashMap);
                return;
            }
        }
        // Reached both when the response is invalid and when it carries no data, so both cases
        // look the same to the callback.
        this.val$callback.onResponse(code, null);
    }
}
