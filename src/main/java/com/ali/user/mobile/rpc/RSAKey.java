package com.ali.user.mobile.rpc;

/**
 * Stand-in for the sign-in SDK's holder of the gateway's RSA public key, which the SDK fetches
 * from its sign-in gateway. There is no such gateway in this build, so there is no key (null), and
 * the callers fail the login or register step as they do when the fetch fails.
 */
public class RSAKey {

    public static String getRsaPubkey() {
        return null;
    }
}
