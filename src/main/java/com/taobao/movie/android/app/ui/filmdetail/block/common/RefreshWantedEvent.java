/*
 * Event type with an Object payload and no members of its own.
 */
package com.taobao.movie.android.app.ui.filmdetail.block.common;

import com.taobao.movie.android.app.oscar.ui.homepage.model.BaseEvent;

public class RefreshWantedEvent extends BaseEvent<Object> {
}
