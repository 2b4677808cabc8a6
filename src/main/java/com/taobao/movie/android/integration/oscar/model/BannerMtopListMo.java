/*
 * Serializable holder that pairs a message id with two banner lists, index and special.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerMtopListMo implements Serializable {
    public String msgId;
    public ArrayList<BannerMtopMo> index;
    public ArrayList<BannerMtopMo> special;
}
