/*
 * Serializable tip text with a priority, scoped by cinema id, hall names and show versions, each
 * of which defaults to "*".
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class CinemaTip implements Serializable {
    public String tip;
    public int priority;

	// 影院id
	public String cinemaID = "*";
	// 影厅名称 
	public String hallNames = "*";
	// 影片制式
	public String showVersions = "*";
}
