/*
 * Fastjson type token for parsing a JSON string array into an ArrayList of strings for the lock
 * screen activity.
 */
package com.taobao.movie.android.app.lockscreen.activity;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

class ActivityListTypeReference extends TypeReference<ArrayList<String>> {
    final LockScreenActivity activity;

    ActivityListTypeReference(LockScreenActivity activity) {
        this.activity = activity;
    }
}
