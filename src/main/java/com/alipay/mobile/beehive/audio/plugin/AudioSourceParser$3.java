/*
 * Load listener for a UPS lookup that turns its outcome into a parse notification for the captured
 * source and type through AudioSourceParser.notifyParseResult.
 */
package com.alipay.mobile.beehive.audio.plugin;

import com.alipay.mobile.beehive.audio.utils.YouKuUPSUtil;

import java.util.HashMap;
import java.util.Map;

final class AudioSourceParser$3 implements YouKuUPSUtil.ILoadListener {
    final AudioSourceParser.SourceParserListener listener;
    final String src;
    final int sourceType;

    AudioSourceParser$3(AudioSourceParser.SourceParserListener listener, String src, int sourceType) {
        this.listener = listener;
        this.src = src;
        this.sourceType = sourceType;
    }

    @Override
    public void onSuccess(String cdnUrl, String vid) {
        // The CDN URL is stored by vid in the shared sUPSCache before the listener is told, and it
        // is then passed on as the result.
        AudioSourceParser.sUPSCache.put(vid, new AudioSourceParser.CdnUrlWrapper(vid, cdnUrl));
        AudioSourceParser.notifyParseResult(this.listener, true, true, this.src, cdnUrl, this.sourceType, null);
    }

    @Override
    public void onFailed(int code, String message) {
        // On failure the code and message reach the listener in the extra map under "errCode" and
        // "errMessage", with both flags false and no result.
        Map hashMap = new HashMap();
        hashMap.put("errCode", Integer.valueOf(code));
        hashMap.put("errMessage", message);
        AudioSourceParser.notifyParseResult(this.listener, false, false, this.src, null, this.sourceType, hashMap);
    }
}
