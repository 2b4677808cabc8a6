package com.youku.arch.solid.lifecycle;

/**
 * Stand-in: the service's answer about one library; path is null while it is not on the device.
 */
public class SolidResponse {
    public String name;
    public String path;
}
