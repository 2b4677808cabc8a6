package com.alibaba.pictures.bricks.bean

/**
 * The tour state of a show IP's numeric ipStatus: the ArtistTourNoticeBean.Status with that
 * value, or null when the number is none of them (or absent).
 */
fun ipStatusToStatus(ipStatus: Int?): ArtistTourNoticeBean.Status? {
    if (ipStatus == null) {
        return null
    }
    return ArtistTourNoticeBean.Status.values().firstOrNull { it.value == ipStatus.toString() }
}
