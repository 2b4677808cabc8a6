/*
 * Sends a feedback submission through Shawshank. sendFeedback copies six strings into a
 * FeedbackRequest and wraps it in a ShawshankRequest of FeedbackInfo with the caller's
 * requestType. It attaches an anonymous ShawshankDefaultListener that forwards each Shawshank
 * callback to the given MtopResultListener, then sends the request on the supplied Shawshank. The
 * listener is dereferenced in every callback without a null check, so callers must pass a non-null
 * one.
 */
package com.taobao.movie.android.app.settings.biz.service.biz;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.settings.biz.mtop.FeedbackRequest;
import com.taobao.movie.android.integration.settings.facade.FeedbackInfo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

public class SettingsBizService {
    private static transient ISurgeon $surgeonFlag;

    public void sendFeedback(String apptype, String appInfo, String content, String title, String semanticCategory, String extra, int requestType, Shawshank shawshank, String scene, boolean refresh, final MtopResultListener<FeedbackInfo> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, apptype, appInfo, content, title, semanticCategory, extra, requestType, shawshank, scene, refresh, mtopResultListener});
            return;
        }
        // Only these six strings go into the request body; requestType and shawshank shape how it
        // is sent.
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.appInfo = appInfo;
        feedbackRequest.apptype = apptype;
        feedbackRequest.content = content;
        feedbackRequest.title = title;
        feedbackRequest.semanticCategory = semanticCategory;
        feedbackRequest.extra = extra;
        // Each override calls the super implementation first and then forwards to
        // mtopResultListener, so default Shawshank handling always runs before the caller sees the
        // event.
        ShawshankRequest shawshankRequest = new ShawshankRequest(feedbackRequest, FeedbackInfo.class, true, requestType, new ShawshankDefaultListener<FeedbackInfo>() {
            // Belongs to the anonymous listener alone, so its indices "1" to "4" are independent
            // of the outer method's "1".
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void hitCache(boolean cacheHit, @NonNull ShawshankResponse<FeedbackInfo> shawshankResponse) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "2")) {
                    iSurgeon.surgeon$dispatch("2", new Object[]{this, cacheHit, shawshankResponse});
                    return;
                }
                super.hitCache(cacheHit, shawshankResponse);
                // Only the response payload is passed on, not the ShawshankResponse wrapper.
                mtopResultListener.hitCache(cacheHit, shawshankResponse.data);
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<FeedbackInfo> shawshankResponse) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "3")) {
                    iSurgeon.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                    return;
                }
                super.onSuccess(shawshankResponse);
                mtopResultListener.onSuccess(shawshankResponse.data);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<FeedbackInfo> shawshankResponse) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "4")) {
                    iSurgeon.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                    return;
                }
                super.onFail(shawshankResponse);
                // Failure is flattened into three values (code, errorCode, errorMessage) from the
                // response.
                mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
            }

            @Override
            public void onPreExecute() {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                mtopResultListener.onPreExecute();
            }
        });
        // Set after construction but before send, so the request goes out with isMovieApi already
        // false.
        shawshankRequest.isMovieApi = false;
        shawshank.send(shawshankRequest, true);
    }
}
