package com.taobao.alivfssdk.cache;

/** Stand-in for the alivfs storage SDK's module cache settings (none are read). */
public class AVFSCacheConfig {
}
