package com.taobao.movie.shawshank.xiami;

import com.taobao.movie.shawshank.ShawshankResponse;

/** Runs the requests of a batch (doRequest gives the raw answer) and hears how the batch ended. */
public interface ShawshankXiaMiListener {
    void onPreExecute();

    String doRequest(ShawshankXiaMiRequest request) throws Exception;

    void onSuccess(ShawshankResponse response);

    void onFail(ShawshankResponse response);
}
