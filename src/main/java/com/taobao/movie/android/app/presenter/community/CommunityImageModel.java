/*
 * Serializable image reference whose width and height are kept as strings, not numbers.
 */
package com.taobao.movie.android.app.presenter.community;

import java.io.Serializable;

public class CommunityImageModel implements Serializable {
    public String url;
    public String width;
    public String height;
    public String type;
}
