// Stand-in for RPC objects of an outside client SDK that no package registry serves: plain data holders and service interfaces; nothing is sent.
package com.alipay.holoxlib.common.shared.model.check;

public class ContentPropertyPB {
    public java.util.List<ContentAddressPB> audios;
    public java.util.List<ContentAddressPB> videos;
}
