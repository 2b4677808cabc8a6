package cn.ixtanix.uikit.view;

/**
 * Kinds of the corner label on a project poster (DMSafeLabelView) and the text each shows: sale
 * states, rank places and marks such as new, hot and tour. CUSTOM shows the caller's own text.
 */
public enum DMLabelType {
    LABEL_TYPE_CUSTOM(""),
    LABEL_TYPE_BUYING("售票中"),
    LABEL_TYPE_UPCOMING_BUY("即将开抢"),
    LABEL_TYPE_UPCOMING_PERFORMANCE("即将开演"),
    LABEL_TYPE_NEW_SALE("新开售"),
    LABEL_TYPE_SOLD_OUT("已售罄"),
    LABEL_TYPE_ALL_SELL_OUT("全部售罄"),
    LABEL_TYPE_HIGHEST_HOT("最热"),
    LABEL_TYPE_NEW_RECOMMEND("新推荐"),
    LABEL_TYPE_TOUR("巡演"),
    LABEL_TYPE_RANK_TOP_ONE("TOP1"),
    LABEL_TYPE_RANK_TOP_TWO("TOP2"),
    LABEL_TYPE_RANK_TOP_THREE("TOP3"),
    LABEL_TYPE_RANK_TOP_OTHER("TOP");

    public final String labelName;

    DMLabelType(String labelName) {
        this.labelName = labelName;
    }
}
