package com.taobao.android.nav;

import android.net.Uri;

/** A rule on the URI of an intent; it matches when every part passes. */
public interface UriFilterItem {
    boolean schemeFilter(String scheme);

    boolean hostFilter(String host);

    boolean pathFilter(String path);

    boolean queryFilter(Uri uri);
}
