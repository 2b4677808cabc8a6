/*
 * Handles the imageViewer bridge call from H5 pages by opening the app's image viewer.
 * interceptEvent collects every non-empty "u" field from the "images" array in the event params.
 * It then navigates to the imageViewer page with that URL list and with the "init" value as the
 * starting position.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.taobao.movie.android.common.scheme.MovieNavigator;

import java.util.ArrayList;

/**
 * 直出项目handle图片查看器
 *
 */
@SuppressWarnings("unused")
public class ImageViewerPlugin extends H5SimplePlugin {
    @Override
    public void onPrepare(H5EventFilter filter) {

        // Registering this action in the filter is what lets the plugin receive imageViewer
        // events.
        filter.addAction("imageViewer");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bc) {
        if ("imageViewer".equals(event.getAction()) &&event.getParam()!=null){
            JSONArray imageObj = event.getParam().getJSONArray("images");
            ArrayList<String> imgUrls = new ArrayList<String>();
            for(int i = 0; i < imageObj.size(); i++) {
                JSONObject jsonImageObj = imageObj.getJSONObject(i);
                String imgUrl = jsonImageObj.getString("u");
                if (!TextUtils.isEmpty(imgUrl) ) {
                    imgUrls.add(imgUrl);
                }
            }
            // When no usable URL is found, nothing is opened and the event is reported as not
            // intercepted.
            if(imgUrls.size() == 0){
                 return false;
            }
            // fastjson's getIntValue yields 0 when "init" is absent, so the viewer then starts at
            // the first image.
            int position = event.getParam().getIntValue("init");
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imgUrls", imgUrls);
            bundle.putInt("position", position);
            MovieNavigator.navigate(event.getActivity(), "imageViewer", bundle);

            // Returning true marks the event as intercepted once navigation has been started.
            return true;
        }
        return false;
    }
}
