package com.alipay.mobile.beehive.video.base;

/** Stands in for the video SDK's player look settings; the stand-in player reads none. */
public class UIConfig {
}
