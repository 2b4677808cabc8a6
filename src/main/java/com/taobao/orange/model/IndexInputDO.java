/*
 * Request parameters for the merged index query: a fixed API name, version "1.0", no ecode or
 * session, and the client's app and version index versions, which both start null.
 */
package com.taobao.orange.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class IndexInputDO implements IMTOPDataObject {
    /**
     * API名字
     */
    public String API_NAME = "orange.querydata.queryMergedIndex";
    /**
     * VERSION值
     */
    public String VERSION = "1.0";
    /**
     * 该api是否需要ecode参数,TRUE or FALSE
     */
    public boolean NEED_ECODE = false;
    /**
     * 该api是否需要session才能访问,TRUE or FALSE
     */
    public boolean NEED_SESSION = false;

    public String clientAppIndexVersion = null;
    public String clientVersionIndexVersion = null;
}
