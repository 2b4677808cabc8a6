/*
 * Refreshes a list of songs by sending their ids in one song.list query and parsing the songs
 * array of the reply into OnlineSong objects for an OnlineSongsCallback. Unlike the thread
 * wrappers, every callback here passes the response code through rather than a fixed 0 or 1.
 */
package com.selvanix.sdk;

import com.google.gson.JsonElement;
import com.pnf.dex2jar4;
import com.selvanix.core.api.ApiResponse;
import com.selvanix.sdk.callback.OnlineSongsCallback;
import com.selvanix.sdk.entities.OnlineSong;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.JsonBeanParser;
import unnamed.JsonListParser;

class XiamiSDK$28 implements Runnable {
    final XiamiSDK this$0;
    final OnlineSongsCallback val$callback;
    final List val$songs;

    XiamiSDK$28(XiamiSDK sdk, List list, OnlineSongsCallback onlineSongsCallback) {
        this.this$0 = sdk;
        this.val$songs = list;
        this.val$callback = onlineSongsCallback;
    }

    @Override
    public void run() {
        dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
        StringBuilder stringBuilder = new StringBuilder();
        // Builds a comma-separated id list; for ids 11, 22 and 33 the builder holds 11,22,33,
        // before the last comma is removed.
        for (OnlineSong onlineSong : (List<OnlineSong>) this.val$songs) {
            stringBuilder.append(onlineSong.getSongId()).append(",");
        }
        // drop the trailing separator
        if (stringBuilder.length() > 0) {
            // The length guard covers an empty song list, where deleting at index -1 would throw;
            // the query is then sent with an empty song_ids value.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        Map hashMap = new HashMap();
        hashMap.put("song_ids", stringBuilder.toString());
        this.this$0.mm.queryMusic("song.list", hashMap, new ApiCallback.Handler() {
            // Parses the reply on whatever thread mm invokes it from, not necessarily the one that
            // ran this Runnable.
            @Override
            public void onResponse(int code, ApiResponse response) {
                dex2jar4.mark(dex2jar4.isEnabled() ? 1 : 0);
                if (this$0.isResponseValid(code, response)) {
                    // Assumes a valid response has an object as its data; only a missing songs
                    // member is handled as null.
                    JsonElement jsonElement = response.getData().getAsJsonObject().get("songs");
                    if (jsonElement != null) {
                        // The original code, not 0, goes to the callback with the parsed list.
                        val$callback.onResponse(code, JsonListParser.parse(jsonElement, new JsonBeanParser(OnlineSong.class)));
                        return;
                    }
                    // A valid response without a songs member still reports its code, but with
                    // null, as an invalid response does.
                    val$callback.onResponse(code, null);
                    return;
                }
                val$callback.onResponse(code, null);
            }
        });
    }
}
