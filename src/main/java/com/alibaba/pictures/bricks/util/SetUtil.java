/*
 * Both overloads return true for null or empty, so callers need no null check first. Map has its
 * own overload because it is not a Collection.
 */
package com.alibaba.pictures.bricks.util;

import java.util.Collection;
import java.util.Map;

/** Null-safe emptiness checks for collections and maps. */
public class SetUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
