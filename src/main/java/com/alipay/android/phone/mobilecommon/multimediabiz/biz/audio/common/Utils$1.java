package com.alipay.android.phone.mobilecommon.multimediabiz.biz.audio.common;
