/*
 * Splits a stored string into key-value pairs and answers typed lookups from them. The getters
 * read only the map that parse fills, so parse must run first; it returns this so the two calls
 * can chain.
 */
package com.youku.phone.xcdnengine.utils;

import java.util.HashMap;

public class KVString {
    private HashMap<String, String> pairs = new HashMap<>();
    private String source;

    public KVString(String source) {
        this.source = source;

    }

    public KVString parse(String pairs_separator, String kv_separator) {
        // Both separators are regular expressions, so a character such as | or . must be escaped,
        // and source must be non-null when this runs.
        String[] pairStrings = this.source.split(pairs_separator);
        for (String item : pairStrings) {
            if (item != null && item.length() > 0) {
                String[] parts = item.split(kv_separator);
                // Only pieces with exactly two parts count: with & and =, "a=1&b&c=2=3&d=4&e="
                // keeps a→1 and d→4, since split drops the trailing empty part of "e=". A repeated
                // key keeps its last value.
                if (parts.length == 2) {
                    pairs.put(parts[0], parts[1]);
                }
            }
        }

        return this;
    }

    public Integer getInt(String key) {
        // A missing key, a null key or text that does not parse as an int, such as "12x", yields 0
        // rather than null.
        Integer ret = 0;
        String val = this.getString(key);
        if (val != null) {
            try {
                ret = Integer.parseInt(val);
            } catch (Exception e) {
                e.getMessage();
            }
        }

        return ret;
    }

    public Long getLong(String key) {
        Long ret = 0L;
        String val = this.getString(key);
        if (val != null) {
            try {
                ret = Long.parseLong(val);
            } catch (Exception e) {
                e.getMessage();
            }
        }

        return ret;
    }

    public String getString(String key) {
        String ret = null;
        if (key != null) {
            ret = this.pairs.get(key);
        }

        return ret;
    }
}
