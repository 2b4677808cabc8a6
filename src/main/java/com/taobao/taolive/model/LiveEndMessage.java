package com.taobao.taolive.model;

import java.io.Serializable;

/**
 * The room's "endLiveVideo" system message (JSON body of message type 10001).
 */
public class LiveEndMessage implements Serializable {
    public String type;
    public String replayUrl;
}
