/*
 * An empty, serializable subtype of BaseEvent<Object>; its type alone carries the signal.
 */
package com.taobao.movie.android.app.order.ui.event;

import com.taobao.movie.android.app.oscar.ui.homepage.model.BaseEvent;

import java.io.Serializable;

public class OrderPageRefreshEvent extends BaseEvent<Object> implements Serializable {
}
