/*
 * Sends the two badge-message network calls: fetching widget messages for a client id, and
 * acknowledging messages. Results go to a MtopResultListener. Empty arguments fail at once through
 * onFail(4, -1, ...) and no request is sent. Otherwise the request runs asynchronously through
 * Dolores, with onPreExecute fired on start and hitCache on a cache hit. The call is then wrapped
 * by FeedbackCallbackWrapper and passed to ResultDispatcher with fixed codes: 21 and 25 for ack,
 * 22 and 26 for query.
 */
package com.taobao.movie.android.common.redpoint;

import android.text.TextUtils;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.redpoint.mtop.request.AckWidgetMsgsRequest;
import com.taobao.movie.android.common.redpoint.mtop.request.GetWidgetMsgsRequest;
import com.taobao.movie.android.common.sync.model.RedPointMo;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.List;

import unnamed.FeedbackCallbackWrapper;
import unnamed.ResultDispatcher;

public class RedPointBizService {
    private static transient ISurgeon $surgeonFlag;

    /**
     * str is the acks payload and str2 the client id. Returns true once the request is started and
     * false when either is empty. The listener must be non-null, since the failure path calls it
     * directly.
     */
    public static boolean ackWidgetMsgs(String str, String str2, MtopResultListener<List<RedPointMo>> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{str, str2, mtopResultListener})).booleanValue();
        } else if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            mtopResultListener.onFail(4, -1, "参数错误");
            return false;
        } else {
            AckWidgetMsgsRequest ackWidgetMsgsRequest = new AckWidgetMsgsRequest();
            ackWidgetMsgsRequest.acks = str;
            ackWidgetMsgsRequest.clientId = str2;
            // The start and cache hooks are attached to the async call before it is wrapped, so
            // they fire alongside whatever result delivery the wrapper and dispatcher add.
            ResultDispatcher.dispatch(mtopResultListener, 25, FeedbackCallbackWrapper.wrap(mtopResultListener, 21, Dolores.ofBaseRequest(ackWidgetMsgsRequest).executeAsync().doOnStart(r -> mtopResultListener.onPreExecute()).doOnHitCache(mtopResultListener::hitCache)));
            return true;
        }
    }

    /**
     * Returns nothing; an empty client id is reported only through the listener's onFail.
     */
    public static void queryWidgetMsgs(String str, MtopResultListener<List<RedPointMo>> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{str, mtopResultListener});
        } else if (TextUtils.isEmpty(str)) {
            mtopResultListener.onFail(4, -1, "参数错误");
        } else {
            GetWidgetMsgsRequest getWidgetMsgsRequest = new GetWidgetMsgsRequest();
            getWidgetMsgsRequest.clientId = str;
            ResultDispatcher.dispatch(mtopResultListener, 26, FeedbackCallbackWrapper.wrap(mtopResultListener, 22, Dolores.ofBaseRequest(getWidgetMsgsRequest).executeAsync().doOnStart(r -> mtopResultListener.onPreExecute()).doOnHitCache(mtopResultListener::hitCache)));
        }
    }
}
