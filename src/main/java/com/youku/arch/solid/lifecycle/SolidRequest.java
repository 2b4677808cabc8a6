package com.youku.arch.solid.lifecycle;

/**
 * Stand-in: asks the dynamic library service about one library or library group by name.
 */
public class SolidRequest {
    public String name;
}
