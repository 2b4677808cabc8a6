package com.ali.user.mobile.net.transport;

/**
 * A request of the sign-in SDK's transport (stand-in: nothing reads its content in this build,
 * where the transport sends nothing).
 */
public class Request {
}
