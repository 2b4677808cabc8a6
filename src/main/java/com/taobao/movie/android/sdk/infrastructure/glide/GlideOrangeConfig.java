/*
 * Serializable holder of Glide monitoring, animation, size and network settings in public fields.
 */
package com.taobao.movie.android.sdk.infrastructure.glide;

import java.io.Serializable;

public class GlideOrangeConfig implements Serializable {
    public boolean disableMonitor;
    public boolean disableFadeAni;
    public int warningSize;
    public String netSDK;
    public int statCoverage;

    public int nonCRCoverage;

}
