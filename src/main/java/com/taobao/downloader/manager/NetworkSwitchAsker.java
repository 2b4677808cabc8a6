/*
 * Keeps the TaskManager it is constructed with in a final field.
 */
package com.taobao.downloader.manager;

class NetworkSwitchAsker {

    final TaskManager taskManager;

    NetworkSwitchAsker(TaskManager taskManager) {
        this.taskManager = taskManager;
    }

}
