package com.alibaba.pictures.bricks.component.reservation;

import java.io.Serializable;

/**
 * A local reservation record of the logged-in user, stored as JSON per item id. status 0 waits
 * for the sale, 1 is reminded.
 */
public class ReservationBean implements Serializable {
    public String itemId;
    public String projectName;
    public String projectPicUrl;
    public String artistName;
    public String artistPicUrl;
    public String artistId;
    public String startSellTimeFromProjectDetail;
    public int status;
    public String audienceCount;
    public ReservationPrice reservationPrice;

    public ReservationBean() {
    }

    public ReservationBean(ProjectSlice slice) {
        update(slice);
    }

    /** Takes the project values of the slice; status, count and price stay. */
    public ReservationBean update(ProjectSlice slice) {
        if (slice != null) {
            itemId = slice.itemId;
            projectName = slice.projectName;
            projectPicUrl = slice.projectPicUrl;
            artistName = slice.artistName;
            artistPicUrl = slice.artistPicUrl;
            artistId = slice.artistId;
            startSellTimeFromProjectDetail = slice.startSellTimeFromProjectDetail;
        }
        return this;
    }

    /** The copy of a record that is written to the store; null for no record. */
    public ReservationBean dealReservationBeanFromLocal2Service(ReservationBean bean) {
        if (bean == null) {
            return null;
        }
        ReservationBean copy = new ReservationBean();
        copy.itemId = bean.itemId;
        copy.projectName = bean.projectName;
        copy.projectPicUrl = bean.projectPicUrl;
        copy.artistName = bean.artistName;
        copy.artistPicUrl = bean.artistPicUrl;
        copy.artistId = bean.artistId;
        copy.startSellTimeFromProjectDetail = bean.startSellTimeFromProjectDetail;
        copy.status = bean.status;
        copy.audienceCount = bean.audienceCount;
        copy.reservationPrice = bean.reservationPrice;
        return copy;
    }
}
