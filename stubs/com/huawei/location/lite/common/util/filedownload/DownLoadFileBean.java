// Stand-in for internals of the Huawei location kit (no package registry serves it): no request is made; calls return at once.
package com.huawei.location.lite.common.util.filedownload;

public class DownLoadFileBean {
}
