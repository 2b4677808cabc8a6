/*
 * Stand-in for a build-time trace probe that the shipped build carries (no registry serves it; the
 * served fastjson does not have it): each probed statement reads the probe's flag and writes it
 * back. The flag starts at 0 and nothing sets it otherwise, so probing changes nothing.
 */
package com.alibaba.fastjson.parser.deserializer;

public final class IntegerFieldDeserializer$n12 {
    private static volatile int flag;

    private IntegerFieldDeserializer$n12() {
    }

    public static boolean a() {
        return flag != 0;
    }

    public static void b(int value) {
        flag = value;
    }
}
