/*
 * Minimal movie holder with an id, a title and an English title.
 */
package com.taobao.movie.android.integration.product.facade;

public class MovieInfo {

    /** 影片id */
    public long id;

    /** 影片名称 */
    public String showName;

    /** 影片英文名 */
    public String showNameEn;

}
