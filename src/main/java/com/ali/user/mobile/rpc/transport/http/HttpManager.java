package com.ali.user.mobile.rpc.transport.http;

import com.ali.user.mobile.net.transport.Request;
import com.ali.user.mobile.net.transport.Response;
import com.ali.user.mobile.rpc.exception.RpcException;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for the sign-in SDK's HTTP request queue. There is no sign-in gateway in this build:
 * a request is not sent, and its future fails at once with the SDK's "network is not available"
 * error (code 2).
 */
public class HttpManager {

    public Future<Response> execute(Request request) {
        FutureTask<Response> task = new FutureTask<Response>(new Callable<Response>() {
            @Override
            public Response call() {
                throw new RpcException(Integer.valueOf(2), "network is not available");
            }
        });
        task.run();
        return task;
    }
}
