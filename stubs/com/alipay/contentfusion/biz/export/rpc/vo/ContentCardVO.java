// Stand-in for RPC objects of an outside client SDK that no package registry serves: plain data holders and service interfaces; nothing is sent.
package com.alipay.contentfusion.biz.export.rpc.vo;

public class ContentCardVO {
    public String cardId;
    public String cardLayOut;
    public String cardTemplateData;
}
