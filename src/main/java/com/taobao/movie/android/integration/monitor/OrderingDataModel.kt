/*
 * Holds one recorded request, its response and a time, all as mutable strings.
 */
package com.taobao.movie.android.integration.monitor

data class OrderingDataModel(var request: String, var response: String, var time: String)
