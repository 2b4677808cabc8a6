package com.taobao.movie.android.app.community.event;

/**
 * 热门story 选tab
 */
public class HotTabChangeEvent {
}
