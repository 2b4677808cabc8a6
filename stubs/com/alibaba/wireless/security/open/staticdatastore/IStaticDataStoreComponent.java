// Stand-in for the security guard SDK (no package registry serves it): no secure store, signing or VM is present; every lookup and signing call fails with SecException, so callers take their no-security path.
package com.alibaba.wireless.security.open.staticdatastore;

import com.alibaba.wireless.security.open.SecException;

public interface IStaticDataStoreComponent {
    String getExtraData(String key, String authCode) throws SecException;

    String getAppKeyByIndex(int index, String authCode) throws SecException;

    int getKeyType(String key, String authCode) throws SecException;
}
