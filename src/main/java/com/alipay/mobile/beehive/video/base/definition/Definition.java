package com.alipay.mobile.beehive.video.base.definition;

import com.alipay.playerservice.data.BitStream;

/** A quality entry of a video: its labels, code, address and stream. */
public class Definition {
    /** Quality codes of the player's streams, highest first: 2K 4, HD 0, SD 1, LD 5; 4K 6, HDR 7. */
    public static final int DEFINITION_HD = 0;
    public static final int DEFINITION_SD = 1;
    public static final int DEFINITION_2K = 4;
    public static final int DEFINITION_LD = 5;
    public static final int DEFINITION_4K = 6;
    public static final int DEFINITION_HDR = 7;

    public String cardLabel;
    public String dialogLabel;
    public int code;
    public String url;
    public String program;
    public String extraInfo;
    public int width;
    public int height;
    public int bps;
    public long size;
    public int streamType;
    public BitStream bitStream;
}
