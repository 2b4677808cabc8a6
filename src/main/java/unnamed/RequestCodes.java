package unnamed;

import com.taobao.movie.android.integration.MovieAppId;

import java.util.HashMap;
import java.util.Map;

public class RequestCodes {
	
	/**
	 * Two separate request codes. Keep them different so their results can be told apart.
	 */
	public static int requestCodeA = 10086;
	
	public static int requestCodeB = 10087;

	
	/**
	 * Maps a page name to the app id that handles it. Keys are case-sensitive, e.g.
	 * "bindCodeResult", and an unlisted page gives null.
	 */
	public static Map<String, String> appIdByPage = new HashMap<String, String>();

	static{

        appIdByPage.put("ordering", MovieAppId.ORDER_UI);
        
        // Several page names share one app id, so the map is many-to-one.
        appIdByPage.put("home", MovieAppId.HOME);
        appIdByPage.put("walkthrough", MovieAppId.HOME);
        appIdByPage.put("discover", MovieAppId.HOME);

        appIdByPage.put("showlist", MovieAppId.OSCAR_UI);
        appIdByPage.put("nowplayinglist", MovieAppId.OSCAR_UI);
        appIdByPage.put("upcominglist", MovieAppId.OSCAR_UI);
        appIdByPage.put("showdetail", MovieAppId.OSCAR_UI);
        appIdByPage.put("nowplayingdetail", MovieAppId.OSCAR_UI);
        appIdByPage.put("upcomingdetail", MovieAppId.OSCAR_UI);
        appIdByPage.put("selectcinema", MovieAppId.OSCAR_UI);
        appIdByPage.put("selectschedule", MovieAppId.OSCAR_UI);
        appIdByPage.put("filmmusic", MovieAppId.OSCAR_UI);
        appIdByPage.put("cinemalist", MovieAppId.OSCAR_UI);
        appIdByPage.put("cinemadetail", MovieAppId.OSCAR_UI);

        appIdByPage.put("bindCodeResult", MovieAppId.PRODUCT);
        appIdByPage.put("myticket", MovieAppId.PRODUCT);
        appIdByPage.put("myfcode", MovieAppId.PRODUCT);
        appIdByPage.put("seatorder", MovieAppId.PRODUCT);
        appIdByPage.put("exchangefcode", MovieAppId.PRODUCT);
        appIdByPage.put("redeemfcode", MovieAppId.PRODUCT);
        appIdByPage.put("bindfcode", MovieAppId.PRODUCT);

        appIdByPage.put("feedback", MovieAppId.SETTINGS);
        appIdByPage.put("settings", MovieAppId.SETTINGS);

        appIdByPage.put("h5jump", MovieAppId.H5CONTAINER);
        appIdByPage.put("unpayticket", MovieAppId.PRODUCT);
        appIdByPage.put("orderdetail", MovieAppId.PRODUCT);
        appIdByPage.put("commentdetail", MovieAppId.OSCAR_UI);
        appIdByPage.put("bindcoupon", MovieAppId.PRODUCT);
        appIdByPage.put("derivative", MovieAppId.H5CONTAINER);
        appIdByPage.put("myprofile", MovieAppId.PROFILE);
        appIdByPage.put("seatpick", MovieAppId.SEAT_UI);

        appIdByPage.put("addcomment", MovieAppId.OSCAR_UI);
        appIdByPage.put("commentlist", MovieAppId.OSCAR_UI);

        appIdByPage.put("cineastedetail", MovieAppId.OSCAR_UI);
        appIdByPage.put("filmvideo", MovieAppId.OSCAR_UI);
        appIdByPage.put("articlecomment", MovieAppId.OSCAR_UI);
        // The map is public and mutable, so entries added elsewhere at run time also count.
        appIdByPage.put("blank", MovieAppId.BLANK);
    }
	
	
}
