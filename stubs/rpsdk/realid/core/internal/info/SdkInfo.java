// Stand-in for the real-person identity verification SDK (no package registry serves it): no verification can run; nothing is sent.
package rpsdk.realid.core.internal.info;

public class SdkInfo {
    public static final String VERSION = "0";
}
