package cn.ixtanix.commonbusiness.search.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Base of project beans that carry marketing tags.
 */
public class MarketTabBase implements Serializable {

    public List<MarketTagBean> marketPromotionTags;

    /** The first marketing tag, or null. */
    public MarketTagBean gotTopTag() {
        return gotTopTag(false);
    }

    /**
     * The first marketing tag; with needShortTag, the first one that has a short text. Null when
     * there is none.
     */
    public MarketTagBean gotTopTag(boolean needShortTag) {
        if (marketPromotionTags == null) {
            return null;
        }
        for (MarketTagBean tag : marketPromotionTags) {
            if (tag != null && (!needShortTag || !TextUtils.isEmpty(tag.shortTag))) {
                return tag;
            }
        }
        return null;
    }
}
