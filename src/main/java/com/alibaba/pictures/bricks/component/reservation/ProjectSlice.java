package com.alibaba.pictures.bricks.component.reservation;

import android.text.TextUtils;

import java.io.Serializable;

/** What the project detail page knows of a project, kept to refresh a local reservation record. */
public class ProjectSlice implements Serializable {
    public String itemId;
    public String projectName;
    public String projectPicUrl;
    public String artistName;
    public String artistPicUrl;
    public String startSellTimeFromProjectDetail;
    public String artistId;

    /** Null without an item id or a project name. */
    public static ProjectSlice fromProject(String itemId, String projectName, String projectPicUrl,
                                           String artistName, String artistPicUrl,
                                           String startSellTime, String artistId) {
        if (TextUtils.isEmpty(itemId) || TextUtils.isEmpty(projectName)) {
            return null;
        }
        ProjectSlice slice = new ProjectSlice();
        slice.itemId = itemId;
        slice.projectName = projectName;
        slice.projectPicUrl = projectPicUrl;
        slice.artistName = artistName;
        slice.artistPicUrl = artistPicUrl;
        slice.startSellTimeFromProjectDetail = startSellTime;
        slice.artistId = artistId;
        return slice;
    }

    /** True when the record already holds every value of this slice. */
    public boolean isSame(ReservationBean bean) {
        return bean != null
                && TextUtils.equals(itemId, bean.itemId)
                && TextUtils.equals(projectName, bean.projectName)
                && TextUtils.equals(projectPicUrl, bean.projectPicUrl)
                && TextUtils.equals(artistName, bean.artistName)
                && TextUtils.equals(artistPicUrl, bean.artistPicUrl)
                && TextUtils.equals(startSellTimeFromProjectDetail, bean.startSellTimeFromProjectDetail)
                && TextUtils.equals(artistId, bean.artistId);
    }
}
