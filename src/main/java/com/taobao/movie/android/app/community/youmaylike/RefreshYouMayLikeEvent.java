/*
 * Empty class with no fields or methods beyond the default constructor.
 */
package com.taobao.movie.android.app.community.youmaylike;

public class RefreshYouMayLikeEvent {
}
