/*
 * Data holder for one AR gift: type, local video path, extra string pairs.
 */
package com.youku.android.argift;

import java.util.Map;

public class OPRArGiftVideoResource {

    /**
     * 资源类型
     */
    public int type;

    /**
     * 本地视频资源路径
     */
    public String path;

    public Map<String, String> extra;
}
