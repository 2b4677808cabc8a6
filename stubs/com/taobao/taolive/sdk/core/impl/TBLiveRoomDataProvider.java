package com.taobao.taolive.sdk.core.impl;

import com.taobao.taolive.sdk.core.interfaces.IRoomDataProvider;

/** Stand-in for the live SDK's default chat room data source: it holds nothing. */
public class TBLiveRoomDataProvider implements IRoomDataProvider {
}
