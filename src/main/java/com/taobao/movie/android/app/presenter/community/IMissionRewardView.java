/*
 * Mosby MVP view that is told whether a mission reward call worked, receiving the DrawRewardDTO or
 * a failure message.
 */
package com.taobao.movie.android.app.presenter.community;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.integration.oscar.model.DrawRewardDTO;

public interface IMissionRewardView extends MvpView {
    void onMissionRewardSuccess(DrawRewardDTO mode);

    void onMissionRewardFailed(String msg);
}
