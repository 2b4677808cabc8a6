package com.taobao.taolive.sdk.utils;

/** Stand-in for the live SDK's player adapters (the host's config, log and monitor hooks): it answers nothing. */
public class VideoViewAdapter {
}
