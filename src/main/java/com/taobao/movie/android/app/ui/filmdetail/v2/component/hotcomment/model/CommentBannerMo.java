/*
 * Plain serializable holder of four public strings, with no logic and no defaults.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment.model;

import java.io.Serializable;

public class CommentBannerMo implements Serializable {
    public String jumpUrl;
    public String picUrl;
    public String subTitle;
    public String title;
}
