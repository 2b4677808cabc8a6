/*
 * Serializable album payload: one venue id plus its list of per-tag photo groups.
 */
package com.alibaba.pictures.bricks.component.venue.album.data;

import java.io.Serializable;
import java.util.List;

/**
 * 相册中的数据结构
 */
public class AlbumMo implements Serializable {
    //场馆id
    public String venueId;
    public List<VenuePhotos> venuePhotoList;
}
