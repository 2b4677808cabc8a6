/*
 * Wraps a MessageData with its position, a state starting at 0, and a DownloadInfo.
 */
package com.taobao.movie.android.common.message.model;

import unnamed.DownloadInfo;

public class MessageWrapper {
    public MessageData message;
    public int position;
    public int state = 0;
    public DownloadInfo extra;

}
