/*
 * Tracks the most recently parsed slice and notifies listeners as slice messages arrive.
 * handleSliceMessage parses each message, makes it the current slice and fires the general change
 * listener. It then compares the old and new kinds to report the start or end of a stream-ad
 * slice. Both listeners are optional and are replaced through their setters.
 */
package com.youku.playerservice.axp.player;

import com.youku.playerservice.axp.utils.TLogUtil;

import java.util.HashMap;
import java.util.Map;

public class SliceManger {
    /**
     * The last slice that parsed successfully; an unparsable message leaves it unchanged.
     */
    private SliceData mSliceData;

    public SliceData handleSliceMessage(Object obj) {
        SliceData old = mSliceData;
        SliceData dataComing = SliceData.parse(obj);
        // On failure the raw object is logged and null is returned to the caller.
        if (dataComing != null) {
            mSliceData = dataComing;
            onSliceChange(old, dataComing);
        } else {
            String str = "解析不出来此分片" + " obj=" + obj;
            logWithSessionId(str);
        }
        return dataComing;
    }

    private void onSliceChange(SliceData old, SliceData slice) {
        if (mOnSliceChangeCallback != null) mOnSliceChangeCallback.onSliceChange(old, slice);
        onSliceTypeChange(old, slice);
    }

    private void onSliceTypeChange(SliceData old, SliceData slice) {
        //Slice发生了type的变化
        if (old != null) {
            // Control reaches the onBgn block below only when the new slice is STREAM_AD and the
            // previous one is not; consecutive STREAM_AD slices report nothing.
            if (old.getType() == SliceData.Type.STREAM_AD || slice.getType() != SliceData.Type.STREAM_AD) {
                if (old.getType() == SliceData.Type.STREAM_AD && slice.getType() != SliceData.Type.STREAM_AD) {
                    //从广播分片回到正常视频
                    if (mOnSliceTypeChangeCallback != null) {
                        // The end event mixes both slices: the URL and duration of the finished ad
                        // slice, the position of the new slice, and an index fixed at -1.
                        Map<String, Object> params = new HashMap<>();
                        params.put("index", -1);
                        params.put("url", old.getUrl());
                        //position=新分片的position
                        params.put("position", slice.getPosition());
                        //duration=广播分片的duration
                        params.put("duration", old.getDuration());
                        mOnSliceTypeChangeCallback.onEnd(SliceData.Type.STREAM_AD, params);
                    }
                    return;
                }
                return;
            }
        } else if (slice.getType() != SliceData.Type.STREAM_AD) {
            return;
        }
        //发生了广播分片的变化
        if (mOnSliceTypeChangeCallback != null) {
            // The map carries the index, URL, position and duration, while the kind goes in the
            // first argument.
            Map<String, Object> params = slice.toMap();
            mOnSliceTypeChangeCallback.onBgn(SliceData.Type.STREAM_AD, params);
        }
    }

    public void setOnSliceChangeCallback(OnSliceChangeCallback onSliceChangeCallback) {
        mOnSliceChangeCallback = onSliceChangeCallback;
    }

    interface OnSliceChangeCallback {
        void onSliceChange(SliceData old, SliceData dataNow);
    }

    public void setOnSliceTypeChangeCallback(OnSliceTypeChangeCallback onSliceTypeChangeCallback) {
        mOnSliceTypeChangeCallback = onSliceTypeChangeCallback;
    }

    private OnSliceChangeCallback mOnSliceChangeCallback;
    private OnSliceTypeChangeCallback mOnSliceTypeChangeCallback;

    interface OnSliceTypeChangeCallback {
        void onBgn(@SliceData.Type int type, Map<String, Object> dataNow);

        void onEnd(@SliceData.Type int type, Map<String, Object> dataNow);
    }

    private void logWithSessionId(String text) {
        TLogUtil.flowLog(null, text);
    }
}
