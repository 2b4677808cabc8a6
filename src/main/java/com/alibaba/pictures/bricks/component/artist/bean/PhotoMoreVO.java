/*
 * Serializable "more photos" entry: a title, a total kept as text, a local tag type and a link.
 */
package com.alibaba.pictures.bricks.component.artist.bean;

import java.io.Serializable;

public class PhotoMoreVO implements Serializable {
    public String title;
    public String total;
    public int localTagType;
    public String link;
}
