package com.taobao.taolive.business;

import android.os.AsyncTask;

import com.taobao.taolive.TBLiveRuntime;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.MtopConvert;

/**
 * Stand-in for the live SDK's one-shot request helper: sends a request through Mtop off the main
 * thread and reports the result to its listener with the request type and itself as the tag; a
 * request that cannot be sent is reported as an error with no response.
 */
public class BaseDetailBusiness {
    protected IRemoteBaseListener mIRemoteListener;

    public BaseDetailBusiness(IRemoteBaseListener listener) {
        mIRemoteListener = listener;
    }

    public void startRequest(final int requestType, final IMTOPDataObject request, final Class<?> outClass) {
        new AsyncTask<Void, Void, MtopResponse>() {
            @Override
            protected MtopResponse doInBackground(Void... params) {
                try {
                    return Mtop.instance(TBLiveRuntime.getInstance().getAppContext()).build(request, "").syncRequest();
                } catch (RuntimeException e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(MtopResponse response) {
                IRemoteBaseListener listener = mIRemoteListener;
                if (listener == null) {
                    return;
                }
                if (response != null && response.isApiSuccess()) {
                    BaseOutDo out = MtopConvert.jsonToOutputDO(response.getBytedata(), outClass);
                    listener.onSuccess(requestType, response, out, BaseDetailBusiness.this);
                } else if (response != null && (response.isSessionInvalid() || response.isSystemError()
                        || response.isNetworkError())) {
                    listener.onSystemError(requestType, response, BaseDetailBusiness.this);
                } else {
                    listener.onError(requestType, response, BaseDetailBusiness.this);
                }
            }
        }.execute();
    }

    public void destroy() {
        mIRemoteListener = null;
    }
}
