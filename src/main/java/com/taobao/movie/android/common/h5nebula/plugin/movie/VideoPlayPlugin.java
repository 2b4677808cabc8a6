/*
 * Turns the page's "videoPlay" bridge call into a VideoMo and opens the native video screen with
 * it.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.oscar.model.VideoMo;
import com.taobao.movie.appinfo.util.LogUtil;

public class VideoPlayPlugin extends H5SimplePlugin {

    private static final String TAG = VideoPlayPlugin.class.getSimpleName();

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("videoPlay");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        // Without params the event is not consumed and falls through to other handlers.
        if ("videoPlay".equals(action) && event.getParam() != null) {
            String url = event.getParam().getString("url");
            // 设置视频信息
            VideoMo videoMo = new VideoMo();
            videoMo.androidPhoneUrl = url;
            String cid = event.getParam().getString("aid");
            String videoIdStr = event.getParam().getString("vid");
            // The ids are set only as a pair: with "aid" and "vid" both non-empty the model gets
            // cid, videoIdStr and source 9; if either is empty, only the play URL from "url" is
            // passed on.
            if (!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(videoIdStr)) {
                videoMo.cid = cid;
                videoMo.videoIdStr = videoIdStr;
                videoMo.source = 9;
            }
            LogUtil.debug(TAG, "VideoMo.cid:" + videoMo.cid + "; videoMo.source:" + videoMo.source + "; videoMo.videoIdStr:" + videoMo.videoIdStr + "; videoMo.androidPhoneUrl:" + videoMo.androidPhoneUrl);
            // 打开视频Activity
            Bundle bundle = new Bundle();
            // The model travels to the navigation target under the "video" key of this bundle.
            bundle.putSerializable("video", videoMo);
            MovieNavigator.navigate(event.getActivity(), "videoPlay", bundle);
            return true;
        }
        return false;
    }

}
