package com.taobao.movie.android.app.vinterface.filmdetail;

/**
 * 淘票票电影详情页面 view
 *
 */
public interface ITbFilmDetailView extends IFilmDetailView {

}
