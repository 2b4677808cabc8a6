/*
 * Serializable record of one downloadable native file, including its md5 checksum, size and
 * download URL.
 */
package com.taobao.movie.staticload.versioncontrol;

import java.io.Serializable;

public class SoFileInfo implements Serializable {

    public int type;
    public String name;
    public String md5;
    public int downType;
    public long size;
    public String url;

}
