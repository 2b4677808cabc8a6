/*
 * Holds a full list of show ids, the subset being requested and the current show id, and reports
 * where the current id sits in the full list and whether it falls among the last ten entries.
 */
package com.taobao.movie.android.app.model.video;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import unnamed.CollectionUtils6;

public class Top100RankListModel implements Serializable {
    public List<String> allShowIdList;
    public List<String> requestShowIdList;
    public String currentShowId;

    public Top100RankListModel() {

    }

    public Top100RankListModel(List<String> allShowIdList, List<String> requestShowIdList,
            String currentShowId) {
        this.allShowIdList = allShowIdList;
        this.requestShowIdList = requestShowIdList;
        this.currentShowId = currentShowId;
    }

    /**
     * Returns -1 when the full list is null or empty or the current id is empty; otherwise returns
     * the result of indexOf, which is also -1 when the id is not in the list.
     */
    public int indexOfCurrentShowId() {
        if (!CollectionUtils6.isEmpty(allShowIdList)
                && !TextUtils.isEmpty(currentShowId)) {
            return allShowIdList.indexOf(currentShowId);
        }
        return -1;
    }

    public boolean isLastTen() {
        if (indexOfCurrentShowId() != -1) {
            // The current show is in the last ten when its index is at least size - 10. For
            // example, with 100 ids, index 90 gives true and index 89 gives false; with fewer than
            // ten ids the bound is negative, so any found index gives true.
            return indexOfCurrentShowId() < allShowIdList.size() - 10 ? false : true;
        }
        return false;
    }
}
