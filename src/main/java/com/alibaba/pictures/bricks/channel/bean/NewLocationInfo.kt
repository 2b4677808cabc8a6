package com.alibaba.pictures.bricks.channel.bean

/** A newer located position the channel hands to the host app. */
class NewLocationInfo
