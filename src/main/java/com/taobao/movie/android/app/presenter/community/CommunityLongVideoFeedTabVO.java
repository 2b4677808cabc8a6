/*
 * Serializable long-video feed tab: its index, title and longVideoType code.
 */
package com.taobao.movie.android.app.presenter.community;

import java.io.Serializable;

public class CommunityLongVideoFeedTabVO implements Serializable {

    public int index;

    public String title;

    public int longVideoType;

}
