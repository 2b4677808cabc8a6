// Stand-in for the device-report RPC objects (an outside SDK that no package registry serves): plain data holders; nothing is sent.
package com.alipay.alideviceinfo.rpc.vo;

public class DeviceInfoRes implements java.io.Serializable {
    public String clientReportConfig;
}
