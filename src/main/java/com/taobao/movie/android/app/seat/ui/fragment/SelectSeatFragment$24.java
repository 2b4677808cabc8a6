/*
 * Receives a seat theme request's results and keeps the fragment's cachedSeatThemeMo in step. A
 * cache hit is adopted at once and the seat bitmap is loaded. A later network result replaces it
 * and reloads the bitmap only when isSameTheme reports a difference. Failures change nothing.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.pnf.dex2jar2;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.seat.model.SeatThemeMo;

class SelectSeatFragment$24 implements MtopResultListener<SeatThemeMo> {
    final SelectSeatFragment fragment;

    SelectSeatFragment$24(SelectSeatFragment selectSeatFragment) {
        fragment = selectSeatFragment;
    }

    @Override
    public void hitCache(boolean hit, SeatThemeMo themeMo) {
        this.updateCachedTheme(hit, themeMo);
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onSuccess(SeatThemeMo themeMo) {
        this.onThemeLoaded(themeMo);
    }

    @Override
    public void onFail(int type, int code, String message) {
        if(this.fragment.isAdded() && this.fragment.getActivity() != null && this.fragment.getActivity().isFinishing()) {
            ;
        }
    }

    public void updateCachedTheme(boolean hit, SeatThemeMo themeMo) {
        // A cache miss, or a fragment no longer attached, leaves the current theme and bitmap
        // untouched.
        if(hit && this.fragment.isAdded()) {
            this.fragment.cachedSeatThemeMo = themeMo;
            this.fragment.loadSeatBitmap();
        }

    }

    public void onThemeLoaded(SeatThemeMo themeMo) {
        dex2jar2.setState(dex2jar2.isEnabled() ? 1 : 0);
        // The result is dropped if the fragment is detached or its activity is gone or finishing.
        if(this.fragment.isAdded() && this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            // Comparing with the theme already adopted from cache stops a second bitmap load when
            // the network returns the same theme.
            if(!this.fragment.isSameTheme(themeMo, this.fragment.cachedSeatThemeMo) && this.fragment.isAdded()) {
                this.fragment.cachedSeatThemeMo = themeMo;
                this.fragment.loadSeatBitmap();
            }

        }
    }
}
