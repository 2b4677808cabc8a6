/*
 * Shared constants: two request codes, and ACTION_APP_ID_MAP, which maps a navigation action name
 * to a MovieAppId constant and is filled once in the static initializer. Lookups are exact and
 * case-sensitive; "bindCodeResult" has capitals while the other keys are lower case.
 */
package unnamed;

import com.taobao.movie.android.integration.MovieAppId;

import java.util.HashMap;
import java.util.Map;

public class RequestCodes {
	
	/**
	 * Not final, so any code can reassign these; the two values differ so onActivityResult can
	 * tell the two results apart.
	 */
	public static int UPDATE_WEIBO_TOKEN_REQUEST_CODE = 10086;
	
	public static int SYNCHRONIZED_FEED_REQUEST_CODE = 10087;

	
	/**
	 * A public mutable HashMap: a later put with the same key replaces the earlier value, so each
	 * action name has one app id, and get returns null for an unknown name.
	 */
	public static Map<String, String> ACTION_APP_ID_MAP = new HashMap<String, String>();

	static{

        ACTION_APP_ID_MAP.put("ordering", MovieAppId.ORDER_UI);
        
        // Several actions share an id, e.g. home, walkthrough and discover all map to
        // MovieAppId.HOME.
        ACTION_APP_ID_MAP.put("home", MovieAppId.HOME);
        ACTION_APP_ID_MAP.put("walkthrough", MovieAppId.HOME);
        ACTION_APP_ID_MAP.put("discover", MovieAppId.HOME);

        ACTION_APP_ID_MAP.put("showlist", MovieAppId.OSCAR_UI);
        ACTION_APP_ID_MAP.put("nowplayinglist", MovieAppId.OSCAR_UI);
        ACTION_APP_ID_MAP.put("upcominglist", MovieAppId.OSCAR_UI);
        ACTION_APP_ID_MAP.put("showdetail", MovieAppId.OSCAR_UI);
        ACTION_APP_ID_MAP.put("nowplayingdetail", MovieAppId.OSCAR_UI);
        ACTION_APP_ID_MAP.put("upcomingdetail", MovieAppId.OSCAR_UI);
        ACTION_APP_ID_MAP.put("selectcinema", MovieAppId.OSCAR_UI);
        ACTION_APP_ID_MAP.put("selectschedule", MovieAppId.OSCAR_UI);
        ACTION_APP_ID_MAP.put("filmmusic", MovieAppId.OSCAR_UI);
        ACTION_APP_ID_MAP.put("cinemalist", MovieAppId.OSCAR_UI);
        ACTION_APP_ID_MAP.put("cinemadetail", MovieAppId.OSCAR_UI);

        ACTION_APP_ID_MAP.put("bindCodeResult", MovieAppId.PRODUCT);
        ACTION_APP_ID_MAP.put("myticket", MovieAppId.PRODUCT);
        ACTION_APP_ID_MAP.put("myfcode", MovieAppId.PRODUCT);
        ACTION_APP_ID_MAP.put("seatorder", MovieAppId.PRODUCT);
        ACTION_APP_ID_MAP.put("exchangefcode", MovieAppId.PRODUCT);
        ACTION_APP_ID_MAP.put("redeemfcode", MovieAppId.PRODUCT);
        ACTION_APP_ID_MAP.put("bindfcode", MovieAppId.PRODUCT);

        ACTION_APP_ID_MAP.put("feedback", MovieAppId.SETTINGS);
        ACTION_APP_ID_MAP.put("settings", MovieAppId.SETTINGS);

        // h5jump, like derivative below, maps to H5CONTAINER.
        ACTION_APP_ID_MAP.put("h5jump", MovieAppId.H5CONTAINER);
        ACTION_APP_ID_MAP.put("unpayticket", MovieAppId.PRODUCT);
        ACTION_APP_ID_MAP.put("orderdetail", MovieAppId.PRODUCT);
        ACTION_APP_ID_MAP.put("commentdetail", MovieAppId.OSCAR_UI);
        ACTION_APP_ID_MAP.put("bindcoupon", MovieAppId.PRODUCT);
        ACTION_APP_ID_MAP.put("derivative", MovieAppId.H5CONTAINER);
        ACTION_APP_ID_MAP.put("myprofile", MovieAppId.PROFILE);
        ACTION_APP_ID_MAP.put("seatpick", MovieAppId.SEAT_UI);

        ACTION_APP_ID_MAP.put("addcomment", MovieAppId.OSCAR_UI);
        ACTION_APP_ID_MAP.put("commentlist", MovieAppId.OSCAR_UI);

        ACTION_APP_ID_MAP.put("cineastedetail", MovieAppId.OSCAR_UI);
        ACTION_APP_ID_MAP.put("filmvideo", MovieAppId.OSCAR_UI);
        ACTION_APP_ID_MAP.put("articlecomment", MovieAppId.OSCAR_UI);
        // blank has its own BLANK id.
        ACTION_APP_ID_MAP.put("blank", MovieAppId.BLANK);
    }
	
	
}
