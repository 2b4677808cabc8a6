/*
 * Request parameters for downloading one namespace's config: a fixed API name, version "1.0", no
 * ecode or session, and the namespace name and version, which both start null until set.
 */
package com.taobao.orange.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class NameSpaceInputDO implements IMTOPDataObject{
    /**
     * API名字
     */
    public String API_NAME = "orange.querydata.downLoadNamespace";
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

    public String name = null;
    public String version = null;

}
