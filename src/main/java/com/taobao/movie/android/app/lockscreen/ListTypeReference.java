/*
 * Fastjson type token for reading a stored JSON string array as an ArrayList of strings.
 */
package com.taobao.movie.android.app.lockscreen;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

class ListTypeReference extends TypeReference<ArrayList<String>> {
    final SoonTicketsCallback owner;

    ListTypeReference(SoonTicketsCallback owner) {
        this.owner = owner;
    }
}
