/*
 * Holds a banner ad, a video ad and an endTask flag.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;

public class YoukuAdMo implements Serializable {

    /**
     * Not static, so each item instance needs an enclosing YoukuAdMo to be created.
     */
    public class YoukuAdvertiseItem {
        public String title;
        public String subTitle;
        public String icon;
        public String youkuUrl;
        public String code;
        public long expireTime;
    }

    public YoukuAdvertiseItem youkuBannerAdv;
    public YoukuAdvertiseItem youkuVideoAdv;
    public boolean endTask;
}
