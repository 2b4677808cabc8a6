/*
 * Keeps one process-wide PolicyFlags bit set that decides which detection plugins start and how
 * reported violations are punished. applyPolicy stores the flags and then runs a new plugin for
 * each detection bit that has one, in a fixed order, and the is*Enabled checks read the same
 * stored flags. Every report entry point goes through dispatchViolation, which first hands the
 * record to ViolationSubject and then applies whichever logcat, flash and death penalties are set.
 * PolicyFlagsBuilder ORs bits together, and build() freezes them into an immutable PolicyFlags.
 */
package com.taobao.monitor.olympic;

import com.taobao.monitor.olympic.StrictModeDispatcher.PolicyFlags.PolicyFlagsBuilder;
import com.taobao.monitor.olympic.plugins.bitmap.OverBitmapPluginImpl;
import com.taobao.monitor.olympic.plugins.block.MainBlockedPluginImpl;
import com.taobao.monitor.olympic.plugins.memleak.ActivityLeakedPluginImpl;
import com.taobao.monitor.olympic.plugins.memleak.MultiReceiverPluginImpl;
import com.taobao.monitor.olympic.plugins.memleak.MultiServicePluginImpl;
import com.taobao.monitor.olympic.plugins.preferences.SharedPreferencesPluginImpl;
import com.taobao.monitor.olympic.plugins.strictmode.ViolationSubject;

import unnamed.NoopPlugin;
import unnamed.Reflector;
import unnamed.ViolationInfo;

public class StrictModeDispatcher {

    /**
     * Starts as NONE with flags 0, so every is*Enabled check is false and no penalty applies until
     * applyPolicy runs.
     */
    private static PolicyFlags policy = PolicyFlags.NONE;

    public static boolean isActivityLeakEnabled() {
        // Each check masks one detection bit; with DETECT_ALL (255) every one of them returns
        // true.
        return (policy.flags & PolicyFlagsBuilder.DETECT_ACTIVITY_LEAKS) != 0;
    }

    public static boolean isAnrEnabled() {
        return (policy.flags & PolicyFlagsBuilder.DETECT_ANR) != 0;
    }

    public static boolean isSharedPreferencesEnabled() {
        return (policy.flags & PolicyFlagsBuilder.DETECT_SHARED_PREFERENCES) != 0;
    }

    public static boolean isMainBlockEnabled() {
        return (policy.flags & PolicyFlagsBuilder.DETECT_MAIN_BLOCK) != 0;
    }
    public static boolean isMultiServiceEnabled() {
        return (policy.flags & PolicyFlagsBuilder.DETECT_SERVICE_LEAKS) != 0;

    }

    public static boolean isMultiReceiverEnabled() {
        return (policy.flags & PolicyFlagsBuilder.DETECT_RECEIVER_LEAKS) != 0;

    }


    public static boolean isBitmapEnabled() {
        return (policy.flags & PolicyFlagsBuilder.DETECT_BITMAP) != 0;

    }


    /**
     * Returns true when any bit of the argument is set, so a combined mask tests for any of its
     * bits, not all of them.
     */
    private static boolean hasFlag(int flag) {
        return (flag & policy.flags) != 0;
    }


    /**
     * All report methods share one path, so each violation type gets the same notification and
     * penalties as any other.
     */
    public static void reportNonSdkViolation(ViolationInfo info) {

        dispatchViolation(info);
    }

    public static void reportFileUriViolation(ViolationInfo info) {

        dispatchViolation(info);
    }

    public static void reportCleartextViolation(ViolationInfo info) {

        dispatchViolation(info);
    }

    public static void reportLeakViolation(ViolationInfo info) {

        dispatchViolation(info);
    }

    public static void reportSqlLiteViolation(ViolationInfo info) {

        dispatchViolation(info);
    }

    public static void reportUntaggedSocketViolation(ViolationInfo info) {

        dispatchViolation(info);
    }

    public static void reportContentUriViolation(ViolationInfo info) {

        dispatchViolation(info);
    }

    /**
     * Every call starts fresh plugin instances for each matching bit, even if an earlier call
     * already started them; the order below is the start order.
     */
    public static void applyPolicy(PolicyFlags policy) {

        if (policy == null) {

            throw new IllegalArgumentException("Policy must not null");
        }

        // The flags are stored before any plugin runs, so an is*Enabled check made while a plugin
        // starts already sees the new flags.
        StrictModeDispatcher.policy = policy;

        // The class lock keeps two concurrent applyPolicy calls from interleaving their plugin
        // starts.
        synchronized (StrictModeDispatcher.class) {
            if (hasFlag(PolicyFlagsBuilder.DETECT_BITMAP)) {
                new OverBitmapPluginImpl().execute();
            }

            // DETECT_ALL_NETWORK starts a NoopPlugin here, and DETECT_ANR has no branch in this
            // method.
            if (hasFlag(PolicyFlagsBuilder.DETECT_ALL_NETWORK)) {
                new NoopPlugin().execute();
            }

            if (hasFlag(PolicyFlagsBuilder.DETECT_SHARED_PREFERENCES)) {
                new SharedPreferencesPluginImpl().execute();

            }

            if (hasFlag(PolicyFlagsBuilder.DETECT_ACTIVITY_LEAKS)) {
                new ActivityLeakedPluginImpl().execute();
            }

            if (hasFlag(PolicyFlagsBuilder.DETECT_RECEIVER_LEAKS)) {
                new MultiReceiverPluginImpl().execute();
            }

            if (hasFlag(PolicyFlagsBuilder.DETECT_SERVICE_LEAKS)) {
                new MultiServicePluginImpl().execute();
            }

            if (hasFlag(PolicyFlagsBuilder.DETECT_MAIN_BLOCK)) {
                new MainBlockedPluginImpl().execute();
            }

        }

    }

    /**
     * Subscribers receive the violation before any penalty runs, so they still get it when
     * PENALTY_DEATH throws.
     */
    private static void dispatchViolation(ViolationInfo info) {

        // 所有检测的问题都会分发到ViolationSubject
        ViolationSubject.getInstance().notifyViolation(info);

        // 是否在LogCat打印log
        if (hasFlag(PolicyFlagsBuilder.PENALTY_LOGCAT)) {
            info.toString();
        }

        // 是否弹窗提示
        if (hasFlag(PolicyFlagsBuilder.PENALTY_FLASH)) {

            // Failures of the reflective call are ignored, so a broken window service never stops
            // the death penalty below from running.
            try {
                // Reading windowService first loads WindowManagerHolder, so the reflective lookup
                // happens only the first time a flash penalty is applied.
                if (WindowManagerHolder.windowService != null) {
                    WindowManagerHolder.windowService.invokeMethod("showStrictModeViolation", true);
                }
            } catch (Exception ignore) {
            }

        }

        // 是否崩溃
        if (hasFlag(PolicyFlagsBuilder.PENALTY_DEATH)) {
            // With a throwable, the RuntimeException wraps it as its cause; otherwise the
            // description becomes the message. The exception propagates out of whichever report
            // method was called.
            Throwable throwable = info.getThrowable();
            if (throwable == null) {
                throw new RuntimeException(info.getDescription());
            } else {
                throw new RuntimeException(throwable);
            }
        }

    }

    /**
     * Resolves the system window manager once, through ServiceManager.getService("window") and
     * IWindowManager.Stub.asInterface; any reflection failure leaves windowService null, which
     * dispatchViolation checks.
     */
    private static class WindowManagerHolder {

        private static Reflector windowService;

        static {
            try {
                Class<?> clz = Class.forName("android.os.ServiceManager");
                Object binder = clz.getMethod("getService", String.class).invoke(null, "window");
                windowService = Reflector.of(Class.forName("android.view.IWindowManager$Stub")).invokeMethod("asInterface", binder);
            } catch (Exception e) {
                e.printStackTrace();
                windowService = null;
            }
        }

    }


    /**
     * Immutable bit set; instances come only from PolicyFlagsBuilder.build() or the private NONE.
     */
    public static class PolicyFlags {

        private static final PolicyFlags NONE = new PolicyFlags(0);

        private final int flags;

        private PolicyFlags(int flags) {
            this.flags = flags;
        }

        public static class PolicyFlagsBuilder {

            private int flags = 0;

            /**
             * Adds bits with OR, so setting the same option twice changes nothing.
             */
            private PolicyFlagsBuilder addFlags(int flag) {
                this.flags |= flag;
                return this;
            }

            // 检测项
            public static final int DETECT_BITMAP = 1;
            public static final int DETECT_ALL_NETWORK = 1 << 1;
            public static final int DETECT_ACTIVITY_LEAKS = 1 << 2;
            public static final int DETECT_RECEIVER_LEAKS = 1 << 3;
            public static final int DETECT_SERVICE_LEAKS = 1 << 4;
            public static final int DETECT_MAIN_BLOCK = 1 << 5;
            public static final int DETECT_SHARED_PREFERENCES = 1 << 6;
            public static final int DETECT_ANR = 1 << 7;

            /**
             * All eight detection bits, 0 through 7, so its value is 255.
             */
            public static final int DETECT_ALL = DETECT_BITMAP | DETECT_ALL_NETWORK | DETECT_ACTIVITY_LEAKS | DETECT_RECEIVER_LEAKS | DETECT_SERVICE_LEAKS | DETECT_MAIN_BLOCK | DETECT_SHARED_PREFERENCES | DETECT_ANR;

            public PolicyFlagsBuilder detectActivityLeaks(){
                addFlags(PolicyFlagsBuilder.DETECT_ACTIVITY_LEAKS);
                return PolicyFlagsBuilder.this;
            }
            public PolicyFlagsBuilder detectAll(){
                addFlags(PolicyFlagsBuilder.DETECT_ALL);
                return PolicyFlagsBuilder.this;
            }

            // 惩罚项
            public static final int PENALTY_LOGCAT = 1 << 16;
            /**
             * Penalty bits sit at 16, 18 and 20, apart from the detection bits 0 to 7, so a single
             * int holds both kinds.
             */
            public static final int PENALTY_FLASH = 1 << 20;
            public static final int PENALTY_DEATH = 1 << 18;

            public PolicyFlagsBuilder detectNetwork() {
                addFlags(PolicyFlagsBuilder.DETECT_ALL_NETWORK);
                return this;
            }

            public PolicyFlagsBuilder detectMainBlock() {
                addFlags(PolicyFlagsBuilder.DETECT_MAIN_BLOCK);
                return this;
            }

            public PolicyFlagsBuilder detectBitmap() {
                addFlags(PolicyFlagsBuilder.DETECT_BITMAP);
                return this;
            }

            /**
             * Copies the current bits; for example detectMainBlock() then detectBitmap() yields 32
             * | 1 = 33. The builder can keep adding bits after build() without changing the
             * returned flags.
             */
            public PolicyFlags build() {
                return new PolicyFlags(this.flags);
            }

        }
    }

}
