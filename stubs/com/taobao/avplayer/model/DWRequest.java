// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): a player request to the gateway.
package com.taobao.avplayer.model;

import java.util.Map;

public class DWRequest {
    public String apiName;
    public String apiVersion;
    public boolean needLogin;
    public Map<String, String> paramMap;
    public Class<?> responseClass;
    public Object requestContext;
    public int requestType;
}
