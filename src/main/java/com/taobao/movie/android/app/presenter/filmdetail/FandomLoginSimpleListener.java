/*
 * Receives a Boolean mtop result on behalf of the FandomLoginListener it holds as outer. onSuccess
 * and onFail consult the static surgeon hook with keys "1" and "2". Without a hook, onFail first
 * lets the MtopResultSimpleListener failure handling run.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

public class FandomLoginSimpleListener extends MtopResultSimpleListener<Boolean> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Final link back to the creating login listener, through which that listener's presenter and
     * fandom fields can be reached.
     */
    final FandomLoginListener outer;

    FandomLoginSimpleListener(FandomLoginListener fandomLoginListener) {
        outer = fandomLoginListener;
    }

    @Override
    public void onFail(int e, int exceptionC, String msgInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            super.onFail(e, exceptionC, msgInfo);
            throw null;
        }
        surgeon.surgeon$dispatch("2", new Object[]{this, e, exceptionC, msgInfo});
    }

    @Override
    public void onSuccess(@Nullable Boolean data) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            throw null;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, data});
    }

}
