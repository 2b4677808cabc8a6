package com.taobao.movie.shawshank.xiami;

/**
 * One request of a batch: the batch's listener fetches it, and the answer is converted into clz
 * and kept in response.
 */
public class ShawshankXiaMiRequest<T> {
    public Class<T> clz;
    public T response;
}
