/*
 * Serializable holder for a video-init error message and its emuiVersion string.
 */
package com.danikula.videocache.errordata;

import java.io.Serializable;

public class VideoInitErrorData implements Serializable {
    public String errorMsg;
    public String emuiVersion;
}
