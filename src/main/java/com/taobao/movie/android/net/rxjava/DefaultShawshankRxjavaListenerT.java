package com.taobao.movie.android.net.rxjava;

import androidx.annotation.NonNull;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankResponse;

import io.reactivex.processors.FlowableProcessor;

/**
 * Bridges request callbacks of a typed response to a processor: the returnValue is emitted (a
 * cached one only on the UI pass, without completing), a network success also completes the
 * stream, and a failure ends it with an RxThrowable carrying the response's three codes.
 */
public class DefaultShawshankRxjavaListenerT<ResponseT extends BaseResponseT<ResponseModelT>, ResponseModelT>
        extends ShawshankDefaultListener<ResponseT> {
    private final FlowableProcessor<ResponseModelT> mFlowableProcessor;

    public DefaultShawshankRxjavaListenerT(FlowableProcessor<ResponseModelT> flowableProcessor) {
        mFlowableProcessor = flowableProcessor;
    }

    @Override
    public void hitCache(boolean isUI, @NonNull ShawshankResponse<ResponseT> response) {
        super.hitCache(isUI, response);
        if (response != null && response.data != null && mFlowableProcessor != null && isUI) {
            mFlowableProcessor.onNext(response.data.returnValue);
        }
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<ResponseT> response) {
        super.onSuccess(response);
        if (mFlowableProcessor != null && response.data != null) {
            if (response.data.returnValue != null) {
                mFlowableProcessor.onNext(response.data.returnValue);
            }
            mFlowableProcessor.onComplete();
        }
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<ResponseT> response) {
        super.onFail(response);
        if (mFlowableProcessor != null) {
            mFlowableProcessor.onError(new RxThrowable(response.code, response.errorCode, response.errorMessage));
        }
    }
}
