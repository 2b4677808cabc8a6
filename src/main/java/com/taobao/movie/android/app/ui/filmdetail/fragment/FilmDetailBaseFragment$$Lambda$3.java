/*
 * Runnable bound to a FilmDetailBaseFragment that, when run, calls the fragment's
 * _lambda$addTopVideoBlock$159$FilmDetailBaseFragment. If a $ipChange handler is installed, the
 * call goes to it, with this runnable as the argument.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import com.android.alibaba.ip.runtime.IpChange;

public final class FilmDetailBaseFragment$$Lambda$3 implements Runnable {
    public static transient volatile IpChange $ipChange;
    private final FilmDetailBaseFragment arg$1;

    public FilmDetailBaseFragment$$Lambda$3(FilmDetailBaseFragment filmDetailBaseFragment) {
        this.arg$1 = filmDetailBaseFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            this.arg$1._lambda$addTopVideoBlock$159$FilmDetailBaseFragment();
        }
    }
}
