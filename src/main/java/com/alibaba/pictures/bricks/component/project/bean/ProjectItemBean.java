package com.alibaba.pictures.bricks.component.project.bean;

import java.io.Serializable;

/**
 * A project (show) card as the search and recommend lists return it. Only the id and name are
 * here so far; the card views read more fields (see notes/POPUP-s6.md).
 */
public class ProjectItemBean implements Serializable {

    public String id;
    public String name;
    /** Poster image url (portrait). */
    public String verticalPic;
    /** Url of the project page, opened when the card is tapped. */
    public String schema;
}
