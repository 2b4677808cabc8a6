package com.taobao.downloader.request;

/**
 * Settings shared by all items of a download request.
 */
public class Param {
    /** The folder the files are stored in. */
    public String fileStorePath;
    public String bizId;
    /** Bitmask of allowed network types: 1 metered Wi-Fi, 2 mobile and others, 4 Wi-Fi. */
    public int network = 7;
    /** Higher runs first. */
    public int priority;
    public int retryCount;
    public boolean foreground;
    /** On failure: 0 cancel the task (reported at the next round), 1 report now, 2 wait for a network change. */
    public int callbackCondition = 1;
    /** Whether to ask the user when the network does not allow the download. */
    public boolean askIfNetworkChange;
    /** 0 plain HTTP download, 1 the download service. */
    public int downloadStrategy;

    @Override
    public String toString() {
        return "Param{bizId=" + bizId + ", network=" + network + ", priority=" + priority
                + ", fileStorePath=" + fileStorePath + '}';
    }
}
