package com.alibaba.pictures.cornerstone.common

/** The places a share can go. */
enum class ShareChannelEnum {
    WX,
    WX_FRIEND,
    QQ,
    QQ_ZONE,
    WEIBO,
    DD,
    COPY_LINK,
    SAVE_IMG,
    REPORT
}
