// Stand-in for the content-check RPC objects (an outside SDK that no package registry serves): plain data holders and the service interface; nothing is sent.
package com.alipay.infosec.content.service.facade.model;

public class HoloxClientCheckEventPB {
    public String appCode;
    public String appSceneDataId;
    public String channel;
    public MapStringContentPropertyPB contentData;
    public String productCode;
    public long publishDate;
    public String receiverId;
    public String sceneCode;
    public String sceneType;
    public String userId;
}
