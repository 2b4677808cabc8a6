/*
 * Stand-in for a build-time trace probe that the shipped build carries (no registry serves it):
 * each probed statement reads the probe's flag and writes it back. The flag starts at 0 and
 * nothing sets it otherwise, so probing changes nothing.
 */
package com.pnf;

public final class TraceProbe3 {
    private static volatile int flag;

    private TraceProbe3() {
    }

    public static boolean isEnabled() {
        return flag != 0;
    }

    public static void record(int value) {
        flag = value;
    }
}
