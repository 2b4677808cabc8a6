// Stand-in for the content-check RPC objects (an outside SDK that no package registry serves): plain data holders and the service interface; nothing is sent.
package com.alipay.infosec.content.service.facade.model;

public class HoloxClientCheckResultPB {
    public Object contentPropertyOutputResultMap;
    public String id;
    public String resultCode;
    public String sceneCode;
    public boolean success;
}
