/*
 * Filters the cinemas held by CinemaListDataHolder on AsyncTask's background thread, then hands
 * the matches to a CinemaSearchResultListener on the UI thread. In INPUT mode, a cinema matches
 * when the search text occurs in its name or address, and each occurrence is wrapped in red font
 * tags. In KEY mode with code 0, it matches on the show mark or the first activity tag; with any
 * other code, it matches on one bit of specialFlag. Each match is copied into a new CinemaMo, so
 * the highlighted text never overwrites fields of the held items. A KEY search on cached holder
 * data yields null.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.task;

import android.os.AsyncTask;

import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.CinemaListDataHolder;
import com.taobao.movie.android.app.oscar.ui.cinema.listener.CinemaSearchResultListener;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;
import com.taobao.movie.android.integration.oscar.model.SupportsMo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.Logger4;

public class CinemaSearchTask extends AsyncTask<SupportsMo, Void, List<CinemaMo>> {

    private static final String TAG = CinemaSearchTask.class.getSimpleName();

    private CinemaListDataHolder dataHolder;

    /**
     * 处理结果返回
     */
    private CinemaSearchResultListener resultListener;

    /**
     * The constructor always replaces this INPUT default with its argument.
     */
    private CinemaSearchType searchType = CinemaSearchType.INPUT;

    /**
     * Only NORMAL_LIST_WITH_MOVIE changes how the copied price fields are filled.
     */
    private ICinemaListView.CinemaListMode listMode;

    public CinemaSearchTask(CinemaSearchResultListener resultListener, CinemaSearchType searchType, CinemaListDataHolder dataHolder, ICinemaListView.CinemaListMode listMode) {
        this.resultListener = resultListener;
        this.searchType = searchType;
        this.dataHolder = dataHolder;
        this.listMode = listMode;
    }

    @Override
    protected List<CinemaMo> doInBackground(SupportsMo... params) {
        // The task yields null when there are no params, or when a KEY search runs while the
        // holder reports cached data. Only the first SupportsMo is read.
        if (params != null && (!(CinemaSearchType.KEY == searchType && dataHolder.isCache()))) {
            List<CinemaMo> inputResultList = new ArrayList<>();
            SupportsMo supportsMo = params[0];
            // The loop walks a local copy of allItems rather than the holder's own list.
            ArrayList<CinemaMo> cinemaList = new ArrayList<>();
            cinemaList.addAll(dataHolder.allItems);

            for (CinemaMo cinemaMo : cinemaList) {
                String cinemaName = cinemaMo.cinemaName;
                String addressName = cinemaMo.address;
                boolean isNeedAdd = false;
                // highlightKeyword returns its text unchanged when there is no hit, so any change
                // means a match. For example, "wan" in "Wanda Cinema" becomes "<font
                // color=#FF0000>Wan</font>da Cinema". A change in either the name or the address
                // keeps the cinema.
                if (CinemaSearchType.INPUT == searchType) {
                    cinemaName = highlightKeyword(supportsMo.desc, cinemaName);
                    isNeedAdd = !Objects.equals(cinemaMo.cinemaName, cinemaName);

                    addressName = highlightKeyword(supportsMo.desc, addressName);
                    if (!Objects.equals(cinemaMo.address, addressName)) {
                        isNeedAdd = true;
                    }
                } else if (CinemaSearchType.KEY == searchType) {
                    // With code 0, desc is matched as a case-insensitive substring of showMark or
                    // of the first activity's activityTag.
                    if (supportsMo.code == 0) {
                        if (cinemaMo.showMark != null && cinemaMo.showMark.toLowerCase().contains(supportsMo.desc.toLowerCase())) {
                            isNeedAdd = true;
                        }
                        ArrayList<PromotionMo> activities = cinemaMo.activities;
                        if (activities != null && activities.size() > 0 && cinemaMo.activities.get(0).activityTag.toLowerCase().contains(supportsMo.desc.toLowerCase())) {
                            isNeedAdd = true;
                        }
                    } else {
                        // Code n tests bit n-1 of specialFlag. For example, code 3 gives mask 4;
                        // specialFlag 6 has that bit, so 4 & 6 = 4 and the cinema matches.
                        int supportFlag = (1 << (supportsMo.code - 1)) & cinemaMo.specialFlag;
                        if (supportFlag > 0) {
                            isNeedAdd = true;
                        }
                    }
                }

                if (!isNeedAdd) {
                    continue;
                }

                // Values are copied field by field into a fresh object, so the highlighted name
                // and address land only on the copy.
                CinemaMo tmp = new CinemaMo();
                tmp.id = cinemaMo.id;
                tmp.cinemaName = cinemaName;
                tmp.address = addressName;
                tmp.supportList = cinemaMo.supportList;
                tmp.showActivity = cinemaMo.showActivity;
                tmp.scheduleCloseTime = cinemaMo.scheduleCloseTime;
                tmp.supportDate = cinemaMo.supportDate;
                tmp.availableScheduleCount = cinemaMo.availableScheduleCount;
                tmp.alwaysGO = cinemaMo.alwaysGO;
                tmp.supportFLag = cinemaMo.supportFLag;
                tmp.specialRemind = cinemaMo.specialRemind;
                tmp.specialSchedules = cinemaMo.specialSchedules;
                tmp.dolbyHall = cinemaMo.dolbyHall;
                // In movie list mode, noShowDisplayPrice becomes the lowest of displayPrices, with
                // -1 meaning no price seen yet. For prices 3500, 2800 and 4200, the first sets
                // 3500 and the second lowers it to 2800, which is kept.
                if (ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE == listMode && cinemaMo.displayPrices != null && cinemaMo.displayPrices.values().size() > 0) {
                    long lowerPrice = -1;
                    for (long price : cinemaMo.displayPrices.values()) {
                        if (price < lowerPrice || lowerPrice == -1) {
                            lowerPrice = price;
                        }
                    }
                    tmp.noShowDisplayPrice = lowerPrice;
                    tmp.displayPrices = cinemaMo.displayPrices;
                } else {
                    tmp.noShowDisplayPrice = cinemaMo.noShowDisplayPrice;
                    tmp.displayPrices =cinemaMo.displayPrices;
                }
                tmp.cardActivities = cinemaMo.cardActivities;
                // These fields are copied only for non-cached data; for cached data the copy keeps
                // CinemaMo's defaults.
                if(!dataHolder.isCache()) {
                    tmp.specialFlag = cinemaMo.specialFlag;
                    tmp.distance = cinemaMo.distance;
                    tmp.shows = cinemaMo.shows;
                    tmp.discountActivities = cinemaMo.discountActivities;
                    tmp.saleActivities = cinemaMo.saleActivities;
                    tmp.noShowActivityTagVo = cinemaMo.noShowActivityTagVo;
                    tmp.activityTagVoMap = cinemaMo.activityTagVoMap;
                    tmp.lotteryVo = cinemaMo.lotteryVo;
                    tmp.mcardOpen = cinemaMo.mcardOpen;
                    tmp.cinemaDiscountActivities = cinemaMo.cinemaDiscountActivities;
                    tmp.displaySupports = cinemaMo.displaySupports;
                    tmp.mcardCinemaSupport = cinemaMo.mcardCinemaSupport;
                    if(cinemaMo.showMark != null){
                        tmp.showMark = cinemaMo.showMark;
                    }
                    // Only the first activity is carried over, and it is the one that a KEY search
                    // checks.
                    if(cinemaMo.activities != null && cinemaMo.activities.size() > 0){
                        tmp.activities = new ArrayList<>();
                        tmp.activities.add(0,cinemaMo.activities.get(0));
                    }
                }

                inputResultList.add(tmp);
            }
            // This list may be empty; onPostExecute reports an empty list as null.
            return inputResultList;
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<CinemaMo> cinemaList) {
        // Both a null result and an empty result reach the listener as null, so it has a single
        // no-result value to check.
        if (cinemaList == null || cinemaList.size() == 0) {
            resultListener.onSearchResult(null);
        } else {
            resultListener.onSearchResult(cinemaList);
        }
    }

    /**
     * INPUT searches typed text with highlighting; KEY filters by a SupportsMo code and desc.
     */
    public enum CinemaSearchType{
        INPUT,
        KEY
    }

    /**
     * Here input is the keyword and desc is the text searched. Pattern.quote makes the keyword
     * literal, and each match is wrapped while keeping its original case. quoteReplacement stops a
     * $ or \ in the matched text from being read as a group reference. An empty keyword matches at
     * every position, so the text always changes. On any exception, such as a null keyword or null
     * text, the method logs the error and returns desc unchanged, which the caller reads as no
     * match.
     */
    private String highlightKeyword(String input, String desc) {
        try {
            Pattern p = Pattern.compile(Pattern.quote(input), Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(desc);
            int start = 0;
            boolean isHave = false;
            StringBuffer buffer = new StringBuffer();
            while (m.find()) {
                String replaceString = "<font color=#FF0000>" + desc.substring(m.start(), m.end()) + "</font>";
                start = m.end();
                isHave = true;
                m.appendReplacement(buffer, Matcher.quoteReplacement(replaceString));
            }
            if (isHave) {
                // appendReplacement has already copied the text up to each match, so only the tail
                // after the last match remains to be added.
                buffer.append(desc.substring(start));
                return buffer.toString();
            } else {
                return desc;
            }


        } catch (Exception e) {
            Logger4.e(TAG, e.getMessage());
        }
        return desc;
    }

}
