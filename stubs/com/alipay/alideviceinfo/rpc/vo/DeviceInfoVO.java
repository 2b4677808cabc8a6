// Stand-in for the device-report RPC objects (an outside SDK that no package registry serves): plain data holders; nothing is sent.
package com.alipay.alideviceinfo.rpc.vo;

public class DeviceInfoVO implements java.io.Serializable {
    public String apdid;
    public String appkey;
    public String appversion;
    public String asdk;
    public String board;
    public String brand;
    public String device;
    public String displayid;
    public String em;
    public String h;
    public String imei;
    public String imsi;
    public String incremental;
    public String mac;
    public String manufacture;
    public String model;
    public String name;
    public String os;
    public String px;
    public String qemu;
    public String release;
    public String root;
    public String sdkversion;
    public String sens;
    public String tags;
    public String ua;
    public String umid;
    public String utdid;
    public String w;
}
