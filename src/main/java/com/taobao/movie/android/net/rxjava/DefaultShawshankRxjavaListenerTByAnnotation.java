package com.taobao.movie.android.net.rxjava;

import androidx.annotation.NonNull;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import unnamed.LoggingShawshankListener;
import unnamed.SerializedProcessor;
import unnamed.ShawshankResponse;

/**
 * Bridges request callbacks to a processor. Only the returnValue of a BaseResponseT is emitted,
 * never the wrapper itself.
 */
public class DefaultShawshankRxjavaListenerTByAnnotation<RealModel> extends LoggingShawshankListener<RealModel> {
    private SerializedProcessor<Object> mFlowableProcessor;

    public DefaultShawshankRxjavaListenerTByAnnotation(SerializedProcessor<Object> flowableProcessor) {
        mFlowableProcessor = flowableProcessor;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    public void hitCache(boolean isUI, @NonNull ShawshankResponse<RealModel> response) {
        super.hitCache(isUI, response);
        // Cached data is emitted only on the UI pass and without completing, so the network result
        // can still follow on the same stream.
        if (response != null && response.data != null && mFlowableProcessor != null && isUI) {
            if (response.data instanceof BaseResponseT)
                mFlowableProcessor.onNext(((BaseResponseT) response.data).returnValue);
        }
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<RealModel> response) {
        super.onSuccess(response);

        if (mFlowableProcessor != null) {
            // Data that is not a BaseResponseT, null included, emits nothing and leaves the stream
            // open.
            if (response.data instanceof BaseResponseT) {
                mFlowableProcessor.onNext(((BaseResponseT) response.data).returnValue);
                mFlowableProcessor.onComplete();
            }
        }

    }

    @Override
    public void onFail(@NonNull ShawshankResponse<RealModel> response) {
        super.onFail(response);


        if (mFlowableProcessor != null) {
            // Failure ends the stream with an RxThrowable carrying the response's three codes.
            mFlowableProcessor.onError(new RxThrowable(response.resultCode, response.returnCode, response.returnMessage));
        }
    }

}
