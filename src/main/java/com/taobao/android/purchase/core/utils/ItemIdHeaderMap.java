/*
 * Header map filled at construction with one x-itemid entry holding the given item id, so a null
 * id stores a null value.
 */
package com.taobao.android.purchase.core.utils;

import java.util.HashMap;

final class ItemIdHeaderMap extends HashMap<String, String> {
    final /* synthetic */ String val$itemId;

    ItemIdHeaderMap(String str) {
        this.val$itemId = str;
        put("x-itemid", this.val$itemId);
    }
}
