/*
 * Builds a StrictMode.VmPolicy through a builder chosen by the running API level, so each option
 * either reaches the platform StrictMode.VmPolicy.Builder or, where that level lacks it, only
 * formats a "VmPolicy:feature is not supported" text. PolicyBuilder picks one class from the chain
 * BasePolicy, PolicyApi16, PolicyApi18, PolicyApi23, PolicyApi24, PolicyApi26, PolicyApi29. Each
 * subclass forwards the options added at its level to the one shared builder field. Building the
 * policy also routes violations to ViolationSubject: on P and above through a penalty listener run
 * on the MonitorContext executor, and below P alongside a ViolationHook installed when BasePolicy
 * is first loaded.
 */
package com.taobao.monitor.olympic;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.StrictMode;
import android.os.strictmode.Violation;

import androidx.annotation.NonNull;

import com.taobao.monitor.olympic.common.MonitorContext;
import com.taobao.monitor.olympic.plugins.strictmode.ViolationSubject;

import java.util.Locale;

import unnamed.ErrorLogger;
import com.taobao.monitor.olympic.plugins.strictmode.tranfer.ViolationTransfer28;

public final class OlympicVmCompat {

    /**
     * Called by builder options that the selected API-level class cannot forward; it formats the
     * category and feature into one US-locale message and does not touch the platform builder.
     */
    static void warnUnsupported(String category, String feature) {

        String.format(Locale.US, "%s:%s is not supported", category, feature);
    }

    /**
     * Holds the platform VmPolicy that PolicyBuilder.build() produced; the constructor is
     * package-private, so code outside this package gets instances only through PolicyBuilder.
     */
    public static final class Policy {

        final StrictMode.VmPolicy vmPolicy;

        Policy(StrictMode.VmPolicy vmPolicy) {
            this.vmPolicy = vmPolicy;
        }


        /**
         * Full set of VmPolicy options; the concrete API-level classes implement all of them, so
         * PolicyBuilder can call any option without checking the SDK version itself.
         */
        private static interface BuilderImpl {

            String CATEGORY = "VmPolicy";

            void detectActivityLeaks();

            void detectAll();


            void detectLeakedSqlLiteObjects();

            void detectLeakedClosableObjects();

            void detectFileUriExposure();

            void detectCleartextNetwork();

            void detectContentUriWithoutPermission();

            void detectUntaggedSockets();

            void detectCredentialProtectedWhileLocked();

            void detectImplicitDirectBoot();

            void detectNonSdkApiUsage();

            void permitNonSdkApiUsage();

            void penaltyLog();

            void penaltyDeath();

            void penaltyDeathOnCleartextNetwork();

            void penaltyDeathOnFileUriExposure();

            void penaltyDropBox();

            void setClassInstanceLimit(@NonNull Class<?> klass, int instanceLimit);

            void detectLeakedRegistrationObjects();

            StrictMode.VmPolicy build();
        }

        /**
         * Carries the single platform builder that every option mutates, and answers options
         * missing at the oldest level with warnUnsupported; subclasses replace those answers with
         * real calls once their level has the feature.
         */
        private static abstract class BasePolicy implements BuilderImpl {

            @NonNull
            final StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

            static {
                // Without a violation listener (API < 28) violations are captured by a hook instead
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    new com.taobao.monitor.olympic.plugins.strictmode.ViolationHook().install();
                }


            }

            @Override
            public void detectActivityLeaks() {
                builder.detectActivityLeaks();
            }

            @Override
            public void detectAll() {
                builder.detectAll();
            }

            @Override
            public void detectLeakedSqlLiteObjects() {
                builder.detectLeakedSqlLiteObjects();
            }

            @Override
            public void detectLeakedClosableObjects() {
                builder.detectLeakedClosableObjects();
            }

            /**
             * This default only formats the unsupported message; PolicyApi23 and its subclasses
             * replace it with the real platform call.
             */
            @Override
            public void detectCleartextNetwork() {
                warnUnsupported(BuilderImpl.CATEGORY, "Cleartext network");
            }

            @Override
            public void detectContentUriWithoutPermission() {
                warnUnsupported(BuilderImpl.CATEGORY, "Content uri without permission");
            }

            @Override
            public void detectUntaggedSockets() {
                warnUnsupported(BuilderImpl.CATEGORY, "Untagged sockets");
            }

            @Override
            public void detectCredentialProtectedWhileLocked() {
                warnUnsupported(BuilderImpl.CATEGORY, "Credential Protected While Locked");
            }

            @Override
            public void detectImplicitDirectBoot() {
                warnUnsupported(BuilderImpl.CATEGORY, "Implicit Direct Boot");
            }

            @Override
            public void detectNonSdkApiUsage() {
                warnUnsupported(BuilderImpl.CATEGORY, "Non SDK api usage");
            }

            /**
             * Shares the "Non SDK api usage" feature text with detectNonSdkApiUsage, and no
             * subclass here overrides either of them, so on every level both only format the
             * unsupported message.
             */
            @Override
            public void permitNonSdkApiUsage() {
                warnUnsupported(BuilderImpl.CATEGORY, "Non SDK api usage");
            }

            @Override
            public void penaltyLog() {
                builder.penaltyLog();
            }

            @Override
            public void penaltyDeath() {
                builder.penaltyDeath();
            }

            /**
             * Reuses the "Cleartext network" feature text of detectCleartextNetwork; on M and
             * later PolicyApi23 forwards the call instead.
             */
            @Override
            public void penaltyDeathOnCleartextNetwork() {
                warnUnsupported(BuilderImpl.CATEGORY, "Cleartext network");
            }

            @Override
            public void penaltyDeathOnFileUriExposure() {
                warnUnsupported(BuilderImpl.CATEGORY, "Penalty death on file uri exposure");
            }

            @Override
            public void penaltyDropBox() {
                builder.penaltyDropBox();
            }

            @Override
            public void setClassInstanceLimit(@NonNull Class<?> klass, int instanceLimit) {
                builder.setClassInstanceLimit(klass, instanceLimit);
            }

            /**
             * Must be the last call on this object: it adds the violation routing to the shared
             * builder and then builds, so options set afterwards do not reach the returned policy.
             */
            @Override
            public StrictMode.VmPolicy build() {

                // On P (API 28) and later each violation arrives as an
                // android.os.strictmode.Violation; ViolationTransfer28 turns it into the monitor's
                // own record before ViolationSubject passes it on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    try {
                        StrictMode.OnVmViolationListener listener = new StrictMode.OnVmViolationListener() {

                            // One converter per listener, reused for every violation this policy
                            // reports.
                            ViolationTransfer28 converter = new ViolationTransfer28();

                            @Override
                            public void onVmViolation(Violation v) {
                                ViolationSubject.getInstance().notifyViolation(converter.transfer(v));
                            }
                        };
                        // The listener runs on the MonitorContext executor, not on the thread that
                        // broke the policy.
                        builder.penaltyListener(MonitorContext.getInstance().getExecutor(), listener);
                    } catch (Throwable e) {
                        ErrorLogger.log(e);
                    }
                } else {
                    // Below P no listener exists, so the DropBox penalty is added instead,
                    // alongside the hook installed in the static block.
                    builder.penaltyDropBox();
                }

                return builder.build();
            }

        }

        /**
         * Abstract because it adds only detectLeakedRegistrationObjects; detectFileUriExposure
         * stays unimplemented until PolicyApi18, the lowest concrete class.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        private static abstract class PolicyApi16 extends BasePolicy {

            @Override
            public void detectLeakedRegistrationObjects() {
                builder.detectLeakedRegistrationObjects();
            }
        }


        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
        private static class PolicyApi18 extends PolicyApi16 {


            @Override
            public void detectFileUriExposure() {
                builder.detectFileUriExposure();
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        private static class PolicyApi23 extends PolicyApi18 {


            @Override
            public void detectCleartextNetwork() {
                builder.detectCleartextNetwork();
            }

            @Override
            public void penaltyDeathOnCleartextNetwork() {
                builder.penaltyDeathOnCleartextNetwork();
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        private static class PolicyApi24 extends PolicyApi23 {


            @Override
            public void penaltyDeathOnFileUriExposure() {
                builder.penaltyDeathOnFileUriExposure();
            }
        }

        @TargetApi(Build.VERSION_CODES.O)
        private static class PolicyApi26 extends PolicyApi24 {


            @Override
            public void detectContentUriWithoutPermission() {
                builder.detectContentUriWithoutPermission();
            }

            @Override
            public void detectUntaggedSockets() {
                builder.detectUntaggedSockets();
            }
        }

        @TargetApi(Build.VERSION_CODES.Q)
        private static class PolicyApi29 extends PolicyApi26 {


            @Override
            public void detectCredentialProtectedWhileLocked() {

            }

            @Override
            public void detectImplicitDirectBoot() {
            }


        }

        public static final class PolicyBuilder {

            @NonNull
            private final BuilderImpl impl;

            public PolicyBuilder() {
                // Picks the newest class the device level allows; for example SDK 25 fails the Q
                // and O tests and matches N, so PolicyApi24 is used. penaltyDeathOnFileUriExposure
                // then reaches the platform builder, while detectContentUriWithoutPermission only
                // formats the unsupported message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    impl = new PolicyApi29();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    impl = new PolicyApi26();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    impl = new PolicyApi24();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    impl = new PolicyApi23();
                } else {
                    // Every level below M, however old, falls back to PolicyApi18.
                    impl = new PolicyApi18();
                }
            }

            /**
             * Each option forwards to the selected implementation and returns this, so calls can
             * be chained before build().
             */
            public PolicyBuilder detectLeakedSqlLiteObjects() {
                impl.detectLeakedSqlLiteObjects();
                return this;
            }

            public PolicyBuilder detectLeakedClosableObjects() {
                impl.detectLeakedClosableObjects();
                return this;
            }


            public PolicyBuilder detectLeakedRegistrationObjects() {
                impl.detectLeakedRegistrationObjects();
                return this;
            }

            public PolicyBuilder detectContentUriWithoutPermission() {
                impl.detectContentUriWithoutPermission();
                return this;
            }

            public PolicyBuilder detectNonSdkApiUsage() {
                impl.detectNonSdkApiUsage();
                return this;
            }



            /**
             * Each call repeats the routing step on the same platform builder before wrapping the
             * result, so one build per PolicyBuilder is the expected use.
             */
            public Policy build() {
                return new Policy(impl.build());
            }
        }
    }
}
