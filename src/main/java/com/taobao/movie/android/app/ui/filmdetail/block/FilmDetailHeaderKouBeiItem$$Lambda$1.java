/*
 * Runnable that holds a FilmDetailHeaderKouBeiItem and, when run, calls its runDeferredTask. If a
 * $ipChange handler is installed, that handler takes the call instead.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import com.android.alibaba.ip.runtime.IpChange;

public final class FilmDetailHeaderKouBeiItem$$Lambda$1 implements Runnable {
    public static transient volatile IpChange $ipChange;
    private final FilmDetailHeaderKouBeiItem arg$1;

    public FilmDetailHeaderKouBeiItem$$Lambda$1(FilmDetailHeaderKouBeiItem filmDetailHeaderKouBeiItem) {
        this.arg$1 = filmDetailHeaderKouBeiItem;
    }

    @Override // java.lang.Runnable
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            this.arg$1.runDeferredTask();
        }
    }
}
