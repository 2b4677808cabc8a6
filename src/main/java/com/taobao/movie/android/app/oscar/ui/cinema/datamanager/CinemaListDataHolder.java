/*
 * Builds a cinema list from a SuitableCinemaListInfo response. parseData copies the last-visited
 * cinemas, orders region names, filters and distance-sorts the regional cinemas, and collects
 * every supported date, ending with allItems holding last-visited cinemas before the rest. Each
 * call clears and rebuilds all derived collections. The activity and cinema-id setters change what
 * parseData marks and keeps, so they must be called before it.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.datamanager;

import android.text.TextUtils;

import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;
import com.taobao.movie.android.integration.oscar.uiInfo.SuitableCinemaListInfo;
import com.taobao.movie.android.utils.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.HighlightTextFormatter;

public class CinemaListDataHolder implements Serializable {
    public SuitableCinemaListInfo orgData;
    private long outActivityId;
    private String lastCinemaIds = "";
    private String outCinemaId;

    public ArrayList<String> areas = new ArrayList<>();
    public ArrayList<CinemaMo> allItems = new ArrayList<>();
    public ArrayList<CinemaMo> lastVisitedCinemas = new ArrayList<>();
    public ArrayList<CinemaMo> allNormalCinemas = new ArrayList<>();
    public LinkedHashMap<String, Long> dateMap = new LinkedHashMap<>();
    private boolean isCache = false;

    /**
     * True when either the regional list or the last-visited list has an entry; allItems is not
     * consulted.
     */
    public boolean hasData(){
        return ((allNormalCinemas != null && allNormalCinemas.size() > 0) ||
                hasLastVisitedCinemas());
    }

    public boolean hasLastVisitedCinemas(){
        return (lastVisitedCinemas != null && lastVisitedCinemas.size() > 0);
    }

    public boolean isCache(){
        return isCache;
    }

    /**
     * lastCinemaIds holds ids each followed by ";", e.g. "5;7;". Prefixing ";" lets ";7;" match
     * only whole ids, so id 17 is not found when only 7 was visited.
     */
    public boolean isInLastvisited(CinemaMo cinemaMo){
        if ((";" + lastCinemaIds).contains(";" + cinemaMo.id + ";")) {
            return true;
        }
        return false;
    }

    public void parseData(Object data){
        orgData = (SuitableCinemaListInfo) data;
        allItems.clear();
        lastVisitedCinemas.clear();
        areas.clear();
        allNormalCinemas.clear();
        dateMap.clear();

        ArrayList<CinemaMo> tmpCinemas = orgData.cinemaMap.lastVisitedCinemas;
        if (tmpCinemas != null){
            lastVisitedCinemas.addAll(tmpCinemas);
        }

        if (orgData.cinemaMap.regionCinemas == null)
            return;

        List<String> regionOrder = orgData.cinemaMap.regionOrder;
        if (regionOrder == null){
            regionOrder = new ArrayList<>(orgData.cinemaMap.regionCinemas.keySet());
        }
        areas.addAll(regionOrder);

        //最近去过的影院所在区域若不在列表中，则加到第一个
        StringBuilder ids = new StringBuilder();
        // Walks backwards and inserts missing regions at index 0, so the first visited cinema's
        // region ends up first: visited regions A then B give A, B ahead of the ordered regions.
        for (int i=lastVisitedCinemas.size() - 1; i>=0; i--){
            CinemaMo cinemaMo = lastVisitedCinemas.get(i);
            cinemaMo.alwaysGO = true;

            if (areas.contains(cinemaMo.regionName)) {
                //前面已经有了，不需要修改
            } else{
               areas.add(0, cinemaMo.regionName);
            }

            ids.append(cinemaMo.id + ";");

            //判断影院是否可以显示活动
            if (outActivityId > 0) {
                cinemaMo.showActivity = false;
                ArrayList<PromotionMo> proMos = cinemaMo.activities;
                if (proMos == null){
                    continue;
                }

                for (PromotionMo mo : proMos){
                    if (mo.id == outActivityId){
                        cinemaMo.showActivity = true;
                        break;
                    }
                }
            }
        }
        // Must be filled before the region loop, because isInLastvisited reads it to drop
        // duplicates from the regional lists.
        lastCinemaIds = ids.toString();
        for (String region : regionOrder){
            ArrayList<CinemaMo> cinemaItems = orgData.cinemaMap.regionCinemas.get(region);
            // Iterates from the end so removing by index skips no element. These lists belong to
            // orgData, so removal changes them in place and the date scan below sees the filtered
            // lists.
            for (int i = cinemaItems.size() - 1; i >= 0; i--) {
                CinemaMo cinemaMo = cinemaItems.get(i);
                // Drops a cinema already shown as last visited, or, when outCinemaId is set, one
                // whose id does not occur there bounded by non-digits: with ",12,34," id 12 stays
                // and id 3 is removed.
                if (isInLastvisited(cinemaMo) ||
                        (!TextUtils.isEmpty(outCinemaId) &&
                                !outCinemaId.matches(".*[\\D]" + cinemaMo.id + "[\\D].*"))) {
                    cinemaItems.remove(i);
                }
            }

            Collections.sort(cinemaItems, new CinemaComparator());
            allNormalCinemas.addAll(cinemaItems);
        }
        // Collections.sort is stable, so cinemas at equal distance keep their region order after
        // this global re-sort.
        Collections.sort(allNormalCinemas, new CinemaComparator());

        //获取日期
        ArrayList<Long> dateList = new ArrayList<>();
        // Index -1 stands for the last-visited list, scanned before the regions.
        for (int i=-1; i<regionOrder.size(); i++){
            ArrayList<CinemaMo> cinemaList = -1==i ? lastVisitedCinemas : orgData.cinemaMap.regionCinemas.get(regionOrder.get(i));

            for (CinemaMo cinemaMo : cinemaList){
                if (cinemaMo.supportDate == null || cinemaMo.supportDate.size() == 0)
                    continue;
                for (Long date : cinemaMo.supportDate){
                    if (!dateList.contains(date)){
                        //有序存放
                        int idx = 0;
                        while (idx < dateList.size()){
                            if (date < dateList.get(idx)){
                                dateList.add(idx, date);
                                break;
                            }

                            ++ idx;
                        }

                        if (dateList.size() == idx) {
                            dateList.add(date);
                        }
                    }
                }
            }
        }

        for (Long time : dateList){
            // Seconds become milliseconds here; if two times format to the same label, the later
            // time replaces the value while the key keeps its first position.
            String date = DateUtil.formatRelativeTime(time*1000, false);
            dateMap.put(date, time);
        }

        if (lastVisitedCinemas.size() > 0)
            allItems.addAll(lastVisitedCinemas);
        if (allNormalCinemas.size() > 0)
            allItems.addAll(allNormalCinemas);
    }

    public class CinemaComparator implements Comparator{
        @Override
        public int compare(Object lhs, Object rhs) {
            CinemaMo lhsCinema = (CinemaMo) lhs;
            CinemaMo rhsCinema = (CinemaMo) rhs;

            if (lhsCinema.distance > rhsCinema.distance){
                return 1;
            }else if (lhsCinema.distance < rhsCinema.distance){
                return -1;
            }else {
                return 0;
            }
        }
    }

    public void setIsCache(boolean isCache){
        this.isCache = isCache;
    }

    public void setOutActivityId(long activityId){
        this.outActivityId = activityId;
    }

    /**
     * parseData's regex searches this surrounded value, so set it before parseData.
     */
    public void setOutCinemaId(String cinemaId){
        outCinemaId = HighlightTextFormatter.surround(",", cinemaId,",");
    }

}
