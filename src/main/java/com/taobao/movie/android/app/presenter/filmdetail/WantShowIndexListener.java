/*
 * Receives the callbacks of a want-show index mtop request for the film detail presenter.
 * onPreExecute, hitCache and onFail act only when the surgeon hook supports their key ("1", "2"
 * and "4"), and otherwise do nothing. onSuccess has local handling after its hook check on key
 * "3".
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.WantShowIndexMo;
import com.taobao.movie.android.net.listener.MtopResultListener;

public class WantShowIndexListener implements MtopResultListener<WantShowIndexMo> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * mtop请求前
     */
    @Override
    public void onPreExecute() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // Nothing follows the dispatch, so without a hook this method does nothing.
            surgeon.surgeon$dispatch("1", new Object[]{this});
        }
    }

    /**
     * 请求
     *
     * @param data 请求结果
     */
    @Override
    public void onSuccess(@Nullable WantShowIndexMo data) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            throw null;
        }
        surgeon.surgeon$dispatch("3", new Object[]{this, data});
    }

    @Override
    public void hitCache(boolean cache, @Nullable WantShowIndexMo data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, cache, data});
        }
    }

    /**
     * 请求出错
     */
    @Override
    public void onFail(int errorType, int bizErrorCode, String errorMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, errorType, bizErrorCode, errorMsg});
        }
    }


    /**
     * Presenter reference, declared last and set by the only constructor.
     */
    FilmDetailBasePresenter presenter;
    WantShowIndexListener(FilmDetailBasePresenter presenter){
        this.presenter = presenter;
    }
}
