/*
 * Acts as an already finished Future for a request that failed before it was sent. The constructor
 * does the work: it notes the exception in the statistics and fires onFinish on the repeater with
 * the given code. Every getter then returns the same NetworkResponse, built with -1, without
 * blocking.
 */
package anetwork.channel.anet;

import anetwork.channel.Response;
import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.statist.Repeater;
import anetwork.channel.statist.StatisticData;
import anetwork.channel.statist.Statistics;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 当错误发生的时候，返回一个Future
 * 无网络时Future类
 *
 */
public class ErrorFutureResponse implements Future {

    NetworkResponse response = null;

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Nothing is pending, so cancel always fails and isCancelled stays false.
        return false;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return get_2();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
            TimeoutException {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The timeout is ignored because the response already exists from construction.
        return get_3(timeout, unit);
    }

    @Override
    public boolean isCancelled() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return false;
    }

    @Override
    public boolean isDone() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return true;
    }

    public ErrorFutureResponse(int code, Repeater forward, Statistics statistcs) {
        // The response code is -1 whatever code is passed; code reaches only the finish event.
        response = new NetworkResponse(-1);
        // With no repeater nothing is reported, and without statistics the event carries null
        // data.
        if (forward != null) {
            StatisticData data = null;
            if (statistcs != null) {
                statistcs.onException("NO_NET");
                data = statistcs.getStatisticData();
            }
            DefaultFinishEvent event = new DefaultFinishEvent(code, data);
            forward.onFinish(event);
        }
    }

    public Response get_2() throws InterruptedException, ExecutionException {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return response;
    }

    public Response get_3(long timeout, TimeUnit unit) throws InterruptedException,
            ExecutionException, TimeoutException {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return response;
    }

}
