/*
 * Map from the resolution codes ld, sd, hd and ud to the view ids of the 270, 480, 720 and 1080
 * options, filled in the constructor.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;

import java.util.HashMap;

public final class SwitchResolutionLayer$1 extends HashMap<String, Integer> {
    public static transient volatile IpChange $ipChange;

    /**
     * Any other code gets null from get.
     */
    public SwitchResolutionLayer$1() {
        put("ld", R.id.resolution_270);
        put("sd", R.id.resolution_480);
        put("hd", R.id.resolution_720);
        put("ud", R.id.resolution_1080);
    }
}
