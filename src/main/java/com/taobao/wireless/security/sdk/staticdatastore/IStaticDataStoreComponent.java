package com.taobao.wireless.security.sdk.staticdatastore;

/**
 * The static data store of the older security SDK: app keys by index, extra data by key, and the
 * type of a key. SecurityStaticDataStore answers it from the newer SDK's store.
 */
public interface IStaticDataStoreComponent {
    String getAppKeyByIndex(int index);

    String getExtraData(String key);

    int getKeyType(String key);
}
