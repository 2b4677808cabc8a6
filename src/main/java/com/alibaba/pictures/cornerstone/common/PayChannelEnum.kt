package com.alibaba.pictures.cornerstone.common

/** The payment channels the navigator can start. */
enum class PayChannelEnum {
    ALI_PAY
}
