package com.alibaba.pictures.bricks.channel.bean

/** A located position the channel hands to the host app. */
class LocationInfo
