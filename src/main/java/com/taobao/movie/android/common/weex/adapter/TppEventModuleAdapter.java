/*
 * Turns an event URL from Weex into in-app navigation, always using the app-wide context from
 * MovieAppInfo rather than the context passed in.
 */
package com.taobao.movie.android.common.weex.adapter;

import android.content.Context;

import com.alibaba.aliweex.adapter.IEventModuleAdapter;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.appinfo.MovieAppInfo;

public class TppEventModuleAdapter implements IEventModuleAdapter {
    @Override
    public void sendEvent(Context context, String url) {
        MovieNavigator.navigate(MovieAppInfo.getInstance().getContext(), url);
    }
}
