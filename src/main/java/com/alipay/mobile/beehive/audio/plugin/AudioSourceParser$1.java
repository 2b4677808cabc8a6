/*
 * Callback for an H5 content lookup that logs the response, records a calling stack and then
 * reports the outcome for the captured url and type through AudioSourceParser.notifyParseResult.
 * The result counts as a success, with changed also true, only when both the response and its data
 * are non-null; the data is then passed on as the result.
 */
package com.alipay.mobile.beehive.audio.plugin;

import android.webkit.WebResourceResponse;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.nebula.appcenter.api.H5ContentProvider;

final class AudioSourceParser$1 implements H5ContentProvider.ResponseListen {
    final AudioSourceParser.SourceParserListener listener;
    final String url;
    final int type;

    AudioSourceParser$1(AudioSourceParser.SourceParserListener paramSourceParserListener, String paramString, int paramInt) {
        this.listener = paramSourceParserListener;
        this.url = paramString;
        this.type = paramInt;
    }

    @Override
    public void onGetResponse(WebResourceResponse paramWebResourceResponse) {
        AudioSourceParser.sLogger.d("onGetResponse### rsp =  " + paramWebResourceResponse);
        // The exception is only logged so the call path is recorded; it is not thrown.
        LoggerFactory.getTraceLogger().error("BeehiveAudio-PlayerInstance", new RuntimeException("Not crash,Just record calling stack."));
        if (paramWebResourceResponse != null && paramWebResourceResponse.getData() != null) {
            AudioSourceParser.notifyParseResult(this.listener, true, true, this.url, paramWebResourceResponse.getData(), this.type, null);
            return;
        }
        AudioSourceParser.notifyParseResult(this.listener, false, false, this.url, null, this.type, null);
    }
}
