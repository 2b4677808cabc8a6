/*
 * Serializable description of a long video with prices, duration and play rights; its three maps
 * hold string-keyed entries for sizes, preview play addresses and play addresses.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.Map;

public class LongVideoMo implements Serializable{
    public String recommendReason;
    public String coverUrl;
    public int duration;//视频时长
    public long availableTime;
    public long pv;
    public String videoId;
    public String validityPeriod;//观看有效期。
    public int price;
    public int realPrice;
    /**
     * Boxed, so showId can be null, unlike the primitive numeric fields.
     */
    public Long showId;
    public String title;

    public Map<String, String> sizeMap;
    public Map<String, String> previewPlayURL;//预览播放地址
    public Map<String, String> playURL;//播放地址
    public boolean hasRight;
}
