/*
 * Keeps an ordered list of header name/value pairs and answers the header queries a devtools
 * network inspector makes through the InspectorHeaders interface. Subclasses fill the public list,
 * either directly or through addHeader, and the content-type, encoding and length getters all go
 * through the same case-insensitive lookup.
 */
package com.alibaba.aliweex.interceptor;

import android.support.annotation.Nullable;
import android.util.Pair;

import com.taobao.weex.devtools.inspector.network.NetworkEventReporter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsHeadersDescriptor implements NetworkEventReporter.InspectorHeaders {
    public List<Pair<String, String>> headers;

    public AbsHeadersDescriptor() {
        headers = new ArrayList<>();
    }

    /**
     * A null key is stored as "NULL" and the value loses its first '[' and first ']'; entries with
     * the same key are kept, not replaced.
     */
    public void addHeader(String key, String value) {
        Pair<String, String> pair = new Pair<>(nullToString(key), stripBrackets(value));
        headers.add(pair);
    }

    @Nullable
    public String getHeader(String name) {
        // Returns the value of the first pair whose key matches ignoring case, so an earlier entry
        // hides any later one with the same name.
        for(Pair<String, String> p : headers) {
            if(p.first != null && p.first.equalsIgnoreCase(name)) {
                return p.second;
            }
        }
        return null;
    }

    public String getContentType() {
        String ct = getHeader("Content-Type");
        if(ct == null) {
            ct = "text/plain";
        }
        return ct;
    }

    public String getContentEncoding() {
        return getHeader("Content-Encoding");
    }

    public int getContentLength() {

        // An absent or non-numeric value such as "12a" gives -1.
        String len = getHeader("Content-Length");
        if(len != null) {
            try {
                return Integer.parseInt(len);
            }catch(NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    // Removes the first '[' and the first ']' from the value.
    private String stripBrackets(String str) {
        // For example "[a][b]" becomes "a][b]" and then "a[b]".
        return str != null ? str.replaceFirst("\\[", "").replaceFirst("\\]", "") : str;
    }

    private String nullToString(String str) {
        return str == null ? "NULL" : str;
    }

}
