package com.taobao.android.purchase.core.utils;

import java.util.HashMap;

final class ApiUtils$1 extends HashMap<String, String> {
    final /* synthetic */ String val$itemId;

    /**
     * Map holding a single x-itemid entry. A null id is stored as a null value.
     */
    ApiUtils$1(String str) {
        this.val$itemId = str;
        put("x-itemid", this.val$itemId);
    }
}
