/*
 * Routes events from cinema list rows to the owning CinemasBaseFragment: a row click, a schedule
 * pick, a favorite toggle and an extra event. The row's PageCinameMo arrives as the view argument
 * and event data as params. Only the row click returns true; every other event returns false, even
 * when it was acted on.
 */
package com.taobao.movie.android.app.ui.cinema.fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageItem;
import com.taobao.movie.android.integration.oscar.model.FastSelectScheduleVO;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;

import unnamed.LoginFragmentUtils;
import unnamed.UtTracker;

public class CinemaEventListener implements RecyclerExtDataItem.OnItemEventListener {
    private static transient ISurgeon $surgeonFlag;
    final CinemasBaseFragment fragment;

    CinemaEventListener(CinemasBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEvent(int event, Object view, Object params) {
        PageCinameMo pageCinameMo = (PageCinameMo) view;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            Object[] objArr = {this, Integer.valueOf(event), view, params};
            return ((Boolean) surgeon.surgeon$dispatch("1", objArr)).booleanValue();
        }
        boolean isHandlerEvent = true;
        if (event == CinemaInPageItem.ITEM_CLICK_EVENT) {
            fragment.onCinemaItemClick(params,pageCinameMo);
        } else {
            // only the item click counts as handled
            if (event == CinemaInPageItem.SCHEDULE_SELECT_EVENT) {
                // A schedule event whose params is not a FastSelectScheduleVO is dropped silently.
                if (params instanceof FastSelectScheduleVO) {
                    fragment.onScheduleItemClick((FastSelectScheduleVO) params,pageCinameMo);
                }
            } else if (event == CinemaInPageItem.FAVORITE_CLICK_EVENT) {
                // Position stays 0 when the list is null; indexOf gives -1 if the cinema is
                // absent, and the third row gives spm "cinemalist.dfav_2".
                int position = 0;
                if (fragment.cinemaMoList != null) {
                    position = fragment.cinemaMoList.indexOf(pageCinameMo);
                }
                // The type arg reflects the state before the toggle: "1" when the cinema is
                // already a favorite.
                UtTracker.Companion.newClick().setControlName("FavCinemaClick").setSpm("cinemalist.dfav_" + position).addArg("type", (pageCinameMo.alwaysGO ? "1" : "0")).setImmediately(false).send();
                // With no activity the click is still tracked, but no favorite change is
                // requested.
                if (fragment.getActivity() != null) {
                    LoginFragmentUtils.runAfterLoginActivity(fragment.getActivity(), () -> {
                        // Requests the inverse of alwaysGO, so a favorite (true) is sent false;
                        // this runs only once login has completed.
                        fragment.cinemasPresenter.setUserCinemaFavorite(pageCinameMo.cinemaId, !pageCinameMo.alwaysGO);
                        return null;
                    });
                }
            } else if (event == CinemaInPageItem.EXTRA_EVENT) {
                CinemasBaseFragment.resetFavoriteCovers(fragment);
            }
            isHandlerEvent = false;
        }
        return isHandlerEvent;
    }
}
