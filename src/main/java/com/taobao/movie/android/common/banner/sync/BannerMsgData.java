/*
 * Serializable message envelope holding an app id, several string fields and a banner payload in
 * plmo.
 */
package com.taobao.movie.android.common.banner.sync;

import java.io.Serializable;

public class BannerMsgData implements Serializable {
    public String appId;
    public String mk;
    public String pl;
    public String st;
    public BannerMsgMo plmo;
}
