package com.ali.user.mobile.net.transport;

import java.util.concurrent.Future;

/**
 * The sign-in SDK's transport of gateway requests: sends a request and answers its response later.
 */
public interface Transport {

    Future<Response> execute(Request request);
}
