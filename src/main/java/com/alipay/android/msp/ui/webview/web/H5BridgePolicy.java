package com.alipay.android.msp.ui.webview.web;

/**
 * How the page's JavaScript bridge sends its messages to the native side: 0 through console
 * messages, 1 through JavaScript prompts (the bridge script is adapted to it when loaded). Until
 * negotiate() runs it is 0; negotiate chooses the prompt, which every web view engine hands to the
 * chrome client.
 */
public final class H5BridgePolicy {

    public static final int POLICY_CONSOLE = 0;

    public static final int POLICY_PROMPT = 1;

    private static volatile int sPolicy = POLICY_CONSOLE;

    private H5BridgePolicy() {
    }

    public static int get() {
        return sPolicy;
    }

    public static void negotiate() {
        sPolicy = POLICY_PROMPT;
    }
}
