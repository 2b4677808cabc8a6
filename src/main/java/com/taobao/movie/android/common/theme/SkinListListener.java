package com.taobao.movie.android.common.theme;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.integration.skin.model.SkinMtopModel;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Takes the tab skins from the server for a TabThemeHelper: the first skin with a zip of tab
 * pictures becomes the helper's skin and its cache (none clears the cache), the page hears of its
 * tab guide, and its pictures load unless a cached skin is already showing.
 */
public class SkinListListener implements MtopResultListener<List<SkinMtopModel>> {

    private final TabThemeHelper helper;

    public SkinListListener(TabThemeHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void hitCache(boolean isHitCache, @Nullable List<SkinMtopModel> data) {
    }

    @Override
    public void onSuccess(@Nullable List<SkinMtopModel> data) {
        SkinMtopModel skin = null;
        if (data != null) {
            for (SkinMtopModel model : data) {
                if (model != null && !TextUtils.isEmpty(model.tabPicZipUrl)) {
                    skin = model;
                    break;
                }
            }
        }
        TabThemeHelper.saveSkinModel(helper, skin);
        if (skin == null) {
            return;
        }
        TabThemeHelper.setSkinModel(helper, skin);
        WeakReference callbackRef = TabThemeHelper.getLoadedCallback(helper);
        Object callback = callbackRef == null ? null : callbackRef.get();
        if (callback != null) {
            ((TabThemeHelper.onThemeLoaded) callback).onTabGuideLoad(skin);
        }
        if (!TabThemeHelper.isUsingCache(helper)) {
            TabThemeHelper.startLoadThemeImages(helper);
        }
    }

    @Override
    public void onFail(int errCode, int mtopReturnCode, String msg) {
    }
}
