package com.taobao.taolive.business.subscribe;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Stand-in for the live SDK's VideoCancelSubscribe request: the anchor's account. The SDK's request
 * classes never shipped, so it names no server API, and sending it fails.
 */
public class VideoCancelSubscribeRequest implements IMTOPDataObject {
    public long accountId;
}
