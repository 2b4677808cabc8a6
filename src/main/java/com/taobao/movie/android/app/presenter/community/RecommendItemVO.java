/*
 * Serializable public-field record of one recommended item: id, type, title, two image URL lists,
 * a jump URL and a display size flag.
 */
package com.taobao.movie.android.app.presenter.community;

import java.io.Serializable;
import java.util.List;

public class RecommendItemVO implements Serializable {
    public String id;
    public int type;

    public String title;

    public List<String> images;
    public List<String> ossImages;

    public String jumpUrl;

    /**
     * 0 - 缺省（大图）
     * 1- 小图
     */
    public int size;
}
