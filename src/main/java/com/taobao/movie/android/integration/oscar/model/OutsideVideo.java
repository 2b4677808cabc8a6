/*
 * Serializable set of external playback links: a scheme for each platform, an h5 link, and their
 * source.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class OutsideVideo implements Serializable {
    public String androidUrl;//爱奇艺、腾讯等客户端播放scheme
    public String iosUrl;//爱奇艺、腾讯等客户端播放scheme
    public String source;
    public String h5Url;//爱奇艺、腾讯等h5播放链接

}
