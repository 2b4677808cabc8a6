/*
 * Plain cinema data holder; longitude and latitude are kept as strings, so callers must parse them
 * before doing any arithmetic.
 */
package com.taobao.movie.android.integration.product.facade;

public class CinemaInfo {

    /** 影院id */
    public long id;

    /** 影院名称 */
    public String cinemaName;

    /** 影院地址 */
    public String address;

    /** 影院经度 */
    public String longitude;

    /** 影院纬度 */
    public String latitude;

    /** 描述信息 */
    public String description;

}
