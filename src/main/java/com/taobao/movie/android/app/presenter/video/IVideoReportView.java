/*
 * Declares the single callback a view receives once a play report succeeds.
 */
package com.taobao.movie.android.app.presenter.video;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface IVideoReportView extends MvpView {

    void onReportPlaySuccess();
}
