/*
 * Declares how a configuration string is read for a key and how an ItemGroup is built for a
 * namespace.
 */
package com.taobao.downloader.adpater;

import unnamed.ItemGroup;

public interface CloundConfigAdapter {
    String getConfig(String nsace);

    ItemGroup make(String namespace);
}
