/*
 * Holds shared string keys and values: config key names, tab ids, user-facing tip messages, page
 * tracking names, and two arrays that group config keys. Interface fields are implicitly public,
 * static and final, so every entry is a compile-time constant readable without an instance.
 */
package cn.ixtanix.common;

public interface DamaiConstantsMini {
    String BLACK_WHITE_VIEW_CONFIG = "damai_black_white_view_config";
    String DL_MOVIE_UN_SUPPORT = "dl_movie_unsupport";
    String DL_SHOW_UN_SUPPORT = "dl_show_unsupport";
    String PUSH_MSG_SUMMARY = "PUSH_MSG_SUMMARY";
    /**
     * Marked deprecated, so any code still reading these tab ids compiles with a deprecation
     * warning.
     */
    @Deprecated
    String TAB_CATEGORY = "CATEGORY";
    @Deprecated
    String TAB_CENTER = "CENTER";

    String CONFIG_KEY_MOIMAGE_DOMAIN_CONVERGE_SWITCH = "moimage_domain_converge";
    String CONFIG_KEY_MOIMAGE_DISABLE_AUTO_FIX_PRE = "moimage_disable_autofix_pre";
    String CONFIG_KEY_MOIMAGE_XCDN_SWITCH = "moimage_xcdn_switch_v2";
    String CONFIG_KEY_MOIMAGE_XCDN_DOMAIN_SWITCH = "moimage_xcdn_domain_v2";
    String CONFIG_KEY_UT_DOG_CAT_SWITCH = "ut_dog_cat_switch";
    String CONFIG_KEY_PRE_PLAN_FILM_CHAIN = "pre_plan_dg_film_chain";
    String CONFIG_KEY_DOLORES_DOONSTART_SYNC = "dolores_doonstart_sync";
    String ORANGE_KEY_MOIMAGE_LOADER_ENABLE = "orange_key_moimage_loader_enable";
    String RED_PACKET = "red_packet";
    String PUSH_MSG_BACK_TYPE = "push_msg_back_type";
    /**
     * The only back-type value declared here; it is a plain int, not a key string like the fields
     * above.
     */
    int BACK_TYPE_GO_BACK = 1;

    /**
     * User-facing Chinese messages: a friendly retry-later notice for service errors, and a notice
     * that too many people are queuing.
     */
    public interface TipMsg {
        public static final String SERVICE_ERROR_FRIENDLY = "麦麦开小差了，请稍后重试哦";
        public static final String SYS_LIMIT = "抱歉，当前排队的人数太多啦，请稍后再试哦";
    }

    /**
     * Page names come in pairs with a shorter spm id, e.g. "page_project" with "project", plus a
     * newer pair for the same page; the lowercase fields ending in _m are parameter key names.
     */
    public interface UT {
        public static final String PAGE_NAME_PREFERENTIAL_EXPLAIN = "preferentialexplain";
        public static final String PAGE_NAME_PURCHASE_NOTICE = "ticketexplain";
        public static final String PAGE_NAME_WARM_PROMPT = "visualhints";
        public static final String UT_PAGE_FEED_BACK_SCROT_NAME = "page_scrot4help";
        public static final String UT_PAGE_FEED_BACK_SCROT_SPM = "scrot4help";
        public static final String UT_PAGE_PROJECT_NAME = "page_project";
        public static final String UT_PAGE_PROJECT_NAME_NEW = "page_product_detail";
        public static final String UT_PAGE_PROJECT_SPM = "project";
        public static final String UT_PAGE_PROJECT_SPM_NEW = "product_detail";
        public static final String UT_PAGE_PROJECT_VENUEMAP_NAME = "page_venuemap";
        public static final String UT_PAGE_PROJECT_VENUEMAP_SPM = "venuemap";
        public static final String alg_m = "alg";
        public static final String city_m = "city";
        public static final String contentlabel_m = "contentlabel";
        public static final String item_id_m = "item_id";
        public static final String titlelabel_m = "titlelabel";
        public static final String usercode_m = "usercode";
    }

    /**
     * Twelve keys: ten reuse the constants above and two are written as literals with no constant
     * of their own. Renaming a constant's value changes this set too.
     */
    public static final String[] APP_STARTUP_CACHEABLE_ORANGE_KEY_SETS = {
            CONFIG_KEY_MOIMAGE_XCDN_SWITCH, CONFIG_KEY_MOIMAGE_XCDN_DOMAIN_SWITCH,
            CONFIG_KEY_MOIMAGE_DOMAIN_CONVERGE_SWITCH, CONFIG_KEY_UT_DOG_CAT_SWITCH,
            CONFIG_KEY_MOIMAGE_DISABLE_AUTO_FIX_PRE, ORANGE_KEY_MOIMAGE_LOADER_ENABLE, DL_MOVIE_UN_SUPPORT,
            DL_SHOW_UN_SUPPORT, CONFIG_KEY_PRE_PLAN_FILM_CHAIN, "h2tConfigRules", "n2tConfigRules",
            CONFIG_KEY_DOLORES_DOONSTART_SYNC
    };

    /**
     * A single-key set, separate from the startup set.
     */
    public static final String[] APP_ONEARCH_CACHEABLE_ORANGE_KEY_SETS = {"enable_request_cdn"};
}
