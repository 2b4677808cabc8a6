package com.taobao.movie.android.music.biz;

import unnamed.eqs;
import unnamed.eqz;

public abstract class XiaMiExtService extends eqs {
    /**
     * Requests music info of the given type and delivers the result to callback.
     */
    public abstract void getXiaMiMusicInfo(int type, eqz callback);
}
