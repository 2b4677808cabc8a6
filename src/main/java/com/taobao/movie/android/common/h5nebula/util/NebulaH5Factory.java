/*
 * Contract for building H5 page models and for starting rendering, each in two overloads, one of
 * which adds an H5RenderListener or a ViewGroup. It also extends ActivityLifecycleCallbacks, so an
 * implementation can be registered for activity lifecycle events.
 */
package com.taobao.movie.android.common.h5nebula.util;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

public interface NebulaH5Factory extends Application.ActivityLifecycleCallbacks {
    H5PageModel getH5PageModel(String str, boolean z);

    H5PageModel getH5PageModel(String str, boolean z, H5RenderListener h5RenderListener);

    void onRefresh(H5PageModel h5PageModel);

    void startRender(Context context, Bundle bundle, H5RenderListener h5RenderListener);

    void startRender(Context context, ViewGroup viewGroup, Bundle bundle, H5RenderListener h5RenderListener);
}
