/*
 * Plain holder pairing a named option value with a long timestamp.
 */
package me.ele.altriax.launcher.bootstrap;

public class Options {
    public String name;
    public String value;
    public long timestamp;
}
