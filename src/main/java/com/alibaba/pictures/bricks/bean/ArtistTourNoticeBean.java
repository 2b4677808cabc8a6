package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The tour notice of an artist (or show IP): how far the tour is announced (status, with its
 * tag text statusDesc), a title, the figures under it (subTitle) and a description.
 */
public class ArtistTourNoticeBean implements Serializable {
    public String status;
    public String statusDesc;
    public String title;
    public List<BaseArtistDataMo> subTitle;
    public String desc;

    /**
     * The tour states, from nothing known to shows on sale. The server sends the value; a
     * missing status counts as NO_INFO ("0", the default the city rows start from).
     */
    public enum Status {
        NO_INFO("0"),
        NOTICE_NO_CITY("1"),
        NOTICE_PART_CITY("2"),
        PRODUCT_ALREADY("3");

        public final String value;

        Status(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
