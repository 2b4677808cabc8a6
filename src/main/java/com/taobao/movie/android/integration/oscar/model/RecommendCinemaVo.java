/*
 * Recommended cinema entry: address, show time text, id, name, minimum price, hall type and code,
 * distance and tips.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class RecommendCinemaVo implements Serializable {

	public String address;

	public String showTimeStr;

	public String cinemaId;

	public String cinemaName;

	public Integer minprice;

    public String hallType;

    public String hallTypeCode;

	public Double distance;

	public String tips;

}
