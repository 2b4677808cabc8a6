package com.taobao.movie.android.music.biz;

import unnamed.eqz;

public class XiaMiExtServiceImpl extends XiaMiExtService {
    /**
     * Hands callback to whatever prepareShawshank builds for this type.
     */
    public void getXiaMiMusicInfo(int type, eqz callback) {
        prepareShawshank(type).a(callback);
    }
}
