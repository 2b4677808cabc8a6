package com.taobao.abtest.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Asks the server for all experiment buckets the app takes part in (no parameters). The server
 * API of the experiment service is named nowhere in the app: the name below is this SDK's own
 * label, so a server that does not know it answers with an error, which ABTestDataHelper ignores.
 */
public class ABTestRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.abtest.getExperiments";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
}
