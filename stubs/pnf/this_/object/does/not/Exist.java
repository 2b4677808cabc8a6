/*
 * Stand-in for a build-time trace probe that the shipped build carries (no registry serves it):
 * each probed statement reads the probe's flag and writes it back. The flag starts at 0 and
 * nothing sets it otherwise, so probing changes nothing.
 */
package pnf.this_.object.does.not;

public final class Exist {
    private static volatile int flag;

    private Exist() {
    }

    public static boolean a() {
        return flag != 0;
    }

    public static boolean check() {
        return flag != 0;
    }

    public static boolean enabled() {
        return flag != 0;
    }

    public static boolean isActive() {
        return flag != 0;
    }

    public static boolean isEnabled() {
        return flag != 0;
    }

    public static boolean isPresent() {
        return flag != 0;
    }

    public static boolean probe() {
        return flag != 0;
    }

    public static void b(int value) {
        flag = value;
    }

    public static void consume(int value) {
        flag = value;
    }

    public static void mark(int value) {
        flag = value;
    }

    public static void record(int value) {
        flag = value;
    }

    public static void touch(int value) {
        flag = value;
    }

    public static void trace(int value) {
        flag = value;
    }
}
