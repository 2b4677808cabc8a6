/*
 * Mosby MVP view that is told the outcome of a mission: a failure message or the resulting
 * MissionItemMo.
 */
package com.taobao.movie.android.app.presenter.community;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.integration.oscar.model.MissionItemMo;

public interface IMissionResultView extends MvpView {
    void onMissionFailed(String msg);

    void onMissionSuccess(MissionItemMo missionItemMo);
}
