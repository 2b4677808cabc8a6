package com.taobao.movie.android.integration.cineaste.service;

import android.content.Context;

import com.taobao.movie.android.integration.cineaste.info.ShowsByKeywordInfo;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.integration.oscar.model.ArtisteProductionsMo;
import com.taobao.movie.android.integration.oscar.model.ArtisteResponseMo;
import com.taobao.movie.android.net.listener.MtopResultListener;

import unnamed.ShawshankManager;

/**
 * 影人
 */
public abstract class CineasteExtService extends ShawshankManager {

	/** 影人接口：列表根据关键字查询电影	根据用户输入的关键字，查询电影搜索结果*/
	protected static final int CINEASTE_REQUEST_TYPE_SHOWSBYKEYWORD = 1;

	/** 影人接口：列表获取热搜词	获取热搜词*/
	protected static final int CINEASTE_REQUEST_TYPE_HOTSEARCHWORDS = 2;

	/** 影人接口：列表根据电影id查询主创（包括演员和主创）	根据电影id查询拥有的影人*/
	protected static final int CINEASTE_REQUEST_TYPE_ARTISTESBYSHOWID = 3;

	/** 影人接口：详情页根据影人id获取影人详情	根据影人id获取影人详情*/
	protected static final int CINEASTE_REQUEST_TYPE_ARTISTEBYID = 4;

	/** 影人接口：详情页根据影人id分页获取影人作品	根据影人id查询作品*/
	protected static final int CINEASTE_REQUEST_TYPE_PRODUCTSBYARTISTEID = 5;

	/**
	 * 影人接口：4.详情页根据影人id获取影人详情
	 *
	 * @param requestType
	 *            请求id
	 * @param listener
	 *            回调
	 */
	/**
	 * One page of the films whose names match the keyword, in the given city.
	 */
	public abstract void getShowsByKeyword(int requestType, String cityCode, String keyword, int pageSize, int pageIndex,
			MtopResultListener<ShowsByKeywordInfo> listener);

	public abstract void getArtisteById(int requestType, String artisteId, String artisteShowType,
			MtopResultListener<ArtisteMo> listener);

	/**
	 * 影人接口：3.列表根据电影id查询主创（包括演员和主创）
	 *
	 * @param requestType
	 *            请求id
	 * @param listener
	 *            回调
	 */
	public abstract void getArtistesByShowId(int requestType, Context context, String showId,
			MtopResultListener<ArtisteResponseMo> listener);

	/**
	 * 影人接口：5.详情页根据影人id查询作品
	 *
	 * @param requestType
	 *            请求id
	 * @param listener
	 *            回调
	 */
	public abstract void getProductsByArtisteId(int requestType, String artisteId, String type, int pageIndex, int pageSize,
			MtopResultListener<ArtisteProductionsMo> listener);
}
