/*
 * Empty class that declares no fields or methods and extends only Object.
 */
package com.taobao.movie.android.integration.order.info;

public class SeatOrderInfo {
}
