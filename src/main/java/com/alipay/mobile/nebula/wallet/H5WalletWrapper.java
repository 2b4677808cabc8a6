package com.alipay.mobile.nebula.wallet;

/** Switch values of the wallet's config service, by key. No config service is part of this build: every key is unset. */
public class H5WalletWrapper {
    public static String getConfig(String key) {
        return null;
    }
}
