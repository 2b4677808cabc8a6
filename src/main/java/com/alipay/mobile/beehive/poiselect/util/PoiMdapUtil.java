package com.alipay.mobile.beehive.poiselect.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.map.model.SearchPoiRequest;
import com.alipay.mobile.map.model.geocode.PoiItem;

/** Behaviour records of the place-select pages (logged), and the keyword limit of a place search. */
public class PoiMdapUtil {
    private static final String TAG = "PoiMdapUtil";

    /** Keywords longer than this are cut before a search. GUESS: 50 characters. */
    private static final int MAX_KEYWORD_LENGTH = 50;

    public static void autoTruncateKeywordsForSearchPoi(SearchPoiRequest request) {
        String keywords = request.getKeywords();
        if (keywords != null && keywords.length() > MAX_KEYWORD_LENGTH) {
            request.setKeywords(keywords.substring(0, MAX_KEYWORD_LENGTH));
        }
    }

    public static void onPoiItemClick(PoiItem item, int position, int page, double longitude, double latitude) {
        LoggerFactory.getTraceLogger().debug(TAG, "poi click: position=" + position + " page=" + page);
    }

    public static void onSearchBtnClick(String query) {
        LoggerFactory.getTraceLogger().debug(TAG, "search click: " + query);
    }
}
