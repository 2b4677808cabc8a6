/*
 * View of recommended media: it gets a refreshed list or an error, and each add-favor result
 * carries back the MediaMo it concerns plus the first completely visible item position.
 */
package com.taobao.movie.android.app.vinterface.feed;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.integration.friend.model.MediaMo;

import java.util.ArrayList;

public interface IMediaRecommendView extends MvpView {

    /**
     * Declared to return Context despite its name, so callers get no Activity-only methods without
     * a cast.
     */
    public Context getActivity();

    void onRefreshMediaRecommend(int errorCode, ArrayList<MediaMo> mediaMos);

    void onRefreshMediaRecommendFail(int errorCode, String errorMsg);

    void onAddFavorSuccess(int firstCompletelyVisibleItemPosition, MediaMo mediaMo, int errorCode, boolean isEmpty);

    void onAddFavorFail(int firstCompletelyVisibleItemPosition, MediaMo mediaMo, String errorMsg);
}
