/*
 * Holds a static initProviderImpl entry point whose call has no effect.
 */
package com.youku.middlewareservice_impl;

public class ServiceProviderInitManager {

    public static void initProviderImpl(){};

}
