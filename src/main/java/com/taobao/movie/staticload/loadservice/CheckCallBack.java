/*
 * Callback that receives a library's load state and its path once an existence check finishes.
 */
package com.taobao.movie.staticload.loadservice;

public interface CheckCallBack {
    void isExist(LoadConfig.SoState state, String path);
}
