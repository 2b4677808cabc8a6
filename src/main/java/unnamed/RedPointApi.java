/*
 * Sends two widget message requests, one fetching messages for a client and one acknowledging
 * them, through the Dolores request builder. Start, cache-hit, success and failure events all go
 * back to one MtopResultListener. Both methods reject empty input by calling onFail(4, -1, ...)
 * with a parameter-error message before any request is built. Each adapter and binder receives the
 * listener with its own integer tag.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.redpoint.mtop.request.AckWidgetMsgsRequest;
import com.taobao.movie.android.common.redpoint.mtop.request.GetWidgetMsgsRequest;
import com.taobao.movie.android.common.sync.model.RedPointMo;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.List;

public class RedPointApi {
    private static transient ISurgeon $surgeonFlag;

    public static void requestWidgetMsgs(String clientId, MtopResultListener<List<RedPointMo>> listener) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{clientId, listener});
            return;
        }
        // Validation failure still reports through the listener, so the listener must not be null.
        if (TextUtils.isEmpty(clientId)) {
            listener.onFail(4, -1, "参数错误");
            return;
        }
        GetWidgetMsgsRequest request = new GetWidgetMsgsRequest();
        request.clientId = clientId;
        // The start and cache-hit adapters are attached to the async call first. The success
        // binder then wraps it, and the fail binder wraps that result, so all four callbacks reach
        // the same listener.
        MtopFailBinder.bindFailListener(listener, 26,
                MtopResultBinder.bindSuccess(listener, 22,
                        DoloresRequestBuilder.ofBaseRequest(request).executeAsync()
                                .doOnStart(new ListenerCallbackAdapter(listener, 12)).doOnHitCache(new ListenerCallbackAdapter(listener, 13))));
    }

    public static boolean ackWidgetMsgs(String acks, String clientId, MtopResultListener<List<RedPointMo>> listener) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{acks, clientId, listener})).booleanValue();
        } else if (TextUtils.isEmpty(acks) || TextUtils.isEmpty(clientId)) {
            listener.onFail(4, -1, "参数错误");
            return false;
        } else {
            AckWidgetMsgsRequest request = new AckWidgetMsgsRequest();
            request.acks = acks;
            request.clientId = clientId;
            MtopFailBinder.bindFailListener(listener, 25,
                    MtopResultBinder.bindSuccess(listener, 21,
                            DoloresRequestBuilder.ofBaseRequest(request).executeAsync()
                                    .doOnStart(new ListenerCallbackAdapter(listener, 10)).doOnHitCache(new ListenerCallbackAdapter(listener, 11))));
            // True means only that the request was sent; the server's answer arrives through the
            // listener.
            return true;
        }
    }
}
