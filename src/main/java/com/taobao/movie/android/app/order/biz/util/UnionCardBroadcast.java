/*
 * Empty Serializable class with no fields or methods.
 */
package com.taobao.movie.android.app.order.biz.util;

import java.io.Serializable;

public class UnionCardBroadcast implements Serializable {
}
