/*
 * Collects a SPDY response into a NetworkResponse that callers read through blocking Future-style
 * getters. Stream callbacks append body bytes to an in-memory buffer, copy headers and status, and
 * map session or stream failures to negative status codes. Each of these updates applies only
 * while bDone is false. get_2 waits on the inherited latch, runs doFinish and sets bDone; after
 * that every call returns the same response with refreshed statistics.
 */
package anetwork.channel.anet;

import anetwork.channel.Response;
import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.statist.Repeater;
import anetwork.channel.statist.Statistics;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import mtopsdk.common.util.TBSdkLog;

/**
 * spdy 请求中和回执 异步请求
 *
 */
public class AResult extends AsyncResult {
    private final static String TAG = "ANet.AResult";
    /**
     * Starts with status -10, the same value doFinish uses when no status was ever set.
     */
    private NetworkResponse mResponse = new NetworkResponse(-10); //数据体
    /**
     * Body buffer; writeToResponse moves its contents into mResponse, closes it and sets it to
     * null.
     */
    protected ByteArrayOutputStream mOutStream = new ByteArrayOutputStream();

    /***
     * 阻塞获取请求
     */
    @Override
    public Object get() throws InterruptedException, ExecutionException {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return get_3();
    }

    /***
     * 阻塞获取请求，自定义超时时间
     */
    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return get_2(timeout, unit);
    }

    public AResult(RequestConfig config, Repeater repeater, Statistics stat) {
        super(config, repeater, stat);
    }

    /***
     * 取消任务
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Only a pending request is marked -5; a finished response keeps its status.
        if (!bDone) {
            mResponse.setStatusCode(-5);
        }
        return super.cancel(mayInterruptIfRunning);
    }

    /**
     * 阻塞获取结果，支持超时时间
     *
     * @param timeout:超时时间
     * @param unit:单位：TimeUnit
     */
    @Override
    public Response get_2(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Once done, later calls return immediately with the cached response and current
        // statistics.
        if (bDone) {
            mResponse.setStatisticData(mStatistcs.getStatisticData());
            return mResponse;
        }
        // If the result does not complete within the timeout, TimeoutException is thrown.
        if (!mCountDownLatch.await(timeout, unit)) {
            throw new TimeoutException();
        }
        // doFinish runs before bDone is set because its status update applies only while bDone is
        // false.
        doFinish();
        bDone = true;
        mResponse.setStatisticData(mStatistcs.getStatisticData());
        return mResponse;
    }

    /**
     * 阻塞获取结果，超时时间默认 20s
     */
    @Override
    public Response get_3() throws InterruptedException, ExecutionException {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        Response ret = null;
        try {
            // A timeout is reported as an ExecutionException; an interrupt propagates.
            ret = get_2(20, TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            throw new ExecutionException(e);
        }
        return ret;
    }

    @Override
    public void onDataReceiveSize(int arg0, int arg1, int arg2, byte[] data) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Chunks that arrive after completion are dropped, but the superclass is still notified.
        if (!bDone) {
            try {
                mOutStream.write(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.onDataReceiveSize(arg0, arg1, arg2, data);
    }

    @Override
    public void onDataFinished() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The body is stored before the superclass handles the finish.
        writeToResponse();
        super.onDataFinished();
    }

    @Override
    public void onResponseCode(int code, Map<String, List<String>> arg1) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.onResponseCode(code, arg1);
        // The superclass runs first, and the statusCode field it leaves is copied along with the
        // headers.
        if (!bDone) {
            mResponse.setConnHeadFields(arg1);
            mResponse.setStatusCode(statusCode);
        }
    }

    @Override
    public void onStreamCloseCallback(int status) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (!bDone) {
            TBSdkLog.i(TAG, "statusCode:" + status);
            // Example: status 0 stores the body, -2005 marks the response -5 as cancel does, and
            // any other value such as -1 gives -9.
            switch (status) {
                case 0:
                    writeToResponse();
                    break;
                case -2005:
                    mResponse.setStatusCode(-5);
                    break;
                default:
                    mResponse.setStatusCode(-9);
            }
        }
        super.onStreamCloseCallback(status);
    }

    @Override
    public void onSessionFailed(int error) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (!bDone) {
            // Session errors are mapped as -2035 to -13, -2005 to -5 and anything else to -11; the
            // inherited statusCode field is set too, so doFinish keeps this value.
            if (error == -2035) {
                statusCode = -13;
            } else if (error == -2005) {
                statusCode = -5;
            } else {
                statusCode = -11;
            }
            mResponse.setStatusCode(statusCode);
        }
        super.onSessionFailed(error);
    }

    @Override
    public void doFinish() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        TBSdkLog.i(TAG, "[doFinish]");
        if (!bDone) {
            if (statusCode == -1) {  //如果statusCode还是初始值，设置成-10
                statusCode = -10;
            }
            // While pending, doFinish writes the statusCode field into mResponse.
            mResponse.setStatusCode(statusCode);
        }
        super.doFinish();
    }

    private void writeToResponse() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (!bDone) {
            // The null check makes the copy one-shot: after the first call the stream is null, so
            // onStreamCloseCallback(0) after onDataFinished does not overwrite the body.
            if (mOutStream != null) {
                byte[] data = mOutStream.toByteArray();
                mResponse.setBytedata(data);
                // mTotalLenght records the body size in bytes, for example 1024 for a 1 KB body.
                mTotalLenght = data.length;
                try {
                    mOutStream.close();
                    mOutStream = null;
                } catch (Exception e) {
                }
            }
        }
    }

}
