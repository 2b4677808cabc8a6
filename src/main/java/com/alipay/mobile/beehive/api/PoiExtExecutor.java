package com.alipay.mobile.beehive.api;

import java.util.List;
import java.util.Map;

/** What the host app does with a place shown on the location page: send it to a friend, collect it, share a live location. */
public interface PoiExtExecutor {
    void sendToFriend(String url, String desc, String itemId);

    void collectLocation(List<Map<String, String>> pois);

    void addShareUser(String userId);
}
