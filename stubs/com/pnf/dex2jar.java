/*
 * Stand-in for a build-time trace probe that the shipped build carries (no registry serves it):
 * each probed statement reads the probe's flag and writes it back. The flag starts at 0 and
 * nothing sets it otherwise, so probing changes nothing.
 */
package com.pnf;

public final class dex2jar {
    private static volatile int flag;

    private dex2jar() {
    }

    public static boolean a() {
        return flag != 0;
    }

    public static boolean check() {
        return flag != 0;
    }

    public static boolean isEnabled() {
        return flag != 0;
    }

    public static void b(int value) {
        flag = value;
    }

    public static void mark(int value) {
        flag = value;
    }
}
