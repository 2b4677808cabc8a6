package com.ali.user.mobile.net.transport;

/**
 * A response of the sign-in SDK's transport (stand-in: no response is ever made in this build,
 * where the transport sends nothing).
 */
public class Response {
}
