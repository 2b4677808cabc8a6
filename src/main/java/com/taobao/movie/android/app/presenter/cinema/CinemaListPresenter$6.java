/*
 * Post-processes a cinema list network response into the presenter's listResult. The raw response
 * is cast to CinemaListResponse, and its returnValue map is wrapped in a CinemaListInfo. The
 * result is parsed using the current filter params, the use case's request page id and a
 * member-mode flag. Any exception during this work is logged and swallowed, and the method reports
 * true regardless.
 */
package com.taobao.movie.android.app.presenter.cinema;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.CinemaListResponse;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaListInfo;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;

class CinemaListPresenter$6 implements ShawshankPostInterceptor {
    final CinemaListPresenter presenter;

    CinemaListPresenter$6(CinemaListPresenter cinemaListPresenter) {
        this.presenter = cinemaListPresenter;
    }

    @Override
    public boolean process(@NonNull Object response) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        try {
            CinemaListResponse cinemaListResponse = (CinemaListResponse) response;
            CinemaListInfo cinemaListInfo = new CinemaListInfo();
            cinemaListInfo.cinemaMap = cinemaListResponse.returnValue;
            // Member mode needs both a valid session and a list mode other than NORMAL_LIST. A
            // logged-out user gets false regardless of mode, and so does a logged-in user on
            // NORMAL_LIST.
            boolean memberMode = this.presenter.loginService.checkSessionValid() && this.presenter.listParams.listMode != ICinemaListView.CinemaListMode.NORMAL_LIST;
            this.presenter.listResult.parseCinemaList(this.presenter.listParams.filterParams, cinemaListInfo, this.presenter.listUseCase.getRequestPageId(), memberMode);
        } catch (Exception e) {
            // A wrong response type (a failed cast) or a parse error ends up here. The list result
            // is then left without this response's data.
            LogUtil.e(CinemaListPresenter.logTag, "process error : " + e.getMessage());
        }
        // Returns true even when parsing threw.
        return true;
    }
}
