package com.youku.android.audio;

import androidx.annotation.Keep;

@Keep
public class OprAudioBuffer {
    public byte[] data;
    public int format;
    public int pts;  // PTS (Presentation Time Stamp)
}
