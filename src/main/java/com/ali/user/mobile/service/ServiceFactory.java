package com.ali.user.mobile.service;

/**
 * Stand-in for the sign-in SDK's service lookup (no sign-in services are in this build). Only what
 * the app calls: getService, which finds nothing, so the callers skip session registration and the
 * login page, as they do when the SDK is not set up.
 */
public class ServiceFactory {

    public static <T> T getService(Class<T> serviceClass) {
        return null;
    }
}
