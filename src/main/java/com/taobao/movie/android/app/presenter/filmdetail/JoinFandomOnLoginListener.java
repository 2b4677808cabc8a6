/*
 * Login-result callback that takes the user into a fandom after sign-in. On status 0 it either
 * joins the fandom and then opens its linkUrl, or opens the link straight away. A successful join
 * also calls refreshShow on the presenter. Navigation goes through MovieNavigator.canOpenUrl with
 * the view's activity.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDetailView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.Fandom;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

public class JoinFandomOnLoginListener implements LoginExtService.OnLoginResultInterface {
    private static transient ISurgeon $surgeonFlag;

    final FilmDetailBasePresenter presenter;

    final Fandom fandom;

    JoinFandomOnLoginListener(FilmDetailBasePresenter presenter, Fandom fandom) {
        this.presenter = presenter;
        this.fandom = fandom;
    }

    @Override
    public void OnResultStatus(int status) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, new Integer(status)});
            return;
        }
        if (status == 0) {
            // Only a fandom whose status is 1 or less and whose userStatus is 0 is joined. For
            // example, status 2 or userStatus 1 skips the join and goes straight to the link.
            if(fandom.status <=1 && fandom.userStatus == 0){
                presenter.oscarService.joinFandom(presenter.hashCode(), fandom.id, new MtopResultSimpleListener<Boolean>() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onFail(int errorCode, int retType, String msg) {
                        if (InstrumentAPI.support($surgeonFlag, "2")) {
                            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, new Integer(errorCode), new Integer(retType), msg});
                            return;
                        }
                        // The link opens on failure too, so a failed join still reaches linkUrl,
                        // only without the refresh.
                        super.onFail(errorCode, retType, msg);
                        if (presenter.isViewAttached()) {
                            MovieNavigator.canOpenUrl(
                                    ((IFilmDetailView) presenter.getView()).getActivity(),
                                    fandom.linkUrl
                            );
                        }
                    }

                    @Override
                    public void onSuccess(@Nullable Boolean data) {
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, data});
                            return;
                        }
                        // Both the navigation and the refresh need the view, so neither happens if
                        // it was detached while the join was in flight.
                        if (presenter.isViewAttached()) {
                            MovieNavigator.canOpenUrl(
                                    ((IFilmDetailView) presenter.getView()).getActivity(),
                                    fandom.linkUrl
                            );
                            //刷新数据
                            presenter.refreshShow();
                        }
                    }

                });
            }else{
                // When no join is needed, the link opens right after the login result.
                MovieNavigator.canOpenUrl(
                        ((IFilmDetailView) presenter.getView()).getActivity(),
                        fandom.linkUrl
                );
            }
        }
    }

}
