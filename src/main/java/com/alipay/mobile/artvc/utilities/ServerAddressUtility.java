/*
 * Holds fixed signaling-server WebSocket URLs, one per environment plus a separate cloud entry.
 */
package com.alipay.mobile.artvc.utilities;

public class ServerAddressUtility {
    private static final String TAG = "ServerAddressUtility";
    /**
     * signaling server addresses per environment
     */

    public static final String SERVER_ONLINE = "wss://room.example/ws";
    public static final String SERVER_PRE = "wss://room-pre.example/ws";
    public static final String SERVER_DEV = "wss://room-dev.example/ws";
    public static final String SERVER_TEST = "wss://room-test.example/ws";
    public static final String SERVER_SANDBOX = "wss://room-sandbox.example/ws";
    /**
     * Unlike the others, this entry uses the plain ws scheme with an explicit numeric host and
     * port.
     */
    public static final String SERVER_CLOUD = "ws://203.0.113.15:7002/ws";
}
