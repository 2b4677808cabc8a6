/*
 * Runs one request per startRequest call on an AsyncTask and reports the outcome to an
 * IRemoteBaseListener on the main thread. Each task snapshots the request object and the output
 * class when it is created. It sends the request off the main thread, with the runtime's biz code
 * and token as headers, and sorts the response into success, system-error or plain-error
 * callbacks. destroy drops the listener, so results that arrive afterwards are discarded.
 */
package com.taobao.taolive.sdk.business;

import android.os.AsyncTask;

import com.taobao.taolive.sdk.core.TBLiveRuntime;
import com.taobao.taolive.sdk.utils.TaoLog;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.MtopConvert;

public class BaseDetailBusiness {

    protected IRemoteBaseListener mIRemoteListener;

    private IMTOPDataObject mRequestDo;

    private Class<?> mClassName;

    private static final String TAG = "BaseDetailBusiness";

    private static final int MSG_RESP = 1000;

    public BaseDetailBusiness(IRemoteBaseListener IRemoteListener) {
        mIRemoteListener = IRemoteListener;
    }

    /**
     * requestType is not used. The request and output class are stored in fields that each task
     * copies when it is created.
     */
    public void startRequest(int requestType, IMTOPDataObject requestDataObject, Class<?> clazz) {
        mRequestDo = requestDataObject;
        mClassName = clazz;
        new RequestTask().execute();
    }

    public IMTOPDataObject getRequest() {
        return mRequestDo;
    }

    /**
     * Clearing the listener silences running tasks, because onPostExecute checks it for null when
     * it delivers; tasks already running keep their own copy of the request.
     */
    public void destroy() {
        mIRemoteListener = null;
        mRequestDo = null;
    }

    class RequestTask extends AsyncTask<Void, Void, MtopResponse> {

        /**
         * Field initializers run when the task is constructed on the calling thread, so a later
         * startRequest or destroy does not change what a started task sends or how it parses the
         * reply.
         */
        private final IMTOPDataObject mTaskRequestDo = mRequestDo;

        private final Class<?> mTaskClassName = mClassName;

        /**
         * Runs on a background thread and blocks in syncRequest until the response arrives; the
         * header values are read from TBLiveRuntime at send time, not when startRequest was
         * called.
         */
        @Override
        protected MtopResponse doInBackground(Void... params) {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("x-m-biz-live-bizcode", TBLiveRuntime.getInstance().getBizCode());
            headers.put("x-m-biz-live-biztoken", TBLiveRuntime.getInstance().getToken());
            return Mtop.instance(TBLiveRuntime.getInstance().getApplication()).build(mTaskRequestDo, "").setBizId(59)
                    .headers(headers).syncRequest();
        }

        /**
         * Runs on the main thread. A null response goes to onError with no response, and a success
         * is parsed into the snapshotted output class. Session-invalid and the listed failure
         * kinds go to onSystemError, and any other failure goes to onError. Every callback passes
         * 0 first and this instance as the source.
         */
        @Override
        protected void onPostExecute(MtopResponse response) {
            if (response == null) {
                if (mIRemoteListener != null) {
                    mIRemoteListener.onError(0, null, BaseDetailBusiness.this);
                }

            } else if (response.isApiSuccess()) {
                TaoLog.Logi(TAG, "isApiSuccess-----");
                BaseOutDo baseOutDo = MtopConvert.jsonToOutputDO(response.getBytedata(), mTaskClassName);
                if (mIRemoteListener != null) {
                    mIRemoteListener.onSuccess(0, response, baseOutDo, BaseDetailBusiness.this);
                }

            } else if (response.isSessionInvalid()) {
                TaoLog.Logi(TAG, "isApiFail-----");
                if (mIRemoteListener != null) {
                    mIRemoteListener.onSystemError(0, response, BaseDetailBusiness.this);
                }
            } else if (response.isSystemError() || response.isNetworkError() || response.isExpiredRequest()
                    || response.is41XResult() || response.isApiLockedResult() || response.isMtopSdkError()) {// 系统错误
                TaoLog.Logi(TAG, "isApiFail-----");
                if (mIRemoteListener != null) {
                    mIRemoteListener.onSystemError(0, response, BaseDetailBusiness.this);
                }
            } else {
                TaoLog.Logi(TAG, "isApiFail-----");
                if (mIRemoteListener != null) {
                    mIRemoteListener.onError(0, response, BaseDetailBusiness.this);
                }

            }
        }
    }

    static class RespWrapper {
        MtopResponse resp;
        Class<?> className;
    }
}
