package com.taobao.movie.android.commonui.skin.definition;

import android.view.View;

import java.util.Map;

/**
 * Only the views returned by registerRenderView are restyled when onResourceUpdate fires.
 */
public interface ISkinUpdate {

    /**
     * change skin，only need to refresh ui which has been registed，
     * can registed by {@link ISkinUpdate#registerRenderView()} ,
     * will callback by {@link ISkinUpdate#onResourceUpdate()}
     */
    void onResourceUpdate();

    /**
     * return a map which contains RootViewGroup and no-highlight color resource
     */
    Map<View, Map<Integer, SkinType.Style>> registerRenderView();
}
