/*
 * Serializable holder of a title, an int localTagType, and total as a String.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.video;

import java.io.Serializable;

public class VideoMoreVO implements Serializable {
    public String title;
    public int localTagType;
    public String total;
}
