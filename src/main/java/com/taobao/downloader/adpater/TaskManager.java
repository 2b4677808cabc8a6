/*
 * Declares task control: adding a batch of items under one parameter set, and changing a running
 * task either through a ModifyParam or through an integer action code.
 */
package com.taobao.downloader.adpater;

import java.util.List;

import unnamed.DownloadItem;
import unnamed.DownloadTaskParam;
import unnamed.ModifyParam;

public interface TaskManager {
    void addTask(List<DownloadItem> list, DownloadTaskParam param);

    void modifyTask(int taskId, ModifyParam param);

    void modifyTask(int taskId, int action);
}
