/*
 * Wraps StrictMode thread policies so that callers can build one without checking the API level.
 * PolicyBuilder picks an implementation by SDK level. The base delegates to the platform builder,
 * and the API 23 and API 26 subclasses add detections that exist from those levels, which the base
 * only reports as unsupported. At build time violations are routed toward ViolationSubject: on API
 * 28 and later through a penalty listener, and earlier through the drop-box penalty and hook.
 * setThreadPolicy then applies the wrapped policy to the calling thread only.
 */
package com.taobao.monitor.olympic;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.StrictMode;
import android.os.strictmode.Violation;

import androidx.annotation.NonNull;

import com.taobao.monitor.olympic.common.MonitorContext;
import com.taobao.monitor.olympic.plugins.strictmode.DropBoxHook;
import com.taobao.monitor.olympic.plugins.strictmode.ViolationSubject;

import java.util.Locale;

import unnamed.ErrorLogger;
import com.taobao.monitor.olympic.plugins.strictmode.tranfer.ViolationTransfer28;

public final class OlympicThreadCompat {

    /**
     * Formats a message such as "ThreadPolicy:Unbuffered IO is not supported" for a call the
     * running API level lacks.
     */
    static void logUnsupported(String category, String name) {
        String msg = String.format(Locale.US, "%s:%s is not supported", category, name);
    }

    /**
     * Replaces the calling thread's policy only; OlympicLauncher arranges to call this on the main
     * thread.
     */
    public static void setThreadPolicy(@NonNull Policy policy) {
        StrictMode.setThreadPolicy(policy.threadPolicy);
    }

    /**
     * Holds a built platform policy, which build() in this file constructs.
     */
    public static final class Policy {
        private final StrictMode.ThreadPolicy threadPolicy;

        Policy(StrictMode.ThreadPolicy policy) {
            this.threadPolicy = policy;
        }

        /**
         * Mirrors the platform builder's methods so that API-specific subclasses can override just
         * the calls their level adds.
         */
        private interface BuilderImpl {
            String CATEGORY = "ThreadPolicy";

            void detectAll();

            void detectCustomSlowCalls();

            void detectDiskReads();

            void detectDiskWrites();

            void detectNetwork();

            void detectResourceMismatches();

            void detectUnbufferedIo();

            void penaltyDeath();

            void penaltyDeathOnNetwork();

            void penaltyDialog();

            void penaltyDropBox();

            void penaltyFlashScreen();

            void penaltyLog();

            void permitAll();

            void permitCustomSlowCalls();

            void permitDiskReads();

            void permitDiskWrites();

            void permitNetwork();

            void permitResourceMismatches();

            void permitUnbufferedIo();

            Policy build();
        }

        /**
         * PolicyBuilder creates this only on API 23 or later, so the resource-mismatch calls reach
         * builder methods that exist there.
         */
        @TargetApi(Build.VERSION_CODES.M)
        private static class ThreadPolicyBuilderApi23 extends ThreadPolicyBuilderBase {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void detectResourceMismatches() {
                this.builder.detectResourceMismatches();
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void permitResourceMismatches() {
                this.builder.permitResourceMismatches();
            }
        }

        /**
         * Chosen only on API 26 or later; it inherits the API 23 overrides and adds unbuffered-IO
         * calls.
         */
        @TargetApi(Build.VERSION_CODES.O)
        private static class ThreadPolicyBuilderApi26 extends ThreadPolicyBuilderApi23 {
            @TargetApi(Build.VERSION_CODES.O)
            @Override
            public void detectUnbufferedIo() {
                this.builder.detectUnbufferedIo();
            }

            @TargetApi(Build.VERSION_CODES.O)
            @Override
            public void permitUnbufferedIo() {
                this.builder.permitUnbufferedIo();
            }
        }

        /**
         * Every level's implementation forwards to one platform builder held here. Its static
         * block runs once per process, when any of the three implementations is first created.
         */
        private static class ThreadPolicyBuilderBase implements BuilderImpl {
            @NonNull
            final StrictMode.ThreadPolicy.Builder builder;

            // Without a penalty listener (before API 28) violations go through the drop box hook
            static {
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    new DropBoxHook().install();
                }
            }

            ThreadPolicyBuilderBase() {
                this.builder = new StrictMode.ThreadPolicy.Builder();
            }

            @Override
            public void detectAll() {
                this.builder.detectAll();
            }

            @Override
            public void detectCustomSlowCalls() {
                this.builder.detectCustomSlowCalls();
            }

            @Override
            public void detectDiskReads() {
                this.builder.detectDiskReads();
            }

            @Override
            public void detectDiskWrites() {
                this.builder.detectDiskWrites();
            }

            @Override
            public void detectNetwork() {
                this.builder.detectNetwork();
            }

            /**
             * These base versions stand in for calls missing below API 23 or 26; subclasses
             * replace them where the platform has them.
             */
            @Override
            public void detectResourceMismatches() {
                logUnsupported(BuilderImpl.CATEGORY, "Resource mismatches");
            }

            @Override
            public void detectUnbufferedIo() {
                logUnsupported(BuilderImpl.CATEGORY, "Unbuffered IO");
            }

            @Override
            public void penaltyDeath() {
                this.builder.penaltyDeath();
            }

            @Override
            public void penaltyDeathOnNetwork() {
                this.builder.penaltyDeathOnNetwork();
            }

            @Override
            public void penaltyDialog() {
                this.builder.penaltyDialog();
            }

            @Override
            public void penaltyDropBox() {
                this.builder.penaltyDropBox();
            }

            @Override
            public void penaltyFlashScreen() {
                this.builder.penaltyFlashScreen();
            }

            @Override
            public void penaltyLog() {
                this.builder.penaltyLog();
            }

            @Override
            public void permitAll() {
                this.builder.permitAll();
            }

            @Override
            public void permitCustomSlowCalls() {
                this.builder.permitCustomSlowCalls();
            }

            @Override
            public void permitDiskReads() {
                this.builder.permitDiskReads();
            }

            @Override
            public void permitDiskWrites() {
                this.builder.permitDiskWrites();
            }

            @Override
            public void permitNetwork() {
                this.builder.permitNetwork();
            }

            @Override
            public void permitResourceMismatches() {
                logUnsupported(BuilderImpl.CATEGORY, "Resource mismatches");
            }

            @Override
            public void permitUnbufferedIo() {
                logUnsupported(BuilderImpl.CATEGORY, "Unbuffered IO");
            }

            /**
             * Attaches a violation route before building. For example, on API 30 each thread
             * violation is converted by ViolationTransfer28 on the monitor executor and passed to
             * notifyViolation.
             */
            @Override
            public Policy build() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    try {
                        StrictMode.OnThreadViolationListener listener = new StrictMode.OnThreadViolationListener() {
                            // One converter per listener, reused for every violation that listener
                            // receives.
                            ViolationTransfer28 converter = new ViolationTransfer28();

                            @Override
                            public void onThreadViolation(Violation v) {
                                ViolationSubject.getInstance().notifyViolation(converter.transfer(v));
                            }
                        };
                        this.builder.penaltyListener(MonitorContext.getInstance().getExecutor(), listener);
                    } catch (Throwable th) {
                        ErrorLogger.logThrowable(th);
                    }
                } else {
                    builder.penaltyDropBox();
                }
                return new Policy(this.builder.build());
            }
        }
    
        /**
         * The public entry point exposes only detectAll and build, so callers can turn on all
         * detections but no individual ones or penalties.
         */
        public static final class PolicyBuilder {
            @NonNull
            private final BuilderImpl impl;

            public PolicyBuilder() {
                // Checks the highest level first: API 29 gets the API 26 implementation, API 24
                // the API 23 one, and anything below 23 the base.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.impl = new ThreadPolicyBuilderApi26();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.impl = new ThreadPolicyBuilderApi23();
                } else {
                    this.impl = new ThreadPolicyBuilderBase();
                }
            }

            /**
             * Returns this for chaining, as in new PolicyBuilder().detectAll().build().
             */
            public PolicyBuilder detectAll() {
                this.impl.detectAll();
                return this;
            }

            public Policy build() {
                return this.impl.build();
            }
        }
    }
}
