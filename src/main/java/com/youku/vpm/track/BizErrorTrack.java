/*
 * Builds and reports a business-error event for one playback track. A fresh table's dimensions get
 * the shared base fields, the error code and message, and three extras strings, then go to the
 * proxy with an empty measure map. Sending and logging happen only for tracks that are not
 * external.
 */
package com.youku.vpm.track;

import com.youku.vpm.BaseTrack;
import com.youku.vpm.data.ExtrasInfo;
import com.youku.vpm.data.ExtrasPlayerInfo;
import com.youku.vpm.data.ExtrasVideoInfo;
import com.youku.vpm.framework.Table;
import com.youku.vpm.proxy.VpmProxy;
import com.youku.vpm.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public final class BizErrorTrack extends BaseTrack {
    public static final String TAG = "BizErrorTrack";

    public BizErrorTrack(Track track) {
        super(track);
    }

    public void commit(int error, String errorMsg) {
        Map<String, String> dimensions = (new BizErrorTable()).getDimensions();
        addBaseDimensions(dimensions);
        // The code is stored as decimal text, so -1 becomes "-1".
        dimensions.put("videoErrorCode", String.valueOf(error));
        dimensions.put("videoErrorMsg", errorMsg);
        dimensions.put("extras", (new ExtrasInfo(mTrack, "bizError")).toString());
        dimensions.put("extras_player_info", (new ExtrasPlayerInfo(mTrack, "bizError")).toString());
        dimensions.put("extras_video_info", (new ExtrasVideoInfo(mTrack, "bizError")).toString());
        HashMap<String, Double> measures = new HashMap<>();
        // External tracks still build the full map, but nothing is sent or logged.
        if (!mTrack.isExternal()) {
            VpmProxy.commitBizError(dimensions, measures);
            LogUtil.printLog(TAG, dimensions, measures);
        }
    }

    private static class BizErrorTable extends Table {
    }
}
