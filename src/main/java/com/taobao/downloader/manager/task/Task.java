package com.taobao.downloader.manager.task;

import com.taobao.downloader.request.Item;
import com.taobao.downloader.request.Param;

/**
 * One file to download, shared by all requests that ask for the same url into the same folder.
 * The downloader fills in the result fields.
 */
public class Task {
    public Item item;
    /** Folder the file goes into. */
    public String storeDir;
    public int network;
    /** The settings of the request that currently wins the task. */
    public Param param;
    public boolean foreground;

    public boolean success;
    public int errorCode;
    public String errorMsg;
    public String storeFilePath;

    @Override
    public String toString() {
        return "Task{item=" + item + ", success=" + success + ", errorCode=" + errorCode + '}';
    }
}
