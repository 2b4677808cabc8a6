// Stand-in for RPC objects of an outside client SDK that no package registry serves: plain data holders and service interfaces; nothing is sent.
package com.alipay.holoxlib.common.shared.model.check;

public class ContentAddressPB {
    public String address;
    public com.alipay.infosec.content.service.facade.model.MapStringString extraInfo;
    public boolean isDjangoUrl;
}
