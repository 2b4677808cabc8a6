/*
 * Abstract service exposing one request method that takes an int type and a TaskParams callback.
 */
package com.taobao.movie.android.music.biz;

import unnamed.ShawshankService;
import unnamed.TaskParams;

public abstract class XiaMiExtService extends ShawshankService {
    public abstract void getXiaMiMusicInfo(int type, TaskParams callback);
}
