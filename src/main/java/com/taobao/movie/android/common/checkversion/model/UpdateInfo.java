/*
 * Holds the details of one available update. CheckVersionHelper requires info, url and version to
 * be non-empty and size to be positive, and uses pri to choose the mode.
 */
package com.taobao.movie.android.common.checkversion.model;

import java.io.Serializable;

public class UpdateInfo implements Serializable{
    /**
     * 更新标题
     */
    public String name;
    /**
     * 更新信息描述
     */
    public String info;
    /**
     * 版本
     */
    public String version;
    /**
     * 文件大小
     */
    public long size;
    /**
     * 更新包下载地址
     */
    public String url;
    /**
     * md5
     */
    public String md5;
    /**
     * 优先级: 0：普通升级，1：强制升级，2：静默升级
     */
    public int pri;
}
