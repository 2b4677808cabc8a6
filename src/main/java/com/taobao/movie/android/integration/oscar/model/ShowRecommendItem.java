/*
 * Recommendation entry holding a long video or a promotion, with an int type that defaults to 1,
 * TYPE_LONG_VIDEO.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ShowRecommendItem implements Serializable {
    public static final int TYPE_LONG_VIDEO = 1;
    public static final int TYPE_PROMOTION = 2;
    public String coverUrl;
    public SmartVideoMo longVideo;
    public PromotionVO promotion;
    public String recommendComment;
    public int type = 1;

    /**
     * PromotionVO is a non-static inner class, so creating one with new needs an enclosing
     * ShowRecommendItem instance.
     */
    public class PromotionVO implements Serializable {
        public long id;
        public String jumpUrl;
        public String title;

        public PromotionVO() {
        }
    }
}
