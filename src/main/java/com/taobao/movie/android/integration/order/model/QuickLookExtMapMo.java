/*
 * Extra-map payload for a quick-look dialog that holds only a video id.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class QuickLookExtMapMo implements Serializable {

    public String videoId;
}
