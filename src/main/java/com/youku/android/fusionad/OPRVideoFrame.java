/*
 * One decoded frame passed from decoder to presenter: codec output index, rebased pts in ms and
 * end flag.
 */
package com.youku.android.fusionad;

public class OPRVideoFrame {
    public int mediaCodecIndex = 0;
    public long ptsMillis = 0;
    public boolean eos = false;
}
