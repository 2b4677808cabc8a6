/*
 * Stand-in for a build-time trace probe that the shipped build carries (no registry serves it):
 * each probed statement reads the probe's flag and writes it back. The flag starts at 0 and
 * nothing sets it otherwise, so probing changes nothing.
 */
package com.pnf;

public final class dex2jar0 {
    private static volatile int flag;

    private dex2jar0() {
    }

    public static boolean a() {
        return flag != 0;
    }

    public static boolean check() {
        return flag != 0;
    }

    public static boolean isActive() {
        return flag != 0;
    }

    public static boolean isEnabled() {
        return flag != 0;
    }

    public static boolean isFlagSet() {
        return flag != 0;
    }

    public static void apply(int value) {
        flag = value;
    }

    public static void b(int value) {
        flag = value;
    }

    public static void mark(int value) {
        flag = value;
    }

    public static void record(int value) {
        flag = value;
    }

    public static void setFlag(int value) {
        flag = value;
    }

    public static void setMode(int value) {
        flag = value;
    }

    public static void setStatus(int value) {
        flag = value;
    }

    public static void update(int value) {
        flag = value;
    }
}
