/*
 * Serializable tag pairing a tagName string with an int tagType.
 */
package com.taobao.movie.android.app.presenter.schedule.model;

import java.io.Serializable;

public class TagVO implements Serializable {
    public String tagName;
    public int tagType;
}
