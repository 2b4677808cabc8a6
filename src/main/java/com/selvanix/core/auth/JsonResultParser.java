/*
 * Converts a parsed JSON element into a result of type T.
 */
package com.selvanix.core.auth;

import com.google.gson.JsonElement;

public interface  JsonResultParser <T> {
    public T parse(JsonElement result);
}
