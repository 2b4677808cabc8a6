/*
 * Event-name string constants exchanged between components. Sender and receiver match on the
 * string value, not the constant name. Several events come in REQUEST/RESPONSE pairs that share a
 * prefix.
 */
package com.taobao.movie.android.onearch.event;

public interface BusinessEvent {
    public static final String ON_FRAGMENT_RECYCLERVIEW_SCROLL_STATE_CHANGED = "on_fragment_recyclerview_scroll_state_changed";
    /**
     * The value contains "_component", which the constant name lacks. Code that matches on the raw
     * string must use the value.
     */
    public static final String FILM_DETAIL_REPUTATION_REFRESH = "film_detail_reputation_component_refresh";
    /**
     * 搜索tab切换
     */
    public static final String SWITCH_SEARCH_RESULT_TAB = "switch_search_result_tab";
    public static final String HOME_RECOMMEND_FEED_REVIEW_REFRESH = "home_recommend_feed_review_refresh";
    /**
     * 推荐流优选会员
     */
    public static final String HOME_RECOMMEND_MEMBER_COMPONENT_REFRESH = "home_recommend_member_component_refresh";
    /**
     * 视频流预加载
     */
    public static final String HOME_VIDEO_PRE_ITEM_HEIGHT_REQUEST = "home_video_pre_item_height_request";
    /**
     * This is the reply counterpart of HOME_VIDEO_PRE_ITEM_HEIGHT_REQUEST. The environment pair
     * below follows the same pattern.
     */
    public static final String HOME_VIDEO_PRE_ITEM_HEIGHT_RESPONSE = "home_video_pre_item_height_response";
    public static final String HOME_VIDEO_BANNER_GONE = "home_video_banner_gone";
    public static final String HOME_VIDEO_BANNER_VISIBLE = "home_video_banner_visible";
    /**
     * 环境数据框预加载
     */
    public static final String HOME_ENVIRONMENT_PRE_ITEM_HEIGHT_REQUEST = "home_environment_pre_item_height_request";
    public static final String HOME_ENVIRONMENT_PRE_ITEM_HEIGHT_RESPONSE = "home_environment_pre_item_height_response";

    public static final String HOME_RECOMMEND_FEED_BACK = "home_recommend_feed_back";

    /**
     * Unlike the other values, this value is upper-case and spelled exactly as the constant name.
     * Comparisons are exact, so the case must match.
     */
    public static final String HIDE_CINEMA_LOCAITON_TIP_ITEM ="HIDE_CINEMA_LOCAITON_TIP_ITEM";

    public static final String UPDATE_ARTISTE_DETAIL_TITLE_BAR ="update_artiste_detail_title_bar";
}
