/*
 * Serializable photo group for one tag: its id, name, photo strings, a count and a flag.
 */
package com.alibaba.pictures.bricks.component.venue.album.data;

import java.io.Serializable;
import java.util.List;

/**
 * 相册中的tab列表和下方预览图的资源
 */
public class VenuePhotos implements Serializable {
    //标签id
    public String tagId;
    //标签的名字
    public String tagName;
    //标签下的照片
    public List<String> photoList;

    /**
     * Starts at 0 and is not computed from photoList here.
     */
    public int number;

    public boolean select;
}
