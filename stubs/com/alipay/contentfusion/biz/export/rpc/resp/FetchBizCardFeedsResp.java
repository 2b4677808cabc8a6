// Stand-in for RPC objects of an outside client SDK that no package registry serves: plain data holders and service interfaces; nothing is sent.
package com.alipay.contentfusion.biz.export.rpc.resp;

public class FetchBizCardFeedsResp {
    public java.util.List<com.alipay.contentfusion.biz.export.rpc.vo.ContentCardVO> cardFeeds;
    public Long lastUpdateTime;
    public int resultCode;
    public boolean success;
    public java.util.List<com.alipay.contentfusion.biz.export.rpc.vo.AtomicTemplateVO> templateInfos;
}
