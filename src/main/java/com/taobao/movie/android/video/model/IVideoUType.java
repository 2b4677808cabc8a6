/*
 * A named tracking event carrying string arguments, where setArgs with replace false appends
 * instead of replacing.
 */
package com.taobao.movie.android.video.model;

public interface IVideoUType {
    String[] getArgs();
    String getName();
    void setArgs(String... args);
    void setName(String name);
    void setArgs(boolean replace,String... args);
}
