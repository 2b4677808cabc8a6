package com.taobao.movie.shawshank.cancel;

/** A running task that its owner can stop; tasks of the same type replace each other. */
public interface Cancelable {

    void cancel();

    int getType();
}
