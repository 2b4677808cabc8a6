// Stand-in for the device-report RPC objects (an outside SDK that no package registry serves): plain data holders; nothing is sent.
package com.alipay.alideviceinfo.rpc.vo;

public class DeviceLocationVO implements java.io.Serializable {
    public String apdId;
    public String lbsInfo;
}
