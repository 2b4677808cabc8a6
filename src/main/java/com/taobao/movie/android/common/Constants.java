/*
 * Holds fixed strings for business channels, a cache key, external channels, H5 pages and mini
 * program ids, and reads login and binding settings from the config center. Each getter calls
 * ConfigUtil.getConfigCenterString with a key and a local default as its second argument, and
 * getAuthCallback chains two such lookups. Every getter first checks its own hook id on
 * $surgeonFlag and returns the result of surgeon$dispatch when that id is supported.
 */
package com.taobao.movie.android.common;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import unnamed.StringBuilderFactory;

public class Constants {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Default passed with the bind URL key. defaultNewLoginUrl holds the same text but is passed
     * separately by getNewLoginUrl.
     */
    private static String defaultBindUrl = "https://account.youku.com/tlsite/bindExchange.htm?pid=YOUR_PARTNER_ID&activityId=20181227137201&callback=http://youku.com/";
    private static String defaultNewLoginUrl = "https://account.youku.com/tlsite/bindExchange.htm?pid=YOUR_PARTNER_ID&activityId=20181227137201&callback=http://youku.com/";

    public interface BusinessChannel {
        public static final String COMBO_CHANNEL_MOVIE = "101";
        public static final String DM_CHANNEL_MOVIE = "damai@tppnew_app";
        public static final String TPP_ANDROID_PLATFORM = "4";
    }

    public interface CACHE_KEY {
        public static final String USER_PRIVACY_AGREEMENT = "user_privacy_agreement";
    }

    public interface ExternalChannel {
        public static final String CHANNEL_HUAWEI = "huawei";
        public static final String CHANNEL_HUAWEI_HARMONY = "harmony";
        public static final String EXTERNAL_CHANNEL_KEY = "appLinkFrom";
    }

    public interface H5_PAGE_URL {
        /**
         * The three card-list URLs share the same path and query and differ only in host.
         */
        public static final String DEFAULT_CARDS_URL_ADVANCE = "https://m.wapa.movie-tickets.example/tickets/moviecards/pages/cards-list/index.html?mcardfrom=mine&channel=mine";
        public static final String DEFAULT_CARDS_URL_DAILY = "https://m.waptest.movie-tickets.example/tickets/moviecards/pages/cards-list/index.html?mcardfrom=mine&channel=mine";
        public static final String DEFAULT_CARDS_URL_ONLINE = "https://m.movie-tickets.example/tickets/moviecards/pages/cards-list/index.html?mcardfrom=mine&channel=mine";
        public static final String DEFAULT_INFO_COLLECT_LIST_URL = "https://t.movie-tickets.example/yep/page/m/vki1al7b6b";
        public static final String DEFAULT_INFO_SHARE_LIST_URL = "https://m.movie-tickets.example/tickets/dianying/pages/alfheim/content.html?id=2114326&displayType=plain&hsb=yes&hideAuthorInfo=yes&interact=no";
        public static final String DEFAULT_PRIVACY_POLICY = "https://m.movie-tickets.example/tickets/dianying/pages/alfheim/content.html?id=30390&displayType=plain&interact=no&hsb=yes";
        public static final String DEFAULT_USER_SERVICE_AGREEMENT = "https://m.movie-tickets.example/tickets/dianying/pages/alfheim/content.html?id=924&interact=no&hidetitle=yes&hsb=yes";
        public static final String PRIVACY_COMMON_PROBLEM = "https://t.movie-tickets.example/yep/page/m/cjwt";
        public static final String PRIVACY_COPY_USERINFO = "https://m.movie-tickets.example/tickets/movie/pages/download-account-info/index.html";
        public static final String PRIVACY_POLICY_SUMMARY = "https://market.m.shop-portal.example/app/msd/m-privacy-center/index.html#/policy/222";
        public static final String USER_CERTIFY_H5PAGE = "https://m.movie-tickets.example/shows/mine/certificate.html";
        /**
         * _OLD uses a different path with no bizcode parameter, and _PRE has the same path and
         * query as the plain one on another host.
         */
        public static final String USER_UN_REGISTER_H5PAGE = "https://passport.shop-portal.example/ac/h5/cancel_site_account.htm?fromSite=0&bizcode=ticketapp";
        public static final String USER_UN_REGISTER_H5PAGE_OLD = "https://passport.shop-portal.example/ac/h5/cancel_account.htm?fromSite=0";
        public static final String USER_UN_REGISTER_H5PAGE_PRE = "https://passportpre.shop-portal.example/ac/h5/cancel_site_account.htm?fromSite=0&bizcode=ticketapp";
    }

    public interface MINI_ID {
        public static final String DM = "YOUR_MINI_PROGRAM_ID";
        public static final String TPP = "";
    }

    public static String getAuthCallback() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[0]);
        }
        // The default starts with the literal "&callback=" and appends the callback URL. That URL
        // comes from hook "4" when it is supported, or else from its own config key with its own
        // default.
        StringBuilder builder = StringBuilderFactory.newBuilder("&callback=");
        ISurgeon callbackSurgeon = $surgeonFlag;
        builder.append(InstrumentAPI.support(callbackSurgeon, "4")
                ? (String) callbackSurgeon.surgeon$dispatch("4", new Object[0])
                : ConfigUtil.getConfigCenterString("youkuCallbackUrl", "http://youku.com/"));
        // The built string is only the default for the outer new-auth-callback key, yet the inner
        // lookup always runs. If the config center returns both defaults, the result is
        // "&callback=" followed by the inner default URL.
        return ConfigUtil.getConfigCenterString("youkuNewAuthCallback", builder.toString());
    }

    public static String getBindUrl() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (String) surgeon.surgeon$dispatch("1", new Object[0]) : ConfigUtil.getConfigCenterString("youkuBindUrl", defaultBindUrl);
    }

    public static int getEndLoginTime() {
        ISurgeon surgeon = $surgeonFlag;
        // The config value arrives as a string and is parsed, with "6000" as the default. A
        // non-numeric value makes Integer.parseInt throw NumberFormatException to the caller.
        return InstrumentAPI.support(surgeon, "6") ? ((Integer) surgeon.surgeon$dispatch("6", new Object[0])).intValue() : Integer.parseInt(ConfigUtil.getConfigCenterString("youkuEndLoginTime", "6000"));
    }

    public static String getNewLoginUrl() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? (String) surgeon.surgeon$dispatch("3", new Object[0]) : ConfigUtil.getConfigCenterString("youkuNewLoginUrl", defaultNewLoginUrl);
    }
}
