package com.selvanix.sdk.callback;

import java.util.HashMap;

/**
 * Told an artist's counts by name; code 0 on success, else 1 with null.
 */
public interface ArtistCountInfoCallback {

    void onResponse(int code, HashMap<String, Integer> info);
}
