package cn.ixtanix.common.member;

/**
 * The places where a user's member-level badge is drawn; each place picks its own badge size and
 * style.
 */
public enum UserLevelRenderScene {
    AVATAR_MEMBER_TAG,
    PAGE_COMMENT_DETAIL_HEADER,
    EVALUATE_ITEM_COMMENT_DETAIL,
    EVALUATE_ITEM_DEFAULT,
    RELATIONSHIP_MEMBER_TAG,
    PAGE_PROFILE_TITLE_BLOCK,
    PAGE_PROFILE_TOP_BLOCK,
    PAGE_MINE_TAB_TITLE_BLOCK,
    PAGE_MINE_TAB_HEADER_BLOCK,
    CONTENT_USER_INFO_VIEW,
    NOTE_FEED_CARD_ITEM,
    SEARCH_RESULT_USER,
    SHARE_ORDER_MEMBER_TAG,
    MEDIA_PAGER
}
