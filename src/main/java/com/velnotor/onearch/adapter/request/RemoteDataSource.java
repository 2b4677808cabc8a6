package com.velnotor.onearch.adapter.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.youku.arch.v3.data.DataLoadCallback;
import com.youku.arch.v3.data.OneMtopResponse;
import com.youku.arch.v3.io.IRequest;
import com.youku.arch.v3.io.IResponse;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

/**
 * Sends a page request to the mtop gateway and turns the gateway's answer into a page response.
 * A request marked sync is sent on the calling thread, any other on a background thread; the
 * callback is told once, first through onFilter and then through onResponse.
 */
public class RemoteDataSource {

    public static final RemoteDataSource instance = new RemoteDataSource();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static RemoteDataSource getInstance() {
        return instance;
    }

    public void get(final IRequest request, final DataLoadCallback callback) {
        if (request == null) {
            return;
        }
        if (request.isSync()) {
            send(request, callback);
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    send(request, callback);
                }
            });
        }
    }

    private void send(IRequest request, DataLoadCallback callback) {
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(request.getApiName());
        mtopRequest.setVersion(request.getVersion());
        mtopRequest.setNeedEcode(request.isNeedECode());
        mtopRequest.setNeedSession(request.isNeedSession());
        // The data string wins; without one the data params are sent as a JSON object.
        String data = request.getData();
        if (TextUtils.isEmpty(data) && request.getDataParams() != null) {
            data = JSON.toJSONString(request.getDataParams());
        }
        mtopRequest.setData(data);
        Mtop mtop = request.getMtopInstance();
        if (mtop == null) {
            mtop = Mtop.instance(Cornerstone.INSTANCE.getApplication(), request.getTTID());
        }
        MtopBuilder builder = mtop.build(mtopRequest, request.getTTID());
        if (request.getTimeout() > 0) {
            builder.setConnectionTimeoutMilliSecond(request.getTimeout());
            builder.setSocketTimeoutMilliSecond(request.getTimeout());
        }
        if (request.getRetryTimes() > 0) {
            builder.retryTime(request.getRetryTimes());
        }
        if (!TextUtils.isEmpty(request.getCustomDomain())) {
            builder.setCustomDomain(request.getCustomDomain());
        }
        dispatchResponse(request, builder.syncRequest(), callback);
    }

    /**
     * Gives the callback the page response of a gateway answer: its whole body as raw data, its
     * ret code and message, and the request's id and cache tag.
     */
    public void dispatchResponse(IRequest request, MtopResponse mtopResponse, DataLoadCallback callback) {
        OneMtopResponse.Builder builder = new OneMtopResponse.Builder();
        builder.setResponseCode(mtopResponse == null ? 0 : mtopResponse.getResponseCode());
        builder.setId(request == null ? 0 : request.getId())
                .setCacheTag(request == null ? null : request.getCacheTag())
                .setSource("remote");
        if (mtopResponse != null) {
            byte[] body = mtopResponse.getBytedata();
            builder.setRawData(body == null ? null : new String(body, StandardCharsets.UTF_8))
                    .setRetCode(mtopResponse.getRetCode())
                    .setRetMessage(mtopResponse.getRetMsg());
        }
        IResponse response = builder.build();
        if (callback != null) {
            callback.onFilter(response);
            callback.onResponse(response);
        }
    }
}
