/*
 * Bridges Shawshank request callbacks into an RxJava processor: cached and network responses
 * become onNext values, and failures become an RxThrowable error. Only data that is a
 * BaseResponseT is unwrapped, and the processor receives its returnValue rather than the whole
 * response.
 */
package com.taobao.movie.android.net.rxjava;

import androidx.annotation.NonNull;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import unnamed.LoggingShawshankListener;
import io.reactivex.processors.FlowableProcessor;
import com.taobao.movie.shawshank.ShawshankResponse;

public class DefaultShawshankRxjavaListenerTByAnnotation<RealModel> extends LoggingShawshankListener<RealModel> {
    /**
     * Each callback checks this for null, so a listener built without a processor only runs the
     * superclass behaviour.
     */
    private FlowableProcessor<Object> mFlowableProcessor;

    public DefaultShawshankRxjavaListenerTByAnnotation(FlowableProcessor<Object> flowableProcessor) {
        mFlowableProcessor = flowableProcessor;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    public void hitCache(boolean isUI, @NonNull ShawshankResponse<RealModel> response) {
        super.hitCache(isUI, response);
        // Cached values are forwarded only on the UI callback and never complete the stream, so if
        // this fires before onSuccess a subscriber sees the cached value and then the fresh one.
        if (response != null && response.data != null && mFlowableProcessor != null && isUI) {
            if (response.data instanceof BaseResponseT)
                mFlowableProcessor.onNext(((BaseResponseT) response.data).returnValue);
        }
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<RealModel> response) {
        super.onSuccess(response);

        if (mFlowableProcessor != null) {
            if (response.data instanceof BaseResponseT) {
                Object returnValue = ((BaseResponseT) response.data).returnValue;
                // A null returnValue still completes the stream with no value; data that is not a
                // BaseResponseT produces neither a value nor completion.
                if (returnValue != null) {
                    mFlowableProcessor.onNext(returnValue);
                }
                mFlowableProcessor.onComplete();
            }
        }

    }

    @Override
    public void onFail(@NonNull ShawshankResponse<RealModel> response) {
        super.onFail(response);


        if (mFlowableProcessor != null) {
            mFlowableProcessor.onError(new RxThrowable(response.code, response.errorCode, response.errorMessage));
        }
    }

}
