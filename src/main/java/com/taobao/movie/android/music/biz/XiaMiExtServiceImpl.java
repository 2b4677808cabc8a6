/*
 * Builds a request for the given type with prepareShawshank and runs it asynchronously, reporting
 * through the callback.
 */
package com.taobao.movie.android.music.biz;

import unnamed.TaskParams;

public class XiaMiExtServiceImpl extends XiaMiExtService {
    public void getXiaMiMusicInfo(int type, TaskParams callback) {
        prepareShawshank(type).asyncRequest(callback);
    }
}
