// Stand-in for the location-service RPC objects (an outside SDK that no package registry serves): plain data holders and service interfaces; no request is sent.
package com.alipay.mobilelbs.common.service.facade.vo;

public class Location implements java.io.Serializable {
}
