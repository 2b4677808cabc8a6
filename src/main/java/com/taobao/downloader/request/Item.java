package com.taobao.downloader.request;

/**
 * One file of a download request. A size of 0 means unknown; an empty md5 skips the check;
 * without a name the file takes the last part of the url.
 */
public class Item {
    public String url;
    public long size;
    public String md5;
    public String name;

    @Override
    public String toString() {
        return "Item{url=" + url + ", size=" + size + ", name=" + name + '}';
    }
}
