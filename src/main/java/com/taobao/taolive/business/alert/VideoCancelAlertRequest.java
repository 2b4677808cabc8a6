/*
 * Request for the cancel-alert API, keyed by feedId (default 0), with encoding and a session
 * required.
 */
package com.taobao.taolive.business.alert;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class VideoCancelAlertRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.mediaplatform.video.cancelAlert";

    private String VERSION = "1.0";

    private boolean NEED_ECODE = true;

    private boolean NEED_SESSION = true;

    public long feedId = 0L;
}
