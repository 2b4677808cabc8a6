/*
 * Builds a lookup from host names to app ids when the class is initialised, then derives the
 * file-provider authority from the running application's package name. The static block fills
 * hostToAppId first and computes fileProviderAuthority last, so the first access to either runs
 * both steps. That last step calls AppEnvironment.INSTANCE.getApplication().getPackageName(), so
 * this class must not be touched before the application is available. A failure there surfaces as
 * ExceptionInInitializerError, and every later use of the class then fails with
 * NoClassDefFoundError.
 */
package com.taobao.movie.android.common;

import com.taobao.movie.android.integration.MovieAppId;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppEnvironment;

public class IntentConstants {
    /**
     * Lookup is by exact key through HashMap.get, so case and punctuation matter. "imageViewer"
     * finds HOME while "imageviewer" returns null, and any host not listed also returns null. The
     * field is public and non-final, so other code can add or replace entries after
     * initialisation.
     */
    public static Map<String, String> hostToAppId;
    /**
     * Package name plus ".app.fileprovider". For example, the package "com.example.movie" gives
     * "com.example.movie.app.fileprovider".
     */
    public static final String fileProviderAuthority;
    /** The same authority, under the name that the file-sharing pages use. */
    public static final String FILE_PROVIDER_AUTHORITY;

    /**
     * These keys and PageFrom are compile-time constants in their own interfaces, so reading them
     * does not run the static block below.
     */
    public interface BundleParamsKey {
        public static final String FOLLOW_TYPE = "followType";
        public static final String IS_NEED_SHOW_MEDIA_GUIDE = "isNeedShowMediaGuide";
        public static final String MEDIA_ID = "mediaId";
    }

    public interface PageFrom {
        public static final String HOME_FEED = "HOME_FEED";
    }

    static {
        // Each put adds one host, and a second put of an existing key would replace its value. All
        // entries map to MovieAppId.HOME except h5jump and derivative (H5CONTAINER), blank (BLANK)
        // and tbmoviemini (TINYINSIDE).
        hostToAppId = new HashMap<>();
        hostToAppId.put("ordering", MovieAppId.HOME);
        hostToAppId.put("home", MovieAppId.HOME);
        hostToAppId.put("walkthrough", MovieAppId.HOME);
        hostToAppId.put("upgrade", MovieAppId.HOME);
        hostToAppId.put("portal", MovieAppId.HOME);
        hostToAppId.put("film", MovieAppId.HOME);
        hostToAppId.put("community", MovieAppId.HOME);
        hostToAppId.put("cinema", MovieAppId.HOME);
        hostToAppId.put("quickvideo", MovieAppId.HOME);
        hostToAppId.put("member", MovieAppId.HOME);
        hostToAppId.put("discover", MovieAppId.HOME);
        hostToAppId.put("homenowplaying", MovieAppId.HOME);
        hostToAppId.put("mvcommunitycinematab", MovieAppId.HOME);
        hostToAppId.put("homeupcoming", MovieAppId.HOME);
        hostToAppId.put("profile", MovieAppId.HOME);
        hostToAppId.put("damai", MovieAppId.HOME);
        hostToAppId.put("video", MovieAppId.HOME);
        hostToAppId.put("showlist", MovieAppId.HOME);
        hostToAppId.put("nowplayinglist", MovieAppId.HOME);
        hostToAppId.put("smartvideo", MovieAppId.HOME);
        hostToAppId.put("chatroom", MovieAppId.HOME);
        hostToAppId.put("redpacket", MovieAppId.HOME);
        hostToAppId.put("redpacketresult", MovieAppId.HOME);
        hostToAppId.put("upcominglist", MovieAppId.HOME);
        hostToAppId.put("showdetail", MovieAppId.HOME);
        hostToAppId.put("nowplayingdetail", MovieAppId.HOME);
        hostToAppId.put("upcomingdetail", MovieAppId.HOME);
        hostToAppId.put("selectcinema", MovieAppId.HOME);
        hostToAppId.put("selectschedule", MovieAppId.HOME);
        hostToAppId.put("filmmusic", MovieAppId.HOME);
        hostToAppId.put("cinemalist", MovieAppId.HOME);
        hostToAppId.put("cinemadetail", MovieAppId.HOME);
        hostToAppId.put("cinemainfo", MovieAppId.HOME);
        // Mixed-case key, so a host arriving as "bindcoderesult" does not match.
        hostToAppId.put("bindCodeResult", MovieAppId.HOME);
        hostToAppId.put("myticket", MovieAppId.HOME);
        hostToAppId.put("myfcode", MovieAppId.HOME);
        // myextcoupon and myextcoupondetail are separate keys. A get for one never falls back to
        // the other.
        hostToAppId.put("myextcoupon", MovieAppId.HOME);
        hostToAppId.put("dmcoupon", MovieAppId.HOME);
        hostToAppId.put("dmprivilege", MovieAppId.HOME);
        hostToAppId.put("seatorder", MovieAppId.HOME);
        hostToAppId.put("splash", MovieAppId.HOME);
        hostToAppId.put("exchangefcode", MovieAppId.HOME);
        hostToAppId.put("redeemfcode", MovieAppId.HOME);
        hostToAppId.put("bindfcode", MovieAppId.HOME);
        hostToAppId.put("feedback", MovieAppId.HOME);
        hostToAppId.put("settings", MovieAppId.HOME);
        // First of the two hosts sent to the H5 container id rather than HOME.
        hostToAppId.put("h5jump", MovieAppId.H5CONTAINER);
        hostToAppId.put("unpayticket", MovieAppId.HOME);
        hostToAppId.put("orderdetail", MovieAppId.HOME);
        hostToAppId.put("showcommentdetail", MovieAppId.HOME);
        hostToAppId.put("commentdetail", MovieAppId.HOME);
        hostToAppId.put("bindcoupon", MovieAppId.HOME);
        hostToAppId.put("discussdetail", MovieAppId.HOME);
        hostToAppId.put("discussquestion", MovieAppId.HOME);
        hostToAppId.put("creatorcommentdetail", MovieAppId.HOME);
        // Second H5CONTAINER host; the entries around it stay on HOME.
        hostToAppId.put("derivative", MovieAppId.H5CONTAINER);
        hostToAppId.put("myprofile", MovieAppId.HOME);
        hostToAppId.put("seatpick", MovieAppId.HOME);
        hostToAppId.put("addcomment", MovieAppId.HOME);
        hostToAppId.put("commentlist", MovieAppId.HOME);
        hostToAppId.put("magiccomments", MovieAppId.HOME);
        hostToAppId.put("cineastedetail", MovieAppId.HOME);
        hostToAppId.put("filmvideo", MovieAppId.HOME);
        hostToAppId.put("simplifiedbusiness", MovieAppId.HOME);
        hostToAppId.put("longvideo", MovieAppId.HOME);
        hostToAppId.put("artshowroom", MovieAppId.HOME);
        hostToAppId.put("articlecomment", MovieAppId.HOME);
        hostToAppId.put("smartvideocommentlist", MovieAppId.HOME);
        hostToAppId.put("imageViewer", MovieAppId.HOME);
        hostToAppId.put("youmaylike", MovieAppId.HOME);
        hostToAppId.put("map", MovieAppId.HOME);
        hostToAppId.put("filmfestival", MovieAppId.HOME);
        // Only host mapped to BLANK.
        hostToAppId.put("blank", MovieAppId.BLANK);
        hostToAppId.put("liveshow", MovieAppId.HOME);
        hostToAppId.put("homepage", MovieAppId.HOME);
        // The key has a capital P, like goSearch and filmPinterest, and must be spelled exactly
        // so.
        hostToAppId.put("videoPlay", MovieAppId.HOME);
        hostToAppId.put("weex", MovieAppId.HOME);
        hostToAppId.put("battledetail", MovieAppId.HOME);
        hostToAppId.put("secondfloor", MovieAppId.HOME);
        hostToAppId.put("movietopicdiscusslist", MovieAppId.HOME);
        hostToAppId.put("mytopiclist", MovieAppId.HOME);
        hostToAppId.put("topicselection", MovieAppId.HOME);
        hostToAppId.put("topicdiscusslist", MovieAppId.HOME);
        hostToAppId.put("coupondetail", MovieAppId.HOME);
        hostToAppId.put("filmposter", MovieAppId.HOME);
        hostToAppId.put("goSearch", MovieAppId.HOME);
        hostToAppId.put("scan", MovieAppId.HOME);
        hostToAppId.put("smartrelatedvideo", MovieAppId.HOME);
        hostToAppId.put("smartvideotopic", MovieAppId.HOME);
        hostToAppId.put("smartvideopreview", MovieAppId.HOME);
        hostToAppId.put("articlefurther", MovieAppId.HOME);
        hostToAppId.put("linesposter", MovieAppId.HOME);
        hostToAppId.put("articletopiclist", MovieAppId.HOME);
        hostToAppId.put("messagecenter", MovieAppId.HOME);
        hostToAppId.put("rankingfilmlist", MovieAppId.HOME);
        hostToAppId.put("salegoodsdetail", MovieAppId.HOME);
        hostToAppId.put("videodetail", MovieAppId.HOME);
        hostToAppId.put("discusssns", MovieAppId.HOME);
        hostToAppId.put("datingselectmovie", MovieAppId.HOME);
        hostToAppId.put("chatgrouplist", MovieAppId.HOME);
        hostToAppId.put("suggestdetail", MovieAppId.HOME);
        hostToAppId.put("portraitvideo", MovieAppId.HOME);
        hostToAppId.put("ranklistdetail", MovieAppId.HOME);
        hostToAppId.put("myextcoupondetail", MovieAppId.HOME);
        hostToAppId.put("videohistory", MovieAppId.HOME);
        hostToAppId.put("filmcalendar", MovieAppId.HOME);
        hostToAppId.put("salesorder", MovieAppId.HOME);
        hostToAppId.put("videocombo", MovieAppId.HOME);
        // Only host mapped to TINYINSIDE.
        hostToAppId.put("tbmoviemini", MovieAppId.TINYINSIDE);
        hostToAppId.put("dailycheck", MovieAppId.HOME);
        hostToAppId.put("focus", MovieAppId.HOME);
        // These three keys must match with their underscores, so "privacysetting" misses.
        hostToAppId.put("sys_permission", MovieAppId.HOME);
        hostToAppId.put("privacy_setting", MovieAppId.HOME);
        hostToAppId.put("personal_privacy_setting", MovieAppId.HOME);
        hostToAppId.put("myfans", MovieAppId.HOME);
        hostToAppId.put("myfocus", MovieAppId.HOME);
        hostToAppId.put("wishlist", MovieAppId.HOME);
        hostToAppId.put("watchedlist", MovieAppId.HOME);
        hostToAppId.put("commentandfavour", MovieAppId.HOME);
        hostToAppId.put("notification", MovieAppId.HOME);
        hostToAppId.put("saleorderlist", MovieAppId.HOME);
        hostToAppId.put("orderlistipmall", MovieAppId.HOME);
        hostToAppId.put("nftorderlist", MovieAppId.HOME);
        hostToAppId.put("vipexpressorderlist", MovieAppId.HOME);
        hostToAppId.put("mycomment", MovieAppId.HOME);
        hostToAppId.put("filmPinterest", MovieAppId.HOME);
        hostToAppId.put("cineastelist", MovieAppId.HOME);
        hostToAppId.put("profilehighlight", MovieAppId.HOME);
        hostToAppId.put("profiledialog", MovieAppId.HOME);
        hostToAppId.put("profileguide", MovieAppId.HOME);
        hostToAppId.put("profilepublisher", MovieAppId.HOME);
        hostToAppId.put("searchcinema", MovieAppId.HOME);
        hostToAppId.put("goodspayresult", MovieAppId.HOME);
        hostToAppId.put("refundresult", MovieAppId.HOME);
        // A separate key from cinemalist. Matching is on the whole string, never by prefix, so
        // each variant needs its own entry.
        hostToAppId.put("cinemalistamap", MovieAppId.HOME);
        hostToAppId.put("selectcity", MovieAppId.HOME);
        hostToAppId.put("youkuvideo", MovieAppId.HOME);
        hostToAppId.put("ticketremind", MovieAppId.HOME);
        hostToAppId.put("edituserphone", MovieAppId.HOME);
        hostToAppId.put("filmcommenttemplate", MovieAppId.HOME);
        hostToAppId.put("promotioninfo", MovieAppId.HOME);
        hostToAppId.put("addquestion", MovieAppId.HOME);
        hostToAppId.put("pictureselector", MovieAppId.HOME);
        hostToAppId.put("previewer", MovieAppId.HOME);
        hostToAppId.put("communityfilmsearch", MovieAppId.HOME);
        hostToAppId.put("artistalbum", MovieAppId.HOME);
        hostToAppId.put("poilist", MovieAppId.HOME);
        // Evaluated once per class load from whatever application AppEnvironment returns at that
        // moment. The value cannot change later because the field is final.
        fileProviderAuthority = AppEnvironment.INSTANCE.getApplication().getPackageName() + ".app.fileprovider";
        // Assigned the same String reference, so the two fields are always equal.
        FILE_PROVIDER_AUTHORITY = fileProviderAuthority;
    }
}
