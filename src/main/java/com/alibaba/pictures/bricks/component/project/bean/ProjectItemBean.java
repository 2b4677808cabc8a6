package com.alibaba.pictures.bricks.component.project.bean;

import java.io.Serializable;

/**
 * A project (show) card as the search and recommend lists return it.
 */
public class ProjectItemBean implements Serializable {

    public String id;
    public String name;
    /** Poster image url (portrait). */
    public String verticalPic;
    /** Url of the project page, opened when the card is tapped. */
    public String schema;
    /** Score of the show as text ("8.9"); empty when it has none. */
    public String itemScore;
    public String categoryName;
    /** 0 when the user does not want to see it yet, 1 when they do. */
    public int wantSeeStatus;
    /** Price text as the list shows it ("¥180起"). */
    public String formattedPriceStr;

    public String getCategoryNameCompat() {
        return categoryName;
    }
}
